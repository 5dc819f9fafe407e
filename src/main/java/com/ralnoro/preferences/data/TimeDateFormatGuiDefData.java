package com.ralnoro.preferences.data;

import com.ralnoro.text.NLFormats;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * The service implementation class for the date-time format preference. Obtains
 * data from the OMR and stores it in memory in preparation to manage  
 * preferences associated to HTML display.
 * </p>
 */
public class TimeDateFormatGuiDefData extends GenericDateTimeFormatGuiDef 
												implements GuiDefDataInterface {

    private static final long serialVersionUID = -5968458058508586102L;

    @Override
    public List getValidValues() throws RemoteException {

        m_listOfValidValues = new ArrayList();

        /**
         * Add the name of each date-time format of the locale to the list of valid values.
         */
        Iterator itFormats = NLFormats.getNLDateTimeFormats(getLocaleToUse()).iterator();
        while ( itFormats.hasNext() ) {
            NLFormats.FormatPattern aPattern = (NLFormats.FormatPattern)itFormats.next();
            m_listOfValidValues.add( aPattern.name );
        }

        return m_listOfValidValues;
    }
    
}
