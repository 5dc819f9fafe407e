package com.ralnoro.preferences.data;

import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.services.information.metadata.PrototypeInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * The data of one preference, as its GUIDEF prototype in the OMR defines it:
 * key, prompt, default value, valid values, category, and the value being
 * edited.
 * </p>
 * 
 * @see OMRGuiDefData
 */
public interface GuiDefDataInterface extends Serializable {

	/** Reads the GUIDEF. */
	void init(PrototypeInterface aJOMAGuiDef, UserContextInterface myUserContext) throws RemoteException;

	/** @return <code>true</code> if the value is the person's own */
	boolean isSetAsOverride();

	void setAsOverride(boolean isOverrideAtPerson);

	String getPrompt() throws RemoteException;

	List getValidValues() throws RemoteException;

	String getPrefKey() throws RemoteException;

	String getCategory() throws RemoteException;

	String getDefaultValue() throws RemoteException;

	void setDefaultValue(String newVal) throws RemoteException;

	/** @return the text that shows the internal value to a user of the locale */
	String translateInternalVal(Locale aLocale, String internalVal) throws RemoteException;

	/** @return the class name of the editor that shows this data */
	String getEditorClassName() throws RemoteException;

	void setProfileCurrentValue(String newVal) throws RemoteException;

	void setOMRValue(String omrValue) throws RemoteException;

	String getProfileCurrentValue() throws RemoteException;

	void setDirty(boolean newVal) throws RemoteException;

	boolean isDirty() throws RemoteException;

	/** Saves a changed value to the profile. */
	void persist(SASProfileInterface sasProfile) throws RemoteException;

	/** Removes the person's value and takes the one seen through the profile. */
	void resetToDefaults(SASProfileInterface sasProfile) throws RemoteException;
}
