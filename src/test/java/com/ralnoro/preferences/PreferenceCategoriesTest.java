/*
 * Checks the category tree, top-level names and XML of the demo user's profile on the seeded data.
 * A helper flattens a category into its preference keys, with sub-categories given by their
 * unlocalized names in brackets, so whole trees compare as lists.
 */
package com.ralnoro.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.preferences.editors.EditorInstanceInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The preference categories of the seed, for sasdemo. */
class PreferenceCategoriesTest {

	private SASProfileInterface m_profile;

	@BeforeEach
	void logon() throws Exception {
		m_profile = SASProfileUtil.getProfile(TestHost.logonToSeed("sasdemo"));
	}

	/** @return the preference keys and (in brackets) sub-category names of the category */
	private static List contents(GuiDefCategory category) throws Exception {
		// The list keeps the category's own order; any item that is not a category is read as an
		// editor instance.
		List retVal = new ArrayList();
		for (Iterator it = category.getEditorsAndCategories().iterator(); it.hasNext();) {
			Object item = it.next();
			retVal.add(item instanceof GuiDefCategory ? "[" + ((GuiDefCategory) item).getCategoryNameNotLocalized() + "]"
					: ((EditorInstanceInterface) item).getPrefKey());
		}
		return retVal;
	}

	@Test
	void globalTreeIsMergedWithTheOtherComponentsTrees() throws Exception {
		// General holds keys from the locale, theme, portal and report areas, and Formats holds a
		// nested category at index 2 whose five format keys are checked on their own.
		List categories = m_profile.getCategories();
		assertEquals(3, categories.size());
		assertEquals(Arrays.asList("Locale.DefaultLocale", "Default.Theme", "Portal.WelcomeMessage", "Portal.ItemsPerPage",
				"Report.DefaultView"), contents((GuiDefCategory) categories.get(0)));
		GuiDefCategory formats = (GuiDefCategory) categories.get(1);
		assertEquals(Arrays.asList("Currency.Display", "Currency.Format", "[DatesAndTimes]"), contents(formats));
		assertEquals(Arrays.asList("Format.ShortDate", "Format.LongDate", "Format.Time", "Format.DateTime",
				"Format.DateTimeStamp"), contents((GuiDefCategory) formats.getEditorsAndCategories().get(2)));
		assertEquals(Arrays.asList("Report.RowsPerPage"), contents((GuiDefCategory) categories.get(2)));
	}

	@Test
	void topLevelNamesAreShownInTheProfilesLocale() throws Exception {
		assertEquals(Arrays.asList("General", "Formats", "Reports"), m_profile.getCategoryNamesTopLevel());
		// The names returned change with the client locale on the next call, with no new logon.
		m_profile.setClientLocale(Locale.GERMANY);
		assertEquals(Arrays.asList("Allgemein", "Formate", "Berichte"), m_profile.getCategoryNamesTopLevel());
	}

	@Test
	void xmlHoldsEachEditorWithItsLabelTheUsersChoiceAndItsValidValues() throws Exception {
		// The XML uses fixed tabs and newlines, so these checks compare exact text; the whole
		// document is the failure message.
		String xml = m_profile.getCategoriesAsXML();
		assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Preferences>\n\t<Category name=\"General\">\n"));
		assertTrue(xml.contains("\t\t<editor key=\"Portal.ItemsPerPage\" label=\"Items per page\" userChoice=\"50\" >\n"
				+ "\t\t\t<ValidValue name=\"10\" />\n\t\t\t<ValidValue name=\"20\" />\n\t\t\t<ValidValue name=\"50\" />\n"
				+ "\t\t</editor>\n"), xml);
		assertTrue(xml.contains("<Category name=\"Dates and times\">\n\t\t<editor key=\"Format.ShortDate\" "
				+ "label=\"Short date format\" userChoice=\"ShortDate.Short\" >\n\t\t\t<ValidValue name=\"ShortDate.Short\" />"), xml);
		assertTrue(xml.endsWith("</Category>\n\n</Preferences>\n"));

		// A stored value with an ampersand and double quotes must come back entity-escaped in the
		// userChoice attribute.
		m_profile.setAttributeValue("Default.Theme", "Tom & \"Jerry\"");
		assertTrue(m_profile.getCategoriesAsXML().contains(
				"<editor key=\"Default.Theme\" label=\"Theme\" userChoice=\"Tom &amp; &quot;Jerry&quot;\" >"));
	}
}
