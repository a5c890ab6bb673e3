package com.ralnedex.screens;

import com.ralnedex.configs.Log;
import com.ralnedex.configs.SetterGetter;
import com.ralnedex.configs.SoundEffect;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * A class representing the splash screen; a timer switches to the MenuScreen after three seconds.
 * 
 */
public class SplashScreen extends BaseScreen {
	long splashtimecounter = 0;
	static SoundEffect sound_engine_start;
	static SoundEffect sound_engine_middle;
	public static SoundEffect sound_race;
	Image splashImage;

	Image ralnedexLogoImage;

	boolean showMenu;
	Timer timer;// time variable

	public SplashScreen() {

		try {

			splashtimecounter = System.currentTimeMillis() + 3000;

			ralnedexLogoImage = Image.createImage("/splashscreen/divumlogo.png");
			splashImage = Image.createImage("/splashscreen/splashscreen.png");

		} catch (Exception e) {

			Log.debug("caught while reading images");
		}

		new Thread() {
			public void run() {
				// initialize sound objects
				sound_engine_start = new SoundEffect();
				sound_engine_middle = new SoundEffect();
				

				// load samples
				sound_engine_start
						.loadSample(2);
				sound_engine_middle
						.loadSample(3);
				
				// CALLING ACTIVE LOOP TO PLAY SOUND CONTINUOUSLY
				sound_engine_middle.activeLoop();

			}
		}.start();

	}

	// Method to draw the GraphicObjects
	public void draw(Graphics graphics) {
		try {
			if (System.currentTimeMillis() < splashtimecounter) {
				graphics.drawImage(ralnedexLogoImage, 0, 0, Graphics.TOP
						| Graphics.LEFT);
			} else if (System.currentTimeMillis() >= splashtimecounter) {
				graphics.drawImage(splashImage, 0, 0, Graphics.TOP
						| Graphics.LEFT);
				// schedule task for change screen
				if (timer == null) {
					timer = new Timer();
					timer.schedule(new SplashTimer(this), 3000, 3000);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*
	 * A class representing the TimerTask
	 */
	static class SplashTimer extends TimerTask {

		final SplashScreen screen;

		SplashTimer(SplashScreen screen) {
			this.screen = screen;

		}

		public void run() {

			try {
				// Changing screen from splash to the menuscreen, then stop the timer and its task.
				GameController.currentScreen = new MenuScreen();
				screen.freeMemory();

				screen.timer.cancel();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/* method to get action according to the pointer event */
	public SetterGetter getAction(int px, int py) {
		SetterGetter obj = new SetterGetter();
		obj.setActionPerformed(null);
		obj.setChangeScreen(false);
		return obj;

	}

	// method to free up the memory used by objects
	void freeMemory() {
		splashImage = null;
		ralnedexLogoImage = null;

		Runtime.getRuntime().freeMemory();
		System.gc();
	}

}
