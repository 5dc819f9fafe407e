package com.ralnoro.preferences;

import com.ralnoro.common.util.FullSearchFilter;
import com.ralnoro.preferences.res.RB;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.OMRSoftwareComponent;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.Profile;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.webapp.ServicesFacade;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.logging.log4j.LogManager;

/**
 * A set of utility methods that assist the ProfileInterface used by the
 * 'Preferences' customized Profile.
 */
public class SASProfileUtil {
  private static final String OMR_READMETADATA_STRING = "ReadMetadata";
  private static final String OMR_WRITEMETADATA_STRING = "WriteMetadata";
  private static final String OMR_DELETE_STRING = "Delete";

  private static String _LoggingContext = SASProfileUtil.class.getName();

  /**
   * This method retrieves a profile from a SessionContextInterface.
   * 
   * @param aSession the session context to retrieve the profile from.
   * @return the 'preferences' profile for the current user.
   * @throws ConfigurationPropertiesException
   */
  public static SASProfileInterface getProfile(SessionContextInterface aSession) throws ConfigurationPropertiesException {
    try {
      UserContextInterface userContext = aSession.getUserContext();
      return getProfile(userContext);
    } catch (RemoteException e) {
      throw new ConfigurationPropertiesException(e);
    }
  }

  public static SASProfileInterface getProfile(SessionContextInterface aSession,
    String strApplicationName) throws ConfigurationPropertiesException {
    try {
      UserContextInterface userContext = aSession.getUserContext();
      return getProfile(userContext);
    } catch (RemoteException e) {
      throw new ConfigurationPropertiesException(e);
    }
  }

  /**
   * This method retrieves a profile from a UserContext.
   * NOTE: This method ignores the <code>strApplicationName</code> parameter.
   * 
   * @param userContext
   * @return the 'preferences' profile for the current user.
   * @throws ConfigurationPropertiesException
   */
  public static SASProfileInterface getProfile(UserContextInterface userContext,
    String strApplicationName) throws ConfigurationPropertiesException {
    return getProfile(userContext);
  }

  /**
   * This method retrieves a profile from a UserContextInterface.
   * 
   * @wsdl:dontExpose
   * @param userContext
   * @return the 'preferences' profile for the current user.
   * @throws ConfigurationPropertiesException
   */
  public static SASProfileInterface getProfile(UserContextInterface userContext)
    throws ConfigurationPropertiesException {
    try {
      SASProfileInterface retVal = null;
      try {
        ProfileInterface profile = userContext.getProfile();
        retVal = (SASProfileInterface) profile.getProfile("SAS");
        LogManager.getLogger(userContext.getClass()).info(
          ("Successfully loaded SAS profile"), _LoggingContext);
        return retVal;
      } catch (ServiceException e) {
        LogManager.getLogger(userContext.getClass()).error(e.getMessage(),
          _LoggingContext);
        throw new RemoteException(RB
          .getStringResource("unable_to_load_SASProfile.txt")
          + " : "
          + e.getMessage());
      }
    } catch (RemoteException e) {
      throw new ConfigurationPropertiesException(e);
    }
  }

  /**
   * This method retrieves a profile with an associated SoftwareComponent from a
   * UserContext.
   * 
   * @param userContext
   * @param softwareComponentNameCanBeNull SoftwareComponent name to set.
   * @return the 'preferences' profile for the current user.
   * @throws ConfigurationPropertiesException
   */
  public static SASProfileInterface getProfileWithSC(UserContextInterface userContext,
    String softwareComponentNameCanBeNull) throws RemoteException, ConfigurationPropertiesException {
    SASProfileInterface sasProfile = getProfile(userContext);
    if (softwareComponentNameCanBeNull == null) {
      sasProfile.setSoftwareComponentNameAsUnspecified();
    } else {
      sasProfile.setSoftwareComponentName(softwareComponentNameCanBeNull);
    }
    return sasProfile;
  }

