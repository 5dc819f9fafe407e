package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

/** Stand-in for the platform's PropertySetInterface. */
public interface PropertySetInterface extends MetadataInterface {

	String getSetRole() throws ServiceException, RemoteException;

	List getPropertySets() throws ServiceException, RemoteException;

	List getSetProperties() throws ServiceException, RemoteException;

	void setSetProperties(List properties) throws ServiceException, RemoteException;

	void setObjectProperties(List properties) throws ServiceException, RemoteException;
}
