package com.ralnoro.services.user;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySet;
import com.ralnoro.services.information.metadata.PropertySetInterface;

import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Stand-in for the platform's Profile: a node of a user's tree of named
 * profiles, with attributes (each name a list of values). A profile is kept
 * on the user's Person: Person PropertySets → PropertySet SetRole
 * "Profile/global" (the root profile) → its PropertySets → PropertySet Name
 * "Profile/SAS", SetRole "Profile/SAS" (and so on down) → SetProperties: a
 * Property (Name = attribute, DefaultValue = value) a value. A profile
 * crosses RMI by reference, as its stub; a stub of a profile of this process
 * that is made a parent or a child stands for that live profile.
 */
public class Profile implements ProfileInterface, Serializable {

	private static final String ROLE_PREFIX = "Profile/";

	/** The profiles of this process that have crossed RMI, by their stubs. */
	private static final Map s_sent = Collections.synchronizedMap(new HashMap());

	private final String m_strApplication;
	private ProfileInterface m_parent = null;
	private final Map m_children = new LinkedHashMap();
	private final Map m_attributes = new LinkedHashMap();
	private MetadataInterface m_person = null;
	private UserContextInterface m_userContext = null;
	private RepositoryInterface m_repository = null;
	private ProfileDomain m_profileDomain = null;
	private boolean m_bLoaded = false;

	/** @param application the profile's name, e.g. SAS */
	public Profile(String application) throws RemoteException {
		m_strApplication = application;
	}

	/** @return the profile's stub; a profile not yet exported is exported here */
	protected Object writeReplace() throws ObjectStreamException {
		Remote stub;
		try {
			stub = RemoteObject.toStub(this);
		} catch (NoSuchObjectException e) {
			try {
				stub = UnicastRemoteObject.exportObject(this, 0);
			} catch (RemoteException eExport) {
				throw new NotSerializableException(eExport.getMessage());
			}
		}
		s_sent.put(stub, this);
		return stub;
	}

	/** @return the live profile where the profile given is the stub of one of this process */
	private static ProfileInterface live(ProfileInterface profile) {
		Object retVal = s_sent.get(profile);
		return retVal == null ? profile : (ProfileInterface) retVal;
	}

	public String getApplication() {
		return m_strApplication;
	}

	// ------------------------------- attributes

	public void addAttribute(String path, String name, String value) throws ServiceException {
		Map attributes = at(path).m_attributes;
		if (!attributes.containsKey(name)) {
			attributes.put(name, new ArrayList());
		}
		((List) attributes.get(name)).add(value);
	}

	/** Replaces the values of the attribute; a <code>null</code> value removes it. */
	public void setAttribute(String path, String name, String value) throws ServiceException {
		Map attributes = at(path).m_attributes;
		attributes.remove(name);
		if (value != null) {
			addAttribute(path, name, value);
		}
	}

	/** Sets an attribute of this profile. */
	public void setAttribute(String name, String value) throws RemoteException, ServiceException {
		setAttribute(null, name, value);
	}

	public void removeAttribute(String path, String name) throws ServiceException {
		setAttribute(path, name, null);
	}

	/** @return the first value; where the profile lacks the attribute, that of the nearest ancestor having it */
	public String getAttribute(String path, String name) throws RemoteException, ServiceException {
		List values = getAttributes(path, name);
		return values == null || values.isEmpty() ? null : (String) values.get(0);
	}

	public List getAttributes(String path, String name) throws RemoteException, ServiceException {
		for (Profile aProfile = at(path); aProfile != null; aProfile = (Profile) aProfile.m_parent) {
			List values = (List) aProfile.m_attributes.get(name);
			if (values != null) {
				return new ArrayList(values);
			}
		}
		return null;
	}

	/** @return the first value of each attribute of the profile at the path */
	public Map getAllAttributes(String path) throws ServiceException {
		Map retVal = new HashMap();
		Map attributes = at(path).m_attributes;
		for (Iterator it = attributes.keySet().iterator(); it.hasNext();) {
			Object name = it.next();
			retVal.put(name, ((List) attributes.get(name)).get(0));
		}
		return retVal;
	}

	public Set keySet() throws RemoteException {
		return new LinkedHashMap(m_attributes).keySet();
	}

