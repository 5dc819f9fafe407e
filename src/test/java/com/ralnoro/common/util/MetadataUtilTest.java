/*
 * Checks the metadata helpers against the seeded repository, logging on as the demo user before
 * each test. It covers full and light searches through FullSearchFilter, lookups through
 * MetadataUtil's filter and entity-key methods, the cached repository group limited to the
 * Foundation repository, the theme server registry, the administrator checks and the web
 * application URL lookup. Some tests add objects with newMetadata and update and then check how
 * searches see them.
 */
package com.ralnoro.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.preferences.TestHost;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.RepositoryGroup;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.webapp.ServicesFacade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** On the seed: searches, theme servers, administrators, web application URLs. */
class MetadataUtilTest {

	private UserContextInterface m_sasdemo;

	@BeforeEach
	void logon() throws Exception {
		m_sasdemo = TestHost.logonToSeed("sasdemo");
	}

	@Test
	void searchesFindFullObjectsAndLightOnes() throws Exception {
		List people = FullSearchFilter.doSearch(m_sasdemo, "@Name='sasdemo'", "Person", true);
		assertEquals(1, people.size());
		PersonInterface person = (PersonInterface) people.get(0);
		// assertSame shows that a full search returns the very object the user context holds, so
		// identity comparison is valid.
		assertSame(m_sasdemo.getPerson(), person);
		// This search starts from the person's repository instead of a user context, and its first
		// result is named sasadm.
		List templated = FullSearchFilter.doSearchWithTemplate(person.getRepository(), "@Name='sasadm'", "<Logins/>",
				"Person", "Login", true);
		assertEquals("sasadm", ((MetadataInterface) templated.get(0)).getName());
		// Restricted to the Foundation-only repository group, the Portal Admins group is found
		// exactly once.
		List inGroup = FullSearchFilter.doSearchWithTemplate(m_sasdemo, "@Name='Portal Admins'", "<MemberIdentities/>",
				"IdentityGroup", "Person", MetadataUtil.getFoundationOnlyGroup(m_sasdemo), true);
		assertEquals(1, inGroup.size());
		List full = FullSearchFilter.doSearchWithFullTemplate(m_sasdemo, "@Name='SAS Web Report Studio'",
				"<SoftwareComponent><PropertySets/></SoftwareComponent>", "SoftwareComponent", true);
		assertEquals("SAS Web Report Studio", ((MetadataInterface) full.get(0)).getName());

		// The extra false asks for light results: BrowseMetadata objects whose associations and
		// attributes are read with get by name, an association coming back as a list of further
		// BrowseMetadata. Two applications match, and the one at index 1 leads through its first
		// property set to a property whose default value is 50.
		List light = FullSearchFilter.doSearchWithFullTemplate(m_sasdemo, "@PublicType='Application'",
				"<SoftwareComponent><PropertySets/></SoftwareComponent>", "SoftwareComponent", false, true);
		assertEquals(2, light.size());
		BrowseMetadata wrs = (BrowseMetadata) light.get(1);
		assertEquals("Application", wrs.getSmartType());
		BrowseMetadata configuration = (BrowseMetadata) ((List) wrs.get("PropertySets")).get(0);
		assertEquals("Application Configuration", configuration.getName());
		BrowseMetadata firstValue = (BrowseMetadata) ((List) configuration.get("SetProperties")).get(0);
		assertEquals("50", firstValue.get("DefaultValue"));
	}

	@Test
	void findRemoveDupsAndFetchByEntityKey() throws Exception {
		// The filter matches on Name and is limited to the DeployedComponent type; the four
		// lookups that follow must all return the same list.
		Filter filter = new Filter("Name", 0, "Report Viewer Component");
		filter.setType("DeployedComponent");
		List found = MetadataUtil.find(m_sasdemo, filter);
		assertEquals(found, MetadataUtil.getMetadataListByFilter(m_sasdemo, filter));
		assertEquals(found, MetadataUtil.search(m_sasdemo, filter));
		assertEquals(found, MetadataUtil.searchFoundation(m_sasdemo, filter));
		MetadataInterface viewer = (MetadataInterface) found.get(0);
		// Appending the list to itself and removing duplicates must give back the original list.
		List twice = new ArrayList(found);
		twice.addAll(found);
		assertEquals(found, MetadataUtil.removeDups(twice));

		// Two light searches for the same object collapse to one entry in removeDups, and the
		// light entry carries the full object's entity key under getISEntityKey.
		List light = MetadataUtil.findLight(m_sasdemo, filter);
		light.addAll(MetadataUtil.findLight(m_sasdemo, filter));
		assertEquals(1, MetadataUtil.removeDups(light).size());
		assertEquals(viewer.getEntityKey(), ((BrowseMetadata) light.get(0)).getISEntityKey());
		assertSame(viewer, MetadataUtil.getObjectByEntityKey(m_sasdemo, viewer.getEntityKey()));
		// An entity key that names no object gives null rather than an exception.
		assertNull(MetadataUtil.getObjectByEntityKey(m_sasdemo, "omi://Foundation/OMSOBJ:Person/NoSuchId"));
	}

	@Test
	void foundationOnlyGroupIsRegisteredOnceThenReused() throws Exception {
		// The group starts unregistered; the first call registers it with the Foundation
		// repository alone, and a call from another user gets back the same instance.
		assertNull(ServicesFacade.getInformationService().getRepositoryGroup("FoundationOnly"));
		RepositoryGroup group = MetadataUtil.getFoundationOnlyGroup(m_sasdemo);
		assertEquals(Arrays.asList("Foundation"), group.getRepositoryNames());
		assertSame(group, MetadataUtil.getFoundationOnlyGroup(TestHost.logon("sasadm")));
	}

