/*
 * Shows the online leaderboard for the current score and offers Race, Menu and, when allowed,
 * Next. The constructor derives score frames, loads and lines up the buttons, and starts a thread
 * that fetches and parses the board. The parser calls back with each entry, which goes into
 * vectorScore, and then with a finish signal that sets parserFinished. Until then draw shows a
 * loading image and adds Next once ten seconds have passed since construction. getAction turns
 * button hits into a screen change and clears GameConfig.moveToNextLevel.
 */
package com.ralnedex.screens;

import com.ralnedex.configs.AssetsConfig;
import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.ImageNamesConfig;
import com.ralnedex.configs.Log;
import com.ralnedex.configs.SetterGetter;
import com.ralnedex.configs.StringConfig;
import com.ralnedex.configs.Utilities;
import com.ralnedex.parsers.LeaderBoardParser;
import com.ralnedex.parsers.MoreGamesDataType;
import com.ralnedex.parsers.XmlCallback;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class LeaderBoardScreen extends BaseScreen implements XmlCallback {

	/** The race score. */
	String[] raceScore;
	int levelCrossed;
	Image img_bg;
	Utilities obj_utilities;
	boolean raceSelected, menuSelected, nextSelected;
	Sprite race_sprite,race_hover_sprite;
	Sprite next_sprite,next_hover_sprite;
	Sprite menu_sprite,menu_hover_sprite;
	Image img_loading;
	public long start_time = System.currentTimeMillis();
	public long end_time;
	
	Vector vectorScore;
	/**
	 * Constructor
	 * 
	 **/

	public LeaderBoardScreen() {
		obj_utilities = new Utilities();
		raceScore = obj_utilities.getScoreFrames(GameConfig.gameScore);
		// Same formula as the garage's car count, e.g. level 3, sub-level 1 gives 8.
		levelCrossed = (GameConfig.main_level - 1) * 4
				+ (GameConfig.sub_level - 1);
		try {
			// The buttons sit in one row along the bottom edge, starting at x 50 and spaced by the
			// race button's width: Race, then Menu, then Next. All three use the race sprite's
			// height.
			int x = 50;
			img_bg = Image.createImage("/leaderboard/leader-board-bg.png");
			img_loading = Image.createImage(ImageNamesConfig.LOADING);
			
			race_sprite = new Sprite(Image.createImage("/leaderboard/race.png"));
			race_hover_sprite = new Sprite(Image.createImage("/leaderboard/race-hover.png"));
			race_sprite.setPosition(x, GameConfig.dispHeight
					- race_sprite.getHeight());
			race_hover_sprite.setPosition(x, GameConfig.dispHeight
					- race_sprite.getHeight());
			
			next_sprite = new Sprite(Image.createImage("/leaderboard/next.png"));
			next_hover_sprite = new Sprite(Image.createImage("/leaderboard/next-hover.png"));
			next_sprite.setPosition(x + 2 * race_sprite.getWidth(),
					GameConfig.dispHeight - race_sprite.getHeight());
			next_hover_sprite.setPosition(x + 2 * race_sprite.getWidth(),
					GameConfig.dispHeight - race_sprite.getHeight());
			
			menu_sprite = new Sprite(Image.createImage("/leaderboard/menu.png"));
			menu_hover_sprite = new Sprite(Image.createImage("/leaderboard/menu-hover.png"));
			menu_sprite.setPosition(x + race_sprite.getWidth(), GameConfig.dispHeight
					- race_sprite.getHeight());
			menu_hover_sprite.setPosition(x + race_sprite.getWidth(), GameConfig.dispHeight
					- race_sprite.getHeight());

		} catch (Exception e) {
			// A failed load skips the remaining sprites, but the fetch thread and the analytics
			// ping still start.
			Log.debug("caught in LBS " + e);
		}
		
		
		// The fetch runs on its own thread, so the constructor returns while it is in progress.
		new Thread() {
			public void run() {
				loadScoreParser();
			}
		}.start();
		
		
		MidletScreen.pingAnalytics("LeaderBoardScreen");
	}

	/**
	 * Method to loadscoreparser
	 */
	final void loadScoreParser() {
		
		// The query carries the visitor id, device name and current score; the URL is trimmed
		// before parsing.
		String scoreURL = "http://api.leaderboard.example/cgi-bin/scripts/Games/SpeedClub/v0.1/getLeaderboard.php?device_id="+MidletScreen.visitorId+"&device="+MidletScreen.deviceName+"&score="+GameConfig.gameScore;
		
		// Created before the parser starts, so MoreGamesItemParsed always has a list to append to;
		// draw reads it only after parserFinished.
		vectorScore = new Vector();

		try {
			LeaderBoardParser obj = new LeaderBoardParser();
			obj.setRSSListener(this);
			obj.parser (scoreURL.trim ()); 
		} catch (Exception e) {
			// An exception thrown out of the parser is only printed. Unless the finish callback
			// already ran, the screen stays on the loading view with the timed Next.
			e.printStackTrace();
		}
	}
	
	/**
	 * Left margin and running row position for the board rows; draw resets y to 50 on every call.
	 */
	int x = 40;
	int y = 50;

	/**
	 * Method to draw screen
	 * 
	 * @param g
	 *            the g
	 */
	void draw(Graphics g) {
		g.drawImage(img_bg, 0, 0, Graphics.TOP | Graphics.LEFT);

		// Refreshed on each frame, so the ten-second test here and the Next gating in getAction
		// both use the time of the latest draw.
		end_time = System.currentTimeMillis();
		
		if(parserFinished){
		if(!raceSelected)
		race_sprite.paint(g);
		else
			race_hover_sprite.paint(g);
		if (GameConfig.moveToNextLevel){
			if(!nextSelected)
			next_sprite.paint(g);
			else
				next_hover_sprite.paint(g);
		}
		if(!menuSelected)
		menu_sprite.paint(g);
		else
			menu_hover_sprite.paint(g);
		// Rows are 20 pixels apart from y 50, e.g. five entries land at 50, 70, 90, 110 and 130.
		y = 50;
		for(int i=0; i<vectorScore.size();i++)
		{
			MoreGamesDataType item = (MoreGamesDataType) vectorScore.elementAt(i);
			// Each entry whose score equals the current game score is drawn red, so equal scores
			// from other devices are highlighted as well.
			if(item.getScore()==GameConfig.gameScore)
				g.setColor(GameConfig.RED_COLOR);
			else
			g.setColor(GameConfig.WHITE_COLOR);
			g.drawString(item.getDeviceName(), x, y, Graphics.TOP|Graphics.LEFT);
			// The name goes at the left margin and the score frames start 10 pixels right of
			// centre.
			obj_utilities.drawScores(obj_utilities.getScoreFrames(item.getScore()), (GameConfig.dispWidth/2)+10, y, g);
			
			y=y+20;
		}
		}else{
			 g.drawImage(img_loading, GameConfig.dispWidth / 2 - img_loading.getWidth() / 2,
							  GameConfig.dispHeight / 2 - img_loading.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
			 // after 10 seconds without a result, let the player skip ahead
			 if(end_time-start_time>=10000){
				 if(!parserFinished){
				 	if(!nextSelected)
				next_sprite.paint(g);
			else
				next_hover_sprite.paint(g);
				 }
			 }
		}
		
	}

	/** The obj. */
	SetterGetter obj = null;

	/**
	 * Method to getAction
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @return the action
	 */
	SetterGetter getAction(int x, int y) {
		
		// obj is kept across taps: once Next or Race has set it, later Next or Race taps return
		// that same object. Before any hit getAction returns null, not an empty SetterGetter.
		// Next counts only while draw shows it.
		if((parserFinished ? GameConfig.moveToNextLevel : end_time-start_time>=10000)
				&& AssetsConfig.pointerSprite.collidesWith(next_sprite, false))
		{
			if(obj==null){
				nextSelected = true;
			// A handled Next, Race or Menu hit clears moveToNextLevel, which also hides Next on
			// this board's following draws.
			if (GameConfig.moveToNextLevel)
				GameConfig.moveToNextLevel = false;
			obj = new SetterGetter();
			obj.setChangeScreen(true);
			obj.setActionPerformed(StringConfig.NEXT);}
		}
		else if(AssetsConfig.pointerSprite.collidesWith(menu_sprite, false))
		{
			// Unlike Next and Race, Menu always replaces obj, so it overrides an earlier Next or
			// Race result. Menu and Race hits are tested even while the loading view does not
			// paint them.
			menuSelected = true;
			if (GameConfig.moveToNextLevel)
				GameConfig.moveToNextLevel = false;
			
			obj = new SetterGetter();
			obj.setChangeScreen(true);
			obj.setActionPerformed(StringConfig.MAIN_MENU);
		}
		else if(AssetsConfig.pointerSprite.collidesWith(race_sprite, false))
		{
			if(obj==null){
			raceSelected = true;
			if (GameConfig.moveToNextLevel)
				GameConfig.moveToNextLevel = false;
			obj = new SetterGetter();
			obj.setChangeScreen (true);
			obj.setActionPerformed (StringConfig.PLAY_AGAIN);}
		}

		return obj;
	}

	void freeMemory() {
		race_sprite = null;
		race_hover_sprite = null;
		next_sprite = null;
		next_hover_sprite = null;
		menu_sprite = null;
		menu_hover_sprite = null;
		img_bg = null;
		Runtime.getRuntime().freeMemory();
		System.gc();
	}

	/**
	 * Set only by MoreGamesParseDidFinish; draw and getAction read it to switch from the loading
	 * view to the board.
	 */
	boolean parserFinished;
	@Override
	public void MoreGamesItemParsed (MoreGamesDataType items)
	{
		
		// Entries are kept in arrival order, which is the order in which draw lists them.
		vectorScore.addElement(items);
	}

	@Override
	public void MoreGamesParseDidFinish ()
	{
		parserFinished = true;
		
	}

	/**
	 * MoreGamesParseDidFinish follows an error too, so the board shows the rows read before it.
	 * Only a fetch that never ends leaves the loading image, with Next after the timeout.
	 */
	@Override
	public void MoreGamesParserException (Exception ex)
	{
		
		
	}
	
}
