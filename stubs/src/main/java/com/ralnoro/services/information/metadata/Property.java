package com.ralnoro.services.information.metadata;

/**
 * Stand-in for the platform's Property metadata object: its value is the
 * DefaultValue attribute.
 */
public class Property extends Metadata implements PropertyInterface {

	public String getValue() {
		return getAttribute("DefaultValue");
	}

	public void setValue(String value) {
		setAttribute("DefaultValue", value);
	}

	public void setKey(String key) {
		setAttribute("PropertyName", key);
	}

	public MetadataInterface getAssociatedObject() {
		return (MetadataInterface) getFirst("AssociatedObject");
	}
}
