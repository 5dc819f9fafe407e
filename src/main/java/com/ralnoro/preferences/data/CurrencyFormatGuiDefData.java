/*
 * Builds a sample of how money is formatted for a locale. A bare-language locale with no currency
 * is first swapped for a country locale. The value's message pattern is then looked up in the
 * resource bundle. The fixed amount 12345.67 is formatted in that locale's currency style and
 * placed into the pattern as {0}.
 */
package com.ralnoro.preferences.data;

import com.ralnoro.preferences.res.RB;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.MissingResourceException;

public class CurrencyFormatGuiDefData extends OMRGuiDefData implements
        GuiDefDataInterface {
    private static final long serialVersionUID = -5586572715726999317L;

    public CurrencyFormatGuiDefData() {
        super();
    }

    @Override
    public String translateInternalVal(Locale locale, String strInValue)
            throws RemoteException {
        Locale finalLocale = locale;
        NumberFormat nf = NumberFormat.getCurrencyInstance(finalLocale);
        // "XXX" is the code for a locale without a currency, usually one naming only a language.
        // For the listed languages a country is supplied (for example "ja" becomes ja_JP); other
        // languages keep "XXX".
        if (nf.getCurrency().getCurrencyCode().equals("XXX")) {
            if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("es"))
                finalLocale = new Locale("es", "ES");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("it"))
                finalLocale = new Locale("it", "IT");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("de"))
                finalLocale = new Locale("DE", "DE");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("fr"))
                finalLocale = new Locale("fr", "FR");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("ko"))
                finalLocale = new Locale("ko", "KR");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("sv"))
                finalLocale = new Locale("sv", "SE");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("ja"))
                finalLocale = new Locale("ja", "JP");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("pl"))
                finalLocale = new Locale("pl", "PL");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("ru"))
                finalLocale = new Locale("ru", "RU");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("no"))
                finalLocale = new Locale("no", "NO");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("da"))
                finalLocale = new Locale("da", "DK");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("nl"))
                finalLocale = new Locale("nl", "NL");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("zh"))
                finalLocale = new Locale("zh", "CN");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("hu"))
                finalLocale = new Locale("hu", "HU");
            else if (finalLocale.getCountry().equals("")
                    && finalLocale.getLanguage().equals("tr"))
                finalLocale = new Locale("tr", "TR");
            nf = NumberFormat.getCurrencyInstance(finalLocale);
        }
        String strRootKey = null;
        try {
            // The lookup uses the caller's locale: first the bare key, then key + ".txt".
            strRootKey = RB.getStringResource(strInValue, locale);
        } catch (MissingResourceException e) {
            try {
                strRootKey = RB.getStringResource(strInValue + ".txt", locale);
            } catch (MissingResourceException ex) {
                String errMsg = RB.getStringResource("no_resources_for_translating_internal_value.fmt.txt");
                errMsg = MessageFormat.format(errMsg, new Object[] { strInValue });
                System.err.println(errMsg);
                // When neither key exists, the raw value is used as the message pattern after the
                // error is logged. It then comes back unchanged unless it contains {0}.
                strRootKey = strInValue;

            }
        }
        // The sample is built from the substituted locale, so a bare "es" is formatted as es_ES
        // with its euro currency.
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(finalLocale);

        // A fixed value with a thousands group and two decimals shows grouping, the decimal mark
        // and symbol placement together. For example, en_US gives "$12,345.67".
        String formatted = currencyFormat.format(12345.67);

        // The formatted amount fills {0} of the looked-up pattern.
        formatted = MessageFormat.format(strRootKey,
                new Object[] { formatted });
        return formatted;
    }

}
