/*
 * Runs the main menu: the constructor loads a background and a normal/hover sprite pair for each
 * button, then starts the looping menu music held on SplashScreen. draw paints the background and
 * one sprite of each pair, using the selection flags and GameConfig.isMute to choose. It also
 * starts or stops the music on every frame. getAction tests the shared pointer sprite against the
 * buttons, sets the matching flag and returns the action for the caller. freeMemory drops every
 * image reference, so neither draw nor getAction can run after it.
 */
package com.ralnedex.screens;

import com.ralnedex.configs.AssetsConfig;
import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.ImageNamesConfig;
import com.ralnedex.configs.Log;
import com.ralnedex.configs.SetterGetter;
import com.ralnedex.configs.SoundEffect;
import com.ralnedex.configs.StringConfig;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MenuScreen extends BaseScreen {
	Image menubgImage;
	/**
	 * Each button keeps a normal and a hover sprite at the same position, and draw paints exactly
	 * one of the two.
	 */
	Sprite race_sprite, race_hover_sprite;
	Sprite garage_sprite, garage_hover_sprite;
	Sprite more_sprite, more_hover_sprite;
	Sprite about_sprite, about_hover_sprite;
	Sprite help_sprite, help_hover_sprite;
	/**
	 * This pair is chosen by GameConfig.isMute rather than by a selection flag, and only
	 * unmute_sprite is hit-tested.
	 */
	Sprite unmute_sprite, mute_sprite;
	Graphics g;
	int x_pos_menu = 10;
	/**
	 * Set by getAction and read by draw to show the hover image of the pressed button.
	 */
	boolean raceSelected, garageSelected, optionsSelected, moreSelected, aboutSelected, helpSelected;

	public MenuScreen() {
		try {
			menubgImage = Image.createImage(ImageNamesConfig.MENU_BG);
			race_sprite = new Sprite(Image.createImage("/menuscreen/race.png"));
			race_hover_sprite = new Sprite(
					Image.createImage("/menuscreen/race-hover.png"));
			// The first three buttons sit 50 pixels apart at y 20, 70 and 120, and the bottom row
			// at y 170 holds about, help and sound side by side.
			race_sprite.setPosition(x_pos_menu, 20);
			race_hover_sprite.setPosition(x_pos_menu, 20);

			garage_sprite = new Sprite(
					Image.createImage("/menuscreen/garage.png"));
			garage_hover_sprite = new Sprite(
					Image.createImage("/menuscreen/garage-hover.png"));
			garage_sprite.setPosition(x_pos_menu, 70);
			garage_hover_sprite.setPosition(x_pos_menu, 70);

			more_sprite = new Sprite(
					Image.createImage("/menuscreen/more-games.png"));
			more_hover_sprite = new Sprite(
					Image.createImage("/menuscreen/more-games-hover.png"));
			more_sprite.setPosition(x_pos_menu, 120);
			more_hover_sprite.setPosition(x_pos_menu, 120);

			about_sprite = new Sprite(
					Image.createImage("/menuscreen/about-us.png"));
			about_hover_sprite = new Sprite(
					Image.createImage("/menuscreen/about-us-hover.png"));
			about_sprite.setPosition(x_pos_menu + 10, 170);
			about_hover_sprite.setPosition(x_pos_menu + 10, 170);

			help_sprite = new Sprite(Image.createImage("/menuscreen/help.png"));
			help_hover_sprite = new Sprite(
					Image.createImage("/menuscreen/help-hover.png"));
			// Help is placed just right of about: with an about width of 60, about starts at 20
			// and help at 10 + 60 + 5 = 75.
			help_sprite.setPosition(
					x_pos_menu + about_sprite.getWidth() + 5, 170);
			help_hover_sprite.setPosition(
					x_pos_menu + about_sprite.getWidth() + 5, 170);

			unmute_sprite = new Sprite(
					Image.createImage("/menuscreen/sound.png"));
			mute_sprite = new Sprite(
					Image.createImage("/menuscreen/sound-hover.png"));
			// With an about width of 60, the sound icon sits at 10 + 2 * 60 = 130.
			unmute_sprite.setPosition(x_pos_menu + 2
					* (about_sprite.getWidth()), 170);
			mute_sprite.setPosition(x_pos_menu + 2
					* (about_sprite.getWidth()), 170);

			// The music lives in a static on SplashScreen, so it is created, loaded and set to
			// loop only when no screen has done so yet.
			if (SplashScreen.sound_race == null) {
				SplashScreen.sound_race = new SoundEffect();
				SplashScreen.sound_race.loadSample(5);
				SplashScreen.sound_race.activeLoop();
			}
			SplashScreen.sound_race.play();
		} catch (Exception e) {
			Log.debug("caught while reading images");
		}
		// Runs whether or not loading succeeded.
		MidletScreen.pingAnalytics("MenuScreen");
	}

	public void draw(Graphics g) {
		this.g = g;
		g.drawImage(menubgImage, 0, 0, Graphics.TOP | Graphics.LEFT);

		if (!raceSelected)
			race_sprite.paint(g);
		else
			race_hover_sprite.paint(g);
		if (!garageSelected)
			garage_sprite.paint(g);
		else
			garage_hover_sprite.paint(g);
		// Music follows the mute flag on every frame, so a toggle from getAction takes effect at
		// the next draw.
		if (!GameConfig.isMute) {
			unmute_sprite.paint(g);
			SplashScreen.sound_race.play();
		} else {
			mute_sprite.paint(g);
			SplashScreen.sound_race.stopPlaying();
		}
		if (!moreSelected)
			more_sprite.paint(g);
		else
			more_hover_sprite.paint(g);
		if (!aboutSelected)
			about_sprite.paint(g);
		else
			about_hover_sprite.paint(g);
		if (!helpSelected)
			help_sprite.paint(g);
		else
			help_hover_sprite.paint(g);

	}

	/**
	 * The x and y arguments are not read, and the current position of AssetsConfig.pointerSprite
	 * decides the hit using bounding rectangles. Buttons are tested in order and the first match
	 * wins, so at most one flag is set per call.
	 */
	public SetterGetter getAction(int x, int y) {
		SetterGetter obj = new SetterGetter();
		if (AssetsConfig.pointerSprite.collidesWith(race_sprite, false)) {
			raceSelected = true;
			obj.setActionPerformed(StringConfig.PLAY);
			obj.setChangeScreen(true);
		} else if (AssetsConfig.pointerSprite.collidesWith(help_sprite, false)) {
			helpSelected = true;
			obj.setActionPerformed(StringConfig.HELP);
			obj.setChangeScreen(true);
		} else if (AssetsConfig.pointerSprite
				.collidesWith(garage_sprite, false)) {
			garageSelected = true;
			obj.setActionPerformed(StringConfig.GARAGE);
			obj.setChangeScreen(true);
		} else if (AssetsConfig.pointerSprite.collidesWith(about_sprite, false)) {
			aboutSelected = true;
			obj.setActionPerformed(StringConfig.ABOUT);
			obj.setChangeScreen(true);
		} else if (AssetsConfig.pointerSprite.collidesWith(more_sprite, false)) {
			moreSelected = true;
			obj.setActionPerformed(StringConfig.MOREGAMES);
			obj.setChangeScreen(true);
		} else if (AssetsConfig.pointerSprite
				.collidesWith(unmute_sprite, false)) {
			// the sound icon toggles mute
			if (GameConfig.isMute)
				GameConfig.isMute = false;
			else
				GameConfig.isMute = true;
		}

		// A sound-icon hit only flips the mute flag and sets nothing on obj.
		return obj;
	}

	/**
	 * Nulls every image so the garbage collector can reclaim it, so call it only once the screen
	 * is no longer drawn.
	 */
	void freeMemory() {
		menubgImage = null;
		race_sprite = null;
		race_hover_sprite = null;
		garage_sprite = null;
		garage_hover_sprite = null;
		more_sprite = null;
		more_hover_sprite = null;
		unmute_sprite = null;
		mute_sprite = null;
		about_sprite = null;
		about_hover_sprite = null;
		help_sprite = null;
		help_hover_sprite = null;
		Runtime.getRuntime().freeMemory();
		System.gc();
	}
}
