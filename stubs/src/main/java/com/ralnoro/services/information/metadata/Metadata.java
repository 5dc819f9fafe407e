package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.Repository;
import com.ralnoro.services.information.RepositoryInterface;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's Metadata: the base of the stand-in metadata
 * objects. An object is one user's copy of a repository object, made by that
 * user's {@link Repository}: its attributes are read when it is fetched, each
 * association when it is first asked for, and {@link #update()} writes the
 * object, and the new or changed objects it reaches, back to the repository.
 * It crosses RMI as a reference to that user's live copy.
 */
public class Metadata implements MetadataInterface, Root, Serializable {

	private String m_strId;
	private String m_strType;
	private Repository m_repository;
	private Map m_attributes = new HashMap();
	private Map m_associations = new HashMap();
	private boolean m_bNew;
	private boolean m_bChanged;

	/** @return the one information service */
	public static InformationServiceInterface getInformationService() {
		return InformationService.getInstance();
	}

	/**
	 * @return a new object of the class that stands for the type, set up with
	 *         the attributes given
	 */
	public static Metadata create(String id, String type, Repository repository, Map attributes, boolean isNew) {
		Metadata retVal;
		if (type.equals("Person")) {
			retVal = new Person();
		} else if (type.equals("IdentityGroup")) {
			retVal = new IdentityGroup();
		} else if (type.equals("PropertySet")) {
			retVal = new PropertySet();
		} else if (type.equals("Property")) {
			retVal = new Property();
		} else if (type.equals("Prototype")) {
			retVal = new Prototype();
		} else if (type.equals("Tree")) {
			retVal = new Tree();
		} else if (type.equals("Group")) {
			retVal = new Group();
		} else if (type.equals("SoftwareComponent")) {
			retVal = new OMRSoftwareComponent();
		} else if (type.equals("DeployedComponent")) {
			retVal = new DeployedComponent();
		} else if (type.equals("TCPIPConnection")) {
			retVal = new TCPIPConnection();
		} else {
			retVal = new Metadata();
		}
		retVal.m_strId = id;
		retVal.m_strType = type;
		retVal.m_repository = repository;
		retVal.m_attributes.putAll(attributes);
		retVal.m_bNew = isNew;
		retVal.m_bChanged = isNew;
		return retVal;
	}

	protected Object writeReplace() {
		return m_repository.reference(m_strId);
	}

	public String getType() {
		return m_strType;
	}

	public String getAttribute(String name) {
		return (String) m_attributes.get(name);
	}

	public void setAttribute(String name, String value) {
		m_attributes.put(name, value);
		markChanged();
	}

	public Map getAttributes() {
		return m_attributes;
	}

	/** @return the live list of the named association */
	public AssociationList getAssociation(String name) {
		AssociationList retVal = (AssociationList) m_associations.get(name);
		if (retVal == null) {
			retVal = new AssociationList(this, name, m_repository.loadAssociation(m_strId, name));
			m_associations.put(name, retVal);
		}
		return retVal;
	}

	/** @return the associations asked for so far, by name */
	public Map getLoadedAssociations() {
		return m_associations;
	}

	/** @return the first object of the named association, or <code>null</code> */
	protected Object getFirst(String name) {
		List list = getAssociation(name);
		return list.isEmpty() ? null : list.get(0);
	}

	public void markChanged() {
		m_bChanged = true;
	}

	public boolean isChanged() {
		return m_bChanged;
	}

	/** Called by the repository once the object is written. */
	public void markStored() {
		m_bNew = false;
		m_bChanged = false;
	}

	public String getName() {
		return getAttribute("Name");
	}

	public void setName(String name) {
		setAttribute("Name", name);
	}

	public String getDescription() {
		return getAttribute("Desc");
	}

	public void setDescription(String description) {
		setAttribute("Desc", description);
	}

	public String getReposId() {
		return m_strId;
	}

	public RepositoryInterface getRepository() {
		return m_repository;
	}

	public String getEntityKey() {
		return m_repository.keyOf(m_strType, m_strId);
	}

	public Object getRepositoryEntity() {
		return this;
	}

	public boolean isAuthorized(String permission) {
		return m_bNew || m_repository.isAuthorized(m_strId, permission);
	}

	public List getObjectProperties() {
		return getAssociation("Properties");
	}

	public AssociationList getProperties() {
		return getAssociation("Properties");
	}

	public void update() {
		m_repository.store(this);
	}

	public void updateMetadataAll() throws MdException {
		try {
			update();
		} catch (RuntimeException e) {
			throw new MdException(e.getMessage(), e);
		}
	}
}
