package com.ralnoro.common.util;

import com.ralnoro.common.util.res.RB;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryGroup;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.information.metadata.TCPIPConnectionInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.webapp.ServicesFacade;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.logging.log4j.LogManager;

/**
 * This interacts with the InformationService and provides some methods to make it easier to use in the Metadata.
 */
public final class MetadataUtil {

	public static final String RB_KEY = "MetadataUtil.";
	private static String _loggingContext = MetadataUtil.class.getName();
	private static List PROTOCOL_LIST = new ArrayList();
	private static final String OMI_PROTOCOL = "omi";
	private static final String TCPIP_INTERNAL = "Internal Subnet";
	private static final String TCPIP_EXTERNAL = "External";
	public static final String OMR_PORTAL_ADMINS_NAME = "Portal Admins";
	public static final String PACKAGE_VIEWER_WEBAPP_VIEWER = "Package Viewer Component";
	public static final String INFO_MAP_WEBAPP_VIEWER = "Information Map Viewer Component";
	public static final String REPORT_WEBAPP_VIEWER = "Report Viewer Component";
	private static final String FOUNDATION_REPOSITORY_ONLY_GROUP_NAME = "FoundationOnly";
	private static final String FOUNDATION_REPOSITORY_ONLY_GROUP_DESC = "Foundation Repository";

	static {
		PROTOCOL_LIST.add(OMI_PROTOCOL);
	}

	/**
	 * There are only static methods on this class, so make sure you can't be instantiated
	 */
	private MetadataUtil() {
	}

	/**
	 * This allows the programmer to specify a filter to find Metadata Objects.
	 * 
	 * @param user
	 *            the user context to search with
	 * @param filter
	 *            the search filter
	 * @return java.util.List - a list of Objects that match the filter that the programmer specified.
	 */
	public static final List find(UserContextInterface user, FilterInterface filter) throws java.rmi.RemoteException, ServiceException {

		InformationServiceInterface is = ServicesFacade.getInformationService();
		ArrayList protocolList = new ArrayList();
		protocolList.add("omi");
		List items = is.searchProtocols(user, protocolList, filter);

		return items;

	}

	/**
	 * This allows the programmer to specify a filter to find Metadata Objects.
	 * 
	 * This differs from find in that it runs a browse search on each of the user's servers, returning "light-weight" browse objects.
	 * 
	 * @param user
	 *            the user context whose servers are searched
	 * @param filter
	 *            the search filter
	 * @return java.util.List - a list of "light-weight" Objects from the browse search that match the filter that the programmer
	 *         specified.
	 */
	public static final List findLight(UserContextInterface user, FilterInterface filter) throws java.rmi.RemoteException, ServiceException {
		List retval = new java.util.ArrayList();
		List serverList = user.getServers();
		if (serverList != null) {
			Iterator itServers = serverList.iterator();
			while (itServers.hasNext()) {
				ServerInterface aServer = (ServerInterface) itServers.next();
				List results = aServer.browseSearch(filter);
				retval.addAll(results);
			}
		}

		return retval;

	}

	public static List removeDups(List incoming) throws java.rmi.RemoteException {
		List newResults = new java.util.ArrayList();
		List seenIds = new java.util.ArrayList();
		Iterator it = incoming.iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			if (obj instanceof MetadataInterface) {
				MetadataInterface meta = (MetadataInterface) obj;
				if (!seenIds.contains(meta.getReposId())) {
					newResults.add(meta);
					seenIds.add(meta.getReposId());
				}
			} else {
				if (obj instanceof BrowseMetadataInterface) {
					String key = ((BrowseMetadataInterface) obj).getISEntityKey();
					if (!seenIds.contains(key)) {
						newResults.add(obj);
						seenIds.add(key);
					}
				} else {
					newResults.add(obj);
				}
			}
		}

