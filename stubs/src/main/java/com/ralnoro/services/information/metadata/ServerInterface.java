package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

/** Stand-in for the platform's metadata ServerInterface: a DeployedComponent. */
public interface ServerInterface extends MetadataInterface {

	String getPlatform() throws ServiceException, RemoteException;

	void setPlatform(String platform) throws ServiceException, RemoteException;

	String getClassIdentifier() throws ServiceException, RemoteException;

	void setClassIdentifier(String className) throws ServiceException, RemoteException;

	SoftwareComponentInterface getDescriptiveComponent() throws ServiceException, RemoteException;

	List getSourceConnections() throws ServiceException, RemoteException;
}
