package com.ralnoro.services.information;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Stand-in for the platform's information service and the metadata server
 * behind it: one in-memory repository of typed objects (attributes, and
 * associations by Id), loaded from the seed <code>seed.xml</code> beside this
 * class. Searches answer only the objects the user may read.
 * <p>
 * A search is a plain {@link Filter} (a type, and an attribute equal to a
 * value) or an XMLSelect search
 * <code>Type[@Attr='v'][@Attr?'v'][Assoc/Type[...]]</code>: equals, contains,
 * or some associated object of that type matches. OMR flag 0x2000 makes the
 * comparisons match case.
 */
public class InformationService implements InformationServiceInterface {

	private static final int OMR_MATCH_CASE = 0x2000;

	private static InformationService s_instance = null;

	/** Stored objects by Id: their type, attributes, and associations (name to list of Ids). */
	private final Map m_types = new LinkedHashMap();
	private final Map m_attributes = new HashMap();
	private final Map m_associations = new HashMap();
	private final Map m_repositoryGroups = new HashMap();
	private String m_strRepositoryName = null;
	private String m_strRepositoryType = null;
	private int m_nLastId = 0;

	/** @return the one information service */
	public static synchronized InformationService getInstance() {
		if (s_instance == null) {
			s_instance = new InformationService();
		}
		return s_instance;
	}

	/**
	 * Host side: (re)loads the seed, dropping every object and repository
	 * group there was.
	 */
	public synchronized void loadSeed() throws ServiceException {
		m_types.clear();
		m_attributes.clear();
		m_associations.clear();
		m_repositoryGroups.clear();
		try (InputStream in = getClass().getResourceAsStream("seed.xml")) {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			m_strRepositoryName = root.getAttribute("Name");
			m_strRepositoryType = root.getAttribute("RepositoryType");
			List objects = children(root);
			for (int i = 0; i < objects.size(); i++) {
				createStored((Element) objects.get(i));
			}
			for (int i = 0; i < objects.size(); i++) {
				linkStored((Element) objects.get(i));
			}
		} catch (Exception e) {
			throw new ServiceException("Cannot load the seed: " + e.getMessage(), e);
		}
	}

	/** @return the Id of the Person of that name, or <code>null</code> */
	public synchronized String findPerson(String name) {
		for (Iterator it = m_types.keySet().iterator(); it.hasNext();) {
			String id = (String) it.next();
			if ("Person".equals(m_types.get(id)) && name.equals(getStoredAttributes(id).get("Name"))) {
				return id;
			}
		}
		return null;
	}

	public String getRepositoryName() {
		return m_strRepositoryName;
	}

	public String getRepositoryType() {
		return m_strRepositoryType;
	}

	// ---------------------------------------------------------------
	// InformationServiceInterface
	// ---------------------------------------------------------------

	public MetadataInterface newMetadata(String id, String name, RepositoryInterface repository, String type) {
		return ((Repository) repository).newObject(id, name, type);
	}

	public List searchProtocols(UserContextInterface user, List protocols, FilterInterface filter)
			throws ServiceException, java.rmi.RemoteException {
		return searchGroup(user, null, filter);
	}

	/** @param group the group; <code>null</code> for all the user's repositories */
	public List searchGroup(UserContextInterface user, RepositoryGroup group, FilterInterface filter)
			throws ServiceException, java.rmi.RemoteException {
		List retVal = new ArrayList();
		for (Iterator it = user.getRepositories().iterator(); it.hasNext();) {
			RepositoryInterface repository = (RepositoryInterface) it.next();
			if (group == null || group.getRepositoryNames().contains(repository.getISName())) {
				retVal.addAll(repository.search(filter));
			}
		}
		return retVal;
	}

	public List searchGroupWithFilterArray(UserContextInterface user, RepositoryGroup group, Filter[] filters)
			throws ServiceException, java.rmi.RemoteException {
		List retVal = new ArrayList();
		for (int i = 0; i < filters.length; i++) {
			retVal.addAll(searchGroup(user, group, filters[i]));
		}
		return retVal;
	}