		return newResults;
	}

	public static List findThemeMetadata(UserContextInterface user) throws java.rmi.RemoteException, ServiceException {
		List retval = null;
		Filter filter = new Filter("Name", 0, "SAS Presentation Theme");
		filter.setType("DeployedComponent");

		// Set the case-sensitive search flags
		filter.setOMRFlags(8704);

		retval = MetadataUtil.find(user, filter);

		if (retval == null || retval.size() == 0) {
			// search for the older themes
			filter = new Filter("Name", 0, "SAS Presentation Theme 92");
			filter.setType("DeployedComponent");

			// Set the case-sensitive search flags
			filter.setOMRFlags(8704);

			retval = MetadataUtil.find(user, filter);
		}
		return retval;
	}

	/**
	 * This builds a map of the theme registry values, keyed by the name of the theme component.
	 * 
	 * @param list
	 *            of themes found in the metadata repository.
	 * @return java.util.Map - a map of ThemesRegistryInfo objects, keyed by the theme component name.
	 */
	public static Map getThemesRegistry(List list) throws java.rmi.RemoteException {
		Map map = new HashMap();
		Iterator iter = list.iterator();
		RemoteException remoteEx = null;
		UserContextInterface userContext = null;
		List externals = new java.util.ArrayList();

		while (iter.hasNext()) {
			try {
				com.ralnoro.services.information.metadata.ServerInterface server = (com.ralnoro.services.information.metadata.ServerInterface) iter.next();
				userContext = server.getRepository().getUserContext();
				SoftwareComponentInterface sc = server.getDescriptiveComponent();
				if (sc != null) {
					if (sc.getName().endsWith(TCPIP_EXTERNAL)) {
						externals.add(sc);
					} else {
						ThemesRegistryInfo info = new ThemesRegistryInfo();
						String name = sc.getName();
						info.setComponentName(name);
						Iterator iter2 = server.getSourceConnections().iterator();

						while (iter2.hasNext())
						{
							Object obj = iter2.next();
							if (obj instanceof TCPIPConnectionInterface) {
								TCPIPConnectionInterface tcpip = (TCPIPConnectionInterface) obj;
								if (tcpip.getName().equals(TCPIP_INTERNAL)) {
									String hostName = tcpip.getHost();
									if (hostName != null && !hostName.equals("0.0.0.0")) {
										info.setSubnetToUse(hostName);
									}
								} else {
									// for SERVER info
									info.setCommunicationProtocol(tcpip.getCommunicationProtocol());
									info.setPort(tcpip.getPort());
									info.setService(tcpip.getService());
									// for theme registry
									info.setHostName(tcpip.getHost());
								}
							}
						}

						map.put(name, info);
					}
				}
			} catch (NullPointerException n) {
				String msg = RB.getStringResource("MetadataUtil.getThemesRegistryNull.txt", Locale.getDefault());
				LogManager.getLogger(userContext != null ? userContext.getClass() : MetadataUtil.class).error(msg, _loggingContext);
				remoteEx = new RemoteException(msg);
			} catch (ServiceException m) {
				LogManager.getLogger(userContext != null ? userContext.getClass() : MetadataUtil.class).error(m.getMessage(), _loggingContext);
				remoteEx = new RemoteException(m.getMessage(), m);
			}

		}
		try {
			if (externals.size() > 0) {
				if (!map.isEmpty()) {
					Iterator extiter = externals.iterator();
					while (extiter.hasNext()) {
						SoftwareComponentInterface external = (SoftwareComponentInterface) extiter.next();
						processExternal(external, map);
					}
				}
			}
		} catch (ServiceException e) {
			LogManager.getLogger(userContext != null ? userContext.getClass() : MetadataUtil.class).error(e.getMessage(), _loggingContext);
			remoteEx = new RemoteException(e.getMessage(), e);
		}
		if (remoteEx != null) {
			if (map.isEmpty()) { // always return the registry if it exists, even if there were exceptions
				throw remoteEx;
			}
		}
		return map;
	}

	/**
	 * This allows the programmer to specify a filter to find Metadata objects. It is equivalent to the 'find' method, but synchronized.
	 * 
	 * @param userContext
	 *            the user context to search with
	 * @param filter
	 *            the search filter
	 * @return java.util.List - a List of metadata objects that match the search criteria
	 */
	public static synchronized List getMetadataListByFilter(UserContextInterface userContext, Filter filter) throws RemoteException, ServiceException {
		List retval = null;

		InformationServiceInterface informationService = ServicesFacade.getInformationService();

		retval = informationService.searchProtocols(userContext, PROTOCOL_LIST, filter);

		return retval;

	}

	/**
	 * This routine returns an object based on the objects entityKey.
	 * 
	 * @param userContext
	 *            the user context on whose security to base the search
	 * @param entityKey
	 *            the object's entityKey
	 * @return the metadata object, or null if none was found
	 */
	public static synchronized MetadataInterface getObjectByEntityKey(UserContextInterface userContext, String entityKey) throws java.rmi.RemoteException {
		MetadataInterface retval = null;

		Object obj = null;
		try {
			InformationServiceInterface informationService = ServicesFacade.getInformationService();

			obj = informationService.fetchEntityByKey(userContext, entityKey);
		} catch (NullPointerException e2) {
			if (entityKey.indexOf("Content+dav://") >= 0) {
				LogManager.getLogger(userContext.getClass()).error(RB.getStringResource("wai.dav.not.up.object.in.dav.txt", Locale.getDefault()), _loggingContext);
				return null;
			}
			throw new RemoteException(e2.getMessage(), e2);
		} catch (Exception e1) {
			throw new RemoteException(e1.getMessage(), e1);
			
		}

		if (obj instanceof MetadataInterface) {
			retval = (MetadataInterface) obj;
		}
		return retval;
	}

	private static void processExternal(SoftwareComponentInterface externalInfo, Map registries) throws ServiceException, java.rmi.RemoteException {
		List deployedComponents = externalInfo.getDeployedComponents();
		if (deployedComponents != null) {
			if (!deployedComponents.isEmpty()) {
				String name = externalInfo.getName();
				int breakpos = name.indexOf(TCPIP_EXTERNAL);
				String internalName = name.substring(0, breakpos).trim();
				ThemesRegistryInfo themeInfo = (ThemesRegistryInfo) registries.get(internalName);
				if (themeInfo != null) {
					Iterator outer = deployedComponents.iterator();
					while (outer.hasNext()) {
						com.ralnoro.services.information.metadata.ServerInterface deployedComponent = (com.ralnoro.services.information.metadata.ServerInterface) outer.next();
						List connections = deployedComponent.getSourceConnections();
						if (connections != null) {
							if (!connections.isEmpty()) {
								// only the first connection of the first component with connections is used
								Iterator inner = connections.iterator();
								while (inner.hasNext()) {
									TCPIPConnectionInterface tcpip = (TCPIPConnectionInterface) inner.next();
									themeInfo.setExternalHostName(tcpip.getHost());
									themeInfo.setExternalPort(tcpip.getPort());
									themeInfo.setExternalService(tcpip.getService());
									return;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * This routine returns whether or not the user is the unrestricted user or a member of an identity group called 'Portal Admins'.
	 * 
	 * @param userContext
	 *            the user context on whose security to base the search
	 * 
	 * @returns boolean
	 * 
	 */
	public static boolean isPortalAdmin(UserContextInterface userContext, String adminUserId) throws ServiceException, RemoteException {
		if (userContext == null) {
			return false;
		}

		boolean retval = false;

		// First see if this is the general administrative user.
		retval = isUnrestrictedUser(userContext, adminUserId);

		if (retval == false) {

			if (userContext != null) {
				PersonInterface person = (PersonInterface) userContext.getPerson();
				List groups = person.getIdentityGroups();
				if (groups != null) {
					IdentityGroupInterface group = null;
					Iterator it = groups.iterator();

					while (it.hasNext()) {
						group = (IdentityGroupInterface) it.next();

						if (group.getName().equalsIgnoreCase(OMR_PORTAL_ADMINS_NAME)) {
							retval = true;
							break;
						}
					}
				}
			}
		}
		return retval;
	}

	/**
	 * This routine returns whether or not a Login with the given user id can be found.
	 * 
	 * @param userContext
	 *            the user context on whose security to base the search
	 * 
	 * @returns boolean
	 * 
	 */
	public static boolean isUnrestrictedUser(UserContextInterface userContext, String adminUserId) throws RemoteException {
		if (userContext == null) {
			return false;
		}

		boolean retval = false;

		String searchString = "@Name?'" + adminUserId + "'";
		List aList = FullSearchFilter.doSearch(userContext, searchString, "Login", true);
		if (aList.size() > 0) {
			retval = true;
		}
		return retval;
	}

	/**
	 * This routine finds a component for the specified application and returns the URL of the webapp. If no host or port can be found in
	 * the metadata, the serverName and serverPort parameters are used.
	 * 
	 * @param user
	 *            the current user
	 * @param whichViewer
	 *            name of the DeployedComponent to find
	 * @param serverName
	 *            the hostname to use if it's not already part of the metadata
	 * @param serverPort
	 *            the port to use if it's not already part of the metadata
	 * 
	 * @returns String where the deployedcomponent is available
	 */
	public static String findWebappURL(UserContextInterface user, String whichViewer, String serverName, int serverPort) throws java.rmi.RemoteException, ServiceException {
		StringBuffer retval = new StringBuffer();

		Filter filter = new Filter("Name", 0, whichViewer);
		filter.setType("DeployedComponent");
		filter.setOMRFlags(0x200 | filter.getOMRFlags());
		List list = find(user, filter);

		Iterator iter = list.iterator();

		String hostCommProtocol = "";
		int hostPort = 0;
		String hostURL = "";
		String hostMachine = null;
		UserContextInterface userContext = null;
		while (iter.hasNext()) {
			try {
				com.ralnoro.services.information.metadata.ServerInterface server = (com.ralnoro.services.information.metadata.ServerInterface) iter.next();
				userContext = server.getRepository().getUserContext();
				if (server.getName().equals(whichViewer))
				{
					Iterator sourceConnIter = server.getSourceConnections().iterator();
					while (sourceConnIter.hasNext())
					{
						TCPIPConnectionInterface tcpipConn = (TCPIPConnectionInterface) sourceConnIter.next();
						hostCommProtocol = tcpipConn.getCommunicationProtocol();
						hostPort = tcpipConn.getPort();
						hostMachine = tcpipConn.getHost();
						hostURL = tcpipConn.getService();

						// Now dig deep into the ObjectProperties to find the
						// real URI info...
						Iterator itProps = tcpipConn.getObjectProperties().iterator();
						while (itProps.hasNext()) {
							PropertyInterface aProp = (PropertyInterface) itProps.next();
							hostURL = aProp.getValue();

						}

					}

					if (hostMachine != null && hostMachine.trim().length() > 0 || serverName != null && serverName.trim().length() > 0) {
						retval.append(hostCommProtocol);
						retval.append("://");
					}
					if (hostMachine != null && hostMachine.trim().length() > 0) {
						retval.append(hostMachine);
					} else {
						retval.append(serverName);
					}

					if (hostPort > 0) {
						retval.append(":").append(hostPort);
					} else if ((serverPort > 0)) {
						retval.append(":").append(serverPort);
					}

					retval.append(hostURL);
					// only the component of that exact name, and only the first one
					break;
				}
			} catch (ServiceException m) {
				LogManager.getLogger(user.getClass()).error(m.getMessage(), _loggingContext);

			}
		}
		return retval.toString();
	}

	/**
	 * This routine returns the registered Foundation-only repository group, creating and registering it if it doesn't exist yet.
	 * 
	 * @param userContext
	 *            the user context whose repositories are used
	 * 
	 * @returns RepositoryGroup containing the Foundation repository
	 */

	public static RepositoryGroup getFoundationOnlyGroup(UserContextInterface userContext) throws java.rmi.RemoteException {
		RepositoryGroup reposGroup = null;
		try {
			InformationServiceInterface informationService = ServicesFacade.getInformationService();
			reposGroup = informationService.getRepositoryGroup(FOUNDATION_REPOSITORY_ONLY_GROUP_NAME);
			if (reposGroup == null) {

				// Find a Foundation repository among those of this session
				List repositories = userContext.getRepositories();
				Iterator it = repositories.iterator();
				RepositoryInterface repository = null;

				boolean found = false;
				while (it.hasNext()) {
					repository = (RepositoryInterface) it.next();

					if (repository instanceof OMIRepositoryInterface) {
						String reposType = ((OMIRepositoryInterface) repository).getRepositoryType();
						if (reposType.equals("FOUNDATION")) {
							found = true;
							break;
						}
					}
				}

				if (!found) {
					// None of the session's repositories is a Foundation
					// repository; fall back to the person's repository.
					repository = userContext.getPerson().getRepository();
				}

				reposGroup = new RepositoryGroup(FOUNDATION_REPOSITORY_ONLY_GROUP_NAME);
				String reposName = repository.getISName();
				reposGroup.setDescription(FOUNDATION_REPOSITORY_ONLY_GROUP_DESC);
				reposGroup.addRepository(reposName);
				informationService.addRepositoryGroup(reposGroup);
			}
			return reposGroup;
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	public static List searchFoundation(UserContextInterface user, Filter filter) throws java.rmi.RemoteException {

		List retVal = null;

		try {
			RepositoryGroup foundationOnly = MetadataUtil.getFoundationOnlyGroup(user);
			InformationServiceInterface informationService = Metadata.getInformationService();

			retVal = informationService.searchGroup(user, foundationOnly, filter);

		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
		return retVal;
	}

	public static List search(UserContextInterface user, Filter filter) throws java.rmi.RemoteException {

		List retval = null;
		try {
			RepositoryGroup foundationOnly = MetadataUtil.getFoundationOnlyGroup(user);
			InformationServiceInterface informationService = Metadata.getInformationService();

			retval = informationService.searchGroup(user, foundationOnly, filter);
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}

		return retval;
	}
}
