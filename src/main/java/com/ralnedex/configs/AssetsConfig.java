package com.ralnedex.configs;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 *
 * This AssetsConfig.java:
 * This class contains all the variable which are used in game. 
 * 
 */
public class AssetsConfig {
	/**
	 * Static so every screen shares one reference; each stays null until some screen assigns it.
	 */
	public static Image baseTrack;
	public static Image baseRail;
	//menu screen
	public static Image moreGamesImage;
	public static Image pointer;
	public static Sprite pointerSprite;

	//Cancel ad
	public static Image cancel_AD;
	public static Sprite cancel_AD_sprite;
	
	//Menu Screen
	public static Sprite sprite_menu;

}
