package com.ralnoro.services.user;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.information.Repository;
import com.ralnoro.services.information.metadata.PersonInterface;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's UserContext: a Person logged on, with a
 * connection of its own to the repository, and its profiles. The metadata
 * server is in this process, so the user context, its repository and its
 * metadata objects cross RMI as a {@link Reference}.
 */
public class UserContext implements UserContextInterface, Serializable {

	private static int s_nLastKey = 0;

	/** The users logged on, by key. */
	private static final Map s_loggedOn = new HashMap();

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
		UserContext retVal = new UserContext(personName, "UserContext:" + (++s_nLastKey), profileDomain, service,
				personId);
		s_loggedOn.put(retVal.m_strKey, retVal);
		return retVal;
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

	private Object writeReplace() {
		return new Reference(m_strKey, null);
	}

	/**
	 * A logged-on user's user context, its repository or one of its metadata
	 * objects, as it crosses RMI: the user context's key and the object's Id.
	 * On arrival it resolves to that user's live object.
	 */
	public static final class Reference implements Serializable {

		private static final long serialVersionUID = 1L;

		/** The Id that stands for the user's repository. */
		public static final String REPOSITORY = "";

		private final String m_strKey;
		private final String m_strId;

		/**
		 * @param id the Id of a metadata object, {@link #REPOSITORY}, or
		 *            <code>null</code> for the user context
		 */
		public Reference(String key, String id) {
			m_strKey = key;
			m_strId = id;
		}

		private Object readResolve() throws ObjectStreamException {
			UserContext userContext;
			synchronized (UserContext.class) {
				userContext = (UserContext) s_loggedOn.get(m_strKey);
			}
			if (userContext == null) {
				throw new InvalidObjectException("No user is logged on with the key " + m_strKey);
			}
			if (m_strId == null) {
				return userContext;
			}
			return REPOSITORY.equals(m_strId) ? userContext.m_repository : userContext.m_repository.object(m_strId);
		}
	}
}
