/*
 * Keeps one process-wide Properties cache of global settings and writes changes through to the
 * stored properties of a fixed software component. Every instance shares the static map and lock,
 * so building one replaces the cache that all the others read. Set and remove update the store
 * first and the cache second, under the same lock; clearCache empties only the cache.
 */
package com.ralnoro.preferences;

import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.Properties;

public class GlobalProperties implements ConfigurationPropertiesInterface {

    private static final long serialVersionUID = 1L;

    /**
     * The constructor and clearCache replace this map whole rather than editing it, and every read
     * and write holds m_syncObj.
     */
    private static Properties m_properties = new Properties();
    private static Object m_syncObj = new Object();

    protected GlobalProperties(Properties infoFromOMR)
            throws ConfigurationPropertiesException {

        setGlobalProperties(infoFromOMR);

    }

    private static void setGlobalProperties(Properties newSet) {
        synchronized (m_syncObj) {
            m_properties = newSet;
        }
    }

    private static void clearGlobalProperties() {
        synchronized (m_syncObj) {
            m_properties = new Properties();
        }
    }

    /**
     * Hands back the shared Properties object itself, so changes made through it reach every
     * reader but never reach the store.
     */
    @Override
	public Properties getAllAttributes() {
        synchronized (m_syncObj) {
            return m_properties;
        }
    }

	@Override
    public String getAttributeValue(String strKey)
            throws ConfigurationPropertiesException {
        synchronized (m_syncObj) {
            String retVal = null;
            if (m_properties != null) {
                retVal = (String) (m_properties.get(strKey));
            }
            return retVal;
        }
    }

    @Override
    public void setAttributeValue(UserContextInterface userContext,
            String strKey, String strValue)
            throws ConfigurationPropertiesException {

        // The values are stored on the "SAS Application Infrastructure"
        // software component
        synchronized (m_syncObj) {
            // The cached value is passed as the previous value; getAttributeValue takes the same
            // lock again, which works because Java monitors are reentrant. If this call throws,
            // the cache line below is skipped and keeps its old value.
            SASProfileUtil.setAttributeValueOnSoftwareComponent(userContext,
                    "SAS Application Infrastructure", strKey, strValue,
                    getAttributeValue(strKey));
            m_properties.setProperty(strKey, strValue);
        }
    }

    /**
     * Permission comes from the component's property set as a whole, and a RemoteException while
     * reading it is wrapped in ConfigurationPropertiesException.
     */
    @Override
    public boolean canSetAttribute(UserContextInterface userContext,
            String strKey) throws ConfigurationPropertiesException {
        boolean canWriteToProperties = false;
        PropertySetInterface aPropertySet;
        try {
            // The values are stored on the "SAS Application Infrastructure"
            // software component
            aPropertySet = SASProfileUtil
                    .getPropertySetForSoftwareComponent(userContext,
                            "SAS Application Infrastructure");
            canWriteToProperties = SASProfileUtil.canWriteData(aPropertySet);
        } catch (RemoteException e) {
            throw new ConfigurationPropertiesException(e);
        }

        return canWriteToProperties;
    }

    @Override
    public boolean canRemoveAttribute(UserContextInterface userContext,
            String strKey) throws ConfigurationPropertiesException {
        boolean canRemoveProperties = false;
        PropertySetInterface aPropertySet;
        try {
            // The values are stored on the "SAS Application Infrastructure"
            // software component
            aPropertySet = SASProfileUtil
                    .getPropertySetForSoftwareComponent(userContext,
                            "SAS Application Infrastructure");
            canRemoveProperties = SASProfileUtil.canDeleteData(aPropertySet);
        } catch (RemoteException e) {
            throw new ConfigurationPropertiesException(e);
        }

        return canRemoveProperties;
    }

    @Override
    public String removeAttributeValue(UserContextInterface userContext,
            String strKey) throws ConfigurationPropertiesException {
        String prevValue = null;
        synchronized (m_syncObj) {
            // Returns the value the store reports as removed. The cache entry is dropped
            // afterwards, and removing a missing key from Properties does nothing.
            prevValue = SASProfileUtil.removeAttributeValueOnSoftwareComponent(
                    userContext, "SAS Application Infrastructure", strKey);
            m_properties.remove(strKey);
        }

        return prevValue;

    }

    @Override
	public void clearCache() throws ConfigurationPropertiesException {
        // Later reads see an empty cache until new Properties come in through the constructor.
        clearGlobalProperties();
    }

}
