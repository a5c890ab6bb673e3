/*
 * Holds the classpath resource paths of the game's images, grouped by screen, as public static
 * strings. Each path begins with "/", so a lookup such as Image.createImage resolves it from the
 * root of the packaged application. The fields are not final, so any code can reassign a path and
 * every later load through that field picks up the new value.
 */
package com.ralnedex.configs;

/**
 *
 * This ImageNamesConfig.java:
 * This class contains all the variable which are used in game. 
 * 
 */
public class ImageNamesConfig {	
	/**
	 * Lives under the moregames folder, apart from the menu and game screen images.
	 */
	public static String BACK = "/moregames/back.png";
	//Menu screen
	public static String MENU_BG = "/menuscreen/menuscreen.png";
	public static String GO = "/gamescreen/go.png";
	public static String CANCEL_BUTTON = "/menuscreen/soundoff.png";
	//game over
	public static String GAME_OVER = "/gamescreen/gameoverscreen.jpg";
	public static String PAUSE_BUTTON = "/gamescreen/pause.png";
	public static String ABOUT = "/gamescreen/aboutus.png";
	public static String HELP_1 = "/gamescreen/help.png";
	/**
	 * This help page is a JPEG in the menuscreen folder, while HELP_1 is a PNG in gamescreen.
	 */
	public static String HELP2 = "/menuscreen/help2.jpg";
	public static String MORE_GAMES = "/moregames/more-games-bg.png";
	public static String PAUSESCREEN = "/gamescreen/pause_popup.jpg";
	public static String LOADING = "/gamescreen/loading.png";
	
	
	//Game screen
	public static String BUILDING = "/gamescreen/m.png";
	public static String BACK_POSTER = "/gamescreen/b.png";
	public static String ROAD_MARK = "/gamescreen/r.png";
	
	
	/**
	 * The resource name contains a space, so the packaged file must carry exactly the same name,
	 * space included, for the lookup to find it.
	 */
	public static String SPEEDO_METER="/gamescreen/spedo metter.png";
	
	
	
	public static String GEAR_SHIFT_DOWN="/gamescreen/mines-gear.png";
	public static String GEAR_SHIFT_UP="/gamescreen/plus-gear.png";
	public static String MY_CAR = "/gamescreen/mycar.png";
	public static String OPPONENT_CAR = "/gamescreen/red-car.png";
	public static String WHEEL_MY_CAR = "/gamescreen/red-car-tyre.png";
	/**
	 * Holds the same path as WHEEL_MY_CAR, so both fields load one picture unless one of them is
	 * reassigned.
	 */
	public static String WHEEL_OPPONENT_CAR = "/gamescreen/red-car-tyre.png";
	public static String WHEEL_COMMON = "/gamescreen/wheel_common.png";
	public static String WHEEL_COMMON2 = "/gamescreen/wheel_common2.png";
	
	
	
	public static String ACCELEROMETER="/gamescreen/poweranimation.png";
	
	
	public static String GEAR_PLUS = "/gamescreen/plus.png";
	public static String GEAR_DOWN = "/gamescreen/minus.png";
	public static String METER_ARROW = "/gamescreen/meter-arrow.png";
	public static String INDICATOR = "/gamescreen/indicators.png";
	public static String ONE = "/gamescreen/one.png";
	public static String TWO = "/gamescreen/two.png";
	public static String THREE = "/gamescreen/three.png";
	public static String FINISH = "/gamescreen/divider.png";
	public static String TIMER_BG = "/gamescreen/timer.png";
	public static String SIGNS = "/gamescreen/signs.png";
	public static String GEARSHIFT_INDICATOR = "/gamescreen/gearshiftmark.png";
	public static String SCORE = "/gamescreen/score.png";
	public static String TEAMS_BG = "/teamscreen/team_bg.png";
	/**
	 * These team paths use folder names with spaces and mixed case. Resource lookup inside a JAR
	 * is case-sensitive, so the folder names must match these strings exactly.
	 */
	public static String TEAM1_NAME = "/teamscreen/street junkies/text.png";
	public static String TEAM2_NAME = "/teamscreen/Xtreme punks/text.png";
	public static String TEAM3_NAME = "/teamscreen/speedy ninjas/text.png";
	public static String TEAM4_NAME = "/teamscreen/Outlaws/text.png";
}
