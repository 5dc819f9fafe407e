package com.ralnoro.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.common.util.FullSearchFilter;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.session.SessionContext;
import com.ralnoro.services.user.UserContextInterface;

import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The user's SAS profile on the seed. */
class SASProfileTest {

	private static final String WRS = "SAS Web Report Studio";

	private UserContextInterface m_user;
	private SASProfileInterface m_profile;

	@BeforeEach
	void logon() throws Exception {
		m_user = TestHost.logonToSeed("sasdemo");
		m_profile = SASProfileUtil.getProfile(m_user);
	}

	/** @return the profile of a fresh log-on of the same person */
	private SASProfileInterface relogon() throws Exception {
		return SASProfileUtil.getProfile(TestHost.logon("sasdemo"));
	}

	@Test
	void profileIsLoadedFromAUserOrSessionContextWithTheComponentNamed() throws Exception {
		assertInstanceOf(SASProfile.class, m_profile);
		assertSame(m_profile, m_user.getProfile().getProfile("SAS"));
		assertNull(m_profile.getSoftwareComponentName());
		SessionContext session = new SessionContext(m_user);
		assertSame(m_profile, SASProfileUtil.getProfile(session));
		assertSame(m_profile, SASProfileUtil.getProfile(session, "SAS"));
		assertSame(m_profile, SASProfileUtil.getProfile(m_user, "SAS"));
		assertEquals(WRS, SASProfileUtil.getProfile(m_user, "SAS", WRS).getSoftwareComponentName());
		assertNull(SASProfileUtil.getProfile(m_user, "SAS", null).getSoftwareComponentName());
		assertEquals(WRS, SASProfileUtil.getProfileWithSC(m_user, WRS).getSoftwareComponentName());
		assertNull(SASProfileUtil.getProfileWithSC(m_user, null).getSoftwareComponentName());
		assertEquals(WRS, SASProfile.loadProfile(m_user, WRS, "SAS").getSoftwareComponentName());
	}

	@Test
	void valueIsTheUsersOwnElseTheComponentsElseTheGlobalOne() throws Exception {
		m_profile.setSoftwareComponentName(WRS);
		m_profile.setRefreshCycle(60 * 1000);
		assertEquals("25", m_profile.getAttributeLookThrough("Report.RowsPerPage"));
		assertEquals("Welcome", m_profile.getAttributeValue("Portal.WelcomeMessage"));
		assertEquals("50", m_profile.getAttributeValueAbovePersonLevel("Portal.ItemsPerPage"));
		assertEquals("50", m_profile.getPropertiesAtScope(1).getAttributeValue("Portal.ItemsPerPage"));
		assertEquals("20", m_profile.getPropertiesAtScope(0).getAttributeValue("Portal.ItemsPerPage"));
		m_profile.setAttributeValue("Format.Time", "Time.Long");
		assertEquals("Time.Long", m_profile.getAttributeValueAtPersonLevel("Format.Time"));
		assertEquals("Time.Long", m_profile.getAttributeLookThrough("Format.Time"));

		m_profile.setSoftwareComponentName("SAS Application Infrastructure");
		assertEquals("20", m_profile.getAttributeValueAbovePersonLevel("Portal.ItemsPerPage"));
		Properties runtime = new Properties();
		runtime.setProperty("Portal.ItemsPerPage", "10");
		m_profile.setDefaultProperties(runtime);
		assertEquals("10", m_profile.getAttributeValueAbovePersonLevel("Portal.ItemsPerPage"));
		assertNull(m_profile.getAttributeValueAbovePersonLevel("Report.RowsPerPage"));
	}

	@Test
	void configurationChangedAfterAReadIsSeenOnTheNextRead() throws Exception {
		assertEquals("Time.Short", m_profile.getAttributeLookThrough("Format.Time"));
		m_profile.setAttributeValueGlobal("Format.Time", "Time.Long");
		assertEquals("Time.Long", m_profile.getAttributeLookThrough("Format.Time"));

		m_profile.setSoftwareComponentName(WRS);
		assertEquals("25", m_profile.getAttributeLookThrough("Report.RowsPerPage"));
		SASProfileInterface other = relogon();
		other.setSoftwareComponentName(WRS);
		other.getPropertiesAtScope(1).setAttributeValue(m_user, "Report.RowsPerPage", "30");
		m_profile.setRefreshCycle(0);
		Thread.sleep(2);
		assertEquals("30", m_profile.getAttributeLookThrough("Report.RowsPerPage"));
	}

