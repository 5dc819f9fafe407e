package com.ralnoro.services.information.metadata;

import java.util.List;

/**
 * Stand-in for the platform's Person metadata object.
 */
public class Person extends Metadata implements PersonInterface {

	public List getPropertySets() {
		return getAssociation("PropertySets");
	}

	public List getIdentityGroups() {
		return getAssociation("IdentityGroups");
	}
}
