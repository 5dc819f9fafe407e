package com.ralnoro.services.user;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.PersonInterface;

import java.rmi.RemoteException;
import java.util.List;

/** Stand-in for the platform's UserContextInterface: a logged-on user. */
public interface UserContextInterface {

	/** @return the user's root profile */
	ProfileInterface getProfile() throws ServiceException, RemoteException;

	PersonInterface getPerson() throws RemoteException;

	/** @return the servers of the user's session */
	List getServers() throws ServiceException, RemoteException;

	List getRepositories() throws ServiceException, RemoteException;

	String getName() throws RemoteException;

	String getKey() throws RemoteException;
}
