package com.ralnoro.common.util;

/**
 * Screens what a user typed into a form before it is kept or shown again.
 */
public final class InputScreener {

	/**
	 * There are only static methods on this class, so make sure you can't be instantiated
	 */
	private InputScreener() {
	}

	/**
	 * @param input
	 *            the user's input
	 * @return the input with the characters that would break out into markup
	 *         (<code>&lt; &gt; " ' &amp;</code>) encoded as HTML entities;
	 *         <code>null</code> stays <code>null</code>
	 */
	public static String screen(String input) {
		if (input == null) {
			return null;
		}
		StringBuffer out = new StringBuffer(input.length());
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
