/*
 * Declares the remote operations on one profile node, so every method must declare RemoteException
 * as RMI requires of an interface extending Remote; most also throw ServiceException. The create,
 * load and setLoadParameters methods share one parameter list: the Person, the user context, the
 * repository and the ProfileDomain.
 */
package com.ralnoro.services.user;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the platform's ProfileInterface: a node of a user's tree of
 * named profiles, holding attributes; a path names a profile below this one
 * ("a/b"), <code>null</code> this one.
 */
public interface ProfileInterface extends Remote {

	void addAttribute(String path, String name, String value) throws RemoteException, ServiceException;

	void addProfile(String name, ProfileInterface profile, boolean replace)
			throws RemoteException, ServiceException;

	void create(MetadataInterface person, UserContextInterface userContext,
			RepositoryInterface repository, ProfileDomain domain)
			throws RemoteException, ServiceException;

	void createSubprofile(ProfileInterface profile) throws ServiceException, RemoteException;

	void deleteProfile(String name) throws ServiceException, RemoteException;

	void destroy() throws RemoteException;

	Map getAllAttributes(String path) throws RemoteException, ServiceException;

	String getApplication() throws RemoteException;

	String getAttribute(String path, String name) throws RemoteException, ServiceException;

	List getAttributes(String path, String name) throws RemoteException, ServiceException;

	Locale getLocale(String name) throws ServiceException, RemoteException;

	ProfileInterface getParentProfile() throws ServiceException, RemoteException;

	String getPathFromRoot() throws ServiceException, RemoteException;

	ProfileInterface getProfile(String path) throws RemoteException, ServiceException;

	ProfileInterface getProfile(String path, boolean create) throws RemoteException, ServiceException;

	ProfileInterface getRootProfile() throws ServiceException, RemoteException;

	UserContextInterface getUserContext() throws RemoteException;

	boolean isLoaded() throws RemoteException;

	Set keySet() throws RemoteException;

	/** Reads the profile, and the profiles below it, from the Person's property sets. */
	void load(MetadataInterface person, UserContextInterface userContext,
			RepositoryInterface repository, ProfileDomain domain)
			throws RemoteException, ServiceException;

	/** Writes the profile at the path, and with recursive those below it, to the Person's property sets. */
	void persist(String path, boolean recursive) throws RemoteException, ServiceException;

	void refresh() throws ServiceException, RemoteException;

	void removeAttribute(String path, String name) throws RemoteException, ServiceException;

	boolean removeProfile(String name) throws RemoteException, ServiceException;

	void setAttribute(String path, String name, String value) throws RemoteException, ServiceException;

	void setLoadParameters(MetadataInterface person, UserContextInterface userContext,
			RepositoryInterface repository, ProfileDomain domain)
			throws RemoteException, ServiceException;

	void setLocale(String name, Locale locale) throws ServiceException, RemoteException;

	void setParentProfile(ProfileInterface parent) throws ServiceException, RemoteException;

	void setRefreshCycle(long cycle) throws RemoteException;

	Collection values() throws RemoteException;
}
