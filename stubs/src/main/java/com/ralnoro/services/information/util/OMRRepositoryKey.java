package com.ralnoro.services.information.util;

import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.information.metadata.Metadata;

/** Stand-in for the platform's OMRRepositoryKey: the entity key of a repository object. */
public class OMRRepositoryKey {

	private final String m_strKey;

	/** @throws IllegalArgumentException where the Root is not one of a repository's objects */
	public OMRRepositoryKey(Root root) {
		if (!(root instanceof Metadata)) {
			throw new IllegalArgumentException("not a repository object: " + root);
		}
		m_strKey = ((Metadata) root).getEntityKey();
	}

	@Override
	public String toString() {
		return m_strKey;
	}
}
