package com.ralnoro.services.information.metadata;

import java.util.List;

/**
 * Stand-in for the platform's DeployedComponent metadata object.
 */
public class DeployedComponent extends Metadata implements ServerInterface {

	public String getPlatform() {
		return getAttribute("Platform");
	}

	public void setPlatform(String platform) {
		setAttribute("Platform", platform);
	}

	public String getClassIdentifier() {
		return getAttribute("ClassIdentifier");
	}

	public void setClassIdentifier(String className) {
		setAttribute("ClassIdentifier", className);
	}

	public SoftwareComponentInterface getDescriptiveComponent() {
		return (SoftwareComponentInterface) getFirst("DescriptiveComponent");
	}

	public List getSourceConnections() {
		return getAssociation("SourceConnections");
	}
}
