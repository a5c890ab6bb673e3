/*
 * Shows the level map with four level markers and a Back button, and turns taps into a team choice
 * or a return to the main menu. The constructor only loads images. draw positions the markers on
 * every frame: level 1 is always unlocked, and levels 2 to 4 are shown locked or unlocked from
 * GameConfig.main_level, with the result stored in the isLevelN_unlocked flags. getAction tests
 * the Back sprite against the pointer sprite, then tests the raw tap coordinates against fixed
 * screen regions.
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

public class MapScreen extends BaseScreen {

	Image levelbgImage;
	Sprite sprite_level_unlock1, sprite_level_unlock2,
			sprite_level_unlock3, sprite_level_unlock4;
	Sprite sprite_level_lock1, sprite_level_lock2, sprite_level_lock3,
			sprite_level_lock4;
	/**
	 * Written by draw on every frame. getAction does not read them, so a region tap returns its
	 * team whether its marker is locked or not.
	 */
	boolean isLevel1_unlocked = true, isLevel2_unlocked, isLevel3_unlocked,
			isLevel4_unlocked;
	Sprite sprite_back;

	public MapScreen() {
		try {
			levelbgImage = Image.createImage("/gamescreen/map.png");
			sprite_back = new Sprite(Image.createImage(ImageNamesConfig.BACK));
			// Back sits flush in the bottom-right corner.
			sprite_back.setPosition(GameConfig.dispWidth
					- sprite_back.getWidth(), GameConfig.dispHeight
					- sprite_back.getHeight());
			sprite_level_lock1 = new Sprite(Image.createImage("/gamescreen/level_lock.png"));
			sprite_level_lock2 = new Sprite(Image.createImage("/gamescreen/level_lock.png"));
			sprite_level_lock3 = new Sprite(Image.createImage("/gamescreen/level_lock.png"));
			sprite_level_lock4 = new Sprite(Image.createImage("/gamescreen/level_lock.png"));
			sprite_level_unlock1 = new Sprite(Image.createImage("/gamescreen/level_unlock.png"));
			sprite_level_unlock2 = new Sprite(Image.createImage("/gamescreen/level_unlock.png"));
			sprite_level_unlock3 = new Sprite(Image.createImage("/gamescreen/level_unlock.png"));
			sprite_level_unlock4 = new Sprite(Image.createImage("/gamescreen/level_unlock.png"));
		} catch (Exception e) {
			Log.debug("caught while reading images");
		}
		MidletScreen.pingAnalytics("LevelScreen");
	}

	void draw(Graphics g) {
		g.drawImage(levelbgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		sprite_back.paint(g);
		// Every marker position, locked or unlocked, is computed from sprite_level_unlock1's size.
		sprite_level_unlock1.setPosition(70, 55);
		sprite_level_unlock1.paint(g);
		// Drawn unlocked once main_level reaches 2.
		if (GameConfig.main_level > 1) {
			// Example: on a 240-wide screen with a 30-pixel marker, x is 240 - 60 + 15 = 195.
			sprite_level_unlock2.setPosition(GameConfig.dispWidth - 2
					* sprite_level_unlock1.getWidth() + 15, 60);
			sprite_level_unlock2.paint(g);
			isLevel2_unlocked = true;
		} else {
			sprite_level_lock2.setPosition(GameConfig.dispWidth - 2
					* sprite_level_unlock1.getWidth() + 15, 60);
			sprite_level_lock2.paint(g);
			isLevel2_unlocked = false;
		}
		// Unlocked once main_level reaches 3.
		if (GameConfig.main_level > 2) {
			// Example: a 240 by 320 screen with a 30 by 30 marker gives x 240 - 120 + 20 = 140 and
			// y 320 - 90 + 15 = 245.
			sprite_level_unlock3.setPosition(GameConfig.dispWidth - 4
					* sprite_level_unlock1.getWidth() + 20,
					GameConfig.dispHeight - 3
							* sprite_level_unlock1.getHeight() + 15);
			sprite_level_unlock3.paint(g);
			isLevel3_unlocked = true;
		} else {
			sprite_level_lock3.setPosition(GameConfig.dispWidth - 4
					* sprite_level_unlock1.getWidth() + 20,
					GameConfig.dispHeight - 3
							* sprite_level_unlock1.getHeight() + 15);
			sprite_level_lock3.paint(g);
			isLevel3_unlocked = false;
		}

		if (GameConfig.main_level > 3) {
			// x is fixed at 65; with a 320-high screen and a 30-high marker, y is 320 - 60 + 10 =
			// 270.
			sprite_level_unlock4.setPosition(65, GameConfig.dispHeight - 2
					* sprite_level_unlock1.getHeight() + 10);
			sprite_level_unlock4.paint(g);
			isLevel4_unlocked = true;
		} else {
			sprite_level_lock4.setPosition(65, GameConfig.dispHeight - 2
					* sprite_level_unlock1.getHeight() + 10);
			sprite_level_lock4.paint(g);
			isLevel4_unlocked = false;
		}
	}

	/**
	 * Back is tested by sprite overlap, but the regions use the x and y arguments directly. The
	 * tests run in order and the first match wins, and a tap outside all of them returns a fresh
	 * SetterGetter with nothing set.
	 */
	SetterGetter getAction(int x, int y) {
		SetterGetter obj = new SetterGetter();
		// map regions: bottom-left, middle-right, top-left and top-right
		if (AssetsConfig.pointerSprite.collidesWith(sprite_back, false)) {
			obj.setActionPerformed(StringConfig.MAIN_MENU);
			obj.setChangeScreen(true);
		} else if (x >= 20 && x <= GameConfig.dispWidth / 4
				&& y >= 2 * (GameConfig.dispHeight / 3)) {
			// On a 240 by 320 screen this is x 20 to 60 and y from 212, since 320 / 3 is 106 in
			// integer division.
			obj.setActionPerformed(StringConfig.TEAM4);
			obj.setChangeScreen(true);
		} else if (x >= GameConfig.dispWidth / 2
				&& x <= GameConfig.dispWidth - 60
				&& y >= GameConfig.dispHeight / 2
				&& y <= GameConfig.dispHeight - 50) {
			// On the same screen this is x 120 to 180 and y 160 to 270.
			obj.setActionPerformed(StringConfig.TEAM3);
			obj.setChangeScreen(true);
		} else if (x >= 20 && x <= GameConfig.dispWidth / 4
				&& y <= GameConfig.dispHeight / 3) {
			obj.setActionPerformed(StringConfig.TEAM1);
			obj.setChangeScreen(true);
		} else if (x >= 2 * GameConfig.dispWidth / 3
				&& y <= (GameConfig.dispHeight / 3) + 20) {
			// On the same screen this is x from 160 and y up to 106 + 20 = 126.
			obj.setActionPerformed(StringConfig.TEAM2);
			obj.setChangeScreen(true);
		}
		return obj;
	}
	
	/**
	 * After this, draw would dereference the nulled sprites, so it must not run again.
	 */
	void freeMemory()
	{
		levelbgImage = null;
		sprite_back = null;
		sprite_level_lock1 = null;
		sprite_level_lock2 = null;
		sprite_level_lock3 = null;
		sprite_level_lock4 = null;
		
		sprite_level_unlock1 = null;
		sprite_level_unlock2 = null;
		sprite_level_unlock3=  null;
		sprite_level_unlock4 = null;
		
		Runtime.getRuntime().freeMemory();
		System.gc();
	}

}