	@Test
	void usersValueIsPersistedInTheProfileItsGuidefNames() throws Exception {
		m_profile.setAttributeValue("Default.Theme", "SASTheme_seaside");
		m_profile.setAttributeValue("Locale.DefaultLocale", "fr_FR");
		assertNull(m_profile.getAttributeValueAtPersonLevel("Portal.WelcomeMessage"));
		m_profile.setAttributeValue("Portal.WelcomeMessage", "Bonjour");

		SASProfileInterface again = relogon();
		assertEquals("SASTheme_seaside", again.getAttribute(null, "Default.Theme"));
		assertEquals("fr_FR", again.getRootProfile().getAttribute(null, "Locale.DefaultLocale"));
		assertEquals("Bonjour", again.getRootProfile().getProfile("Portal").getAttribute(null, "Portal.WelcomeMessage"));
		assertEquals("fr_FR", again.getAttributeLookThrough("Locale.DefaultLocale"));
		assertEquals("Bonjour", again.getAttributeLookThrough("Portal.WelcomeMessage"));
		PropertySetInterface global = (PropertySetInterface) again.getUser().getPropertySets().get(0);
		assertEquals("Profile/global", global.getSetRole());
		PropertySetInterface sas = (PropertySetInterface) global.getPropertySets().get(0);
		assertEquals("Profile/SAS", sas.getName());
		assertEquals("SASTheme_seaside", ((PropertyInterface) sas.getSetProperties().get(0)).getValue());

		again.removeAttributeValue("Default.Theme");
		again.removeAttributeValue("Portal.WelcomeMessage");
		SASProfileInterface third = relogon();
		assertEquals("SASTheme_default", third.getAttributeLookThrough("Default.Theme"));
		assertEquals("Welcome", third.getAttributeLookThrough("Portal.WelcomeMessage"));
		assertEquals("fr_FR", third.getAttributeLookThrough("Locale.DefaultLocale"));
	}

	@Test
	void globalConfigurationChangesLandInTheRepository() throws Exception {
		m_profile.removeAttributeValueGlobal("Format.DateTimeStamp");
		assertNull(relogon().getPropertiesAtScope(0).getAttributeValue("Format.DateTimeStamp"));
		assertEquals("Time.Short", relogon().getPropertiesAtScope(0).getAttributeValue("Format.Time"));

		m_profile.setAttributeValueGlobal("Test.Global", "one");
		m_profile.setAttributeValueGlobal("Test.Other", "kept");
		assertEquals("one", relogon().getPropertiesAtScope(0).getAttributeValue("Test.Global"));
		m_profile.updateAttributeValueGlobal("Test.Global", "two");
		assertEquals("two", relogon().getPropertiesAtScope(0).getAttributeValue("Test.Global"));

		SASProfileInterface again = relogon();
		again.removeAttributeValueGlobal("Test.Global");
		SASProfileInterface third = relogon();
		assertNull(third.getPropertiesAtScope(0).getAttributeValue("Test.Global"));
		assertEquals("kept", third.getPropertiesAtScope(0).getAttributeValue("Test.Other"));
		assertEquals("SASTheme_default", third.getPropertiesAtScope(0).getAttributeValue("Default.Theme"));
		assertEquals(1, FullSearchFilter.doSearch(m_user, "@Name='Test.Other'", "Property", true).size());

		m_profile.setSoftwareComponentName(WRS);
		m_profile.getPropertiesAtScope(1).setAttributeValue(m_user, "Test.Component", "wrs");
		SASProfileInterface fourth = relogon();
		fourth.setSoftwareComponentName(WRS);
		assertEquals("wrs", fourth.getPropertiesAtScope(1).getAttributeValue("Test.Component"));
		assertNull(fourth.getPropertiesAtScope(0).getAttributeValue("Test.Component"));

		fourth.setSoftwareComponentName("SAS Application Infrastructure");
		ConfigurationPropertiesInterface infrastructure = fourth.getPropertiesAtScope(1);
		infrastructure.setAttributeValue(m_user, "Test.Infrastructure", "set");
		assertEquals("set", infrastructure.getAttributeValue("Test.Infrastructure"));
		assertEquals("set", infrastructure.removeAttributeValue(m_user, "Test.Infrastructure"));
		assertNull(infrastructure.getAttributeValue("Test.Infrastructure"));
		assertThrows(ConfigurationPropertiesException.class,
				() -> SASProfileUtil.removeAttributeValueOnSoftwareComponent(m_user, "No Such Component", "Format.Time"));
	}