  /**
   * This method retrieves a profile with an associated SoftwareComponent from a
   * UserContext.
   * 
   * @param userContext
   * @param strApplicationName ignored.
   * @param softwareComponentNameCanBeNull SoftwareComponent name to set.  If null, the software component name is set as unspecified.
   * @return the 'preferences' profile for the current user.
   * @throws ConfigurationPropertiesException
   */
  public static SASProfileInterface getProfile(UserContextInterface userContext,
    String strApplicationName,
    String softwareComponentNameCanBeNull) throws RemoteException, ConfigurationPropertiesException {
    SASProfileInterface sasProfile = getProfile(userContext);
    if (softwareComponentNameCanBeNull == null) {
      sasProfile.setSoftwareComponentNameAsUnspecified();
    } else {
      sasProfile.setSoftwareComponentName(softwareComponentNameCanBeNull);
    }
    return sasProfile;
  }

  /**
   * This method retrieves the "Application Configuration" Property-Set from OMR
   * that is associated with the SoftwareComponent identified.
   * 
   * @param userContext
   * @param strSoftwareComponent name of the SoftwareComponent.
   * @return the property set, or null if none is found.
   * @throws ConfigurationPropertiesException
   */
  public static PropertySetInterface getPropertySetForSoftwareComponent(UserContextInterface userContext,
    String strSoftwareComponent)
    throws ConfigurationPropertiesException {
    PropertySetInterface retVal = null;
    try {
      InformationServiceInterface informationService =
        ServicesFacade.getInformationService();

      Filter myFilter = new Filter();
      myFilter.setType("SoftwareComponent");
      myFilter.setName(strSoftwareComponent);
      myFilter.setOMRFlags(8704);
      ArrayList protocolList = new ArrayList();
      protocolList.add("omi");
      List listOfSoftwareComponents = informationService.searchProtocols(userContext, protocolList, myFilter);
      if ((strSoftwareComponent != null) && strSoftwareComponent.equals("SAS Application Infrastructure")) {
        if ((listOfSoftwareComponents.size() < 1) && !SASProfile.m_alreadyFlaggedMissingGlobalSW) {
          String warningMsg =
            MessageFormat.format(RB
              .getStringResource("no_SWC_looking_for.fmt.txt"), new Object[] { "SAS Application Infrastructure" });
          LogManager.getLogger(userContext.getClass()).warn(warningMsg, _LoggingContext);

          //only output this warning message once or else we spam the log file
          SASProfile.m_alreadyFlaggedMissingGlobalSW = true;
        }
        if (listOfSoftwareComponents.size() > 1) {
          String warningMsg =
            MessageFormat.format(RB
              .getStringResource("more_than_one_SWC.fmt.txt"), new Object[] { "SAS Application Infrastructure" });
          LogManager.getLogger(userContext.getClass()).warn(warningMsg, _LoggingContext);
        }
      }
      if (listOfSoftwareComponents.size() > 0) {
        SoftwareComponentInterface mySoftwareComponent =
          (SoftwareComponentInterface) listOfSoftwareComponents.get(0);
        List assocList = mySoftwareComponent.getPropertySets();
        ListIterator it = assocList.listIterator();
        while (it.hasNext()) {
          PropertySetInterface aPropertySet = (PropertySetInterface) it.next();
          if (aPropertySet.getName().equals("Application Configuration")) {
            retVal = aPropertySet;
            break;
          }
        }
      }
      return retVal;
    } catch (ServiceException e) {
      throw new ConfigurationPropertiesException(e);
    } catch (RemoteException e) {
      throw new ConfigurationPropertiesException(e);
    }
  }

