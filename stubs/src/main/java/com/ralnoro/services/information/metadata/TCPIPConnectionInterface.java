package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

/** Stand-in for the platform's TCPIPConnectionInterface. */
public interface TCPIPConnectionInterface extends MetadataInterface {

	String getHost() throws ServiceException, RemoteException;

	int getPort() throws ServiceException, RemoteException;

	String getService() throws ServiceException, RemoteException;

	String getCommunicationProtocol() throws ServiceException, RemoteException;
}