	@Test
	void themeServerRegistryHasTheInternalAndTheExternalAddress() throws Exception {
		List themes = MetadataUtil.findThemeMetadata(m_sasdemo);
		assertEquals(2, themes.size());
		// A null placed ahead of the two theme entries must be skipped, and the two entries yield
		// a single registry entry under Theme Services that holds both an internal and an external
		// address.
		List unusableFirst = new ArrayList(themes);
		unusableFirst.add(0, null);
		Map registry = MetadataUtil.getThemesRegistry(unusableFirst);
		assertEquals(1, registry.size());
		ThemesRegistryInfo info = (ThemesRegistryInfo) registry.get("Theme Services");
		assertEquals("http://localhost:8080/SASTheme_default", info.getURI());
		assertEquals("http://localhost:8443/themes", info.getExternalURI());
		// The subnet to use comes out as the host name, and some host IP address is filled in.
		assertEquals("localhost", info.getSubnetToUse());
		assertNotNull(info.getHostIPAddress());
	}

	@Test
	void portalAdministratorsAreTheUnrestrictedUserAndThePortalAdmins() throws Exception {
		// The second argument names the unrestricted user. That user and a member of the portal
		// admin group both pass; the demo user fails, and a null context fails without throwing.
		// The group member is not the unrestricted user, so isPortalAdmin accepts more users than
		// isUnrestrictedUser.
		assertTrue(MetadataUtil.isPortalAdmin(TestHost.logon("sasadm"), "sasadm"));
		assertTrue(MetadataUtil.isPortalAdmin(TestHost.logon("portaladm"), "sasadm"));
		assertFalse(MetadataUtil.isPortalAdmin(m_sasdemo, "sasadm"));
		assertFalse(MetadataUtil.isPortalAdmin(null, "sasadm"));
		assertFalse(MetadataUtil.isUnrestrictedUser(TestHost.logon("portaladm"), "sasadm"));
	}

	@Test
	void webappURLIsTakenFromTheMetadataOrElseFromTheArguments() throws Exception {
		// A URL found in the metadata wins over the host and port arguments; for the package
		// viewer the URL is built from those arguments, and a name written in lower case finds
		// nothing and yields an empty string.
		assertEquals("http://localhost:8080/SASWebReportStudio/openRVUrl.do",
				MetadataUtil.findWebappURL(m_sasdemo, MetadataUtil.REPORT_WEBAPP_VIEWER, "elsewhere", 1));
		assertEquals("http://localhost:9090/SASPackageViewer",
				MetadataUtil.findWebappURL(m_sasdemo, MetadataUtil.PACKAGE_VIEWER_WEBAPP_VIEWER, "localhost", 9090));
		assertEquals("", MetadataUtil.findWebappURL(m_sasdemo, "report viewer component", "elsewhere", 1));
		// A second component with the report viewer's name but no URL is stored; the lookup still
		// returns the first one's URL.
		ServicesFacade.getInformationService().newMetadata(null, MetadataUtil.REPORT_WEBAPP_VIEWER,
				m_sasdemo.getPerson().getRepository(), "DeployedComponent").update();
		assertEquals("http://localhost:8080/SASWebReportStudio/openRVUrl.do",
				MetadataUtil.findWebappURL(m_sasdemo, MetadataUtil.REPORT_WEBAPP_VIEWER, "elsewhere", 1));
	}

	@Test
	void searchRulesEqualsContainsCaseAndAssociations() throws Exception {
		UserContextInterface sasadm = TestHost.logon("sasadm");
		// The = operator finds no Login named exactly like the user, while ? finds one whose name
		// contains it.
		assertEquals(0, FullSearchFilter.doSearch(sasadm, "@Name='sasadm'", "Login", true).size());
		assertEquals(1, FullSearchFilter.doSearch(sasadm, "@Name?'sasadm'", "Login", true).size());
		// The final argument controls case: with true the upper-cased name finds nobody, with
		// false it finds the one person.
		assertEquals(0, FullSearchFilter.doSearch(m_sasdemo, "@Name='SASDEMO'", "Person", true).size());
		assertEquals(1, FullSearchFilter.doSearch(m_sasdemo, "@Name='SASDEMO'", "Person", false).size());
		// A predicate can follow an association: this finds the ProfileName property whose
		// associated prototype's name contains Welcome, then reads its value.
		List profileNames = FullSearchFilter.doSearch(m_sasdemo,
				"[@Name='ProfileName'][AssociatedObject/Prototype[@Name?'Welcome']]", "Property", true);
		assertEquals(1, profileNames.size());
		assertEquals("Portal", ((PropertyInterface) profileNames.get(0)).getValue());
	}

	@Test
	void aNewObjectIsFoundOnlyAfterItsUpdate() throws Exception {
		// A new object stays invisible to searches until update stores it; after that the same
		// instance is found, and another user can fetch it by its entity key.
		MetadataInterface viewer = ServicesFacade.getInformationService().newMetadata(null,
				"Information Map Viewer Component", m_sasdemo.getPerson().getRepository(), "DeployedComponent");
		Filter filter = new Filter("Name", 0, MetadataUtil.INFO_MAP_WEBAPP_VIEWER);
		filter.setType("DeployedComponent");
		assertEquals(0, MetadataUtil.find(m_sasdemo, filter).size());
		viewer.update();
		assertEquals(Arrays.asList(viewer), MetadataUtil.find(m_sasdemo, filter));
		assertEquals("Information Map Viewer Component",
				MetadataUtil.getObjectByEntityKey(TestHost.logon("sasadm"), viewer.getEntityKey()).getName());
	}
}
