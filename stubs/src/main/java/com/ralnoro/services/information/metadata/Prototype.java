package com.ralnoro.services.information.metadata;

import java.util.List;

/**
 * Stand-in for the platform's Prototype metadata object.
 */
public class Prototype extends Metadata implements PrototypeInterface {

	public List getUsedByPrototypes() {
		return getAssociation("UsedByPrototypes");
	}

	public List getImplementors() {
		return getAssociation("Implementors");
	}

	public List getParents() {
		return getAssociation("Trees");
	}
}
