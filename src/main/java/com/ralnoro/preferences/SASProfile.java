package com.ralnoro.preferences;

import com.ralnoro.common.util.FullSearchFilter;
import com.ralnoro.common.util.MethodTimer;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.preferences.editors.EditorInstanceInterface;
import com.ralnoro.preferences.res.RB;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.GroupInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.OMRSoftwareComponent;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.user.Profile;
import com.ralnoro.services.user.ProfileDomain;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.util.XMLUtil;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.logging.log4j.LogManager;

/**
 * <p>
 * The SASProfile class enables to the retrieval of SAS profile settings stored
 * in the SAS repository.
 * 
 * <p>
 * @see com.ralnoro.services.information.RepositoryInterface
 * @see com.ralnoro.services.user.ProfileInterface
 * 
 */
public class SASProfile extends Profile implements
		SASProfileInterface {

	private Map previouslySeenPrefValues = Collections.synchronizedMap(new HashMap());

	private String _logonTheme = null;

	/**
	 * 
	 * Loads the SAS profile for the user and assigns the software component to it.
	 * @param userContext Used for accessing metadata
	 * @param strSoftwareComponent The Software Component for which the user will persist preference to
	 * @param strApplicationName Application Name to which this SASProfile should be applied
	 * @return Newly created SASProfile object
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 * @throws RemoteException Dervies from more generic exceptions indicating a problem with remoted code
	 */
	public static SASProfileInterface loadProfile(
			UserContextInterface userContext, String strSoftwareComponent,
			String strApplicationName)
			throws ConfigurationPropertiesException, RemoteException {
		// The profile is obtained through the util class
		SASProfileInterface myProfile = SASProfileUtil.getProfile(userContext);
		myProfile.setSoftwareComponentName(strSoftwareComponent);
		return myProfile;
	}

	/**
	 * Set the locale of the client for this profile.  The
	 * setClientLocale informs Profile where to get the client
	 * locale since this information may not exist in the repository.
	 * 
	 * <p>
	 * The ability to change locale programmatically is not all that useful as
	 * locale is something that is typically set via configuration - i.e. at the
	 * front-end such as a web application 
	 * @param aLocale The locale of the client
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 * @throws RemoteException Dervies from more generic exceptions indicating a problem with remoted code
	 */
	public void setClientLocale(Locale aLocale)
			throws ConfigurationPropertiesException, RemoteException {
		SASProfileInterface trueSASProfile;
		try {
			trueSASProfile = (SASProfileInterface) getRootProfile()
					.getProfile("SAS");
			if (this == trueSASProfile) {
				m_localeClient = aLocale;
				// The locale is stored in its toString() form
				setAttribute("Locale.DefaultLocale", aLocale.toString());
			} else {
				trueSASProfile.setClientLocale(aLocale);
			}
		} catch (ServiceException e) {
			throw new ConfigurationPropertiesException(e);
		}

		if (previouslySeenPrefValues
				.containsKey("Locale.DefaultLocale")) {
			String cachedKey = (String) previouslySeenPrefValues
					.get("Locale.DefaultLocale");
			String localeStr = aLocale.toString();
			if (!cachedKey.equals(localeStr)) {
				previouslySeenPrefValues.put("Locale.DefaultLocale",
						localeStr);
			}
		}
	}

	/**
	 * This method is used while developing / testing categories.
	 * 
	 * @throws RemoteException Dervies from more generic exceptions indicating a problem with remoted code
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 * @see #getCategories()
	 */
	public void printCategoriesKnownForWebApp() throws RemoteException,
			ConfigurationPropertiesException {

		printCategoriesKnownForWebApp(this.getCategories());
	}

	/**
	 * Informational / test method used to print out keys that are known to
	 * web-app.
	 * 
	 * @param guiDefsAndCategories Originaly called to pass in categories - but recursion will call for each sub category
	 * @throws RemoteException Dervies from more generic exceptions indicating a problem with remoted code
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 * @see #printCategoriesKnownForWebApp()
	 */
	private void printCategoriesKnownForWebApp(List guiDefsAndCategories)
			throws RemoteException, ConfigurationPropertiesException {
		java.util.Iterator it = guiDefsAndCategories.iterator();
		while (it.hasNext()) {
			Object guiDefOrCategory = it.next();
			if (guiDefOrCategory instanceof GuiDefCategory) {
				GuiDefCategory guiDefCat = (GuiDefCategory) guiDefOrCategory;
				List subGuiDefsAndCategories = guiDefCat.getEditorsAndCategories();
				printCategoriesKnownForWebApp(subGuiDefsAndCategories);
			} else if (guiDefOrCategory instanceof OMRDefinedGUIInterface) {
				OMRDefinedGUIInterface aDataMember = (OMRDefinedGUIInterface) guiDefOrCategory;
				System.out.println(aDataMember.toString());
			}
		}
	}

	/**
	 * 
	 * Create a <code>SASProfile</code> given the person's applicationName (a
	 * person's role - SAS, WEBAPP, APP2, etc.)
	 * 
	 * @param strApplicationName The application name to apply this SASProfile against
	 * @throws RemoteException Dervies from more generic exceptions indicating a problem with remoted code
	 */
	public SASProfile(String strApplicationName) throws RemoteException {
		super(strApplicationName);
	}

	/**
	 * Set the properties to be used in the absence of any setting found in
	 * the Repository.
	 * 
	 * @param defaults Final set of properties
	 * 
	 */
	public synchronized void setDefaultProperties(Properties defaults)
			throws RemoteException {
		if (defaults == null) {
			m_propertiesDefault = new Properties();
		} else {
			m_propertiesDefault = defaults;
		}
	}

	/**
	 * @see com.ralnoro.services.user.Profile#load(com.ralnoro.services.information.metadata.MetadataInterface,com.ralnoro.services.user.UserContextInterface,
	 *      com.ralnoro.services.information.RepositoryInterface,
	 *      com.ralnoro.services.user.ProfileDomain)
	 */
	public void load(MetadataInterface root, UserContextInterface user,
			RepositoryInterface repos, ProfileDomain pd)
			throws RemoteException, ServiceException {
		super.load(root, user, repos, pd);
		String infoMsg = RB.getStringResource("in_load_for_SASProfile.txt");
		LogManager.getLogger(
				user.getClass()).debug(
				infoMsg, _loggingContext);
		try {
			setSoftwareComponentNameAsUnspecified();
		} catch (ConfigurationPropertiesException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	// / Implement ConfigurationPropertyInterface
	/**
	 * 
	 * Check to see whether the Configuration needs to be refreshed according to
	 * refreshMS, and if so...will in fact refresh the configuration automatically.
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 */
	private synchronized void checkRefresh()
			throws ConfigurationPropertiesException {
		try {
			if (getUserContext() != null) {
				long diff = System.currentTimeMillis() - lastRetrieveTime
						- refreshMS;
				if (lastRetrieveTime <= 0 || diff > 0 || m_propertiesGlobal == null
						|| m_propertiesSoftwareComponent == null) {

					java.util.HashMap propsFromOMR = SASProfileUtil.getPreferenceListFromOMR(getUserContext());
					m_propertiesGlobal = new GlobalProperties(
							(Properties) propsFromOMR.get("SAS Application Infrastructure"));
					m_propertiesSoftwareComponent = new SoftwareComponentProperties(
							m_strSoftwareComponentName, propsFromOMR);
					previouslySeenPrefValues.clear();
					if (m_propertiesDefault == null) {
						m_propertiesDefault = new Properties();
					}
					lastRetrieveTime = System.currentTimeMillis();
				}
			}
		} catch (RemoteException e) {
			try {
				LogManager.getLogger(
						getUserContext().getClass()).error(
						"Cannot bootstrap internal properties", _loggingContext);
			} catch (RemoteException e2) {
				System.err.println("Cannot bootstrap internal properties");
			}
			throw new ConfigurationPropertiesException();
		}
	}

	/**
	 * @see com.ralnoro.preferences.ConfigurationPropertiesInterface#getAttributeLookThrough(java.lang.String)
	 */
	public String getAttributeLookThrough(String strKey)
			throws ConfigurationPropertiesException, RemoteException {
		return getAttributeLookThrough(strKey, false);
	}

	/**
	 * 
	 * @param strKey Guidef key
	 * @param bypassRefresh When true, {@link #checkRefresh()} is not called before the lookup
	 * @return The value assigned to pref key
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 * @throws RemoteException Dervies from more generic exceptions indicating a problem with remoted code
	 */
	private String getAttributeLookThrough(String strKey, boolean bypassRefresh)
			throws ConfigurationPropertiesException, RemoteException {
		if (!bypassRefresh) {
			checkRefresh();
		}
		String retVal = getAttributeValueAtPersonLevel(strKey);
		if (retVal == null) {
			if (previouslySeenPrefValues.containsKey(strKey)) {
				retVal = (String) previouslySeenPrefValues.get(strKey);
			} else {
				retVal = getAttributeValueAbovePersonLevel(strKey);
				if (retVal != null) {
					// the map is synchronized; a concurrent put simply
					// overwrites the value for the same key
					previouslySeenPrefValues.put(strKey,
							retVal);
				}
			}
		}
		return retVal;
	}

	/**
	 * @see com.ralnoro.preferences.ConfigurationPropertiesInterface#getAttributeValueAtPersonLevel(java.lang.String)
	 */
	public String getAttributeValueAtPersonLevel(String strKey)
			throws ConfigurationPropertiesException, RemoteException {
		String retVal = null;
		String profileName = getProfileNameForGuiDef(strKey);
		ProfileInterface profileToAsk = this;
		if (m_propertiesGlobal == null
				&& (m_propertiesDefault == null || m_propertiesDefault
						.size() == 0)) {
			setSoftwareComponentNameAsUnspecified();
		}
		try {
			// bypass the default (non-editable) Profile in OMR
			if (profileName != null && getParentProfile() != null)
			{
				profileToAsk = getRootProfile();
			}
			/**
			 * This section is for determining whether it is a preference stored on the person object or rather stored on the software component as defined in the preference
			 * editor.
			 */
			if (profileName != null
					&& (profileName.trim().length() == 0 || profileName
							.trim().equalsIgnoreCase("global"))) {
				profileName = null;
			}
			retVal = profileToAsk.getAttribute(profileName, strKey);
		} catch (ServiceException e) {
			// No need for any exceptions to be thrown when creating the
			// appropriate profile!
			SASProfileUtil.createNecessaryProfile(profileToAsk,
					profileName);
		}
		return retVal;
	}

	/**
	 * This method is used as a helper for testing (primarily) whether values that we expect to target the
	 * rootProfile are telling the truth or not
	 * @param aKey Guidef key
	 * @return The value for the key, if can be found 
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 * @throws RemoteException Dervies from more generic exceptions indicating a problem with remoted code
	 */
	private String getValueAtTrueSASProfile(String aKey)
			throws ConfigurationPropertiesException, RemoteException {
		String retVal = null;
		if (aKey.equals("Locale.DefaultLocale")) {
			SASProfileInterface trueSASProfile;
			try {
				trueSASProfile = (SASProfileInterface) getRootProfile()
						.getProfile("SAS");
				if (this == trueSASProfile) {
					Locale internalLocale = m_localeClient;
					if (internalLocale != null) {
						retVal = internalLocale.toString();
					}
				} else {
					Locale internalLocale =
							trueSASProfile.getClientLocale();
					if (internalLocale != null) {
						retVal = internalLocale.toString();
					}
				}
			} catch (ServiceException e) {
				throw new ConfigurationPropertiesException(e);
			}
		}
		return retVal;
	}

	/**
	 * @see com.ralnoro.preferences.ConfigurationPropertiesInterface#getAttributeValueAbovePersonLevel(java.lang.String)
	 */
	public String getAttributeValueAbovePersonLevel(String strKey)
			throws ConfigurationPropertiesException, RemoteException {
		checkRefresh();
		/**
		 * get first from Runtime, then in SWComponent defining entry (for
		 * override), then from the Global SWC - if not found
		 */
		String retVal = null;
		if (m_propertiesDefault != null && m_propertiesDefault.size() > 0) {
			if (strKey.equals("Locale.DefaultLocale")) {
				retVal = getValueAtTrueSASProfile(strKey);
			} else {
				retVal = m_propertiesDefault.getProperty(strKey);
			}
		} else {
			if (m_propertiesGlobal == null) {
				setSoftwareComponentNameAsUnspecified();
			}
			if (m_propertiesSoftwareComponent != null) {
				retVal = m_propertiesSoftwareComponent.getAttributeValue(strKey);
			}
			if (retVal == null) {
				if (strKey.equals("Locale.DefaultLocale")) {
					retVal = getValueAtTrueSASProfile(strKey);
				}
				if (retVal == null && m_propertiesGlobal != null) {
					retVal = m_propertiesGlobal.getAttributeValue(strKey);
				}
			}
		}
		return retVal;
	}

	/**
	 * @see com.ralnoro.preferences.ConfigurationPropertiesInterface#getPropertiesAtScope(int)
	 */
	public ConfigurationPropertiesInterface getPropertiesAtScope(int nScope)
			throws RemoteException, ConfigurationPropertiesException {
		checkRefresh();
		switch (nScope) {
		case 0:
			return m_propertiesGlobal;
		case 1:
			return m_propertiesSoftwareComponent;
		}
		return null;
	}

	/**
	 * Looks in the user's "Profile/SAS" property set for a theme overridden by the user
	 * @return The theme to use, or <code>null</code> if none is set
	 */
	private String getThemesOverriddenForUser() {
		String retval = null;
		try {
			Iterator itTop = getUser().getPropertySets().iterator();
			if (itTop.hasNext()) {
				// should only be the one PropertySet called Global
				PropertySetInterface globalPropSet = (PropertySetInterface) itTop
						.next();
				Iterator itGlobal = globalPropSet.getPropertySets().iterator();
				while (itGlobal.hasNext()) {
					PropertySetInterface sasPropSet = (com.ralnoro.services.information.metadata.PropertySetInterface) itGlobal
							.next();
					if (sasPropSet.getName().equals("Profile/SAS")) {
						List setProps = sasPropSet.getSetProperties();
						if (setProps != null) {
							Iterator itSetProps = setProps.iterator();
							while (itSetProps.hasNext()) {
								PropertyInterface aProp = (PropertyInterface) itSetProps
										.next();
								if (aProp.getName().equals("Default.Theme")) { // only
									// property
									// of
									// interest
									// here.
									retval = aProp.getValue();
									break; // got it - exit while
								}
							}
						} else {
							break; // nothing found here, so quit
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retval;
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#getTheme()
	 */
	public String getTheme() throws ConfigurationPropertiesException,
			RemoteException {
		String retval = null;
		if (_logonTheme != null)
			return _logonTheme; // good for 1st and subsequesnt calls AFTER
		// we get a suitable on in rest of method
		retval = getThemesOverriddenForUser(); // look at the users settings
		// override
		if (retval == null) {
			if (previouslySeenPrefValues
					.containsKey("Default.Theme")) {
				retval = (String) previouslySeenPrefValues
						.get("Default.Theme");
			} else {
				retval = getAttributeValueAbovePersonLevel("Default.Theme"); // globals/swc
				// setting
				// of
				// interest
				if (retval != null) {
					// cache it
					previouslySeenPrefValues.put("Default.Theme",
							retval);
				}
			}
		}
		_logonTheme = retval; // allow others to get it
		return retval;
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#getLocale()
	 */
	public Locale getLocale() throws ConfigurationPropertiesException,
			RemoteException {
		Locale retVal = Locale.getDefault();
		String strLocale = getAttributeLookThrough("Locale.DefaultLocale");
		if (strLocale != null)

		{
			int nDash = strLocale.indexOf("_");
			if (nDash > 0) {
				String strLang = strLocale.substring(0, nDash);
				String strCountry = strLocale.substring(nDash + 1);
				retVal = new Locale(strLang, strCountry);
			} else {
				retVal = new Locale(strLocale);
			}
		}
		return retVal;
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#getSoftwareComponentName()
	 */
	public String getSoftwareComponentName() {
		return m_strSoftwareComponentName;
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#setSoftwareComponentName(java.lang.String)
	 */
	public void setSoftwareComponentName(String newSoftwareComponentName)
			throws ConfigurationPropertiesException, RemoteException {
		String infoMsg = MessageFormat
				.format(
						RB
								.getStringResource("set_software_component_name_as_follows.fmt.txt"),
						newSoftwareComponentName);
		LogManager.getLogger(
				getUserContext().getClass()).debug(
				infoMsg, _loggingContext);
		m_propertiesSoftwareComponent = null; // will get bootstrapped on next
		// refresh check
		m_strSoftwareComponentName = newSoftwareComponentName;
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#setSoftwareComponentNameAsUnspecified()
	 */
	public void setSoftwareComponentNameAsUnspecified()
			throws ConfigurationPropertiesException, RemoteException {
		String infoMsg = RB
				.getStringResource("set_software_component_name_as_unspecified.txt");
		if (getUserContext() != null
				&& LogManager.getLogger(getUserContext()
						.getClass()) != null) {
			LogManager.getLogger(
					getUserContext().getClass()).debug(infoMsg,
					_loggingContext);
		}
		m_strSoftwareComponentName = null;
	}

	/**
	 * Local reference to all GUIDEF entries - cached for faster processing
	 */
	private List m_listCategories = null;

	/**
	 * Resets the cached list of categories.
	 */
	private void clearCategories() throws RemoteException {
		m_listCategories = new ArrayList();
	}

	/**
	 * Mapping of prop name (as defined by guidef object) to corresponding profile name - what is stored in this property's value
	 */
	private Map m_mapPropertyToProfileName = new HashMap();

	/**
	 * Cached list for those entries which are properties that do not correspond to a guidef
	 */
	private List m_listNoGuiDefs = new ArrayList();

	/**
	 * Helper method used by {@link #getAttributeValueAtPersonLevel(String)}
	 * for determining whether it is a preference stored on the person object or
	 * rather stored on the software component as defined in the preference
	 * editor.
	 * 
	 * @param nameOfProperty GUI gef name
	 * @return Profile name which prop of name argument corresponds to
	 */
	private String getProfileNameForGuiDef(String nameOfProperty)
			throws RemoteException {
		if (m_listNoGuiDefs.contains(nameOfProperty)) {
			return null;
		}
		if (m_mapPropertyToProfileName.containsKey(nameOfProperty)) {
			return (String) m_mapPropertyToProfileName
					.get(nameOfProperty);
		}
		String retVal = null;
		final String methodName = "getProfileNameForGuiDef";
		final String extraInfo = "[" + nameOfProperty + ":" + getUserName()
				+ "]";
		MethodTimer aTimer = MethodTimer.startTimer(methodName,
				getUserContext(), extraInfo);
		StringBuffer sbuf = new StringBuffer()
				.append("[@Name='ProfileName']");
		sbuf.append("[AssociatedObject/Prototype[@Name?' GUIDEF']]");

		String templateString = "<Property><AssociatedObject/></Property>";
		List propertyGroupList = FullSearchFilter
				.doSearchWithFullTemplate(getUserContext(), sbuf
						.toString(), templateString,
						"Property", true);
		boolean gotCheckForOMRUpdates = false;
		if (propertyGroupList.size() == 0) {
			m_listNoGuiDefs.add(nameOfProperty);
		} else {
			Iterator itProp = propertyGroupList.iterator();
			while (itProp.hasNext()) {
				PropertyInterface aProperty = (PropertyInterface) itProp.next();
				try {
					MetadataInterface assocObj = aProperty.getAssociatedObject();
					String nameOfProp = assocObj.getName(); // this is the
					// associated object
					// - really want the
					// corresponding GUI
					// def
					if (nameOfProp.endsWith(" GUIDEF")) {
						nameOfProp = nameOfProp.substring(
								0, nameOfProp.indexOf(" GUIDEF"));
					}
					if (nameOfProp.equals("Default.CheckForOMRUpdates")) {
						gotCheckForOMRUpdates = true;
					}
					String valOfProp = aProperty.getValue();
					m_mapPropertyToProfileName.put(nameOfProp,
							valOfProp);
				} catch (ServiceException se) {
					LogManager.getLogger(
							getUserContext().getClass()).debug(se.getMessage(), _loggingContext);
				}
			}
			retVal = (String) m_mapPropertyToProfileName.get(nameOfProperty);
		}
		if (!gotCheckForOMRUpdates) {
			m_listNoGuiDefs.add("Default.CheckForOMRUpdates");
		}
		aTimer.stopTimer();
		return retVal;
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#getCategoriesAsXML()
	 */
	public String getCategoriesAsXML() throws RemoteException {
		StringBuffer sbuf = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		try {
			sbuf.append("<Preferences>\n");
			Iterator itData = getCategories().iterator();
			// each of these is a real category - but want to handle potential
			// subgroups
			// so track by subs as convert - turning each object into its proper
			// xml
			while (itData.hasNext()) {
				GuiDefCategory topCat = (GuiDefCategory) itData.next();
				String handledCat = handleCategory(topCat);
				sbuf.append(handledCat + "\n");
			}
			sbuf.append("</Preferences>\n");
		} catch (ConfigurationPropertiesException cpe) {
			throw new RemoteException(cpe.getMessage(), cpe);
		} catch (RemoteException re) {
			throw re;
		}
		return (sbuf.toString());
	}

	/**
	 * Helper method for getting a category as XML
	 * @param aCat category to convert to XML
	 * @return String which represents XML content for the category argument
	 * @throws RemoteException Dervies from more generic exceptions indicating a problem with remoted code
	 */
	private String handleCategory(GuiDefCategory aCat)
			throws RemoteException {
		StringBuffer sbuf = new StringBuffer();
		sbuf.append("\t<Category name=\"" + XMLUtil.normalize(aCat.getCategoryName())
				+ "\">\n");
		Iterator itContents = aCat.getEditorsAndCategories().iterator();
		while (itContents.hasNext()) {
			Object obj = itContents.next();
			if (obj instanceof EditorInstanceInterface) {
				EditorInstanceInterface editor = (EditorInstanceInterface) obj;
				sbuf.append("\t\t<editor key=\"" + XMLUtil.normalize(editor.getPrefKey()) + "\" label=\""
						+ XMLUtil.normalize(editor.getDisplayPromptOutputString()) + "\" "
						+ "userChoice=\""
						+ XMLUtil.normalize(editor.getUserCurrentValue()) + "\" >\n");
				Iterator itValidValues = editor.getValidValues().iterator();
				while (itValidValues.hasNext()) {
					Object aVal = itValidValues.next();
					if (aVal instanceof OMRGuiDefValidValueItem) {
						aVal = ((OMRGuiDefValidValueItem) aVal).getValue();
					}
					sbuf.append("\t\t\t<ValidValue name=\"" + XMLUtil.normalize(String.valueOf(aVal))
							+ "\" />\n");
				}
				sbuf.append("\t\t</editor>\n");
			} else if (obj instanceof GuiDefCategory) {
				String innerVal = handleCategory((GuiDefCategory) obj);
				sbuf.append(innerVal + "\n");
			}
		}
		sbuf.append("\t</Category>\n");
		return (sbuf.toString());
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#getCategories()
	 */
	public synchronized List getCategories()
			throws ConfigurationPropertiesException, RemoteException {
		clearCategories();
		// Categories come from the global SoftwareComponent first; categories
		// defined by other SoftwareComponents are merged in afterwards
		try {
			RepositoryInterface foundationRepository =
					getUserContext().getPerson().getRepository();
			Filter myFilter = new Filter();
			myFilter.setType("SoftwareComponent");
			myFilter.setName("SAS Application Infrastructure");
			myFilter.setOMRFlags(myFilter.getOMRFlags() | 0x200);
			List listToReturn = foundationRepository.search(myFilter);
			if (listToReturn.size() > 1) {
				String warningMsg = MessageFormat.format(RB.getStringResource("more_than_one_SWC.fmt.txt"),
								"SAS Application Infrastructure");
				LogManager.getLogger(getUserContext().getClass()).warn(
								warningMsg, _loggingContext);
			}
			if (listToReturn.size() < 1) {
				if (!m_alreadyFlaggedMissingGlobalSW) {
					String warningMsg = MessageFormat.format(RB
									.getStringResource("no_SWC_looking_for.fmt.txt"),
							"SAS Application Infrastructure");
					LogManager.getLogger(getUserContext().getClass()).warn(
									warningMsg, _loggingContext);
					m_alreadyFlaggedMissingGlobalSW = true; // so will have at
					// least seen
					// this once!
				}
			}
			OMRSoftwareComponent swComponentToUse = null;
			if (listToReturn.size() >= 1) {
				swComponentToUse =
						(OMRSoftwareComponent) listToReturn.get(0);
				List aList = swComponentToUse.getSoftwareTrees();
				Iterator it = aList.iterator();
				while (it.hasNext()) {
					com.ralnoro.services.information.metadata.FolderInterface aTopMostTree =
									(com.ralnoro.services.information.metadata.FolderInterface) it
											.next();
					if (aTopMostTree.getName().equals(
							"Preference Categories")) {
						List itemList = aTopMostTree.getItems(); // contains
						// groups!!!
						Iterator members = itemList.iterator();
						while (members.hasNext()) {
							com.ralnoro.services.information.metadata.GroupInterface aMember =
											(com.ralnoro.services.information.metadata.GroupInterface) members
													.next();
							if (aMember.getName()
									.equalsIgnoreCase(
											"OrderingGroup")) {
								List memberList = aMember.getMembers();
								Iterator itRealMembers = memberList
										.iterator();
								while (itRealMembers.hasNext()) {
									com.ralnoro.services.information.metadata.FolderInterface aRealMember =
													(com.ralnoro.services.information.metadata.FolderInterface) itRealMembers
															.next();
									GuiDefCategory newCategory = new GuiDefCategory(
											aRealMember, this);
									m_listCategories.add(newCategory);
								}
							}
						}
						break; // don't need any more - EXACT location
						// tested for
					}
				}
			}

			/*
			 * Other SoftwareComponents may hold groups that need to be merged into
			 * existing categories, or top-level categories that are appended at the end
			 */
			Iterator itOtherGroups = SASProfileUtil.getAllSoftwareComponentsDefiningGUIDEF_entries(getUserContext(), swComponentToUse).iterator();
			while (itOtherGroups.hasNext()) {
				FolderInterface newTree = (FolderInterface) itOtherGroups.next();
				insertGroupIntoMainGroup(m_listCategories, newTree);
			}
		} catch (RemoteException e) {
			throw new ConfigurationPropertiesException(e);
		} catch (ServiceException e) {
			throw new ConfigurationPropertiesException(e);
		}
		return m_listCategories;
	}

	/**
	 * Merges the categories found in a raw folder structure into the existing categories.
	 * @param alreadyAddedGUIDefCategories Categories already stored
	 * @param newTree New raw Folder object
	 * @throws RemoteException Dervies from more generic exceptions indicating a problem with remoted code
	 * @throws ServiceException Provides more information about problems encountered while interacting with SAS Services
	 */
	private void insertGroupIntoMainGroup(List alreadyAddedGUIDefCategories, FolderInterface newTree) throws RemoteException, ServiceException {

		Iterator itNewMembersWrapper = newTree.getItems().iterator();
		while (itNewMembersWrapper.hasNext()) { // Check all who are top
												// level...is there an
												// OrderingGroup in there?
			Object obj = itNewMembersWrapper.next();
			com.ralnoro.services.information.metadata.MetadataInterface aNewMemberWrapper = (com.ralnoro.services.information.metadata.MetadataInterface) obj;
			if (aNewMemberWrapper instanceof GroupInterface && aNewMemberWrapper.getName().equals("OrderingGroup")) {
				Iterator itNewMembers = ((GroupInterface) aNewMemberWrapper).getMembers().iterator();
				try {
					while (itNewMembers.hasNext()) {
						obj = itNewMembers.next();
						com.ralnoro.services.information.metadata.MetadataInterface aNewMember = (com.ralnoro.services.information.metadata.MetadataInterface) obj;
						if (aNewMember instanceof FolderInterface) {
							FolderInterface topLevelCategorySmart = (FolderInterface) aNewMember;
							GuiDefCategory newCategory = new GuiDefCategory(topLevelCategorySmart, this);
							// Merge into an existing top-level category of the
							// same name if there is one, otherwise append it
							boolean addedToExistingGroup = false;
							for (int i = 0; i < alreadyAddedGUIDefCategories.size(); i++) {
								if (alreadyAddedGUIDefCategories.get(i) instanceof GuiDefCategory) {
									GuiDefCategory existingCat = (GuiDefCategory) alreadyAddedGUIDefCategories.get(i);
									if (topLevelCategorySmart.getName().equals(existingCat.getCategoryNameNotLocalized())) {
										// this is the group to add
										// contents into!
										LogManager.getLogger(getUserContext().getClass()).info(
														"Need to add contents of group to existing group at the end",
														_loggingContext);
										merge(existingCat, newCategory);
										addedToExistingGroup = true;
										break;
									}
								}
							}
							if (!addedToExistingGroup) {
								m_listCategories.add(newCategory);
								LogManager.getLogger(getUserContext()
										.getClass()).info(newCategory.toString(),
										_loggingContext);
							}
						}
					}
				} catch (ConfigurationPropertiesException e) {
					LogManager.getLogger(
							getUserContext().getClass()).warn(e.getMessage(), _loggingContext);
				}
			}
		}
	}

	/**
	 * @param existingCategory Category already found
	 * @param newlyCreatedCategory Category that is new - and to be potentially added to 2nd arg
	 * @throws RemoteException Dervies from more generic exceptions indicating a problem with remoted code
	 */
	private void merge(GuiDefCategory existingCategory,
			GuiDefCategory newlyCreatedCategory)
			throws RemoteException {
		// merge into the one and only category entry the newly created
		// category's camp!
		List existingList = existingCategory
				.getEditorsAndCategories();
		List newList = newlyCreatedCategory
				.getEditorsAndCategories();
		int existingListSize = existingList.size();
		boolean needToAdd = true;
		for (int i = 0; i < newList.size(); i++) {
			Object aNewItem = newList.get(i);
			for (int j = 0; j < existingListSize; j++) {
				Object anOldItem = existingList.get(j);
				if (aNewItem instanceof GuiDefCategory
						&& anOldItem instanceof GuiDefCategory) {
					GuiDefCategory newCategory = (GuiDefCategory) aNewItem;
					GuiDefCategory oldCategory = (GuiDefCategory) anOldItem;
					LogManager.getLogger(getUserContext().getClass()).info(
							"Have two GuiDefCategory items", _loggingContext);
					if (newCategory.getCategoryNameNotLocalized().equals(oldCategory.getCategoryNameNotLocalized())) {
						merge(oldCategory, newCategory);
						needToAdd = false;
					}
				} else if (aNewItem instanceof EditorInstanceInterface
						&& anOldItem instanceof EditorInstanceInterface) {
					EditorInstanceInterface newEditor = (EditorInstanceInterface) aNewItem;
					EditorInstanceInterface oldEditor = (EditorInstanceInterface) anOldItem;
					LogManager.getLogger(getUserContext().getClass()).info(
							"Have custom editor item", _loggingContext);
					if (newEditor.getPrefKey().equals(oldEditor.getPrefKey())) {
						String warnMsg = MessageFormat.format(RB.getStringResource("duplicate_preference_in_omr_not_loaded.fmt.txt"), oldEditor.getPrefKey());
						LogManager.getLogger(getUserContext().getClass()).warn(warnMsg, _loggingContext);
						needToAdd = false;
						break; // No use looking at any of the rest of the list
								// - got a match - and don't want it!
					}
				}
			}
			if (needToAdd) {
				if (aNewItem instanceof GuiDefCategory) {
					existingCategory
							.add((GuiDefCategory) aNewItem);
				} else if (aNewItem instanceof EditorInstanceInterface) {
					existingCategory
							.add((EditorInstanceInterface) aNewItem);
				}
			}
			needToAdd = true; // reset for the next item
		}
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#getCategoryNamesTopLevel()
	 */
	public List getCategoryNamesTopLevel()
			throws ConfigurationPropertiesException, RemoteException {
		List listNames = new ArrayList();
		Iterator itCategories = getCategories().iterator();
		while (itCategories.hasNext()) {
			GuiDefCategory topLevelCategory = (GuiDefCategory) itCategories.next();
			listNames.add(topLevelCategory.getCategoryName());
		}
		return listNames;
	}

	/**
	 * @see com.ralnoro.services.user.Profile#removeAttributeValue(java.lang.String)
	 */
	public void removeAttributeValue(String strKey) throws RemoteException,
			ServiceException {
		String profileName = getProfileNameForGuiDef(strKey);
		ProfileInterface profileToUse = this;
		if (profileName != null && getParentProfile() != null) {
			profileToUse = getRootProfile();
		}
		if (profileName != null
				&& (profileName.trim().length() == 0 || profileName
						.trim().equalsIgnoreCase("global"))) {
			profileName = null;
		}
		profileToUse.setAttribute(profileName, strKey, null);
		profileToUse.persist(null, true);
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#removeAttributeValueGlobal(java.lang.String)
	 * @see ConfigurationPropertiesInterface#removeAttributeValueGlobal(String)
	 */
	public void removeAttributeValueGlobal(String strKey)
			throws RemoteException {
		try {
			if (m_propertiesGlobal == null) {
				checkRefresh();
			}
			if (m_propertiesGlobal != null) {
				m_propertiesGlobal.removeAttributeValue(getUserContext(),
						strKey);
				previouslySeenPrefValues.remove(strKey);
			}
		} catch (ConfigurationPropertiesException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

		/**
	 * @see com.ralnoro.preferences.SASProfileInterface#updateAttributeValueGlobal(java.lang.String,java.lang.String)
	 */
	public void updateAttributeValueGlobal(String strKey, String newValue)
			throws RemoteException {
		try {
			if (m_propertiesGlobal == null) {
				checkRefresh();
			}
			if (m_propertiesGlobal != null) {
				if (newValue == null) {
					m_propertiesGlobal.removeAttributeValue(
							getUserContext(), strKey);
				} else {
					m_propertiesGlobal.setAttributeValue(getUserContext(),
							strKey, newValue);
				}
				previouslySeenPrefValues.remove(strKey);
			}
		} catch (ConfigurationPropertiesException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#setAttributeValueGlobal(java.lang.String,java.lang.String)
	 * 
	 * @see ConfigurationPropertiesInterface#setAttributeValueGlobal(String, String)
	 */
	public void setAttributeValueGlobal(String strKey, String strValue)
			throws RemoteException {
		try {
			if (m_propertiesGlobal == null) {
				checkRefresh();
			}
			if (m_propertiesGlobal != null) {
				if (strValue == null) {
					m_propertiesGlobal.removeAttributeValue(getUserContext(),
							strKey);
				} else {
					m_propertiesGlobal.setAttributeValue(getUserContext(),
							strKey, strValue);
				}
				previouslySeenPrefValues.remove(strKey);
			}
		} catch (ConfigurationPropertiesException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/**
	 * @see com.ralnoro.services.user.Profile#getAttributeValue(java.lang.String)
	 */
	public String getAttributeValue(String strKey)
			throws RemoteException, ServiceException {
		String retVal = null;
		try {
			retVal = getAttributeLookThrough(strKey);
		} catch (ConfigurationPropertiesException e) {
			throw new RemoteException(e.getMessage(), e);
		}
		return retVal;
	}

	/**
	 * Cache of property names to their associated metadata objects for this instance
	 */
	private Map m_mapOfPropertyObjects = null;

	/**
	 * @return A <code>List</code> of <code>MetadataInterface</code> references
	 *         that can be useful if there is a plan to iterate through the
	 *         entire list.
	 * 
	 * @see #getListOfProperties(PersonInterface)
	 * @see #getPropertySetInFullPath(String, List)
	 * @see #findPropertySet(String, List)
	 */
	protected List getListOfProperties() throws RemoteException {
		PersonInterface thisPerson = getUser();
		List retVal = null;
		String searchString = "@Id='" + thisPerson.getReposId() + "'";
		String templateString = "   <Person><PropertySets /></Person><PropertySet><SetProperties /><PropertySets /></PropertySet><Property><AssociatedObject /></Property>";
		List myPersonObjectInList = FullSearchFilter
				.doSearchWithFullTemplate(getUserContext(),
						searchString, templateString,
						"Person", true);
		if (myPersonObjectInList.size() > 0) {
			retVal = getListOfProperties(myPersonObjectInList);
		}
		return retVal;
	}

	/**
	 * @param startingFromPerson List with only one <code>PersonInterface</code>
	 *            object returned
	 * @return A <code>List</code> of properties related to this Profile
	 */
	protected List getListOfProperties(List startingFromPerson)
			throws RemoteException {
		List retVal = null;
		try {
			String fullPath = getPathFromRoot();
			if (fullPath == null || fullPath.length() == 0) {
				fullPath = "global";
			}
			PersonInterface aPerson = (PersonInterface) startingFromPerson.get(0);
			List propList = aPerson.getPropertySets();
			PropertySetInterface foundPropSet = findPropertySet(fullPath, propList);
			if (foundPropSet != null) {
				retVal = foundPropSet.getSetProperties();
			} else {
				PropertySetInterface globalPropSet = getPropertySetInFullPath(
						"global", propList);
				if (globalPropSet != null) {
					propList = globalPropSet.getPropertySets();
					foundPropSet = findPropertySet(fullPath, propList);
					if (foundPropSet != null) {
						retVal = foundPropSet.getSetProperties();
					}
				}
			}
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
		return retVal;
	}

	/**
	 * @param aPerson The person whose property sets are searched; if the
	 *            profile path is not found directly, it is looked up below
	 *            the global property set
	 * @return A <code>List</code> of props found
	 * 
	 * @see #getListOfProperties(List)
	 */
	protected List getListOfProperties(PersonInterface aPerson)
			throws RemoteException {
		List retVal = null;
		try {
			String fullPath = getPathFromRoot();
			if (fullPath == null || fullPath.length() == 0) {
				fullPath = "global";
			}
			List propList = aPerson.getPropertySets();
			PropertySetInterface foundPropSet = findPropertySet(fullPath, propList);
			if (foundPropSet != null) {
				retVal = foundPropSet.getSetProperties();
			} else {
				PropertySetInterface globalPropSet = getPropertySetInFullPath(
						"global", propList);
				if (globalPropSet != null) {
					propList = globalPropSet.getPropertySets();
					foundPropSet = findPropertySet(fullPath, propList);
					if (foundPropSet != null) {
						retVal = foundPropSet.getSetProperties();
					}
				}
			}
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
		return retVal;
	}

	/**
	 * Get a {@link com.ralnoro.services.information.metadata.PropertySetInterface} having the
	 * "path" used to identify the profile.
	 * 
	 * @param role The role that identifies the owner of the properties
	 * @param propertySetList A <code>List</code> of <code>PropertySet</code>
	 *            objects to scan looking to match role name
	 * @return <code>PropertySetInterface</code> object or <code>null</code> if
	 *         no match
	 * 
	 * @see #findPropertySet(String, List)
	 */
	private PropertySetInterface getPropertySetInFullPath(String role,
			List propertySetList) throws RemoteException, ServiceException {
		PropertySetInterface foundPropSet = null;
		String propertySetName = "Profile/" + role;
		Iterator it = propertySetList.iterator();
		while (it.hasNext()) {
			PropertySetInterface aPropSet = null;
			Object anObj = it.next();
			if (anObj instanceof PropertySetInterface) {
				aPropSet = (PropertySetInterface) anObj;
			}

			if (aPropSet != null
					&& (aPropSet.getSetRole().equals(role) || (aPropSet
							.getSetRole().equals(propertySetName)))) {
				foundPropSet = aPropSet;
				break;
			}
		}
		return foundPropSet;
	}

	/**
	 * Walks the "/"-separated path through nested property sets. If several
	 * property sets at one level match a path element, the first one in the
	 * list is used.
	 * 
	 * @param fullPath
	 * @param startingPropertySetList
	 * @return <code>PropertySetInterface</code> object matching the arguments or
	 *         <code>null</code> if not found
	 * 
	 * @see #getPropertySetInFullPath(String, List)
	 */
	private PropertySetInterface findPropertySet(String fullPath,
			List startingPropertySetList) throws RemoteException,
			ServiceException {
		PropertySetInterface foundPropSet;
		StringTokenizer tok = new StringTokenizer(fullPath, "/");
		foundPropSet = null;
		while (tok.hasMoreTokens()) {
			String token = tok.nextToken();
			foundPropSet = getPropertySetInFullPath(token,
					startingPropertySetList);
			if (foundPropSet != null) {
				startingPropertySetList = foundPropSet.getPropertySets();
			}
			if (foundPropSet == null) {
				break;
			}
		}
		return foundPropSet;
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#setAttributeObject(java.lang.String,com.ralnoro.services.information.metadata.MetadataInterface)
	 */
	public void setAttributeObject(String strKey, MetadataInterface newObj)
			throws RemoteException {
		if (strKey == null) {
			System.out.println("Not setting - key is null");
			return;
		}
		if (newObj == null) {
			System.out.println("Not setting - newObj is null");
			return;
		}
		this.setAttributeValue(strKey,
				"Object_Value");
		List assocList = getListOfProperties();
		if (assocList != null) {
			Iterator itIndiv = assocList.iterator();
			while (itIndiv.hasNext()) {
				Object aProp = itIndiv.next();
				if (aProp instanceof PropertyInterface) {
					String propName = ((PropertyInterface) aProp).getName();
					if (propName.equals(strKey)) // found it
					{
						try {
							Root thisGroup = (Root) newObj.getRepositoryEntity();
							try {
								AssociationList innerAssocList =
										thisGroup.getProperties();
								innerAssocList.add(
										((PropertyInterface) aProp).getRepositoryEntity());
								thisGroup.updateMetadataAll();
							} catch (MdException mde) {
								throw mde;
							}
							if (m_mapOfPropertyObjects != null) {
								m_mapOfPropertyObjects.put(strKey, newObj);
							}
						} catch (Exception e) {
							throw new RemoteException(e.getMessage(), e);
						}
						break;
					}
				}
			}
		} else {
			throw new RemoteException(
					"The SetProperties association was not found - it should have been created on the earlier \"set\" or \"loadProfile\"");
		}
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#removeAttributeObject(java.lang.String)
	 */
	public MetadataInterface removeAttributeObject(String strKey)
			throws RemoteException {
		try {
			removeAttributeValue(strKey); // will even delete from repo
			MetadataInterface retVal = null;
			if (m_mapOfPropertyObjects != null) {
				retVal = (MetadataInterface) m_mapOfPropertyObjects.remove(strKey);
			}
			return retVal;
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#getAttributeObject(java.lang.String)
	 */
	public MetadataInterface getAttributeObject(String strKey)
			throws RemoteException {
		try {
			if (m_mapOfPropertyObjects == null) {
				m_mapOfPropertyObjects = new HashMap();
				List assocList = getListOfProperties();
				if (assocList != null) {
					Iterator itIndiv = assocList.iterator();
					while (itIndiv.hasNext()) {
						PropertyInterface aProp = (PropertyInterface) itIndiv
								.next();
						MetadataInterface assocObj = aProp
								.getAssociatedObject();
						if (assocObj != null) {
							m_mapOfPropertyObjects.put(aProp.getName(),
									assocObj);
						}
					}
				}
			}
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
		return (MetadataInterface)
				m_mapOfPropertyObjects.get(strKey);
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#setAttributeValue(java.lang.String,java.lang.String)
	 */
	public void setAttributeValue(String strKey, String strValue)
			throws RemoteException {
		String profileName = getProfileNameForGuiDef(strKey);
		ProfileInterface profileToUse = this;
		try {
			// bypass the default (non-editable) Profile in OMR
			if (profileName != null && getParentProfile() != null)
			{
				profileToUse = getRootProfile();
			}
			if (profileName != null
					&& (profileName.trim().length() == 0 || profileName
							.trim().equalsIgnoreCase("global"))) {
				profileName = null;
			}
			String existingVal = profileToUse.getAttribute(profileName, strKey);
			if (existingVal != null) {
				profileToUse.setAttribute(profileName, strKey, strValue);
			} else {
				profileToUse.addAttribute(profileName, strKey, strValue);
			}
			profileToUse.persist(null, true);
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/**
	 * @see com.ralnoro.preferences.SASProfileInterface#setRefreshCycle(long)
	 */
	public void setRefreshCycle(long numMS) throws RemoteException {
		if (numMS > 0 && numMS < 10000) {
			LogManager.getLogger(getUserContext().getClass())
					.warn("Cannot set refresh cycle for less than every 10 seconds - was requested for [" +
						  numMS + "]", _loggingContext);
			numMS = 5 * 60 * 1000; // fall back to refreshing every 5 minutes
		}
		this.refreshMS = numMS;
	}

	// /////////////////////////// Instance Variables (also used by above
	// methods)
	/**
	 * Original name of application, e.g. SAS, SAS General Servers, etc...
	 */
	private String m_strSoftwareComponentName = null;
	/** The properties corresponding to the global defaults of the SAS Application Infrastructure */
	private ConfigurationPropertiesInterface m_propertiesGlobal = null;
	/** The properties corresponding to the scope defined by the Software Component Name (can be considered sub-set of Global) */
	private ConfigurationPropertiesInterface m_propertiesSoftwareComponent = null;
	/** The properties corresponding to the default */
	private Properties m_propertiesDefault = null;
	/** logging context which is typically the class name */
	private String _loggingContext = getClass().getName();
	/** Client locale informed to this Profile */
	private java.util.Locale m_localeClient = null;
	/**
	 * Flag set to true once the absence of the SoftwareComponent defining the
	 * global preference editors/editor categories has been logged, so that it
	 * is only logged once.
	 * 
	 */
	static boolean m_alreadyFlaggedMissingGlobalSW = false;
	/** serialVersionUID */
	private static final long serialVersionUID = 6136598186667989564L;

	// ------------------------------------------------------------------
	// --------------------- Auto-Refresh Support ------------------------
	// ------------------------------------------------------------------
	/**
	 * Refresh every 5 minutes by default.
	 */
	private long refreshMS = 5 * 60 * 1000;
	/** when last refreshed */
	private long lastRetrieveTime = 0;

	/**
	 * @return the <code>PersonInterface</code> object for the underlying
	 *         Profile.
	 * 
	 * @see com.ralnoro.preferences.SASProfileInterface#getUser()
	 */
	public PersonInterface getUser() throws RemoteException {
		PersonInterface retVal = null;
		if (getUserContext() != null) {
			retVal = (PersonInterface)
					getUserContext().getPerson();
		}
		return retVal;
	}

	/**
	 * @return the <code>RepositoryInterface</code> object for the underlying
	 *         Profile.
	 * 
	 * @see com.ralnoro.preferences.SASProfileInterface#getRepository()
	 */
	public RepositoryInterface getRepository()
			throws RemoteException {
		RepositoryInterface retVal = null;
		if (getUserContext() != null) {

			PersonInterface aPerson =
					(PersonInterface)
							getUserContext().getPerson();
			retVal = aPerson.getRepository();
		}
		return retVal;
	}

	/**
	 * @return the <code>PersonInterface</code> ReposId for the underlying
	 *         Profile.
	 * 
	 * @see com.ralnoro.preferences.SASProfileInterface#getReposId()
	 */
	public String getReposId() throws RemoteException {
		String retVal = null;
		if (getUserContext() != null) {

			PersonInterface aPerson =
					(PersonInterface)
							getUserContext().getPerson();
			retVal = aPerson.getReposId();
		}
		return retVal;
	}

	/**
	 * @return the <code>PersonInterface</code> display name for the underlying
	 *         Profile.
	 * 
	 * @see com.ralnoro.preferences.SASProfileInterface#getUserName()
	 */
	public String getUserName() throws RemoteException {
		PersonInterface aPerson = null;
		String retVal = null;
		if (getUserContext() != null) {
			aPerson = (PersonInterface)
					getUserContext().getPerson();
		}
		if (aPerson != null) {
			retVal = aPerson.getName();
		}
		return retVal;
	}

	/** @see com.ralnoro.preferences.SASProfileInterface#destroy() */
	public void destroy() throws RemoteException {
		super.destroy();
		clearCategories();
		m_propertiesGlobal = null;
		m_propertiesSoftwareComponent = null;
	}

	/**
	 * Returns the client locale set through {@link #setClientLocale(Locale)}.
	 * 
	 * @see com.ralnoro.preferences.SASProfileInterface#getClientLocale()
	 */
	public Locale getClientLocale()
			throws RemoteException {
		return m_localeClient;
	}
}
