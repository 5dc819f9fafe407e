package com.ralnoro.services.session;

import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;

/** Stand-in for the platform's SessionContextInterface. */
public interface SessionContextInterface {

	UserContextInterface getUserContext() throws RemoteException;
}
