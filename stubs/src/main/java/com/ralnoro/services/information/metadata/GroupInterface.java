package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

/** Stand-in for the platform's GroupInterface. */
public interface GroupInterface extends MetadataInterface {

	List getMembers() throws ServiceException, RemoteException;
}
