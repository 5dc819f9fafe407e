/*
 * Declares the per-user profile that a preferences page works through. Values can be read at one
 * level (the person's own profile, or the configuration above it) or looked up across the levels,
 * and the same profile yields the category tree, its XML form, and the locale and theme. Callers
 * get it from SASProfileUtil.getProfile with a logged-on user context. Every method declares
 * RemoteException, so a caller has to handle it for each call.
 */
package com.ralnoro.preferences;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.user.ProfileInterface;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * The "SAS" profile of a user: preferences read through the levels (the
 * user's own profile, the configuration of a software component, the global
 * configuration of the "SAS Application Infrastructure" software component),
 * the preference categories, and the locale and theme.
 * 
 * @see SASProfile
 */
public interface SASProfileInterface extends ProfileInterface {

	/**
	 * Resolves the key across the levels rather than at one; the example reads Default.Theme this
	 * way, then logs on again after an editor persists the form and reads the saved value the same
	 * way.
	 */
	String getAttributeLookThrough(String name)
			throws ConfigurationPropertiesException, RemoteException;

	MetadataInterface getAttributeObject(String name) throws RemoteException;

	String getAttributeValue(String name) throws ServiceException, RemoteException;

	String getAttributeValueAbovePersonLevel(String name)
			throws ConfigurationPropertiesException, RemoteException;

	String getAttributeValueAtPersonLevel(String name)
			throws ConfigurationPropertiesException, RemoteException;

	/**
	 * For the seeded data the categories test gets three top-level GuiDefCategory objects, whose
	 * contents mix editor instances and nested categories.
	 */
	List getCategories() throws ConfigurationPropertiesException, RemoteException;

	/**
	 * The categories test reads a UTF-8 document with a Category element per category and an
	 * editor element per preference carrying key, label, the user's choice and ValidValue
	 * children; a stored ampersand or quote comes out as an entity.
	 */
	String getCategoriesAsXML() throws RemoteException;

	/**
	 * Names follow the profile's locale: after setClientLocale(Locale.GERMANY) the same three
	 * categories come back in German.
	 */
	List getCategoryNamesTopLevel() throws ConfigurationPropertiesException, RemoteException;

	Locale getClientLocale() throws RemoteException;

	Locale getLocale() throws ConfigurationPropertiesException, RemoteException;

	ConfigurationPropertiesInterface getPropertiesAtScope(int scope)
			throws ConfigurationPropertiesException, RemoteException;

	String getReposId() throws RemoteException;

	RepositoryInterface getRepository() throws RemoteException;

	String getSoftwareComponentName() throws RemoteException;

	String getTheme() throws ConfigurationPropertiesException, RemoteException;

	PersonInterface getUser() throws RemoteException;

	MetadataInterface removeAttributeObject(String name) throws RemoteException;

	void removeAttributeValue(String name) throws ServiceException, RemoteException;

	void removeAttributeValueGlobal(String name) throws RemoteException;

	void setAttributeObject(String name, MetadataInterface object) throws RemoteException;

	void setAttributeValue(String name, String value) throws RemoteException;

	void setAttributeValueGlobal(String name, String value) throws RemoteException;

	void setClientLocale(Locale locale) throws ConfigurationPropertiesException, RemoteException;

	void setDefaultProperties(Properties properties) throws RemoteException;

	void setSoftwareComponentName(String name)
			throws ConfigurationPropertiesException, RemoteException;

	void setSoftwareComponentNameAsUnspecified()
			throws ConfigurationPropertiesException, RemoteException;

	void updateAttributeValueGlobal(String name, String value) throws RemoteException;
}
