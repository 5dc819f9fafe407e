package com.ralnoro.preferences;

import java.io.Serializable;

/**
 * Class: OMRGuiDefValidValueItem
 * 
 * Description: This class is used to hold the names and descriptions for Gui Def valid value generation.
 */
public class OMRGuiDefValidValueItem implements Serializable {

	static final long serialVersionUID = 6638148602084759191L;
	
	private String m_strValue = null;
	private String m_strDesc = null;

	/**
	 * Constructor: OMRGuiDefValidValueItem
	 * 
	 * Description: This is the constructor for a simple value item.
	 * 
	 * Parameters: String value The value of the item. String desc The "description" of the item.
	 */
	public OMRGuiDefValidValueItem(String value, String desc) {
		this.m_strValue = value;
		this.m_strDesc = desc;
	}

	/**
	 * Method: getValue
	 * 
	 * Description: Get the value.
	 * 
	 * Parameters: none
	 * 
	 * Returns: String Value.
	 */
	public String getValue() {
		return this.m_strValue;
	}

	/**
	 * Method: getDesc
	 * 
	 * Description: Get the description.
	 * 
	 * Parameters: none
	 * 
	 * Returns: String Description
	 */
	public String getDesc() {
		return this.m_strDesc;
	}

	/**
	 * Method: toString
	 * 
	 * Description: Creates a string representation of the object.
	 * 
	 * Parameters: none
	 * 
	 * Returns: String representation.
	 */
	@Override
	public String toString() {

		StringBuffer sbuf = new StringBuffer();
		sbuf.append("Value = " + this.m_strValue + "\n");
		sbuf.append("Desc  = " + this.m_strDesc + "\n");

		return sbuf.toString();
	}
}
