/*
 * Shows the second team's screen with the same layout as the first: four player pictures, a badge
 * above each and a back button. The constructor loads the images and places the players and back
 * button once. draw chooses each badge from GameConfig.main_level and GameConfig.sub_level and, in
 * two of its three branches, records the open entries in the isLevel flags. On a touch, getAction
 * consults those flags, writes 2 into GameConfig.team_main_level and the chosen entry into
 * team_sub_level, and returns NEXT or BACK.
 */
package com.ralnedex.screens;

import com.ralnedex.configs.AssetsConfig;
import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.ImageNamesConfig;
import com.ralnedex.configs.Log;
import com.ralnedex.configs.SetterGetter;
import com.ralnedex.configs.StringConfig;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Team2Screen extends BaseScreen {
	Image levelbgImage;
	Sprite sprite_back;
	/**
	 * Written only inside draw and read by getAction; each stays false until a draw call opens it.
	 */
	boolean isLevel1_unlocked;
	boolean isLevel2_unlocked;
	boolean isLevel3_unlocked;
	boolean isLevel4_unlocked;
	
	Sprite sprite_level_lock1;
	Sprite sprite_level_lock2;
	Sprite sprite_level_lock3;
	Sprite sprite_level_lock4;
	Image teamName;
	Sprite sprite_player1;
	Sprite sprite_player2;
	Sprite sprite_player3;
	Sprite sprite_player4;
	
	Sprite sprite_level_unlock1;
	Sprite sprite_level_unlock2;
	Sprite sprite_level_unlock3;
	Sprite sprite_level_unlock4;
	
	/**
	 * One catch covers every load, so after the first failure the remaining image fields stay null
	 * and only a debug line is logged.
	 */
	public Team2Screen()
	{
		try {
			
			levelbgImage = Image
					.createImage(ImageNamesConfig.TEAMS_BG);
			
			teamName = Image
					.createImage(ImageNamesConfig.TEAM2_NAME);
			sprite_player1 = new Sprite(Image
				.createImage("/teamscreen/player-2-1.png"));
		sprite_player2 = new Sprite(Image
				.createImage("/teamscreen/player-2-2.png"));
		sprite_player3 = new Sprite(Image
				.createImage("/teamscreen/player-2-3.png"));
		sprite_player4 = new Sprite(Image
				.createImage("/teamscreen/player-2-4.png"));
			// xPos is already 10 here because field initializers run before the constructor body.
			// Players are spaced w+5 apart, w being the first player's width, and centred
			// vertically on it; the fourth is raised 5 pixels more.
			sprite_player1
				.setPosition(xPos, GameConfig.dispHeight / 2 - sprite_player1.getHeight()/ 2);
			sprite_player2.setPosition(xPos+(sprite_player1.getWidth()+5), GameConfig.dispHeight / 2 - sprite_player1.getHeight()/ 2);
			sprite_player3.setPosition(xPos+(2*sprite_player1.getWidth()+10), GameConfig.dispHeight / 2 - sprite_player1.getHeight()/ 2);
			sprite_player4.setPosition(xPos+(3*sprite_player1.getWidth()+15), GameConfig.dispHeight / 2 - sprite_player1.getHeight()/ 2 - 5);			
			
			sprite_back = new Sprite(Image
					.createImage(ImageNamesConfig.BACK));
			sprite_back.setPosition(GameConfig.dispWidth
					- sprite_back.getWidth(), GameConfig.dispHeight
					- sprite_back.getHeight());			
						
			sprite_level_lock1 = new Sprite(Image
					.createImage("/gamescreen/level_lock.png"));
			sprite_level_lock2 = new Sprite(Image
					.createImage("/gamescreen/level_lock.png"));
			sprite_level_lock3= new Sprite(Image
					.createImage("/gamescreen/level_lock.png"));
			sprite_level_lock4 = new Sprite(Image
					.createImage("/gamescreen/level_lock.png"));
			
			sprite_level_unlock1 = new Sprite(Image
					.createImage("/gamescreen/level_unlock.png"));
			sprite_level_unlock2 = new Sprite(Image
					.createImage("/gamescreen/level_unlock.png"));
			sprite_level_unlock3= new Sprite(Image
					.createImage("/gamescreen/level_unlock.png"));
			sprite_level_unlock4 = new Sprite(Image
					.createImage("/gamescreen/level_unlock.png"));					

		} catch (Exception e) {
			Log.debug("caught while reading images");
		}

	}
	/**
	 * All badges share this top edge, 55 pixels above the display's vertical centre; xPos is the
	 * left margin of the player row.
	 */
	int yPos=GameConfig.dispHeight/2-55;
	int xPos=10;
	/**
	 * The background goes first, then the title centred horizontally 5 pixels from the top, then
	 * the back button and players, so the badges painted last overlap the players.
	 */
	void draw(Graphics g) {
		g.drawImage(levelbgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(teamName, GameConfig.dispWidth/2-teamName.getWidth()/2, 5, Graphics.TOP | Graphics.LEFT);
		
		sprite_back.paint(g);
		sprite_player1.paint(g);
		sprite_player2.paint(g);
		sprite_player3.paint(g);
		sprite_player4.paint(g);
		
		// The badges fall into three tiers: main_level above 2 opens all four entries; main_level
		// of exactly 2 opens entry k once sub_level exceeds k-1; main_level of 1 or below shows
		// four locks.
		if(GameConfig.main_level>2)
		{
			isLevel1_unlocked = true;
			isLevel2_unlocked = true;
			isLevel3_unlocked = true;
			isLevel4_unlocked = true;
			// Badge x positions are xPos plus w-20, 2w-15, 3w-10 and 4w+5; for w = 50 that gives
			// 40, 95, 150 and 215.
			sprite_level_unlock1.setPosition(xPos+(sprite_player1.getWidth()-20), yPos);
			sprite_level_unlock1.paint(g);
			sprite_level_unlock2.setPosition(xPos+(2*sprite_player1.getWidth()-15), yPos);
			sprite_level_unlock2.paint(g);
			sprite_level_unlock3.setPosition(xPos+(3*sprite_player1.getWidth()-10), yPos);
			sprite_level_unlock3.paint(g);
			sprite_level_unlock4.setPosition(xPos+(4*sprite_player1.getWidth()+5), yPos);
			sprite_level_unlock4.paint(g);
		}
		else  if(GameConfig.main_level>1)
		{
			// With sub_level 3, entries 1 to 3 open and entry 4 stays locked.
			if(GameConfig.sub_level>0)
			{
				isLevel1_unlocked = true;				
				sprite_level_unlock1.setPosition(xPos+(sprite_player1.getWidth()-20), yPos);
				sprite_level_unlock1.paint(g);
			}
			else
			{
				isLevel1_unlocked = false;
				sprite_level_lock1.setPosition(xPos+(sprite_player1.getWidth()-20), yPos);
				sprite_level_lock1.paint(g);
			}	
			
			if(GameConfig.sub_level>1)
			{
				isLevel2_unlocked = true;
				sprite_level_unlock2.setPosition(xPos+(2*sprite_player1.getWidth()-15), yPos);
				sprite_level_unlock2.paint(g);
			}
			else
			{
				isLevel2_unlocked = false;
				sprite_level_lock2.setPosition(xPos+(2*sprite_player1.getWidth()-15), yPos);
				sprite_level_lock2.paint(g);
			}	
			
			if(GameConfig.sub_level>2)
			{
				isLevel3_unlocked = true;
				sprite_level_unlock3.setPosition(xPos+(3*sprite_player1.getWidth()-10), yPos);
				sprite_level_unlock3.paint(g);
			}
			else
			{
				isLevel3_unlocked = false;
				sprite_level_lock3.setPosition(xPos+(3*sprite_player1.getWidth()-10), yPos);
				sprite_level_lock3.paint(g);
			}
			
			if(GameConfig.sub_level>3)
			{
				isLevel4_unlocked = true;
				sprite_level_unlock4.setPosition(xPos+(4*sprite_player1.getWidth()+5), yPos);
				sprite_level_unlock4.paint(g);
			}
			else
			{
				isLevel4_unlocked = false;
				sprite_level_lock4.setPosition(xPos+(4*sprite_player1.getWidth()+5), yPos);
				sprite_level_lock4.paint(g);
			}
		}
		else
		{
			// This branch paints locks without assigning the flags. They keep the values from the
			// last draw that set them, or false on a new instance.
			sprite_level_lock1.setPosition(xPos+(sprite_player1.getWidth()-20), yPos);
			sprite_level_lock1.paint(g);
			
			sprite_level_lock2.setPosition(xPos+(2*sprite_player1.getWidth()-15), yPos);
			sprite_level_lock2.paint(g);
			
			sprite_level_lock3.setPosition(xPos+(3*sprite_player1.getWidth()-10), yPos);
			sprite_level_lock3.paint(g);
			
			sprite_level_lock4.setPosition(xPos+(4*sprite_player1.getWidth()+5), yPos);
			sprite_level_lock4.paint(g);
		}
		
	}

	/**
	 * px and py go unused; the hit test uses the shared pointerSprite, whose position must already
	 * match the touch.
	 */
	SetterGetter getAction(int px, int py) {
		SetterGetter obj = new SetterGetter();
		// Set before any hit test, so it changes even when the touch misses every sprite.
		GameConfig.team_main_level=2;
		// Back is checked first, so it wins when a touch overlaps both it and a player; the false
		// argument makes collidesWith compare collision rectangles only.
		if (AssetsConfig.pointerSprite.collidesWith(sprite_back, false)) {
			obj.setActionPerformed(StringConfig.BACK);
			obj.setChangeScreen(true);
		} 
		
		else if (AssetsConfig.pointerSprite.collidesWith(sprite_player1, false)) {
			// A touch on a locked player returns obj with no action set and no screen change.
			if(isLevel1_unlocked)
			{
				GameConfig.team_sub_level=1;
				obj.setActionPerformed(StringConfig.NEXT);
				obj.setChangeScreen(true);
			}
		}
		else if (AssetsConfig.pointerSprite.collidesWith(sprite_player2, false)) {
			if(isLevel2_unlocked)
			{
				GameConfig.team_sub_level=2;
				obj.setActionPerformed(StringConfig.NEXT);
				obj.setChangeScreen(true);
			}
		}
		else if (AssetsConfig.pointerSprite.collidesWith(sprite_player3, false)) {
			if(isLevel3_unlocked)
			{
				GameConfig.team_sub_level=3;
				obj.setActionPerformed(StringConfig.NEXT);
				obj.setChangeScreen(true);
			}
		}
		else if (AssetsConfig.pointerSprite.collidesWith(sprite_player4, false)) {
			if(isLevel4_unlocked)
			{
				GameConfig.team_sub_level=4;
				obj.setActionPerformed(StringConfig.NEXT);
				obj.setChangeScreen(true);
			}
		}
		return obj;
	}

	
	/**
	 * Both calls only ask for a collection and do not release this screen's image references.
	 */
	void freeMemory() {
		Runtime.getRuntime().gc();
		System.gc();
	}

}
