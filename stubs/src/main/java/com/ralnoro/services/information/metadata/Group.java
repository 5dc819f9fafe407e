package com.ralnoro.services.information.metadata;

import java.util.List;

/**
 * Stand-in for the platform's Group metadata object.
 */
public class Group extends Metadata implements GroupInterface {

	public List getMembers() {
		return getAssociation("Members");
	}
}
