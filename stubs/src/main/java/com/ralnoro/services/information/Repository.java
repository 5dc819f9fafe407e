package com.ralnoro.services.information;

import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContext;
import com.ralnoro.services.user.UserContextInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for a user's connection to the metadata server's repository: it
 * answers that user's searches and fetches with its own copies of the
 * repository objects (one copy an object), and writes them back on update().
 * It crosses RMI as a reference to the user's live repository.
 */
public class Repository implements OMIRepositoryInterface, ServerInterface, Serializable {

	private final InformationService m_service;
	private final UserContext m_userContext;
	private final String m_strPersonId;
	private final Map m_objects = new HashMap();

	/**
	 * @param personId the Id of the Person the user is, whose rights apply
	 */
	public Repository(InformationService service, UserContext userContext, String personId) {
		m_service = service;
		m_userContext = userContext;
		m_strPersonId = personId;
	}

	/** @return how the object of the Id, or the repository itself, crosses RMI */
	public UserContext.Reference reference(String id) {
		return new UserContext.Reference(m_userContext.getKey(), id);
	}

	private Object writeReplace() {
		return reference(UserContext.Reference.REPOSITORY);
	}

	public String getISName() {
		return m_service.getRepositoryName();
	}

	public String getRepositoryType() {
		return m_service.getRepositoryType();
	}

	public UserContextInterface getUserContext() {
		return m_userContext;
	}

	public List search(FilterInterface filter) {
		List retVal = new ArrayList();
		for (Iterator it = m_service.search(filter, m_strPersonId).iterator(); it.hasNext();) {
			retVal.add(object((String) it.next()));
		}
		return retVal;
	}

	public List browseSearch(FilterInterface filter) {
		List retVal = new ArrayList();
		for (Iterator it = m_service.search(filter, m_strPersonId).iterator(); it.hasNext();) {
			retVal.add(new BrowseMetadata(this, (String) it.next()));
		}
		return retVal;
	}

	public MetadataInterface fetch(String entityKey) {
		String id = entityKey.substring(entityKey.lastIndexOf('/') + 1);
		if (!entityKey.equals(keyOf(getStoredType(id), id)) || !isAuthorized(id, "ReadMetadata")) {
			return null;
		}
		return object(id);
	}

	/** @return the user's copy of the stored object, or <code>null</code> */
	public synchronized Metadata object(String id) {
		Metadata retVal = (Metadata) m_objects.get(id);
		if (retVal == null) {
			Map attributes = m_service.getStoredAttributes(id);
			if (attributes != null) {
				retVal = Metadata.create(id, getStoredType(id), this, attributes, false);
				m_objects.put(id, retVal);
			}
		}
		return retVal;
	}

	/** @return a new object, not in the repository until it is written */
	public synchronized Metadata newObject(String id, String name, String type) {
		Map attributes = new HashMap();
		attributes.put("Name", name);
		Metadata retVal = Metadata.create(id == null ? m_service.newId() : id, type, this, attributes, true);
		m_objects.put(retVal.getReposId(), retVal);
		return retVal;
	}

	/** @return the user's copies of the objects of the stored association */
	public List loadAssociation(String id, String name) {
		List retVal = new ArrayList();
		List ids = getStoredAssociation(id, name);
		for (int i = 0; ids != null && i < ids.size(); i++) {
			Metadata anObject = object((String) ids.get(i));
			if (anObject != null) {
				retVal.add(anObject);
			}
		}
		return retVal;
	}

	/**
	 * Writes the object and every new or changed object it reaches through
	 * the associations asked for so far.
	 */
	public synchronized void store(Metadata start) {
		store(start, new HashSet());
	}

	private void store(Metadata anObject, Set seen) {
		if (!seen.add(anObject)) {
			return;
		}
		Map associations = anObject.getLoadedAssociations();
		if (anObject.isChanged()) {
			Map ids = new HashMap();
			for (Iterator it = associations.keySet().iterator(); it.hasNext();) {
				String name = (String) it.next();
				List idList = new ArrayList();
				for (Iterator itItems = ((List) associations.get(name)).iterator(); itItems.hasNext();) {
					idList.add(((Metadata) itItems.next()).getReposId());
				}
				ids.put(name, idList);
			}
			m_service.write(anObject.getReposId(), anObject.getType(), anObject.getAttributes(), ids);
			anObject.markStored();
		}
		for (Iterator it = new ArrayList(associations.values()).iterator(); it.hasNext();) {
			for (Iterator itItems = ((List) it.next()).iterator(); itItems.hasNext();) {
				store((Metadata) itItems.next(), seen);
			}
		}
	}

	public boolean isAuthorized(String id, String permission) {
		return m_service.isAuthorized(id, m_strPersonId, permission);
	}

	public String keyOf(String type, String id) {
		return "omi://" + getISName() + "/OMSOBJ:" + type + "/" + id;
	}

	public String getStoredType(String id) {
		return m_service.getStoredType(id);
	}

	public String getStoredAttribute(String id, String name) {
		Map attributes = m_service.getStoredAttributes(id);
		return attributes == null ? null : (String) attributes.get(name);
	}

	public List getStoredAssociation(String id, String name) {
		return m_service.getStoredAssociation(id, name);
	}
}