  /**
   * This method searches for all SoftwareComponents with PublicType "Application" and collects the properties
   * of their "Application Configuration" property sets.
   * 
   * @param userContext
   * @return a HashMap, whose keys are SoftwareComponent names.  The value of each key is a Properties object
   *         with all the key/value pairs of the application properties mentioned in OMR
   * @throws ConfigurationPropertiesException
   */
  public static HashMap getPreferenceListFromOMR(UserContextInterface userContext) throws ConfigurationPropertiesException {
    HashMap retVal = new HashMap();
    try {
      String searchString = "[@PublicType='Application']";
      String templateString = "<SoftwareComponent>   <PropertySets/></SoftwareComponent><PropertySet>   <SetProperties/>   <Properties/></PropertySet>";
      List propertySetList =
        FullSearchFilter.doSearchWithFullTemplate(userContext, searchString, templateString, "SoftwareComponent", false, true);
      for (Iterator it = propertySetList.iterator(); it.hasNext();) {
        Object obj = it.next();
        if (obj instanceof BrowseMetadata) {
          if (((BrowseMetadata) obj).getSmartType().equals("Application")) {
            BrowseMetadata thisSW = (BrowseMetadata) obj;
            String nameOfSW = thisSW.getName();
            List propSets = (List) thisSW.get("PropertySets");
            Properties currentPropSet = new Properties();
            if (retVal.containsKey(nameOfSW)) {
              currentPropSet = (Properties) retVal.get(nameOfSW);
            }
            if (propSets == null) {
              continue;
            }
            for (Iterator itPropSets = propSets.iterator(); itPropSets.hasNext();) {
              BrowseMetadata thisProperty = (BrowseMetadata) itPropSets.next();
              if (thisProperty.getName().equals("Application Configuration")) {
                List setProps = (List) thisProperty.get("SetProperties");
                if (setProps != null) {
                  for (Iterator itSetProps = setProps.iterator(); itSetProps.hasNext();) {
                    BrowseMetadata aProp = (BrowseMetadata) itSetProps.next();
                    String name = aProp.getName();
                    String val = (String) aProp.get("DefaultValue");
                    if ((name != null) && (val != null)) {
                      currentPropSet.put(name, val);
                    }
                  }
                }
                List topProps = (List) thisProperty.get("Properties");
                if (topProps != null) {
                  for (Iterator itTopProps = topProps.iterator(); itTopProps.hasNext();) {
                    BrowseMetadata aProp = (BrowseMetadata) itTopProps.next();
                    String name = aProp.getName();
                    String val = (String) aProp.get("value");
                    if ((name != null) && (val != null)) {
                      currentPropSet.put(name, val);
                    }
                  }
                }
              }
            }
            if ((nameOfSW != null) && (nameOfSW.trim().length() > 0)) {
              retVal.put(nameOfSW, currentPropSet);
            }
          }
        }
      }
      return retVal;
    } catch (RemoteException e) {
      throw new ConfigurationPropertiesException(e);
    }
  }

  /**
   * This method searches for all SoftwareComponents defining "Preference Categories" and returns this list.
   * 
   * @param userContext
   * @param globalSWAlreadyRead
   * @return list of Preference Categories trees defined by SoftwareComponents OTHER THAN the system-wide SW Component.
   * @throws ConfigurationPropertiesException
   */
  public static List getAllSoftwareComponentsDefiningGUIDEF_entries(UserContextInterface userContext,
    OMRSoftwareComponent globalSWAlreadyRead) throws ConfigurationPropertiesException {
    ArrayList retVal = new ArrayList();
    try {
      InformationServiceInterface informationService =
        ServicesFacade.getInformationService();

      Filter myFilter = new Filter();
      myFilter.setType("SoftwareComponent");
      myFilter.setOMRFlags(myFilter.getOMRFlags() | 0x200); //get trees too
      ArrayList protocolList = new ArrayList();
      protocolList.add("omi");
      for (Iterator itListOfSoftwareComponents =
        informationService.searchProtocols(userContext, protocolList, myFilter).iterator(); itListOfSoftwareComponents.hasNext();) {
        SoftwareComponentInterface mySoftwareComponent =
          (SoftwareComponentInterface) itListOfSoftwareComponents.next();
        if (mySoftwareComponent.getReposId().equals(globalSWAlreadyRead.getReposId())) {
          //skip reading the global SW component's property sets
          continue;
        }
        for (Iterator itTrees =
          mySoftwareComponent.getSoftwareTrees().iterator(); itTrees.hasNext();) {
          FolderInterface aTree = (FolderInterface) itTrees.next();
          if (aTree.getName().equals("Preference Categories")) {
            retVal.add(aTree);
          }
        }
      }
      return retVal;
    } catch (ServiceException e) {
      throw new ConfigurationPropertiesException(e);
    } catch (RemoteException e) {
      throw new ConfigurationPropertiesException(e);
    }
  }

