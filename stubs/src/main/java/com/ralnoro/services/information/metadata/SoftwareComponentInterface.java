package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

/** Stand-in for the platform's SoftwareComponentInterface. */
public interface SoftwareComponentInterface extends MetadataInterface {

	List getPropertySets() throws ServiceException, RemoteException;

	List getSoftwareTrees() throws ServiceException, RemoteException;

	List getDeployedComponents() throws ServiceException, RemoteException;
}
