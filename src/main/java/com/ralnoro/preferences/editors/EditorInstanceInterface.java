package com.ralnoro.preferences.editors;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * One preference on a preferences page: a custom editor paired with the data
 * of the preference.
 * </p>
 * 
 * @see EditorInstanceImpl
 */
public interface EditorInstanceInterface extends Serializable {

	/** @return the value the profile holds for the preference key */
	String getUserCurrentValue() throws RemoteException;

	String getPrefKey() throws RemoteException;

	List getValidValues() throws RemoteException;

	/** @return <code>true</code> if every control of the body is named after the preference key */
	boolean isValid() throws RemoteException;

	String getDisplayPromptOutputString() throws RemoteException;

	/** @return the HTML of the form control */
	String getBodyOutputString() throws RemoteException;

	/** @return the localized name of the preference's category */
	String getCategory() throws RemoteException;

	/** Takes the preference's value from the form's parameters. */
	void setAttributes(Map newAttributeMap) throws RemoteException;

	/** Saves a changed value to the profile. */
	void persist() throws RemoteException;

	/** Removes the person's value and shows the inherited one. */
	void resetToDefaults() throws RemoteException;
}
