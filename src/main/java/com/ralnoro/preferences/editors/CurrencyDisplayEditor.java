package com.ralnoro.preferences.editors;

/**
 * <p>
 * Custom editor implementation for the currency display preference.
 * </p>
 * 
 * 
 */
public class CurrencyDisplayEditor extends HTMLDropDownEditor {
    /** Serial version for this version of the editor. */
    private static final long serialVersionUID = 7811186315780852891L;

    /**
     * {@inheritDoc}
	 * @return the GUIDEF data class for this
     */
    @Override
    public String getDataClassName() {
        return "com.ralnoro.preferences.data.CurrencyDisplayGuiDefData";
    }
}
