package com.ralnoro.preferences.data;

import com.ralnoro.text.NLFormats;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * The service implementation class for the short date format preference. Obtains
 * data from the OMR and stores it in memory in preparation to manage the
 * preferences for the HTML display.
 * </p>
 * 
 */
public class ShortDateFormatGuiDefData extends GenericDateTimeFormatGuiDef
        implements GuiDefDataInterface {

    /** Version of the object. */
    private static final long serialVersionUID = -5968458058508586102L;

    /**
     * @see GenericDateTimeFormatGuiDef#getValidValues()
     */
    @Override
    public List getValidValues() throws RemoteException {

        m_listOfValidValues = new ArrayList();

        /**
         * Add the name of each short date format of the locale to the list of valid values.
         */
        Iterator itFormats = NLFormats.getNLShortDateFormats(
                getLocaleToUse()).iterator();
        while (itFormats.hasNext()) {
            NLFormats.FormatPattern aPattern = (NLFormats.FormatPattern) itFormats
                    .next();
            m_listOfValidValues.add(aPattern.name);
        }

        return m_listOfValidValues;
    }
}
