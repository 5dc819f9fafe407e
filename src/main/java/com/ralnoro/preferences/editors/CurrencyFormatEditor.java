package com.ralnoro.preferences.editors;

/**
 * <p>
 * Custom editor implementation for the currency format preference.
 * </p>
 * 
 */
public class CurrencyFormatEditor extends HTMLDropDownEditor {

	/** Serial version for this version of this editor */
	private static final long serialVersionUID = 846876606467659021L;

	/**
	 * {@inheritDoc}
	 * @return the GUIDEF data class for this
	 */
	@Override
	public String getDataClassName() {
		return "com.ralnoro.preferences.data.CurrencyFormatGuiDefData";
	}
}
