package com.ralnedex.rms;

import javax.microedition.rms.RecordComparator;

////////////////////////////////////////////////////////////////////////////////////////////////
//This Class orders rms records by their text, for RMS_Store's record enumerations
////////////////////////////////////////////////////////////////////////////////////////////////
public class Comparator implements RecordComparator {

    public int compare(byte[] rec1, byte[] rec2) {
    	int order = new String(rec1).compareTo(new String(rec2));
    	if (order < 0)
    		return PRECEDES;
    	if (order > 0)
    		return FOLLOWS;
    	return EQUIVALENT;
    }
}