	public Object fetchEntityByKey(UserContextInterface user, String entityKey)
			throws ServiceException, java.rmi.RemoteException {
		for (Iterator it = user.getRepositories().iterator(); it.hasNext();) {
			RepositoryInterface repository = (RepositoryInterface) it.next();
			if (entityKey.startsWith("omi://" + repository.getISName() + "/")) {
				return repository.fetch(entityKey);
			}
		}
		return null;
	}

	public synchronized RepositoryGroup getRepositoryGroup(String name) {
		return (RepositoryGroup) m_repositoryGroups.get(name);
	}

	public synchronized void addRepositoryGroup(RepositoryGroup group) {
		m_repositoryGroups.put(group.getName(), group);
	}

	// ---------------------------------------------------------------
	// The store, as the repositories of the users see it
	// ---------------------------------------------------------------

	synchronized String newId() {
		return "A5" + m_strRepositoryType.substring(0, 3) + "000." + String.format("AA%06d", ++m_nLastId);
	}

	synchronized String getStoredType(String id) {
		return (String) m_types.get(id);
	}

	synchronized Map getStoredAttributes(String id) {
		Map attributes = (Map) m_attributes.get(id);
		return attributes == null ? null : new HashMap(attributes);
	}

	synchronized List getStoredAssociation(String id, String name) {
		Map associations = (Map) m_associations.get(id);
		List ids = associations == null ? null : (List) associations.get(name);
		return ids == null ? null : new ArrayList(ids);
	}

	/** Writes an object: its attributes, and the associations given (the others stay). */
	synchronized void write(String id, String type, Map attributes, Map associations) {
		m_types.put(id, type);
		m_attributes.put(id, new HashMap(attributes));
		if (!m_associations.containsKey(id)) {
			m_associations.put(id, new HashMap());
		}
		((Map) m_associations.get(id)).putAll(associations);
	}

	/**
	 * A permission is granted unless the object's Denies attribute lists it;
	 * a Login is granted only to the Person it belongs to.
	 */
	synchronized boolean isAuthorized(String id, String personId, String permission) {
		if (!m_types.containsKey(id)) {
			return true;
		}
		String denies = (String) ((Map) m_attributes.get(id)).get("Denies");
		if (denies != null && Arrays.asList(denies.split(" ")).contains(permission)) {
			return false;
		}
		List owners = getStoredAssociation(id, "AssociatedIdentity");
		return !"Login".equals(m_types.get(id)) || (owners != null && owners.contains(personId));
	}

