package com.ralnoro.preferences.editors;

import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.preferences.data.GuiDefDataInterface;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * <p>
 * Turns the data of a preference into HTML for a preferences page, and the
 * form's input back into the data.
 * </p>
 * 
 * @see HTMLDropDownEditor
 * @see EntryFieldEditor
 */
public interface CustomEditor extends Serializable {

	void setProfile(SASProfileInterface profile) throws RemoteException;

	/** Takes the locale (and user context) to show the data in from the profile. */
	void setProfileLocale(SASProfileInterface profile) throws RemoteException;

	String getDisplayPromptOutputString(GuiDefDataInterface withData) throws RemoteException;

	/** @return the HTML of the form control */
	String getBodyOutputString(GuiDefDataInterface withData) throws RemoteException;

	String toStringGivenData(GuiDefDataInterface data);

	/** @return the class name of the data this editor shows; <code>null</code> for the default */
	String getDataClassName();

	/** Takes the preference's value from the form's parameters. */
	void pullInfoOutOfDisplayAndSetInData(Map displayAttributes, GuiDefDataInterface data) throws RemoteException;
}
