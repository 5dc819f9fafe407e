package com.ralnoro.preferences;

import com.ralnoro.preferences.res.RB;

import java.util.MissingResourceException;

/**
 * Encapsulates more generic exceptions indicating there is a problem with the
 * configuration properties.
 */
public class ConfigurationPropertiesException extends Exception {

	static final long serialVersionUID = 1L;

	/** A code that goes with the message, 0 where none was given */
	private int m_nCode = 0;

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
	 * @param code a code that goes with the message
	 */
	public ConfigurationPropertiesException(String message, int code) {
		super(message);
		m_nCode = code;
	}

	/** @return the code given with the message, 0 where none was given */
	public int getCode() {
		return m_nCode;
	}

	private static String textOf(String key) {
		try {
			return RB.getStringResource(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
