package com.ralnoro.preferences.editors;

/**
 * <p>
 * Custom editor implementation for the datetime preference.
 * </p>
 *
 */
public class DateTimeFormatEditor extends HTMLDropDownEditor {

  /** Version of the object */
  private static final long serialVersionUID = -451971803178044606L;

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDataClassName() {
	return "com.ralnoro.preferences.data.DateTimeFormatGuiDefData";
  }
}
