package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.List;

/** Stand-in for the platform's RepositoryInterface: one user's connection to a repository. */
public interface RepositoryInterface {

	String getISName() throws ServiceException, RemoteException;

	UserContextInterface getUserContext() throws RemoteException;

	List search(FilterInterface filter) throws ServiceException, RemoteException;

	/** @return the object of the entity key, or <code>null</code> */
	MetadataInterface fetch(String entityKey) throws ServiceException, RemoteException;
}