	public Collection values() throws RemoteException {
		try {
			return getAllAttributes(null).values();
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** @return the attribute read as a locale (<code>lang_COUNTRY</code>), or <code>null</code> */
	public Locale getLocale(String name) throws ServiceException, RemoteException {
		String value = getAttribute(null, name);
		if (value == null) {
			return null;
		}
		int nDash = value.indexOf('_');
		return nDash > 0 ? new Locale(value.substring(0, nDash), value.substring(nDash + 1)) : new Locale(value);
	}

	public void setLocale(String name, Locale locale) throws ServiceException {
		setAttribute(null, name, locale == null ? null : locale.toString());
	}

	// ------------------------------- the tree

	/** @throws ServiceException where there is no profile at the path */
	public ProfileInterface getProfile(String path) throws RemoteException, ServiceException {
		return getProfile(path, false);
	}

	public ProfileInterface getProfile(String path, boolean create) throws RemoteException, ServiceException {
		Profile retVal = this;
		for (StringTokenizer tok = new StringTokenizer(path, "/"); tok.hasMoreTokens();) {
			String name = tok.nextToken();
			Profile child = (Profile) retVal.m_children.get(name);
			if (child == null) {
				if (!create) {
					throw new ServiceException("There is no profile " + path + " below \""
							+ getPathFromRoot() + "\"");
				}
				child = new Profile(name);
				retVal.createSubprofile(child);
				retVal.addProfile(name, child, true);
			}
			retVal = child;
		}
		return retVal;
	}

	private Profile at(String path) throws ServiceException {
		try {
			return path == null ? this : (Profile) getProfile(path);
		} catch (RemoteException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	public void addProfile(String name, ProfileInterface profile, boolean replace) throws RemoteException,
			ServiceException {
		if (replace || !m_children.containsKey(name)) {
			m_children.put(name, live(profile));
			live(profile).setParentProfile(this);
		}
	}

	/** Makes the profile one below this one, for the same user. */
	public void createSubprofile(ProfileInterface profile) throws ServiceException, RemoteException {
		profile.setParentProfile(this);
		profile.setLoadParameters(m_person, m_userContext, m_repository, m_profileDomain);
	}

	public boolean removeProfile(String name) {
		return m_children.remove(name) != null;
	}

	/** Removes the profile below this one, and its property set. */
	public void deleteProfile(String name) throws ServiceException, RemoteException {
		Profile child = (Profile) getProfile(name);
		PropertySetInterface set = child.propertySet(false);
		if (set != null) {
			child.siblingSets(false).remove(set);
			m_person.update();
		}
		removeProfile(name);
	}

	public ProfileInterface getParentProfile() {
		return m_parent;
	}

	public void setParentProfile(ProfileInterface parent) {
		m_parent = live(parent);
	}

	public ProfileInterface getRootProfile() throws ServiceException, RemoteException {
		return m_parent == null ? this : m_parent.getRootProfile();
	}

	/** @return "" for the root profile, else e.g. SAS or SAS/X */
	public String getPathFromRoot() throws ServiceException, RemoteException {
		if (m_parent == null) {
			return "";
		}
		String parentPath = m_parent.getPathFromRoot();
		return parentPath.length() == 0 ? m_strApplication : parentPath + "/" + m_strApplication;
	}

	// ------------------------------- the repository

	public UserContextInterface getUserContext() throws RemoteException {
		return m_userContext;
	}

	public boolean isLoaded() {
		return m_bLoaded;
	}

	/** A profile is read when it is loaded or refreshed: there is no cycle here. */
	public void setRefreshCycle(long numMS) throws RemoteException {
	}

	public void setLoadParameters(MetadataInterface person, UserContextInterface userContext,
			RepositoryInterface repository, ProfileDomain domain) {
		m_person = person;
		m_userContext = userContext;
		m_repository = repository;
		m_profileDomain = domain;
	}

	/** Makes the profile in the repository. */
	public void create(MetadataInterface person, UserContextInterface userContext, RepositoryInterface repository,
			ProfileDomain domain) throws RemoteException, ServiceException {
		setLoadParameters(person, userContext, repository, domain);
		persist(null, true);
	}

	/**
	 * Reads the profile from its property set; the root profile also makes,
	 * by reflection, a profile for each application of the domain.
	 */
	public void load(MetadataInterface person, UserContextInterface userContext, RepositoryInterface repository,
			ProfileDomain domain) throws RemoteException, ServiceException {
		setLoadParameters(person, userContext, repository, domain);
		m_attributes.clear();
		m_children.clear();
		PropertySetInterface set = propertySet(false);
		if (set != null) {
			for (Iterator it = set.getSetProperties().iterator(); it.hasNext();) {
				PropertyInterface aProperty = (PropertyInterface) it.next();
				addAttribute(null, aProperty.getName(), aProperty.getValue());
			}
		}
		for (Iterator it = m_parent == null && domain != null ? domain.getApplications().iterator()
				: new ArrayList().iterator(); it.hasNext();) {
			String application = (String) it.next();
			try {
				ProfileInterface child = (ProfileInterface) Class.forName(domain.getProfileClassName(application))
						.getConstructor(new Class[] { String.class }).newInstance(new Object[] { application });
				addProfile(application, child, true);
				child.load(person, userContext, repository, domain);
			} catch (ReflectiveOperationException e) {
				throw new ServiceException("Cannot make the profile of " + application, e);
			}
		}
		for (Iterator it = set == null ? new ArrayList().iterator() : set.getPropertySets().iterator(); it.hasNext();) {
			String name = ((PropertySetInterface) it.next()).getSetRole().substring(ROLE_PREFIX.length());
			if (!m_children.containsKey(name)) {
				Profile child = new Profile(name);
				addProfile(name, child, true);
				child.load(person, userContext, repository, domain);
			}
		}
		m_bLoaded = true;
	}

	public void refresh() throws ServiceException, RemoteException {
		load(m_person, m_userContext, m_repository, m_profileDomain);
	}

	public void persist(String path, boolean recursive) throws RemoteException, ServiceException {
		at(path).write(recursive);
		m_person.update();
	}

	public void destroy() throws RemoteException {
		m_attributes.clear();
		m_children.clear();
		m_bLoaded = false;
	}

	/** Makes the profile's property set hold a Property a value. */
	private void write(boolean recursive) throws ServiceException, RemoteException {
		List properties = propertySet(true).getSetProperties();
		Map written = new HashMap();
		for (Iterator it = properties.iterator(); it.hasNext();) {
			PropertyInterface aProperty = (PropertyInterface) it.next();
			List values = (List) m_attributes.get(aProperty.getName());
			int nWritten = written.containsKey(aProperty.getName()) ? ((Integer) written.get(aProperty.getName())) : 0;
			if (values == null || nWritten >= values.size()) {
				it.remove();
			} else {
				if (!values.get(nWritten).equals(aProperty.getValue())) {
					aProperty.setValue((String) values.get(nWritten));
				}
				written.put(aProperty.getName(), Integer.valueOf(nWritten + 1));
			}
		}
		for (Iterator it = m_attributes.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			List values = (List) m_attributes.get(name);
			int nWritten = written.containsKey(name) ? ((Integer) written.get(name)) : 0;
			for (int i = nWritten; i < values.size(); i++) {
				PropertyInterface aProperty = (PropertyInterface) Metadata.getInformationService().newMetadata(null,
						name, m_repository, "Property");
				aProperty.setValue((String) values.get(i));
				properties.add(aProperty);
			}
		}
		for (Iterator it = recursive ? m_children.values().iterator() : new ArrayList().iterator(); it.hasNext();) {
			((Profile) it.next()).write(true);
		}
	}

	/** @return the list of property sets that holds this profile's set */
	private List siblingSets(boolean create) throws ServiceException, RemoteException {
		if (m_parent == null) {
			return ((PersonInterface) m_person).getPropertySets();
		}
		PropertySetInterface parentSet = ((Profile) m_parent).propertySet(create);
		return parentSet == null ? null : parentSet.getPropertySets();
	}

	/** @return the profile's property set; where there is none, a new one with create, else <code>null</code> */
	private PropertySetInterface propertySet(boolean create) throws ServiceException, RemoteException {
		List sets = siblingSets(create);
		String role = ROLE_PREFIX + (m_parent == null ? "global" : m_strApplication);
		for (Iterator it = sets == null ? new ArrayList().iterator() : sets.iterator(); it.hasNext();) {
			PropertySetInterface aSet = (PropertySetInterface) it.next();
			if (role.equals(aSet.getSetRole())) {
				return aSet;
			}
		}
		if (!create) {
			return null;
		}
		PropertySet newSet = (PropertySet) Metadata.getInformationService().newMetadata(null,
				ROLE_PREFIX + (m_parent == null ? "global" : getPathFromRoot()), m_repository, "PropertySet");
		newSet.setAttribute("SetRole", role);
		sets.add(newSet);
		return newSet;
	}
}
