package com.ralnoro.services.information.metadata;

import java.util.List;

/**
 * Stand-in for the platform's Tree metadata object.
 */
public class Tree extends Metadata implements FolderInterface {

	public List getItems() {
		return getAssociation("Members");
	}
}
