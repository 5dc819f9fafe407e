package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

/** Stand-in for the platform's OMIRepositoryInterface: a metadata server repository. */
public interface OMIRepositoryInterface extends RepositoryInterface {

	/** @return the repository's type, e.g. FOUNDATION */
	String getRepositoryType() throws ServiceException, RemoteException;
}
