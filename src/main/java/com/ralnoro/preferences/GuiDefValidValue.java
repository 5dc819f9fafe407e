package com.ralnoro.preferences;

import com.ralnoro.preferences.res.RB;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Objects;

public class GuiDefValidValue implements Serializable, Comparable {

	static final long serialVersionUID = 6722021609406396092L;
	
	private String m_strOMRValue = null;
	private Locale _localeForJSPBeans = null;

	/**
	 * Create the object with the internal OMR value. The translation helper must not be null.
	 * 
	 * @param defaultOMRValue
	 * @param translationHelper
	 */
	public GuiDefValidValue(String defaultOMRValue, OMRDefinedGUIInterface translationHelper) {

		this(defaultOMRValue);
		Objects.requireNonNull(translationHelper);

	}

	/**
	 * Create the object with the local datum.
	 * 
	 * @param defaultOMRValue -
	 *            the internal OMR value (before translation)
	 */
	public GuiDefValidValue(String defaultOMRValue) {
		
		this.m_strOMRValue = defaultOMRValue;
		
	}

	/**
	 * During translations for viewing in JSP tag, we need a base locale to use when asking for the translation
	 * 
	 * @param aLocale -
	 *            the base locale to use when translating internal OMR values
	 */
	public void setLocaleForJSP(Locale aLocale) {
		this._localeForJSPBeans = aLocale;
	}

	/**
	 * Get the locale to use, if set
	 * 
	 * @return the locale, or null if not set
	 */
	public Locale getLocaleForJSP() {
		return this._localeForJSPBeans;
	}

	/**
	 * @return A translated version of the display string, otherwise we ask for the locale we have.
	 */
	public String getDisplayString() {
		return getDisplayString(this.getLocaleForJSP());
	}

	/**
	 * @return A translated version of the display string, otherwise we fall back to the internal if it is null
	 */
	public String getDisplayString(Locale aLocale) {

		String retVal = null;
		if (retVal == null && m_strOMRValue != null && m_strOMRValue.trim().length() > 0) {			
			
			try {
				retVal = RB.getStringResource(m_strOMRValue, aLocale);
			} catch (MissingResourceException e1) {
				try {
					retVal = RB.getStringResource(m_strOMRValue + ".txt", aLocale);
				} catch (MissingResourceException e) {
					String errorMsg = MessageFormat.format(RB.getStringResource("no_resources_for_translating_internal_value.fmt.txt"),
							new Object[] { this.m_strOMRValue });
					System.err.println(errorMsg);
				}
			}
		}

		if (retVal == null) {

			retVal = m_strOMRValue;
		}

		return retVal;

	}

	/**
	 * @return Get the internal untranslated value from OMR
	 */
	public String getOMRValue() {
		return m_strOMRValue;
	}

	/**
	 * @return The displayable valued
	 */
	@Override
	public String toString() {
		return getDisplayString();
	}

	/**
	 * Method whose responsibility is to provide useful output formatting
	 */
	public String toString(Locale aLocale) {

		StringBuffer sBuf = new StringBuffer();
		sBuf.append("OMRValue=" + this.m_strOMRValue);
		sBuf.append("\tGetDisplayString(" + aLocale.toString() + ")=");
		sBuf.append(this.getDisplayString(aLocale) + "\n");

		return sBuf.toString();
	}

	/**
	 * Compare these objects by their display strings
	 * 
	 * @param obj
	 *            - the other object to compare to
	 * @return the lexicographic comparison of both display strings, or 0 if obj is not a GuiDefValidValue
	 */
	@Override
	public int compareTo(Object obj) {

		// Need to determine if we are dealing with other
		// display string objects
		int retVal = 0;
		if (obj instanceof GuiDefValidValue) {

			GuiDefValidValue otherGuy = (GuiDefValidValue) obj;

			// Just return a compareTo on our display strings
			retVal = this.getDisplayString().compareTo(otherGuy.getDisplayString());
		}

		return retVal;
	}
}
