/*
 * Wraps the MIDP record store API in static helpers that each open a named store, work on it and
 * close it again. Every public read or write goes through openRecord, which points the shared
 * record field at that store, and closes it in a finally block, so one call must finish before the
 * next starts. Each store holds one string value: writeRecord adds record 1 or overwrites it,
 * readRecord returns all records as strings, and readStrRecord returns only the last one
 * enumerated. Exceptions are printed through db rather than thrown.
 */
package com.ralnedex.rms;

import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

////////////////////////////////////////////////////////////////////////////////////////////////
//This Class contains Functions which does the RMS functionality
////////////////////////////////////////////////////////////////////////////////////////////////
public class RMS_Store {
    /**
     * Store opened by the most recent openRecord call; every other method here works on it.
     */
    private static RecordStore record;
    static String REC_STORE = "SORT";
    
    //function to open particular rms record
    public static void openRecord(String REC_NAME){
    	REC_STORE = REC_NAME;
    	try {
    		// The true flag creates the store when no store of that name exists yet.
    		record = RecordStore.openRecordStore(REC_STORE, true);
    	} catch (Exception e) {
    		db(e.toString());
    	}
    }
    
    //function to close rms record
    public static void closeRecord(){
    	try {
    		record.closeRecordStore();
    	} catch (Exception e) {
    		db(e.toString());
    	}
    }
    
    //function to delete a particular rms record
    public static void deleteRecord(String REC_TO_DELETE){
    	if (RecordStore.listRecordStores() != null)
    		try {
    			RecordStore.deleteRecordStore(REC_TO_DELETE);
    			if (RecordStore.listRecordStores() != null)
    				{
    					String names[] = RecordStore.listRecordStores();
    	    			for(int i = 0;i<RecordStore.listRecordStores().length;i++){
    	    				System.out.println(")))))"+names[i]);
    	    			}
    	    			System.out.println("l--e--n--g--t--h"+RecordStore.listRecordStores().length);
    	    			return;
    				}
    			else return;
    		} catch (Exception e) {
    			db(e.toString());
    		}
    }
    
    //function to write the data in the particular rms record
    public static void writeRecord(String REC_TO_WRITE , String DATA_TO_WRITE) {
    	openRecord(REC_TO_WRITE);
    	byte[] rec = DATA_TO_WRITE.getBytes();

    	try {
    		// An empty store gets its first record through addRecord; after that record ID 1 is
    		// overwritten, so the store keeps a single value.
    		if (record.getNumRecords() == 0) {
    			record.addRecord(rec, 0, rec.length);
    		} else {
    			record.setRecord(1, rec, 0, rec.length);
    		}

    	} catch (Exception e) {
    		db(e.toString());
    	} finally{
    		closeRecord();
    	}
    }
    
    //function to read the data in the particular rms record
    public static Vector readRecord(String REC_TO_READ) {
    	openRecord(REC_TO_READ);
    	Vector vect = new Vector();
    	try {
    		if (record.getNumRecords() > 0) {
    			Comparator comp = new Comparator();
    			// No filter and no live tracking of later changes; the order of records comes from
    			// Comparator.
    			RecordEnumeration re = record.enumerateRecords(null, comp, false);
    			while (re.hasNextElement()) {
    				String str = new String(re.nextRecord());
    				vect.addElement(str);
    			}
    		}
    	} catch (Exception e) {
    		db(e.toString());
    	} finally{
    		closeRecord();
    	}
		// Holds one string per record, or is empty when the store has no records or a read fails.
		return vect;
    }
    
    //function to read the data in the particular rms record
    public static String readStrRecord(String REC_TO_READ) {
    	openRecord(REC_TO_READ);
    	String check = null;
    	try {
    		if (record.getNumRecords() > 0) {
    			Comparator comp = new Comparator();
    			RecordEnumeration re = record.enumerateRecords(null, comp, false);
    			while (re.hasNextElement()) {
    				String str = new String(re.nextRecord());
    				// Each pass replaces check, so the last record in Comparator order is
    				// returned, or null when the store is empty or the read fails.
    				check =str;
    			}
    		}
    	} catch (Exception e) {
    		db(e.toString());
    	} finally{
    		closeRecord();
    	}
		return check;
    }
    
    //Function used for displaying error
    private static void db(String error) {
    	// All failures in this class end here and are printed to standard error only.
    	System.err.println("Exception: " + error);
    }
}
