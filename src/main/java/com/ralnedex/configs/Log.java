package com.ralnedex.configs;

/**
 *
 * This Log.java:
 * This class contains all the variable which are used in game. 
 * 
 */
public class Log {
	// Logging is disabled; messages are discarded.
	public static void debug(String msg){
	}
}
