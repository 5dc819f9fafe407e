package com.ralnoro.services.user;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.information.Repository;
import com.ralnoro.services.information.metadata.PersonInterface;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the platform's UserContext: a Person logged on, with a
 * connection of its own to the repository, and its profiles.
 */
public class UserContext implements UserContextInterface {

	private static int s_nLastKey = 0;

	private final String m_strName;
	private final String m_strKey;
	private final ProfileDomain m_profileDomain;
	private final Repository m_repository;
	private final PersonInterface m_person;
	private ProfileInterface m_profile = null;

	/**
	 * Host side: logs the Person of that name on.
	 * 
	 * @param profileDomain which profile class serves which application
	 * @throws ServiceException where there is no such Person
	 */
	public static synchronized UserContext logon(String personName, ProfileDomain profileDomain)
			throws ServiceException {
		InformationService service = InformationService.getInstance();
		String personId = service.findPerson(personName);
		if (personId == null) {
			throw new ServiceException("No Person named " + personName);
		}
		return new UserContext(personName, "UserContext:" + (++s_nLastKey), profileDomain, service, personId);
	}

	private UserContext(String name, String key, ProfileDomain profileDomain, InformationService service,
			String personId) {
		m_strName = name;
		m_strKey = key;
		m_profileDomain = profileDomain;
		m_repository = new Repository(service, this, personId);
		m_person = (PersonInterface) m_repository.object(personId);
	}

	/** @return the root profile, loaded on the first call */
	public synchronized ProfileInterface getProfile() throws ServiceException, RemoteException {
		if (m_profile == null) {
			Profile root = new Profile("global");
			root.load(m_person, this, m_repository, m_profileDomain);
			m_profile = root;
		}
		return m_profile;
	}

	public PersonInterface getPerson() {
		return m_person;
	}

	public List getServers() {
		return Collections.singletonList(m_repository);
	}

	public List getRepositories() {
		return Collections.singletonList(m_repository);
	}

	public String getName() {
		return m_strName;
	}

	public String getKey() {
		return m_strKey;
	}
}
