package com.ralnoro.preferences;

import com.ralnoro.preferences.res.RB;

import java.util.MissingResourceException;

/**
 * Encapsulates more generic exceptions indicating there is a problem with the
 * configuration properties.
 */
public class ConfigurationPropertiesException extends Exception {

	static final long serialVersionUID = 1L;

	public ConfigurationPropertiesException() {
		super();
	}

	/**
	 * @param cause the exception encapsulated; its message is this one's
	 */
	public ConfigurationPropertiesException(Exception cause) {
		super(cause.getMessage(), cause);
	}

	/**
	 * @param key a key of the preferences resource bundle, whose text is the
	 *            message; the key itself where the bundle lacks it
	 */
	public ConfigurationPropertiesException(String key) {
		super(textOf(key));
	}

	/**
	 * @param message the message
	 * @param code the platform's code that goes with the message; it is not kept
	 */
	public ConfigurationPropertiesException(String message, int code) {
		super(message);
	}

	private static String textOf(String key) {
		try {
			return RB.getStringResource(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
