package com.ralnoro.metadata.remote;

/**
 * Stand-in for the metadata server's Root: the repository-side view of a
 * metadata object, with its associations and its write-back.
 */
public interface Root {

	/** @return the live list of the object's Properties association */
	AssociationList getProperties() throws MdException;

	/** Writes the object, and the new or changed objects it reaches, to the repository. */
	void updateMetadataAll() throws MdException;
}
