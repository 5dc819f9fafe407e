/*
 * Renders one preference as a localized prompt and an HTML input field showing its current and
 * default values, then reads the submitted value back from a parameter map into the data object.
 * setProfile or setProfileLocale should be called first: it stores the locale used by both
 * rendering methods and the user context whose class names the logger for the warnings in
 * pullInfoOutOfDisplayAndSetInData. toStringGivenData runs both rendering methods to produce a
 * diagnostic summary.
 */
package com.ralnoro.preferences.editors;

import com.ralnoro.common.util.InputScreener;
import com.ralnoro.preferences.ConfigurationPropertiesException;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.preferences.data.GuiDefDataInterface;
import com.ralnoro.preferences.res.RB;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import org.apache.logging.log4j.LogManager;

/**
 * This editor is to present a preference key name, its description (or
 * internationalized prompt) and allow for entry field information to be
 * captured.
 *
 */
public class EntryFieldEditor implements CustomEditor {


    /**
     * Version of the object.
     */
    static final long serialVersionUID = 4861036396239589408L;

    /**
     * Logging context to ensure the correct packageName printed.
     */
    private String _loggingContext = getClass().getName();

    /**
     * Locale taken from the profile; while it is null, the rendering methods fall back to
     * Locale.getDefault().
     */
    private Locale m_profileLocale = null;

    /**
     * Only its class is used, to choose the logger for warnings.
     */
    private UserContextInterface m_userContext = null;

    /* (non-Javadoc)
     * @see com.ralnoro.preferences.editors.CustomEditor#setProfile(
     * 		com.ralnoro.preferences.SASProfileInterface)
     */
    @Override
    public void setProfile(SASProfileInterface profile)
            throws RemoteException {
        // Delegates entirely, so both entry points capture the same state.
        setProfileLocale(profile);
    }

    @Override
    public void setProfileLocale(SASProfileInterface profile)
            throws RemoteException {
        // A null profile leaves both fields as they were. If getLocale throws after getUserContext
        // succeeds, the user context is updated while the locale keeps its previous value.
        try {
            if (profile != null) {
                m_userContext = profile.getUserContext();
                m_profileLocale = profile.getLocale();
            }
        } catch (ConfigurationPropertiesException e) {
            // if cannot get profile locale, no biggie here
        }

    }

    /* (non-Javadoc)
     * @see com.ralnoro.preferences.editors.CustomEditor#getDisplayPromptOutputString(
     * 		com.ralnoro.preferences.data.GuiDefDataInterface)
     */
    @Override
    public String getDisplayPromptOutputString(GuiDefDataInterface withData)
            throws RemoteException {

        // The raw prompt is the starting result and stays the result if both lookups fail.
        String promptToUse = withData.getPrompt();

        Locale userLocale = Locale.getDefault();
        if (m_profileLocale != null) {
            userLocale = m_profileLocale;
        }

        // The prompt also serves as the resource key.
        String aKey = withData.getPrompt();

        // Lookup order is the key as given, then the key with ".txt" appended; a prompt
        // "Color.Label" is tried as "Color.Label", then "Color.Label.txt".
        try {
            promptToUse = RB.getStringResource(aKey, userLocale);
        } catch (MissingResourceException mre) {
            try {
                // try it out -- they may have forgotten the ".txt"
                promptToUse = RB.getStringResource(aKey + ".txt", userLocale);
            } catch (MissingResourceException mre2) {
                // This message is looked up without the user locale and goes to standard error,
                // not the logger; the prompt stays raw.
                String errorMsg = MessageFormat
                        .format(
                                RB.getStringResource("no_resources_for_translating_internal_value.fmt.txt"),
                                aKey);
                System.err.println(errorMsg);
            }
        }

        // Covers a lookup that returns null instead of throwing.
        if (promptToUse == null) {
            promptToUse = withData.getPrompt();
        }

        return promptToUse;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.preferences.editors.CustomEditor#getBodyOutputString(
     * 		com.ralnoro.preferences.data.GuiDefDataInterface)
     */
    @Override
    public String getBodyOutputString(GuiDefDataInterface withData)
            throws RemoteException {

        StringBuffer sbuf = new StringBuffer();

        /** The current value of this preference. */
        String profileCurrentValue = withData.getProfileCurrentValue();

        Locale userLocale = Locale.getDefault();
        if (m_profileLocale != null) {
            userLocale = m_profileLocale;
        }

        // The translated default replaces the internal one only if non-blank; a translation of "
        // " keeps the internal default.
        String defaultVal = withData.getDefaultValue();
        String userDefaultVal = withData.translateInternalVal(userLocale,
                defaultVal);
        if (userDefaultVal != null && userDefaultVal.trim().length() > 0) {
            defaultVal = userDefaultVal;
        }

        // For key "timeout", current value "30" and default "10", this yields an input named
        // timeout with value 30, two spaces, the localized default label, a space, then 10 and a
        // newline.
        sbuf.append("<input name=\"" + withData.getPrefKey() + "\" value=\""
                + profileCurrentValue + "\" />  "
                + RB.getStringResource("Default.Label.txt", userLocale) + " "
                + defaultVal + "\n");

        return sbuf.toString();

    }

