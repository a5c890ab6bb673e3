/*
 * Runs the game's MIDlet lifecycle behind VservManager ads. Until VservManager.startMainApp is
 * set, startApp requests the start ad once; after that it calls startMainApp. startMainApp reads
 * the device name, builds the analytics path, loads or creates a visitor id in RMS and restores
 * level and garage progress stored as "main:sub". It then shows a GameController. destroyApp saves
 * that progress and shows the exit ad only once. pingAnalytics reports page views on a background
 * thread using the static GA_base.
 */
package com.ralnedex.screens;

import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.Log;
import com.ralnedex.configs.StringUtil;
import com.ralnedex.googleanalyticsme.PageView;
import com.ralnedex.googleanalyticsme.Tracker;
import com.ralnedex.rms.RMS_Store;
import com.nokia.mid.ui.DeviceControl;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class MidletScreen extends MIDlet {

	/**
	 * The tracker account that pingAnalytics passes to Tracker.getInstance.
	 */
	public static String _googleAnalyticsCode = "UA-XXXXXXXX-X";
		public static String visitorId;
		public static String deviceName;
		Vector _vecId;		
		public static long startTime;
		String GA_Model;
		/**
		 * Static because the static pingAnalytics reads it; it stays empty until startMainApp
		 * builds it.
		 */
		static String GA_base = "";
		String RalnedexGA_store;
		String GA_publish_type;
		String GA_pagename;
		String GA_appname;
		String App_scope;
		String AppVersion;
		String whichLevel;
		String garageLevel;
		String level_record_name;
		String GA_record_name;
		String garage_record_name;
		static Hashtable configHashTable;
		/**
		 * Holds the MIDlet that destroyApp hands to VservManager for the exit ad.
		 */
		static MIDlet vservMidlet;
		/**
		 * These once-only guards keep a repeated startApp or destroyApp from asking for a second
		 * ad.
		 */
		static boolean isStartInstanceRunning;
		static boolean isEndInstanceRunning;
	
		/**
		 * The record names and defaults used here are assigned in constructorMainApp, so that
		 * method must run first.
		 */
		protected void startMainApp() throws MIDletStateChangeException {
			GameConfig.midlet = this;
			String str_platform = System.getProperty("microedition.platform");
			String str_split[]  = StringUtil.split(str_platform, "/");
			// For a platform value "A/B", deviceName becomes "A".
			deviceName = str_split[0];
			System.out.println("deviceName: " + deviceName);
			
			// Values from the application descriptor replace the defaults from constructorMainApp.
			RalnedexGA_store    =  getAppProperty("RalnedexGAStore");
			App_scope        =  getAppProperty("RalnedexAppScope");
			GA_publish_type  =  getAppProperty("RalnedexPublishType");			
			GA_appname = GA_appname+"_"+App_scope;
			// Builds a path such as model/store/publish type, which every analytics page view is
			// prefixed with.
			GA_base 		= GA_Model +"/"+RalnedexGA_store+"/"+GA_publish_type;
			
			GA_pagename = "Start";
			
			 _vecId = RMS_Store.readRecord(GA_record_name);
		       	
		        // first launch: the start time becomes the visitor id
		        if(_vecId.size() == 0)
		        {
		   
		        	// The first launch finds the record empty and stores the current time, then
		        	// re-reads it, so the vector always has an element at index 0.
		        	startTime = System.currentTimeMillis();
		        	
		        	RMS_Store.writeRecord(GA_record_name,""+ startTime);
		        	_vecId = RMS_Store.readRecord(GA_record_name);  
		        	
		        }
		        visitorId = _vecId.elementAt(0).toString();
		        Log.debug("_vecId.size(): " + _vecId.size() );
		    
	        	
	        // Saved progress "3:2" gives main_level 3 and sub_level 2, copied to the team levels
	        // too; a malformed value throws NumberFormatException out of this method.
	        whichLevel = RMS_Store.readStrRecord(level_record_name);
	        
	        if(whichLevel!=null){
	        String [] levelParts= StringUtil.split(whichLevel, ":");
	        
	        GameConfig.main_level=Integer.parseInt(levelParts[0]);
	        GameConfig.sub_level=Integer.parseInt(levelParts[1]);
	        GameConfig.team_main_level=GameConfig.main_level;
	        GameConfig.team_sub_level=GameConfig.sub_level;
	        }
	        
	        garageLevel = RMS_Store.readStrRecord(garage_record_name);
	        
	        if(garageLevel!=null){
	        String [] garageParts= StringUtil.split(garageLevel, ":");
	        
	        // Garage progress uses the same "main:sub" format.
	        GarageScreen.main_level=Integer.parseInt(garageParts[0]);
	        GarageScreen.sub_level=Integer.parseInt(garageParts[1]);
	        
	        }
	        
	        	Display.getDisplay(this).setCurrent(new GameController(this));
	      
		}
		
		
		   public static void pingAnalytics(final String pageName)
		    {
		    	// Each call starts its own thread, so sending and flushing keep the caller from
		    	// waiting. The level numbers are read when the thread runs, not when the call is
		    	// made.
		    	Thread t = new Thread()
		    	{
					public void run()
					{
						Tracker tracker = Tracker.getInstance(_googleAnalyticsCode);
						// Page path example: GA_base + "/MenuScreen/LEVEL_3_2".
						tracker.addToQueue(new PageView(GA_base+"/"+pageName+"/LEVEL_"+GameConfig.main_level+"_"+GameConfig.sub_level));
		 			  	tracker.flush(false);
					}
				};t.start();
		    }
		   
		
		protected void destroyApp(boolean unconditional)
				throws MIDletStateChangeException {
			
			// Progress is saved on every call, before the once-only ad guard.
			RMS_Store.writeRecord(level_record_name,""+ GameConfig.main_level + ":" + GameConfig.sub_level);
			RMS_Store.writeRecord(garage_record_name,""+ GarageScreen.main_level + ":" + GarageScreen.sub_level);
			
	    	DeviceControl.stopVibra();
			vservMidlet = this;
	    	if(isEndInstanceRunning)
	    		return;
	    	isEndInstanceRunning = true;
	    	// ad settings for the exit ad
	    	configHashTable = new Hashtable();
	    	configHashTable.put("cache", "YOUR_VSERV_ZONE_ID");
	    	configHashTable.put("staticAdOnlyOnFailure", "false");
	    	 configHashTable.put("viewMandatory", "false"); 
	    	 configHashTable.put("zoneId", "YOUR_VSERV_ZONE_ID"); 
	    	 configHashTable.put("showAt", "both");
	    	 configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
	    	 configHashTable.put("staticAdPosition", "0");
	    	 configHashTable.put("showAds", "true");
	    	// Shows the exit ad with the stored MIDlet and settings.
	    	new VservManager(vservMidlet, configHashTable).showAtEnd();
	    }

	    protected void pauseMainApp(){

	    }


	    protected void pauseApp() {

	      // Pausing does nothing until the main app has been allowed to start.
	      if(!VservManager.startMainApp)
	        return;
	       
	      pauseMainApp();
	    }

		/**
		 * Sets the analytics defaults and the RMS record names that startMainApp and destroyApp
		 * rely on.
		 */
		public void constructorMainApp() {
			GA_Model = "nokiaAsha2013";
			RalnedexGA_store = "ovi";
			GA_publish_type = "free";
			GA_pagename = "app_started";
			GA_appname =  "SpeedClub";
			App_scope = ""; 
			AppVersion = "1.0";
			
			level_record_name = "level_record_name";
			GA_record_name = "GA_record_name";
			garage_record_name = "garage_record_name";
		}
	 
		/**
		 * Once startMainApp is set, a startApp call starts the main app if it is not running yet; a
		 * resume keeps the running game. Before that, the start ad is requested only once.
		 */
		protected void startApp() {
			if(VservManager.startMainApp)
	        {
				try {
					// Comparing with GameConfig.midlet, which startMainApp sets to this MIDlet,
					// tells a first start from a resume.
					if (GameConfig.midlet != this)
						startMainApp();
				} catch (MIDletStateChangeException e) {
				}
	        	return;
	        }
			if(isStartInstanceRunning)
				return;
			// Set before the ad request so a startApp call arriving in the meantime returns early.
			isStartInstanceRunning = true;
			
			// ad settings for the start ad; the main app starts once it is done
			configHashTable = new Hashtable();
			configHashTable.put("cache", "YOUR_VSERV_ZONE_ID");
			configHashTable.put("staticAdOnlyOnFailure", "false"); 	    	 
	    	 configHashTable.put("zoneId", "YOUR_VSERV_ZONE_ID"); 
	    	 configHashTable.put("viewMandatory", "false"); 
	    	 configHashTable.put("staticAdPosition", "0");
	    	 configHashTable.put("showAt", "both");
	    	 configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
	    	 configHashTable.put("showAds", "true");
	    	 
			new VservManager(this,configHashTable).showAtStart();
	    }
	
}
