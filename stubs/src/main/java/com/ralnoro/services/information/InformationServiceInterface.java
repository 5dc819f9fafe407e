package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.List;

/** Stand-in for the platform's InformationServiceInterface. */
public interface InformationServiceInterface {

	/**
	 * @return a new object of the type; it enters the repository on its
	 *         update(), or that of an object that reaches it
	 */
	MetadataInterface newMetadata(String id, String name, RepositoryInterface repository, String type)
			throws ServiceException, RemoteException;

	/** Searches the user's repositories. */
	List searchProtocols(UserContextInterface user, List protocols, FilterInterface filter)
			throws ServiceException, RemoteException;

	/** Searches the user's repositories that are in the group. */
	List searchGroup(UserContextInterface user, RepositoryGroup group, FilterInterface filter)
			throws ServiceException, RemoteException;

	List searchGroupWithFilterArray(UserContextInterface user, RepositoryGroup group, Filter[] filters)
			throws ServiceException, RemoteException;

	Object fetchEntityByKey(UserContextInterface user, String entityKey) throws ServiceException, RemoteException;

	/** @return the registered group, or <code>null</code> */
	RepositoryGroup getRepositoryGroup(String name) throws ServiceException, RemoteException;

	void addRepositoryGroup(RepositoryGroup group) throws ServiceException, RemoteException;
}
