/*
 * Base for preferences whose choices are date or time patterns. Subclasses build the list of valid
 * values, and getLocaleToUse gives them the locale stored in the user's "SAS" profile. An internal
 * value is shown by looking up its pattern through NLFormats for the requested locale and
 * formatting the current date with it.
 */
package com.ralnoro.preferences.data;

import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.text.NLFormats;

import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class GenericDateTimeFormatGuiDef extends OMRGuiDefData {
    protected List m_listOfValidValues = null;

    /**
     * The JVM default locale is used unless the profile supplies a non-null locale. Any exception
     * while reading the profile is logged, and the default is kept.
     */
    protected Locale getLocaleToUse() {
        Locale locale = Locale.getDefault();
        try {
            Locale profileLocale = ((SASProfileInterface) m_userContext.getProfile().getProfile("SAS")).getLocale();
            if (profileLocale != null)
                locale = profileLocale;
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return locale;
    }

    @Override
    public abstract List getValidValues() throws RemoteException;

    @Override
    public String translateInternalVal(Locale aLocale, String internalValue)
            throws RemoteException {
        // Returns null if the pattern lookup or SimpleDateFormat fails, after printing the stack
        // trace.
        String retval = null;
        try {
            String pattern = NLFormats.getPattern(internalValue, aLocale);
            DateFormat df = new SimpleDateFormat(pattern, aLocale);
            retval = df.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retval;
    }
}
