package com.ralnoro.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.preferences.editors.EditorInstanceInterface;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.Profile;
import com.ralnoro.services.user.ProfileInterface;

import java.rmi.Remote;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** A SASProfile called over RMI through SASProfile_Stub. */
class SASProfileRemoteTest {

	@Test
	void exportedProfileIsReachedThroughItsStub() throws Exception {
		System.setProperty("java.rmi.server.hostname", "localhost");
		SASProfileInterface profile = SASProfileUtil.getProfile(TestHost.logonToSeed("sasdemo"));
		Remote stub = UnicastRemoteObject.exportObject(profile, 0);
		try {
			assertInstanceOf(SASProfile_Stub.class, stub);
			SASProfileInterface remote = (SASProfileInterface) stub;
			remote.setAttributeValue("Default.Theme", "SASTheme_light");
			assertEquals("SASTheme_light", remote.getAttributeLookThrough("Default.Theme"));
			assertEquals("SASTheme_light", profile.getAttributeValueAtPersonLevel("Default.Theme"));
			assertEquals(Locale.US, remote.getLocale());
			assertEquals(Arrays.asList("General", "Formats", "Reports"), remote.getCategoryNamesTopLevel());
			remote.setSoftwareComponentName("SAS Web Report Studio");
			ConfigurationPropertiesInterface scope = remote.getPropertiesAtScope(1);
			assertEquals("50", scope.getAttributeValue("Portal.ItemsPerPage"));
			assertEquals("25", scope.getAllAttributes().getProperty("Report.RowsPerPage"));
		} finally {
			UnicastRemoteObject.unexportObject(profile, true);
		}
	}

	@Test
	void platformObjectsCrossWithTheProfile() throws Exception {
		System.setProperty("java.rmi.server.hostname", "localhost");
		SASProfileInterface profile = SASProfileUtil.getProfile(TestHost.logonToSeed("sasdemo"));
		MetadataInterface sasadm = TestHost.logon("sasadm").getPerson();
		SASProfileInterface remote = (SASProfileInterface) UnicastRemoteObject.exportObject(profile, 0);
		try {
			assertEquals("sasdemo", remote.getUser().getName());
			assertEquals("sasdemo", remote.getUserContext().getName());
			Filter byName = new Filter("Name", 0, "sasadm");
			byName.setType("Person");
			assertEquals(1, remote.getRepository().search(byName).size());

			ProfileInterface root = remote.getRootProfile();
			assertEquals("", root.getPathFromRoot());
			assertNotNull(remote.getParentProfile());
			assertEquals("SAS/Portal", remote.getProfile("Portal", true).getPathFromRoot());
			root.setAttribute(null, "Remote.Key", "set remotely");
			assertEquals("set remotely", profile.getRootProfile().getAttribute(null, "Remote.Key"));
			Profile client = new Profile("Client");
			remote.createSubprofile(client);
			remote.addProfile("Client", client, true);
			assertEquals("SAS/Client", remote.getProfile("Client").getPathFromRoot());

			remote.setAttributeObject("Favorite.Person", sasadm);
			assertEquals("sasadm", remote.getAttributeObject("Favorite.Person").getName());
			MetadataInterface saved = SASProfileUtil.getProfile(TestHost.logon("sasdemo")).getAttributeObject(
					"Favorite.Person");
			assertEquals("sasadm", saved.getName());
			assertEquals("sasadm", remote.removeAttributeObject("Favorite.Person").getName());

			GuiDefCategoryInterface general = (GuiDefCategoryInterface) remote.getCategories().get(0);
			EditorInstanceInterface theme = (EditorInstanceInterface) general.getEditorsAndCategories().get(1);
			assertTrue(theme.getBodyOutputString().startsWith("<select name=\"Default.Theme\""));
		} finally {
			UnicastRemoteObject.unexportObject(profile, true);
		}
	}
}
