package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Stand-in for the platform's MetadataInterface: a typed object of a metadata
 * repository, with attributes and associations.
 */
public interface MetadataInterface {

	String getName() throws RemoteException;

	void setName(String name) throws ServiceException, RemoteException;

	String getDescription() throws ServiceException, RemoteException;

	void setDescription(String description) throws ServiceException, RemoteException;

	/** @return the object's Id in its repository */
	String getReposId() throws RemoteException;

	RepositoryInterface getRepository() throws RemoteException;

	String getEntityKey() throws ServiceException, RemoteException;

	/** @return the object's Root */
	Object getRepositoryEntity() throws ServiceException, RemoteException;

	boolean isAuthorized(String permission) throws ServiceException, RemoteException;

	/** @return the live list of the object's Properties association */
	List getObjectProperties() throws ServiceException, RemoteException;

	/** Writes the object, and the new or changed objects it reaches, to the repository. */
	void update() throws ServiceException, RemoteException;
}
