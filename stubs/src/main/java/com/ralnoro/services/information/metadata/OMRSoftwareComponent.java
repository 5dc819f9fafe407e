package com.ralnoro.services.information.metadata;

import java.util.List;

/**
 * Stand-in for the platform's SoftwareComponent metadata object.
 */
public class OMRSoftwareComponent extends Metadata implements SoftwareComponentInterface {

	public List getPropertySets() {
		return getAssociation("PropertySets");
	}

	public List getSoftwareTrees() {
		return getAssociation("SoftwareTrees");
	}

	public List getDeployedComponents() {
		return getAssociation("DeployedComponents");
	}
}
