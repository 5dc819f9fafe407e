package com.ralnoro.preferences;

import com.ralnoro.preferences.editors.GUICreatorFactory;
import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.user.ProfileDomain;
import com.ralnoro.services.user.UserContext;

/**
 * The host's part for the tests: the stand-in metadata server put back to its
 * seed, and a Person logged on with "SAS" served by {@link SASProfile}.
 */
public final class TestHost {

	private TestHost() {
	}

	/** Puts the service back to its seed, then logs the Person on. */
	public static UserContext logonToSeed(String personName) throws Exception {
		InformationService.getInstance().loadSeed();
		GUICreatorFactory.reset();
		return logon(personName);
	}

	/** Logs the Person on again, against the repository as it is now. */
	public static UserContext logon(String personName) throws Exception {
		ProfileDomain domain = new ProfileDomain();
		domain.addApplication("SAS", "com.ralnoro.preferences.SASProfile");
		return UserContext.logon(personName, domain);
	}
}
