/*
 * Full-screen canvas that owns the current screen: a background thread redraws it about every 40
 * ms, and pointer presses ask it for an action that GameFSM may turn into a new screen. Both paths
 * lock on the controller, so a screen switch never happens in the middle of a draw.
 */
package com.ralnedex.screens;

import com.ralnedex.configs.AssetsConfig;
import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.Log;
import com.ralnedex.configs.SetterGetter;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class GameController extends GameCanvas implements Runnable, CommandListener {
	static BaseScreen currentScreen;
	Graphics g;
	MidletScreen midlet;
	GameFSM fsmInstance;
	boolean isPlay = true;

	public GameController(MidletScreen midlet) {
		super(false);
		// Set before reading width and height so GameConfig receives the full-screen size.
		setFullScreenMode(true);
		this.midlet = midlet;
		g = getGraphics();
		GameConfig.dispWidth = getWidth();
		GameConfig.dispHeight = getHeight();
		currentScreen = new SplashScreen();

		fsmInstance = new GameFSM();
		// The transition table must be filled before the first tap reaches getNextScreen.
		fsmInstance.setScreenNames();

		try {
			AssetsConfig.pointer = Image.createImage("/gamescreen/xy.png");
			AssetsConfig.pointerSprite = new Sprite(AssetsConfig.pointer);
		} catch (Exception e) {
			Log.debug("caught while reading images");
		}
		// Started last, once the first screen, the state machine and the pointer sprite exist.
		new Thread(this).start();
	}

	/**
	 * Synchronized with render, so a screen is never freed while it is being drawn.
	 */
	protected synchronized void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);

		// Screens hit-test against this sprite, so it must be moved before getAction runs.
		AssetsConfig.pointerSprite.setPosition(x, y);

		SetterGetter obj = currentScreen.getAction(x, y);
		if (obj != null && obj.isChangeScreen()) {
			currentScreen = fsmInstance.getNextScreen(currentScreen, obj);
		}
	}

	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
		if (currentScreen instanceof RaceScreen) {
			((RaceScreen) currentScreen).actionReleased();
		}
	}

	public synchronized void render(Graphics g) {

		currentScreen.draw(g);
	}

	public void run() {
		while (isPlay) {
			render(getGraphics());
			flushGraphics();
			try {
				// The 40 ms sleep caps redraws at about 25 per second.
				Thread.sleep(40);
			} catch (Exception e) {
			}
		}
	}

	public void commandAction(Command c, Displayable d) {
		System.out.println("in command Action..");
	}
}