	@Test
	void onlyTheGlobalConfigurationMayBeChanged() throws Exception {
		ConfigurationPropertiesInterface global = m_profile.getPropertiesAtScope(0);
		assertTrue(global.canSetAttribute(m_user, "Default.Theme"));
		assertTrue(global.canRemoveAttribute(m_user, "Default.Theme"));
		ConfigurationPropertiesException none = assertThrows(ConfigurationPropertiesException.class,
				() -> m_profile.getPropertiesAtScope(1).canSetAttribute(m_user, "Default.Theme"));
		assertEquals("No software component is specified", none.getMessage());
		m_profile.setSoftwareComponentName(WRS);
		assertFalse(m_profile.getPropertiesAtScope(1).canSetAttribute(m_user, "Default.Theme"));
		assertFalse(m_profile.getPropertiesAtScope(1).canRemoveAttribute(m_user, "Default.Theme"));
	}

	@Test
	void localeAndThemeComeFromTheConfigurationOrTheUser() throws Exception {
		assertEquals(Locale.US, m_profile.getLocale());
		assertEquals("SASTheme_default", m_profile.getTheme());
		m_profile.setClientLocale(Locale.GERMANY);
		assertEquals(Locale.GERMANY, m_profile.getClientLocale());
		assertEquals(Locale.GERMANY, m_profile.getLocale());
		assertEquals(Locale.US, relogon().getLocale());
		m_profile.setAttributeValue("Locale.DefaultLocale", "fr_FR");
		assertEquals("fr_FR", m_profile.getAttributeValueAtPersonLevel("Locale.DefaultLocale"));
		assertEquals(Locale.FRANCE, m_profile.getLocale());

		m_profile.setAttributeValue("Default.Theme", "SASTheme_light");
		assertEquals("SASTheme_light", relogon().getTheme());
	}

	@Test
	void anObjectIsKeptAsAPreference() throws Exception {
		List groups = FullSearchFilter.doSearch(m_user, "@Name='Portal Admins'", "IdentityGroup", true);
		MetadataInterface admins = (MetadataInterface) groups.get(0);
		m_profile.setAttributeObject("Portal.AdminGroup", admins);

		SASProfileInterface again = relogon();
		assertEquals(admins.getReposId(), again.getAttributeObject("Portal.AdminGroup").getReposId());
		assertEquals(admins.getReposId(), again.removeAttributeObject("Portal.AdminGroup").getReposId());
		assertNull(relogon().getAttributeObject("Portal.AdminGroup"));
	}

	@Test
	void userIsThePersonLoggedOn() throws Exception {
		PersonInterface person = m_profile.getUser();
		assertSame(m_user.getPerson(), person);
		assertEquals("sasdemo", ((SASProfile) m_profile).getUserName());
		assertEquals("PE_sasdemo", m_profile.getReposId());
		assertEquals("Foundation", m_profile.getRepository().getISName());
	}

	@Test
	void profilesAreRoutedByTheProfileNameOfTheirGuidefAndReadUpToTheAncestors() throws Exception {
		// the named profile is made by the first read of one of its keys
		assertThrows(java.rmi.RemoteException.class, () -> m_profile.setAttributeValue("Portal.WelcomeMessage", "Hi"));
		m_profile.getAttributeValueAtPersonLevel("Portal.WelcomeMessage");
		m_profile.setAttributeValue("Portal.WelcomeMessage", "Hi");
		m_profile.setAttributeValue("Locale.DefaultLocale", "ja_JP");
		m_profile.setAttributeValue("Format.Time", "Time.Medium");
		assertEquals("Hi", m_profile.getRootProfile().getAttribute("Portal", "Portal.WelcomeMessage"));
		assertNull(m_profile.getAttribute(null, "Portal.WelcomeMessage"));
		assertNull(m_profile.getRootProfile().getAttribute(null, "Format.Time"));
		assertEquals("Time.Medium", m_profile.getAttribute(null, "Format.Time"));
		assertNull(m_profile.getAllAttributes(null).get("Locale.DefaultLocale"));
		assertEquals("ja_JP", m_profile.getAttribute(null, "Locale.DefaultLocale"));
		assertEquals("ja_JP", m_profile.getRootProfile().getAttribute("Portal", "Locale.DefaultLocale"));
	}
}
