/*
 * Checks that a valid value shows as the text its resource bundle gives for a locale, falling back
 * to the internal value where the bundle has no entry. It also checks that values sort by that
 * shown text in the locale set with setLocaleForJSP.
 */
package com.ralnoro.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** Translated valid values. */
class GuiDefValidValueTest {

	@Test
	void displayStringIsTheTextOfTheLocaleOrTheInternalValueWhereTheBundleLacksIt() {
		GuiDefValidValue seaside = new GuiDefValidValue("SASTheme_seaside");
		assertEquals("Seaside", seaside.getDisplayString(Locale.US));
		assertEquals("Meeresblick", seaside.getDisplayString(Locale.GERMANY));
		// toString uses the locale set by setLocaleForJSP; plain German finds the same text as
		// Germany.
		seaside.setLocaleForJSP(Locale.GERMAN);
		assertEquals("Meeresblick", seaside.toString());
		assertEquals("No.Such.Value", new GuiDefValidValue("No.Such.Value").getDisplayString(Locale.US));
	}

	@Test
	void valuesSortByTheirDisplayStrings() {
		// The order follows the display strings, not the internal values, so it changes with the
		// locale: in German the default theme shows as Standard and moves from first to last.
		assertEquals(Arrays.asList("Default", "Light", "Seaside"), sortedThemes(Locale.US));
		assertEquals(Arrays.asList("Hell", "Meeresblick", "Standard"), sortedThemes(Locale.GERMAN));
	}

	private static List sortedThemes(Locale locale) {
		List values = new ArrayList();
		for (String theme : new String[] { "SASTheme_seaside", "SASTheme_default", "SASTheme_light" }) {
			GuiDefValidValue value = new GuiDefValidValue(theme);
			value.setLocaleForJSP(locale);
			values.add(value);
		}
		Collections.sort(values);
		List names = new ArrayList();
		for (Object value : values) {
			names.add(value.toString());
		}
		return names;
	}
}
