package com.ralnoro.preferences.res;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
   Resource bundle

   @see RBBase
*/
public final class RB extends RBBase {
	/** Single instance */
	private static RB rb= new RB();

	/** Uses the "Resources" bundle */
	public RB() {
		super("Resources");
	}

	/** @param resourceName hierarchical resource name
		@param attrName property name 
		@return attribute value
	*/
	public static String getStringResource( String resourceName, String attrName ) {
		return rb._getStringResource( resourceName + attrName );
	}
	
	/** @param resourceName hierarchical resource name
		@param attrName property name 
		@param locale locale
		@return attribute value
	*/
	public static String getStringResource( String resourceName, String attrName, Locale locale ) {
		return rb._getStringResource(resourceName + attrName,locale);
	}

	/** Get string resource from bundle.
		@param key resource name
	*/
	public static String getStringResource( String key ) {
		return rb._getStringResource(key);
	}

	/** Get string resource from bundle.
		@param key resource name
		@param locale locale
	*/
	public static String getStringResource( String key, Locale locale) {
		return rb._getStringResource(key,locale);
	}

	/**
	 * @return Resource bundle containing all string resources, default locale
	 */
	public static ResourceBundle getResources() {
		return rb._getResources();
	}
}