	/** @return the Ids of the objects that match the filter and that the Person may read */
	synchronized List search(FilterInterface filterIn, String personId) {
		Filter filter = (Filter) filterIn;
		boolean matchCase = (filter.getOMRFlags() & OMR_MATCH_CASE) != 0;
		Object[] select;
		String xmlSelect = filter.getXMLSelectString();
		if (xmlSelect != null) {
			String search = xmlSelect.substring(xmlSelect.indexOf("Search=\"") + 8, xmlSelect.lastIndexOf('"'));
			search = search.replace("&apos;", "'").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">")
					.replace("&amp;", "&");
			select = parseSelect(search, new int[] { 0 });
		} else {
			List conditions = new ArrayList();
			if (filter.getValue() != null) {
				conditions.add(new Object[] { filter.getAttribute(), "=", filter.getValue() });
			}
			select = new Object[] { filter.getType(), conditions };
		}
		List retVal = new ArrayList();
		for (Iterator it = m_types.keySet().iterator(); it.hasNext();) {
			String id = (String) it.next();
			if (matches(id, select, matchCase) && isAuthorized(id, personId, "ReadMetadata")) {
				retVal.add(id);
			}
		}
		return retVal;
	}

	/**
	 * Parses <code>Type[cond]...</code> from the position given.
	 * 
	 * @return { type, list of conditions }; a condition is { attribute, "=" or
	 *         "?", value } or { association, nested select }
	 */
	private static Object[] parseSelect(String search, int[] pos) {
		int start = pos[0];
		while (pos[0] < search.length() && search.charAt(pos[0]) != '[' && search.charAt(pos[0]) != ']') {
			pos[0]++;
		}
		String type = search.substring(start, pos[0]).trim();
		List conditions = new ArrayList();
		while (pos[0] < search.length() && search.charAt(pos[0]) == '[') {
			pos[0]++;
			if (search.charAt(pos[0]) == '@') {
				int op = pos[0];
				while (search.charAt(op) != '=' && search.charAt(op) != '?') {
					op++;
				}
				int open = search.indexOf('\'', op);
				int close = search.indexOf('\'', open + 1);
				conditions.add(new Object[] { search.substring(pos[0] + 1, op).trim(),
						String.valueOf(search.charAt(op)), search.substring(open + 1, close) });
				pos[0] = close + 1;
			} else {
				int slash = search.indexOf('/', pos[0]);
				String association = search.substring(pos[0], slash).trim();
				pos[0] = slash + 1;
				conditions.add(new Object[] { association, parseSelect(search, pos) });
			}
			pos[0] = search.indexOf(']', pos[0]) + 1;
		}
		return new Object[] { type, conditions };
	}

	private boolean matches(String id, Object[] select, boolean matchCase) {
		String type = (String) select[0];
		if (type != null && type.length() > 0 && !type.equals(m_types.get(id))) {
			return false;
		}
		for (Iterator it = ((List) select[1]).iterator(); it.hasNext();) {
			Object[] condition = (Object[]) it.next();
			if (condition.length == 2) {
				List ids = getStoredAssociation(id, (String) condition[0]);
				boolean found = false;
				for (int i = 0; ids != null && i < ids.size() && !found; i++) {
					found = m_types.containsKey(ids.get(i)) && matches((String) ids.get(i), (Object[]) condition[1], matchCase);
				}
				if (!found) {
					return false;
				}
			} else {
				String value = "Id".equals(condition[0]) ? id : (String) ((Map) m_attributes.get(id)).get(condition[0]);
				String wanted = (String) condition[2];
				if (value == null) {
					return false;
				}
				if (!matchCase) {
					value = value.toLowerCase();
					wanted = wanted.toLowerCase();
				}
				if ("=".equals(condition[1]) ? !value.equals(wanted) : value.indexOf(wanted) < 0) {
					return false;
				}
			}
		}
		return true;
	}

	// ---------------------------------------------------------------
	// The seed: element = object of that type, its attributes; child
	// element = association, holding objects or references (ObjRef="Id")
	// ---------------------------------------------------------------

	private void createStored(Element anObject) {
		if (anObject.getAttribute("Id").length() == 0) {
			anObject.setAttribute("Id", newId());
		}
		Map attributes = new HashMap();
		NamedNodeMap nodes = anObject.getAttributes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (!nodes.item(i).getNodeName().equals("Id")) {
				attributes.put(nodes.item(i).getNodeName(), nodes.item(i).getNodeValue());
			}
		}
		write(anObject.getAttribute("Id"), anObject.getTagName(), attributes, new HashMap());
		for (Iterator it = children(anObject).iterator(); it.hasNext();) {
			for (Iterator items = children((Element) it.next()).iterator(); items.hasNext();) {
				Element item = (Element) items.next();
				if (!item.hasAttribute("ObjRef")) {
					createStored(item);
				}
			}
		}
	}

	private void linkStored(Element anObject) {
		String id = anObject.getAttribute("Id");
		for (Iterator it = children(anObject).iterator(); it.hasNext();) {
			Element association = (Element) it.next();
			for (Iterator items = children(association).iterator(); items.hasNext();) {
				Element item = (Element) items.next();
				String other = item.hasAttribute("ObjRef") ? item.getAttribute("ObjRef") : item.getAttribute("Id");
				link(id, association.getTagName(), other);
				link(other, AssociationList.inverseOf((String) m_types.get(id), association.getTagName()), id);
				if (!item.hasAttribute("ObjRef")) {
					linkStored(item);
				}
			}
		}
	}

	private void link(String id, String association, String other) {
		if (association != null) {
			Map associations = (Map) m_associations.get(id);
			if (!associations.containsKey(association)) {
				associations.put(association, new ArrayList());
			}
			List ids = (List) associations.get(association);
			if (!ids.contains(other)) {
				ids.add(other);
			}
		}
	}

	private static List children(Element parent) {
		List retVal = new ArrayList();
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				retVal.add(child);
			}
		}
		return retVal;
	}
}
