/*
 * Formats a date with a date pattern taken from the resource bundle and returns the result as a
 * sample of that pattern. Patterns are looked up under a key in the caller's locale and again in
 * US English. The US pattern is used only when the localized pattern cannot build or apply a
 * SimpleDateFormat. If neither works, the key itself is returned.
 */
package com.ralnoro.preferences.data;

import com.ralnoro.preferences.res.RB;

import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;

public class DateTimeFormatGuiDefData extends OMRGuiDefData implements
        GuiDefDataInterface {
    private static final long serialVersionUID = -5968458058508586102L;

    public DateTimeFormatGuiDefData() {
        super();
    }

    /**
     * Each lookup tries the bare key, then key + ".txt". If both are missing, the pattern stays
     * null and the error is logged.
     */
    public static String translate(Locale locale, String strToTranslate,
            Date aDate) {
        String strRootKey = null;
        String retval = "";
        String formatUS = null;
        try {
            strRootKey = RB.getStringResource(strToTranslate, locale);
        } catch (MissingResourceException e) {
            try {
                strRootKey = RB.getStringResource(strToTranslate + ".txt",
                        locale);
            } catch (MissingResourceException ex) {
                String errMsg = RB.getStringResource("no_resources_for_translating_internal_value.fmt.txt");
                errMsg = MessageFormat.format(errMsg, new Object[] { strToTranslate });
                System.err.println(errMsg);

            }
        }

        try {
            // The US English pattern is fetched as a fallback for a missing or invalid localized
            // pattern.
            formatUS = RB.getStringResource(strToTranslate, Locale.US);
        } catch (MissingResourceException e) {
            try {
                formatUS = RB.getStringResource(strToTranslate + ".txt",
                        Locale.US);
            } catch (MissingResourceException ex) {
                String errMsg = RB.getStringResource("no_resources_for_translating_internal_value.fmt.txt");
                errMsg = MessageFormat.format(errMsg, new Object[] { strToTranslate });
                System.err.println(errMsg);

            }
        }


        DateFormat df = null;
        try {
            df = new SimpleDateFormat(strRootKey, locale);
            retval = df.format(aDate);
        } catch (Exception e) {
            if (formatUS == null) {
                return strToTranslate;
            }
            df = new SimpleDateFormat(formatUS, locale);
            retval = df.format(aDate);
        }
        return retval;
    }

    @Override
    public String translateInternalVal(Locale locale,
            String strToTranslate_valueOfList) throws RemoteException {
        System.out.println("With an upgraded 42 OMR, you should not be seeing this method.  Have all metadata migration steps been performed to update the SAS Application Infrastructure software components?");
        // The current time is used, so the result changes with each call.
        return translate(locale, strToTranslate_valueOfList, new Date());
    }

}
