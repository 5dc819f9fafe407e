package com.ralnoro.services.session;

import com.ralnoro.services.user.UserContextInterface;

/** Stand-in for the platform's SessionContext: a session of one logged-on user. */
public class SessionContext implements SessionContextInterface {

	private final UserContextInterface m_userContext;

	public SessionContext(UserContextInterface userContext) {
		m_userContext = userContext;
	}

	public UserContextInterface getUserContext() {
		return m_userContext;
	}
}
