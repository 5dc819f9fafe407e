package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

/** Stand-in for the platform's FolderInterface: a Tree. */
public interface FolderInterface extends MetadataInterface {

	/** @return the Tree's Members */
	List getItems() throws ServiceException, RemoteException;
}
