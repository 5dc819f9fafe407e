package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

/** Stand-in for the platform's PersonInterface. */
public interface PersonInterface extends MetadataInterface {

	List getPropertySets() throws ServiceException, RemoteException;

	List getIdentityGroups() throws ServiceException, RemoteException;
}
