package com.ralnoro.preferences;

import com.ralnoro.services.user.UserContextInterface;

import java.io.Serializable;
import java.util.Properties;

/**
 * The preferences configured at one level above the person: the global
 * configuration, or that of a software component.
 * 
 * @see GlobalProperties
 * @see SoftwareComponentProperties
 */
public interface ConfigurationPropertiesInterface extends Serializable {

	/**
	 * @return the key/value pairs configured at this level
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 */
	Properties getAllAttributes() throws ConfigurationPropertiesException;

	/**
	 * @param strKey preference key
	 * @return the value configured at this level, or <code>null</code>
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 */
	String getAttributeValue(String strKey) throws ConfigurationPropertiesException;

	/**
	 * Sets the value at this level, in the repository too.
	 * 
	 * @param userContext the user context appropriate for information service operations
	 * @param strKey preference key
	 * @param strValue new value
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 */
	void setAttributeValue(UserContextInterface userContext, String strKey, String strValue)
			throws ConfigurationPropertiesException;

	/**
	 * @return whether the user may write the configuration of this level
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 */
	boolean canSetAttribute(UserContextInterface userContext, String strKey) throws ConfigurationPropertiesException;

	/**
	 * @return whether the user may remove values from the configuration of this level
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 */
	boolean canRemoveAttribute(UserContextInterface userContext, String strKey)
			throws ConfigurationPropertiesException;

	/**
	 * Removes the value, from the repository too.
	 * 
	 * @return the value removed, or <code>null</code>
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 */
	String removeAttributeValue(UserContextInterface userContext, String strKey)
			throws ConfigurationPropertiesException;

	/**
	 * Drops the values read from the repository.
	 * 
	 * @throws ConfigurationPropertiesException Encapsulates more generic exceptions indicating there is a problem with the configuration properties
	 */
	void clearCache() throws ConfigurationPropertiesException;
}
