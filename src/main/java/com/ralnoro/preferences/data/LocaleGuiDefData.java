/*
 * Handles the locale preference. getValidValues returns the browser-default label followed by
 * locale codes sorted by their display names, which are localized for the profile's locale. It
 * fills a display-name-to-code map that translateInternalVal later searches to turn a code back
 * into its name. persist saves the profile's locale only when the JVM lists it as available, and
 * otherwise resets the preference to defaults.
 */
package com.ralnoro.preferences.data;

import com.ralnoro.preferences.ConfigurationPropertiesException;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.preferences.res.RB;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

public class LocaleGuiDefData extends OMRGuiDefData implements
		GuiDefDataInterface {
	static final long serialVersionUID = 1678239409524844303L;


	private static final String BROWSER_DEFAULT_STR = "Browser.Default.txt";
	private List m_listOfValidValues = null;
	/**
	 * Display name to locale code. It stays null until getValidValues runs, and
	 * translateInternalVal dereferences it, so getValidValues must be called first.
	 */
	private Map _map = null;

	/**
	 * Fallback display names matched to knownLocales by index. It is null until
	 * setDiskSetOfLocales supplies it.
	 */
	private static String[] localeToDisplay = null;
	private static String[] knownLocales = {
			"en_US",
			"en_GB",
			"da_DK",
			"de_DE",
			"de_AT",
			"de_LU",
			"de_CH",
			"es_ES",
			"es_AR",
			"es_BO",
			"es_CL",
			"es_CO",
			"es_CR",
			"es_DO",
			"es_EC",
			"es_SV",
			"es_GT",
			"es_HN",
			"es_MX",
			"es_NI",
			"es_PA",
			"es_PY",
			"es_PE",
			"es_PR",
			"es_UY",
			"es_VE",
			"fr_FR",
			"fr_CA",
			"fr_BE",
			"fr_LU",
			"fr_CH",
			"it_IT",
			"it_CH",
			"ja_JP",
			"ko_KR",
			"nl_NL",
			"pl_PL",
			"ru_RU",
			"sv_SE",
			"zh_CN",
			"zh_TW",
	};

	@Override
	public void persist(SASProfileInterface sasProfile) throws RemoteException {

		// The JVM default is kept if the profile cannot report its locale.
		Locale userLocale = Locale.getDefault();

		try {
			userLocale = sasProfile.getLocale();
		} catch (ConfigurationPropertiesException coe) {
		}

		boolean foundMatch = false;
		Locale[] listOfAvailLocales = Locale.getAvailableLocales();

		for (int i = 0; i < listOfAvailLocales.length; i++) {
			Locale availLocale = listOfAvailLocales[i];
			if (availLocale.equals(userLocale)) {
				foundMatch = true;
				break;
			}

		}

		// A locale missing from Locale.getAvailableLocales is not stored; the preference is reset
		// instead.
		if (!foundMatch) {
			super.resetToDefaults(sasProfile);
		} else {
			super.persist(sasProfile);
		}
	}

	/**
	 * Element 0 replaces the locale codes and element 1 the fallback display names. A null element
	 * leaves that array as it was. The two arrays are read by matching index.
	 */
	public static void setDiskSetOfLocales(Object[] info) {

		if (info[0] != null) {
			knownLocales = (String[]) info[0];
		}

		if (info[1] != null) {
			localeToDisplay = (String[]) info[1];
		}

	}

	@Override
	public List getValidValues() throws RemoteException {
		m_listOfValidValues = new ArrayList();
		String browserDefault = RB.getStringResource(BROWSER_DEFAULT_STR);
		Locale locale = Locale.getDefault();
		try {
			Locale profileLocale = ((SASProfileInterface) m_userContext
				.getProfile().getProfile("SAS")).getLocale();
			if (profileLocale != null) {
				browserDefault = RB.getStringResource(BROWSER_DEFAULT_STR,
					profileLocale);
				locale = profileLocale;
			}
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
		_map = new HashMap();
		List listToSort = new ArrayList();
		for (int i = 0; i < knownLocales.length; i++) {
			// The display-name key is the code plus ".txt", for example "en_US.txt".
			String resourceEntry = knownLocales[i] + ".txt";
			String displayKey = null;
			try {
				displayKey = RB.getStringResource(resourceEntry, locale);
			} catch (MissingResourceException me) {
				// Uses the fallback name at the same index when the bundle has no entry.
				displayKey = localeToDisplay[i];
			}
			if (displayKey != null) {
				// Two codes with the same display name leave only the later code in the map. The
				// name is still listed twice, so that later code is added twice.
				_map.put(displayKey, knownLocales[i]);
				listToSort.add(displayKey);
			}
		}

		// Sorting uses String natural order, which is by character value and case-sensitive, not
		// locale collation.
		Collections.sort(listToSort);
		// The first entry is the browser-default label text itself, not a locale code.
		m_listOfValidValues.add(browserDefault);
		for (int i = 0; i < listToSort.size(); i++) {
			String itemToAdd = (String) listToSort.get(i);
			String localeCode = (String) _map.get(itemToAdd);
			m_listOfValidValues.add(localeCode);
		}
		return m_listOfValidValues;
	}

	@Override
	public String translateInternalVal(Locale aLocale, String internalValue)
			throws RemoteException {
		String retval = super.translateInternalVal(aLocale, internalValue);
		// When the parent gives nothing or echoes the code, the map is scanned for the name whose
		// code matches. The first match in hash order is returned, or the code itself if none
		// matches.
		if ((retval == null) || retval.equals(internalValue)) {
			Iterator it = _map.keySet().iterator();
			while (it.hasNext()) {
				String key = (String) it.next();
				String val = (String) _map.get(key);
				if (val.equals(internalValue)) {
					retval = key;
					break;
				}
			}
		}

		return retval;
	}

}
