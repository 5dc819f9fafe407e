package com.ralnoro.preferences;

import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * This is the implementation of the ConfigurationPropertiesInterface.
 */
public class SoftwareComponentProperties implements ConfigurationPropertiesInterface {
  private static final long serialVersionUID = 1L;

  private String m_strSoftwareComponent = null;
  private Properties m_properties = new Properties();
  private static Map m_SoftwareComponentToProperties = new HashMap();
    private static Properties m_conglomerationOfAllPropertiesForPerformance = new Properties();
  
  /**
   * Constructor for a SoftwareComponentProperties
   * 
   * @param strSoftwareComponent the software component to use. If null, the properties of all software components
   * other than "SAS Application Infrastructure" are combined and used.
   * @param infoFromOMR information read previously from the OMR mapping software component names to Properties of key/value pairs
   * @throws ConfigurationPropertiesException
   */
  protected SoftwareComponentProperties(String strSoftwareComponent,
    HashMap infoFromOMR) throws ConfigurationPropertiesException {
    m_strSoftwareComponent = strSoftwareComponent;
      m_SoftwareComponentToProperties = new HashMap();
      m_conglomerationOfAllPropertiesForPerformance = new Properties();
          for (Iterator itKeys = infoFromOMR.keySet().iterator(); itKeys.hasNext();) {
              String aKey = (String) itKeys.next();
              if (aKey.equals("SAS Application Infrastructure")) {
                  continue;
              }
              Properties props = (Properties) infoFromOMR.get(aKey);
              for (Iterator it = props.keySet().iterator(); it.hasNext();) {
                  Object propKey = it.next(); Object propVal = props.get(propKey);
                  m_conglomerationOfAllPropertiesForPerformance.put(propKey, propVal);
              }              
              m_SoftwareComponentToProperties.put(aKey, props);
          }
    if (strSoftwareComponent != null) {
        m_properties = (Properties) m_SoftwareComponentToProperties.get(strSoftwareComponent);
        if (m_properties == null) {
            m_properties = new Properties();
        }
    } else {
        m_properties = m_conglomerationOfAllPropertiesForPerformance;
    }
  }

  /**
   * This method returns the attributes relevant to the current software component.
   * 
   * @return - the pairwise (key,value) attributes relevant to the indicated software component.
   * @throws ConfigurationPropertiesException
   */
  @Override
  public Properties getAllAttributes() throws ConfigurationPropertiesException {
    return m_properties;
  }

  /**
   * This method sets the attribute value for the given attribute key for the
   * relevant software components.
   * 
   * @param userContext
   * @param strKey
   * @param strValue
   * @throws ConfigurationPropertiesException
   */
  @Override
  public void setAttributeValue(UserContextInterface userContext, String strKey,
    String strValue) throws ConfigurationPropertiesException {
    SASProfileUtil.setAttributeValueOnSoftwareComponent(userContext, m_strSoftwareComponent,
      strKey, strValue, getAttributeValue(strKey));
    m_properties.setProperty(strKey, strValue);
  }
  
  /**
   * This method returns the attribute value for the given attribute key for the
   * relevant software components.- null is returned if the attribute does not exist in this software component's properties.
   * 
   * @param strKey
   * @return the value of the given attribute.
   * @throws ConfigurationPropertiesException
   */
  @Override
  public String getAttributeValue(String strKey) throws ConfigurationPropertiesException {
    String retVal = null;
    if (m_properties != null ) {
      retVal = (String) m_properties.get(strKey);
    }
    return retVal;
  }

  /**
   * This method removes the given attribute from the "SAS Application Infrastructure" software component in OMR
   * and from the cached properties.
   * 
   * @param userContext
   * @param strKey
   * @return the value of the removed attribute. If it does not exist, null is returned.
   * @throws ConfigurationPropertiesException
   */
  @Override
  public String removeAttributeValue(UserContextInterface userContext, String strKey) throws ConfigurationPropertiesException {
      String prevValue = SASProfileUtil.removeAttributeValueOnSoftwareComponent(userContext,
         "SAS Application Infrastructure", strKey);
        m_properties.remove(strKey);
      return prevValue;
  }

  /**
   * This method returns true if "write permission" is granted on the property set of this software component.
   * 
   * @param userContext
   * @return boolean indicating whether the software component's property set can be written back to OMR.
   * @throws ConfigurationPropertiesException if no software component is specified
   */
  @Override
  public boolean canSetAttribute(UserContextInterface userContext, String strKey) throws ConfigurationPropertiesException {
    boolean canWriteToProperties = false;
    if (m_strSoftwareComponent != null) {
      try {
        PropertySetInterface aPropertySet =
          SASProfileUtil.getPropertySetForSoftwareComponent(userContext,
            m_strSoftwareComponent);
        canWriteToProperties = SASProfileUtil.canWriteData(aPropertySet);
      } catch (RemoteException e) {
        throw new ConfigurationPropertiesException(e);
      }
    } else {
      throw new ConfigurationPropertiesException(
        "no_software_component_specified.txt");
    }
    return canWriteToProperties;
  }

  /**
   * This method returns true if "delete permission" is granted on the property set of this software component.
   * 
   * @param userContext
   * @return boolean indicating whether properties can be removed from the software component's property set in OMR.
   * @throws ConfigurationPropertiesException if no software component is specified
   */
  @Override
  public boolean canRemoveAttribute(UserContextInterface userContext, String strKey) throws ConfigurationPropertiesException {
    boolean canRemoveProperties = false;
    if (m_strSoftwareComponent != null) {
      try {
        PropertySetInterface aPropertySet =
          SASProfileUtil.getPropertySetForSoftwareComponent(userContext,
            m_strSoftwareComponent);
        canRemoveProperties = SASProfileUtil.canDeleteData(aPropertySet);
      } catch (RemoteException e) {
        throw new ConfigurationPropertiesException(e);
      }
    } else {
      throw new ConfigurationPropertiesException(
        "no_software_component_specified.txt");
    }
    return canRemoveProperties;
  }

    @Override
    public void clearCache() throws ConfigurationPropertiesException {
        m_SoftwareComponentToProperties = new HashMap();
        if (m_strSoftwareComponent == null) {
            m_conglomerationOfAllPropertiesForPerformance = new Properties();
        }
  }
}
