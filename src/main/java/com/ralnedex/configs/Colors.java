package com.ralnedex.configs;

/**
 *
 * This Colors.java:
 * This class contains all the variable which are used in game. 
 * 
 */
public class Colors {
	/**
	 * Packed 0xRRGGBB values, the form Graphics.setColor(int) takes.
	 */
	public static final int RED = 0x00FF0000;
	public static final int BLACK = 0;
	public static final int WHITE = 0xFFFFFF;
}
