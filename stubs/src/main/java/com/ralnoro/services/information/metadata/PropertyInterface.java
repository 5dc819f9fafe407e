package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

/** Stand-in for the platform's PropertyInterface: its value is the DefaultValue attribute. */
public interface PropertyInterface extends MetadataInterface {

	String getValue() throws ServiceException, RemoteException;

	void setValue(String value) throws ServiceException, RemoteException;

	void setKey(String key) throws ServiceException, RemoteException;

	MetadataInterface getAssociatedObject() throws ServiceException, RemoteException;
}