  /**
   * Just create the necessary omr profiles on the fly.
   * 
   * @param profileStartingFrom
   * @param profileName
   * @throws RemoteException
   * @see #createNecessaryProfile(ProfileInterface, String)
   */
  public static void CreateNecessaryProfile(ProfileInterface profileStartingFrom,
    String profileName) throws RemoteException {
    createNecessaryProfile(profileStartingFrom, profileName);
  }

  /**
   * Just create the necessary omr profiles on the fly.
   * 
   * @param profileStartingFrom
   * @param profileName
   * @throws RemoteException
   * @wsdl:dontExpose
   */
  public static void createNecessaryProfile(ProfileInterface profileStartingFrom,
    String profileName) throws RemoteException {
    ProfileInterface profileCurrentlyOn = profileStartingFrom;
    ProfileInterface profileDownLevel = null;
    try {
      StringTokenizer sToken = new StringTokenizer(profileName, "/");
      String nextProfileName;
      while (sToken.hasMoreElements()) {
        nextProfileName = (String) sToken.nextElement();
        try {
          profileDownLevel = profileCurrentlyOn.getProfile(nextProfileName);
        } catch (ServiceException se) {
          profileDownLevel = new Profile(nextProfileName);
          profileCurrentlyOn.createSubprofile(profileDownLevel);
          profileCurrentlyOn.addProfile(nextProfileName, profileDownLevel, true);
        }
        profileCurrentlyOn = profileDownLevel;
      }
    } catch (ServiceException e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }

  /**
   * This method creates a new property with the given name and value and adds it to the given property set.
   * 
   * @param aPropertySet the PropertySetInterface to add the new property to.
   * @param userContext the user context appropriate for information service operations
   * @param newPropertyName the new pairwise attribute (key) that is being added
   * @param newPropertyValue the value of the new pairwise attribute (key)
   * @throws ConfigurationPropertiesException if the property cannot be created or stored
   */
  private static void createNewProperty(PropertySetInterface aPropertySet, UserContextInterface userContext, String newPropertyName,
    String newPropertyValue) throws ConfigurationPropertiesException {
    try {
      InformationServiceInterface informationService = ServicesFacade.getInformationService();
      PropertyInterface newPropertyInt =
        (PropertyInterface) informationService.newMetadata(null, newPropertyName, aPropertySet.getRepository(), "Property");
      // set the actual value; other attributes of the property are set with the same value as the key
      newPropertyInt.setValue(newPropertyValue);
      newPropertyInt.setDescription(newPropertyName);
      newPropertyInt.setName(newPropertyName);
      newPropertyInt.setKey(newPropertyName);
      List aPropertyList = aPropertySet.getSetProperties();
      aPropertyList.add(newPropertyInt);
      aPropertySet.setSetProperties(aPropertyList);
      aPropertySet.update();
    } catch (ServiceException e) {
      throw new ConfigurationPropertiesException(e);
    } catch (RemoteException e) {
      throw new ConfigurationPropertiesException(e);
    }
  }

  /**
   * This method performs the work of setting the OMR value (lazily) when it is different than the newly passed in value.
   * 
   * @param userContext
   * @param strSoftwareComponent
   * @param strKey
   * @param strValue
   * @param strCurrentValue the CURRENT VALUE attribute to use.  If null, a new property is created for the key;
   * otherwise the existing property for the key is updated.
   * @throws ConfigurationPropertiesException
   */
  protected static void setAttributeValueOnSoftwareComponent(UserContextInterface userContext,
    String strSoftwareComponent,
    String strKey, String strValue,
    String strCurrentValue) throws ConfigurationPropertiesException {
    if ((strCurrentValue != null) && strCurrentValue.equals(strValue)) {
      return; //value unchanged
    }
    try {
      PropertySetInterface aPropertySet = getPropertySetForSoftwareComponent(userContext, strSoftwareComponent);
      if (aPropertySet == null) {
        if (strSoftwareComponent.equals("SAS Application Infrastructure")) {
          String msg =
            "Configuration Error: There is no SoftwareComponent metadata named \"SAS Application Infrastructure\".  Run the \"LoadDefaultPreferences.sas\" SAS job to load this information into metadata.";
          throw new ConfigurationPropertiesException(msg, 0);
        }
        throw new ConfigurationPropertiesException(
          "no_such_software_component.txt");
      }
      List indivProperties = aPropertySet.getSetProperties();
      if (strCurrentValue != null) {
        //update the property
        for (ListIterator itIndiv = indivProperties.listIterator(); itIndiv.hasNext();) {
          PropertyInterface aProp = (PropertyInterface) itIndiv.next();
          if (aProp.getName().equals(strKey)) {
            aProp.setValue(strValue);
            aProp.update();
            break;
          }
        }
      } else {
        //add new property
        createNewProperty(aPropertySet, userContext, strKey, strValue);
      }
    } catch (ServiceException e) {
      throw new ConfigurationPropertiesException(e);
    } catch (RemoteException e) {
      throw new ConfigurationPropertiesException(e);
    }
  }

  /**
   * This method performs the work of removing the OMR value for the given key.
   * 
   * @param userContext
   * @param strSoftwareComponent
   * @param strKey
   * @return previous value of the key/value pair removed.
   * @throws ConfigurationPropertiesException
   */
  protected static String removeAttributeValueOnSoftwareComponent(UserContextInterface userContext,
    String strSoftwareComponent,
    String strKey) throws ConfigurationPropertiesException {
    String previousValue = null;
    try {
      PropertySetInterface aPropertySet = getPropertySetForSoftwareComponent(userContext, strSoftwareComponent);
      if (aPropertySet == null) {
        throw new ConfigurationPropertiesException(
          "no_such_software_component.txt");
      }
      List indivProperties = aPropertySet.getSetProperties();
        //remove the property
        for (int i = 0; i < indivProperties.size(); i++) {
          PropertyInterface aProp = (PropertyInterface) indivProperties.get(i);
          if (aProp.getName().equals(strKey)) {
          previousValue = aProp.getValue();
          indivProperties.remove(i);
          break;
          }
        }
        aPropertySet.setSetProperties(indivProperties);
        aPropertySet.update();

      return previousValue;

    } catch (ServiceException e) {
      throw new ConfigurationPropertiesException(e);
    } catch (RemoteException e) {
      throw new ConfigurationPropertiesException(e);
    }
  }

  public static boolean canReadData(MetadataInterface data) throws RemoteException {
    boolean isAuthorized = false;
    try {
      if (data.getRepository() instanceof OMIRepositoryInterface) {
        isAuthorized = data.isAuthorized(OMR_READMETADATA_STRING);
      } else {
        isAuthorized = true;
      }
      return isAuthorized;
    } catch (ServiceException e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }

  public static boolean canWriteData(MetadataInterface data) throws RemoteException {
    boolean isAuthorized = false;
    try {
      if (data.getRepository() instanceof OMIRepositoryInterface) {
        isAuthorized = data.isAuthorized(OMR_WRITEMETADATA_STRING);
      } else {
        isAuthorized = true;
      }
      return isAuthorized;
    } catch (ServiceException e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }

  public static boolean canDeleteData(MetadataInterface data) throws RemoteException {
    boolean isAuthorized = false;
    try {
      if (data.getRepository() instanceof OMIRepositoryInterface) {
        isAuthorized = data.isAuthorized(OMR_DELETE_STRING);
      } else {
        isAuthorized = true;
      }
      return isAuthorized;
    } catch (ServiceException e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }
}
