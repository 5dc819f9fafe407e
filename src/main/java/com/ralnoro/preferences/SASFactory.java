/*
 * Turns a remote metadata object into the repository's own metadata object by building a
 * repository key from it and fetching by that key.
 */
package com.ralnoro.preferences;

import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;

import java.rmi.RemoteException;

public class SASFactory {

	public SASFactory() {
		super();
	}

	public MetadataInterface process(Object aJOMAObject, RepositoryInterface aRepository) throws ServiceException, RemoteException {

		return getSmartObject(aJOMAObject, aRepository);
	}

	public static MetadataInterface getSmartObject(Object aJOMAObject, RepositoryInterface aRepository) throws ServiceException,
			RemoteException {

		String strKey = "";
		MetadataInterface retval = null;
		try {

			// The argument must be a Root, and fetch takes the key's string form.
			OMRRepositoryKey keyThing = new OMRRepositoryKey((Root) aJOMAObject);
			strKey = keyThing.toString();
			retval = aRepository.fetch(strKey);

		} catch (IllegalArgumentException iae) {

			// An IllegalArgumentException from building the key or fetching becomes a
			// ServiceException with the same message.
			throw new ServiceException(iae.getMessage(), iae);
		}

		return retval;
	}
}
