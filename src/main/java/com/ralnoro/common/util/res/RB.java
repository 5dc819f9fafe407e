package com.ralnoro.common.util.res;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A utility class for reading resource bundles.
 **/
public final class RB extends RBBase {
	private static RB rb = new RB();

	/**
	 * Create RB object that accesses the Resources bundle.
	 **/
	public RB() {
		super("Resources");
	}

	/**
	 * Return a string from the bundle. The string is read using classKey + subKey
	 * @param classKey is used for package grouping
	 * @param subKey is appended to classKey to create the final key used to get the resource string
	 * @return the resource string
	 * @exception MissingResourceException is thrown if the key is not in the base resource bundle
	 */
	public static String getStringResource(String classKey, String subKey) {
		return rb._getStringResource(classKey + subKey);
	}

	public static String getStringResource(String classKey, String subKey, Locale locale) {
		return rb._getStringResource(classKey + subKey, locale);
	}

	public static String getStringResource(String key) {
		return rb._getStringResource(key);
	}

	public static String getStringResource(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}

	public static ResourceBundle getResources() {
		return rb._getResources();
	}
}
