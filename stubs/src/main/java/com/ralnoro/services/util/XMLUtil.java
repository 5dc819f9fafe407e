package com.ralnoro.services.util;

/**
 * Stand-in for the platform's XMLUtil.
 */
public final class XMLUtil {

	private XMLUtil() {
	}

	/**
	 * @return the string escaped for use as an XML attribute value
	 */
	public static String normalize(String text) {
		if (text == null) {
			return null;
		}
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
