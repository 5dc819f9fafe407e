package com.ralnoro.preferences;

import com.ralnoro.services.information.metadata.PrototypeInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Locale;

public interface OMRDefinedGUIInterface extends Serializable {

	/**
	 * The GuiDefInstance must be able to know how to behave and how to output the html input element and the flag to indicate that the
	 * value may be editable
	 * 
	 * @param userContext
	 *            The user context object
	 * @param aPrototype
	 *            The prototype for this instance
	 * @param sasProfile
	 *            The sas profile to use for retrieving current profile values for those data values specified in this editors
	 *            configData extension
	 * @throws RemoteException
	 */
	void init(UserContextInterface userContext, PrototypeInterface aPrototype, SASProfileInterface sasProfile) throws RemoteException;

	void setLocaleForJSP(Locale aLocale);

	/**
	 * This method must return the display prompt output for this instance of the editor
	 * 
	 * @return the display prompt output
	 * @throws RemoteException
	 */
	String getDisplayPromptOutputString() throws RemoteException;

	/**
	 * This method must return the output for the edit area for an html form for this instance of the editor
	 * 
	 * @return the html output used in a form for an edit area
	 * @throws RemoteException
	 */
	String getBodyOutputString() throws RemoteException;

	/**
	 * Get the Pref Key to use for identifying this particular editor instance.
	 */
	String getPrefKey() throws RemoteException;

	/**
	 * This is to allow interfaces to set the current value from the profile for this editor instance.
	 */
	void setProfileCurrentValue(String newVal);

	void setValueFromUI(String hash, String newVal);

	void persistInternalChanges() throws RemoteException;

	@Override
	public String toString();
	
	public boolean isValid();
}
