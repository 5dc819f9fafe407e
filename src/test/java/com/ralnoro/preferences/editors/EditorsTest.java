/*
 * Tests the editors that GUICreatorFactory builds for preference definitions, which are Prototype
 * objects named "<key> GUIDEF" in the seed repository: the HTML each one renders, how form input
 * reaches the person's profile, and how values stay separate between users. The tests also cover
 * reset to inherited values and locale-dependent labels. Before each test the user logs on again
 * and gets a fresh profile. editor() finds the GUIDEF and passes it, with that user and profile,
 * to the factory. Saved values are read back through savedValue, which uses a new log-on so it
 * sees only what persist() wrote.
 */
package com.ralnoro.preferences.editors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.common.util.FullSearchFilter;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.preferences.SASProfileUtil;
import com.ralnoro.preferences.TestHost;
import com.ralnoro.preferences.data.LocaleGuiDefData;
import com.ralnoro.services.information.metadata.PrototypeInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The editors of the GUIDEFs of the seed, for sasdemo. */
class EditorsTest {

	private UserContextInterface m_user;
	private SASProfileInterface m_profile;

	@BeforeEach
	void logon() throws Exception {
		m_user = TestHost.logonToSeed("sasdemo");
		m_profile = SASProfileUtil.getProfile(m_user);
	}

	private PrototypeInterface guidef(UserContextInterface user, String key) throws Exception {
		// Only the first match is used, so a key with no GUIDEF makes get(0) throw
		// IndexOutOfBoundsException, and a key that contains a single quote would end the quoted
		// Name value early.
		return (PrototypeInterface) FullSearchFilter.doSearch(user, "@Name='" + key + " GUIDEF'", "Prototype", true).get(0);
	}

	private EditorInstanceInterface editor(String key) throws Exception {
		// The editor shares m_profile with the test, so values set on m_profile show up in it.
		return GUICreatorFactory.GetAppropriateGUI(guidef(m_user, key), m_user, m_profile);
	}

	/** @return the person's own value, as a fresh log-on reads it */
	private String savedValue(String key) throws Exception {
		// A new log-on and profile bypass anything cached in m_profile or the editor; the
		// person-level value is null where the user only inherits one (see 99 and 127).
		return SASProfileUtil.getProfile(TestHost.logon("sasdemo")).getAttributeValueAtPersonLevel(key);
	}

	@Test
	void implementorIsAnEditorWithItsDataOrDataWithItsEditor() throws Exception {
		assertTrue(editor("Currency.Display").getBodyOutputString().contains(
				"<option value=\"Currency.SymbolAndCode\" selected  />$ (USD)\n"));
		assertTrue(editor("Locale.DefaultLocale").getBodyOutputString().startsWith(
				"<select name=\"Locale.DefaultLocale\" width=\"300\" style=\"width:300px\">\n<option value=\"\" />Browser default\n"
						+ "<option value=\"zh_CN\" />Chinese (China)\n"));
	}

	@Test
	void guidefWithoutImplementorGetsTheDefaultOneInTheRepository() throws Exception {
		// For this user the GUIDEF lists no implementor, yet the editor at 61 still renders the
		// theme choices.
		assertTrue(guidef(m_user, "Default.Theme").getImplementors().isEmpty());
		assertTrue(editor("Default.Theme").getBodyOutputString().contains("<option value=\"SASTheme_seaside\" />Seaside\n"));
		// Logged on as sasadm, the same GUIDEF has one implementor, so the empty list at 60
		// reflects what each user may read, not a GUIDEF without one.
		List implementors = guidef(TestHost.logon("sasadm"), "Default.Theme").getImplementors();
		assertEquals(1, implementors.size());
		ServerInterface implementor = (ServerInterface) implementors.get(0);
		assertEquals("com.ralnoro.preferences.data.ThemeGuiDefData", implementor.getClassIdentifier());
		assertEquals("servlet", implementor.getPlatform());
	}

	@Test
	void dropDownAndEntryFieldShowThePromptTheCurrentValueAndTheDefault() throws Exception {
		EditorInstanceInterface theme = editor("Default.Theme");
		assertEquals("Theme", theme.getDisplayPromptOutputString());
		// Each option is followed by its label, and the current one carries "selected" plus two
		// spaces. After the select come three spaces and the label of the default.
		assertEquals("<select name=\"Default.Theme\" width=\"300\" style=\"width:300px\">\n"
				+ "<option value=\"SASTheme_default\" selected  />Default\n<option value=\"SASTheme_seaside\" />Seaside\n"
				+ "<option value=\"SASTheme_light\" />Light\n</select>   Default: Default\n", theme.getBodyOutputString());
		// The current value is the option code, not its label "Default".
		assertEquals("SASTheme_default", theme.getUserCurrentValue());
		assertEquals("General", theme.getCategory());
		assertTrue(theme.isValid());
		EditorInstanceInterface welcome = editor("Portal.WelcomeMessage");
		assertEquals("Welcome message", welcome.getDisplayPromptOutputString());
		// An entry field holds the current text as its value, followed by two spaces and the
		// default.
		assertEquals("<input name=\"Portal.WelcomeMessage\" value=\"Welcome\" />  Default: Welcome\n",
				welcome.getBodyOutputString());
		assertEquals("Dates and times", editor("Format.Time").getCategory());
	}

