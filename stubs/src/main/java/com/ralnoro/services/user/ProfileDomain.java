package com.ralnoro.services.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's ProfileDomain: which Profile class serves which
 * application, as the host configures it; it crosses RMI as a copy.
 */
public class ProfileDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map m_profileClasses = new LinkedHashMap();

	/** @param profileClassName a Profile class with a (String application) constructor */
	public void addApplication(String application, String profileClassName) {
		m_profileClasses.put(application, profileClassName);
	}

	public List getApplications() {
		return new ArrayList(m_profileClasses.keySet());
	}

	public String getProfileClassName(String application) {
		return (String) m_profileClasses.get(application);
	}
}