    @Override
    public String toStringGivenData(GuiDefDataInterface data) {
        StringBuffer sbuf = new StringBuffer();

        // A RemoteException from any step stops further appends, so the result holds only the
        // lines built before it.
        try {
            sbuf.append("Locale = "
                    + (m_profileLocale != null ? m_profileLocale.toString()
                            : "unknown") + "\n");
            sbuf.append("Profile current value = "
                    + data.getProfileCurrentValue() + "\n");
            sbuf.append("getDisplayPromptOutputString: "
                    + getDisplayPromptOutputString(data) + "\n");
            sbuf.append("getBodyOutputString: " + getBodyOutputString(data)
                    + "\n");
        } catch (RemoteException re) {
            // do nothing
        }

        return sbuf.toString();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.preferences.editors.CustomEditor#getDataClassName()
     */
    @Override
    public String getDataClassName() {
        // Fully qualified name of the data class this editor is paired with.
        return "com.ralnoro.preferences.data.OMRGuiDefData";
    }

    /* (non-Javadoc)
     * @see com.ralnoro.preferences.editors.CustomEditor#pullInfoOutOfDisplayAndSetInData(
     * 		java.util.Map, com.ralnoro.preferences.data.GuiDefDataInterface)
     */
    @Override
    public void pullInfoOutOfDisplayAndSetInData(Map displayAttributes,
            GuiDefDataInterface data) throws RemoteException {

        String valToSet = null;
        // A missing key leaves the stored value untouched and only logs a warning.
        if (displayAttributes.containsKey(data.getPrefKey())) {
            Object obj = displayAttributes.get(data.getPrefKey());
            if (obj instanceof String) {
                valToSet = (String) obj;
            } else if (obj instanceof String[]) {
                String[] valueList = (String[]) obj;
                valToSet = valueList[0];
            } else {
                // For any other type valToSet stays null, and that null still passes through
                // screening and into the data below.
                String errorMsg = MessageFormat
                        .format(
                                RB.getStringResource("got_an_internal_map_with_contents_other_than_string_or_string_array.fmt.txt"),
                                obj.getClass().getName());
                LogManager.getLogger(this.m_userContext.getClass()).warn(
                        errorMsg, _loggingContext);
            }

            /**
             * It is ok to encode the string here if entered by the user.
             */
            String screenedValToSet = InputScreener.screen(valToSet);
            // The screened value, not the raw input, becomes the profile's current value.
            data.setProfileCurrentValue(screenedValToSet);
        } else {
            // Not necessarily negative -- some preferences are not part of
            // every
            // greedy update.
            String errorMsg = MessageFormat.format(
                    RB.getStringResource("no_key_in_map_for_preference_key_provided.fmt.txt"), data
                            .getPrefKey());
            // Absence is logged at warn level because partial updates legitimately omit some keys.
            LogManager.getLogger(this.m_userContext.getClass()).warn(errorMsg,
                    _loggingContext);
        }
    }

}
