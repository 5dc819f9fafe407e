package com.ralnoro.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.rmi.Remote;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** J11: a SASProfile called over RMI through SASProfile_Stub. */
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
}
