package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

/** Stand-in for the platform's information ServerInterface: a server of a user's session. */
public interface ServerInterface {

	/** @return light-weight browse objects of the objects matching the filter */
	List browseSearch(FilterInterface filter) throws ServiceException, RemoteException;
}
