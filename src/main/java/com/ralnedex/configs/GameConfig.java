package com.ralnedex.configs;

import com.ralnedex.screens.MidletScreen;

import javax.microedition.lcdui.Image;

/**
 *
 * This GameConfig.java:
 * This class contains all the configuration variable to initialize the game. and which
 * are used throughout the game. 
 * 
 */
public class GameConfig {

	/**
	 * Utilities passes this to Display.getDisplay, so it must be set before any alert is shown.
	 */
	public static MidletScreen midlet;
	public static boolean moveBg = false;
	public static boolean moveToNextLevel = false;
	public static boolean isMute = false;
	public static Image[] garage_cars;
	public static int yPos_rail = 45;
	public static int xPos_rail_start = -320;
	public static int xPos_car_start = 10;
	public static int yPos_car = 110;
	public static int gameOverCount = 0;
	/**
	 * Both stay zero until the screen size is stored, so layout math such as dispWidth / 2 gives 0
	 * before then.
	 */
	public static int dispWidth = 0;
	public static int dispHeight = 0;
	public static int RED_COLOR = 0x00FF0000;
	public static int YELLOW_COLOR = 0x00F5E609;
	public static int WHITE_COLOR = 0x00FFFFFF;
	public static int garage_count = 1;
	public static int main_level = 1;
	public static int sub_level = 1;
	public static int team_main_level = 1;
	public static int team_sub_level = 1;
	public static int total_sub_level = 4;
	//Used to maintain last game score
	public static int gameScore = 0;

}
