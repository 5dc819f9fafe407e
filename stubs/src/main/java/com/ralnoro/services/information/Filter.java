package com.ralnoro.services.information;

import java.io.Serializable;

/**
 * Stand-in for the platform's Filter: matches the objects of a type and,
 * where one is set, with an attribute equal to a value. OMR flag
 * <code>0x2000</code> makes the comparison match case.
 */
public class Filter implements FilterInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private String m_strType;
	private String m_strAttribute;
	private String m_strValue;
	private int m_nOMRFlags;
	private String m_strOMRTemplate;

	public Filter() {
	}

	/**
	 * @param attribute the attribute to compare
	 * @param comparison the comparison; 0 is "equals", the only one there is here
	 * @param value the value it must have
	 */
	public Filter(String attribute, int comparison, String value) {
		m_strAttribute = attribute;
		m_strValue = value;
	}

	public String getType() {
		return m_strType;
	}

	public void setType(String type) {
		m_strType = type;
	}

	public void setName(String name) {
		m_strAttribute = "Name";
		m_strValue = name;
	}

	public String getAttribute() {
		return m_strAttribute;
	}

	public String getValue() {
		return m_strValue;
	}

	public int getOMRFlags() {
		return m_nOMRFlags;
	}

	public void setOMRFlags(int flags) {
		m_nOMRFlags = flags;
	}

	public void setOMRTemplate(String template) {
		m_strOMRTemplate = template;
	}

	/** @return the XMLSelect search of the filter; <code>null</code> for a plain filter */
	public String getXMLSelectString() {
		return null;
	}
}
