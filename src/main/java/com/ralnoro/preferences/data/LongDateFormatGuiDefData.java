/*
 * Lists the long date format choices for the locale in the user's profile, using the names
 * NLFormats gives its long date patterns. Translation of a chosen name into a dated sample is
 * inherited from GenericDateTimeFormatGuiDef.
 */
package com.ralnoro.preferences.data;

import com.ralnoro.text.NLFormats;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LongDateFormatGuiDefData extends GenericDateTimeFormatGuiDef
		implements GuiDefDataInterface {
	private static final long serialVersionUID = -5968458058508586102L;

	public LongDateFormatGuiDefData() {
		super();
	}

	@Override
	public List getValidValues() throws RemoteException {
		// The list is rebuilt on every call, so it follows the current profile locale.
		m_listOfValidValues = new ArrayList();
		List patterns = NLFormats.getNLLongDateFormats(getLocaleToUse());
		for (Iterator itFormats = patterns.iterator(); itFormats.hasNext();) {
			NLFormats.FormatPattern aPattern = (NLFormats.FormatPattern) itFormats
				.next();
			m_listOfValidValues.add(aPattern.name);
		}
		return m_listOfValidValues;
	}
}
