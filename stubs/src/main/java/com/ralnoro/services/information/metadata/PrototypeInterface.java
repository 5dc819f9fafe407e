package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

/** Stand-in for the platform's PrototypeInterface. */
public interface PrototypeInterface extends MetadataInterface {

	List getUsedByPrototypes() throws ServiceException, RemoteException;

	List getImplementors() throws ServiceException, RemoteException;

	/** @return the Trees the prototype is a member of */
	List getParents() throws ServiceException, RemoteException;
}
