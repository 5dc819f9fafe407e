package com.ralnoro.services.information.browse;

import com.ralnoro.services.information.Repository;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's BrowseMetadata: a light-weight, read-only view
 * of a repository object, as a browse search answers it.
 */
public class BrowseMetadata implements BrowseMetadataInterface {

	private final Repository m_repository;
	private final String m_strId;

	public BrowseMetadata(Repository repository, String id) {
		m_repository = repository;
		m_strId = id;
	}

	public String getName() {
		return (String) get("Name");
	}

	/** @return the PublicType */
	public String getSmartType() {
		return (String) get("PublicType");
	}

	/**
	 * @return the value of the attribute of that name; else the association
	 *         of that name, as a list of BrowseMetadata; else <code>null</code>
	 */
	public Object get(String name) {
		String value = m_repository.getStoredAttribute(m_strId, name);
		if (value != null) {
			return value;
		}
		List ids = m_repository.getStoredAssociation(m_strId, name);
		if (ids == null) {
			return null;
		}
		List retVal = new ArrayList();
		for (int i = 0; i < ids.size(); i++) {
			retVal.add(new BrowseMetadata(m_repository, (String) ids.get(i)));
		}
		return retVal;
	}

	public String getISEntityKey() {
		return m_repository.keyOf(m_repository.getStoredType(m_strId), m_strId);
	}
}
