package com.ralnoro.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Stand-in for the platform's RBBase: reads the resource bundle named
 * <code>&lt;package of the subclass&gt;.&lt;name&gt;</code>.
 */
public class RBBase {

	private final String m_strBundleName;

	protected RBBase(String name) {
		m_strBundleName = getClass().getPackage().getName() + "." + name;
	}

	/** @throws java.util.MissingResourceException where the bundle lacks the key */
	protected String _getStringResource(String key) {
		return _getStringResource(key, null);
	}

	/** @param locale the locale to read; <code>null</code> for the default one */
	protected String _getStringResource(String key, Locale locale) {
		return ResourceBundle.getBundle(m_strBundleName,
				locale == null ? Locale.getDefault() : locale,
				getClass().getClassLoader()).getString(key);
	}

	protected ResourceBundle _getResources() {
		return ResourceBundle.getBundle(m_strBundleName, Locale.getDefault(),
				getClass().getClassLoader());
	}
}
