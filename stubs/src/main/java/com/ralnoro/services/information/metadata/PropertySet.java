package com.ralnoro.services.information.metadata;

import java.util.List;

/**
 * Stand-in for the platform's PropertySet metadata object.
 */
public class PropertySet extends Metadata implements PropertySetInterface {

	public String getSetRole() {
		return getAttribute("SetRole");
	}

	public List getPropertySets() {
		return getAssociation("PropertySets");
	}

	public List getSetProperties() {
		return getAssociation("SetProperties");
	}

	public void setSetProperties(List properties) {
		getAssociation("SetProperties").setAll(properties);
	}

	public void setObjectProperties(List properties) {
		getAssociation("Properties").setAll(properties);
	}
}