	@Test
	void formInputIsScreenedAndOnlyAChangedValueIsSaved() throws Exception {
		EditorInstanceInterface theme = editor("Default.Theme");
		// A plain String value is accepted here, and a String[] at 93, which is the shape a
		// servlet parameter map gives.
		theme.setAttributes(Collections.singletonMap("Default.Theme", "SASTheme_seaside"));
		theme.persist();
		assertEquals("SASTheme_seaside", savedValue("Default.Theme"));
		EditorInstanceInterface welcome = editor("Portal.WelcomeMessage");
		welcome.setAttributes(Collections.singletonMap("Portal.WelcomeMessage", new String[] { "<b>Hi</b>" }));
		welcome.persist();
		// Markup in free text is saved HTML-escaped, so "<b>" is stored as "&lt;b&gt;".
		assertEquals("&lt;b&gt;Hi&lt;/b&gt;", savedValue("Portal.WelcomeMessage"));
		EditorInstanceInterface items = editor("Portal.ItemsPerPage");
		items.setAttributes(Collections.singletonMap("Portal.ItemsPerPage", "50"));
		items.persist();
		// The test expects "50" to count as no change, so nothing is written at person level.
		assertNull(savedValue("Portal.ItemsPerPage"));

		// a value with none above it, sent twice before it is saved
		m_profile.removeAttributeValueGlobal("Format.DateTimeStamp");
		// With the global value removed there is nothing to inherit. Sending the same value twice
		// must still leave it marked as changed, so persist() saves it.
		EditorInstanceInterface stamp = editor("Format.DateTimeStamp");
		stamp.setAttributes(Collections.singletonMap("Format.DateTimeStamp", "DateTimeStamp.US"));
		stamp.setAttributes(Collections.singletonMap("Format.DateTimeStamp", "DateTimeStamp.US"));
		stamp.persist();
		assertEquals("DateTimeStamp.US", savedValue("Format.DateTimeStamp"));
	}

	@Test
	void eachUserGetsAnEditorWithItsOwnProfile() throws Exception {
		// Both the test user's editor and profile now hold seaside, but no persist() follows.
		editor("Default.Theme").setAttributes(Collections.singletonMap("Default.Theme", "SASTheme_seaside"));
		m_profile.setAttributeValue("Default.Theme", "SASTheme_seaside");
		UserContextInterface sasadm = TestHost.logon("sasadm");
		EditorInstanceInterface theirs = GUICreatorFactory.GetAppropriateGUI(guidef(sasadm, "Default.Theme"), sasadm,
				SASProfileUtil.getProfile(sasadm));
		// sasadm's editor, built from sasadm's own profile, still shows the default, so one user's
		// value does not reach another user's editor.
		assertEquals("SASTheme_default", theirs.getUserCurrentValue());
		assertTrue(theirs.getBodyOutputString().contains("<option value=\"SASTheme_default\" selected  />Default\n"));
	}

	@Test
	void resetToDefaultsRemovesTheUsersValueAndShowsTheInheritedOne() throws Exception {
		EditorInstanceInterface theme = editor("Default.Theme");
		theme.setAttributes(Collections.singletonMap("Default.Theme", "SASTheme_light"));
		theme.persist();
		// Reset runs after a persisted change, so it has to remove the stored value, not just the
		// form state.
		theme.resetToDefaults();
		assertNull(savedValue("Default.Theme"));
		// The same editor instance now reports the inherited value without being rebuilt.
		assertEquals("SASTheme_default", theme.getUserCurrentValue());
		assertTrue(theme.getBodyOutputString().contains("<option value=\"SASTheme_default\" selected  />Default\n"));
	}

	@Test
	void dropDownsShowTheirValuesInTheProfilesLocale() throws Exception {
		// Only the client locale changes; the user's own Locale.DefaultLocale choice stays unset.
		m_profile.setClientLocale(Locale.GERMANY);
		assertTrue(editor("Default.Theme").getBodyOutputString().endsWith(
				"<option value=\"SASTheme_seaside\" />Meeresblick\n<option value=\"SASTheme_light\" />Hell\n"
						+ "</select>   Standard: Standard\n"));
		assertTrue(editor("Currency.Display").getBodyOutputString().contains(" />\u00a0€ (EUR)\n"));
		assertTrue(editor("Format.ShortDate").getBodyOutputString().matches(
				"(?s).*<option value=\"ShortDate.Short\" selected  />\\d{2}\\.\\d{2}\\.\\d{2}\n.*"));
		String locales = editor("Locale.DefaultLocale").getBodyOutputString();
		assertTrue(locales.contains("<option value=\"\" />Browser-Standard\n"), locales);
		// the client's locale is not the user's own choice: none is selected
		assertTrue(locales.contains("<option value=\"de_DE\" />German (Germany)\n"), locales);
	}

	@Test
	void aProfileLocaleNotInTheListSelectsItsLanguage() throws Exception {
		// setDiskSetOfLocales is static, so the full list is saved here and restored in the
		// finally block for the tests that follow.
		List known = new LocaleGuiDefData().getValidValues();
		LocaleGuiDefData.setDiskSetOfLocales(new Object[] { new String[] { "en_US", "de" },
				new String[] { "English (United States)", "German" } });
		try {
			// de_BE is not among the two locales, so the editor falls back to the entry for its
			// language, "de".
			m_profile.setAttributeValue("Locale.DefaultLocale", "de_BE");
			assertTrue(editor("Locale.DefaultLocale").getBodyOutputString().contains("<option value=\"de\" selected  />German\n"));
		} finally {
			// subList(1, …) leaves out the first valid value, the empty browser-default entry seen
			// at 53, and the labels are passed as null.
			LocaleGuiDefData.setDiskSetOfLocales(new Object[] {
					known.subList(1, known.size()).toArray(new String[0]), null });
		}
	}
}
