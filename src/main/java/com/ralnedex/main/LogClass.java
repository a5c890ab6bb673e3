/*
 * Static logging hooks: verbose, info, setState, setProgress and debug discard their input, while
 * error and Print write prefixed lines to standard output.
 */
package com.ralnedex.main;

public class LogClass {

    public static void verbose(String Log) {
    }

    public static void info(String Log) {
    }

    public static void setState(String state){
    	 
    }

	public static void setProgress(int i) {
	}

    public static void debug(String Log) {
    }

    public static void error(String Log) {
        System.out.println("error : " + Log);
    }

    public static void Print(String Log) {
        System.out.println("printing::"+Log);
    }
}
