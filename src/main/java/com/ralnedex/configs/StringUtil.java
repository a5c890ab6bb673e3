package com.ralnedex.configs;

import java.util.Vector;

/**
 *
 * This StringUtil.java:
 * This class contains the string functions that CLDC lacks.
 * 
 */
public class StringUtil {

	/**
	 * Cuts text at every occurrence of separator. Empty pieces are kept, and text without the
	 * separator gives one piece: "3:2" with ":" gives "3" and "2".
	 */
	public static String[] split(String text, String separator) {
		Vector parts = new Vector();
		int start = 0;
		int end;
		while ((end = text.indexOf(separator, start)) != -1) {
			parts.addElement(text.substring(start, end));
			start = end + separator.length();
		}
		parts.addElement(text.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}
}
