package com.ralnoro.text;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the platform's NLFormats: the national-language date and time
 * formats of a locale, built from the <code>java.text.DateFormat</code> styles.
 * A format's name is the same in every locale; its pattern is the locale's.
 */
public final class NLFormats {

	/** A named pattern. */
	public static class FormatPattern {
		public String name;
		public String pattern;

		FormatPattern(String name, String pattern) {
			this.name = name;
			this.pattern = pattern;
		}
	}

	private static final String[] STYLE_NAMES = { "Full", "Long", "Medium", "Short" };

	private NLFormats() {
	}

	public static List getNLShortDateFormats(Locale locale) {
		return formats("ShortDate", 'D', new int[] { DateFormat.SHORT, DateFormat.MEDIUM }, locale);
	}

	public static List getNLLongDateFormats(Locale locale) {
		return formats("LongDate", 'D', new int[] { DateFormat.LONG, DateFormat.FULL }, locale);
	}

	public static List getNLTimeFormats(Locale locale) {
		return formats("Time", 'T', new int[] { DateFormat.SHORT, DateFormat.MEDIUM, DateFormat.LONG }, locale);
	}

	public static List getNLDateTimeFormats(Locale locale) {
		return formats("DateTime", 'B', new int[] { DateFormat.SHORT, DateFormat.MEDIUM, DateFormat.LONG }, locale);
	}

	/**
	 * @return the pattern of the named format in the locale, or <code>null</code> for an unknown name
	 */
	public static String getPattern(String name, Locale locale) {
		List all = new ArrayList();
		all.addAll(getNLShortDateFormats(locale));
		all.addAll(getNLLongDateFormats(locale));
		all.addAll(getNLTimeFormats(locale));
		all.addAll(getNLDateTimeFormats(locale));
		for (int i = 0; i < all.size(); i++) {
			FormatPattern aPattern = (FormatPattern) all.get(i);
			if (aPattern.name.equals(name)) {
				return aPattern.pattern;
			}
		}
		return null;
	}

	private static List formats(String prefix, char kind, int[] styles, Locale locale) {
		List retVal = new ArrayList();
		for (int i = 0; i < styles.length; i++) {
			DateFormat df = kind == 'D' ? DateFormat.getDateInstance(styles[i], locale)
					: kind == 'T' ? DateFormat.getTimeInstance(styles[i], locale)
					: DateFormat.getDateTimeInstance(styles[i], styles[i], locale);
			retVal.add(new FormatPattern(prefix + "." + STYLE_NAMES[styles[i]],
					((SimpleDateFormat) df).toPattern()));
		}
		return retVal;
	}
}
