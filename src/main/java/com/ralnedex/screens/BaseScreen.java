package com.ralnedex.screens;

import com.ralnedex.configs.SetterGetter;

import javax.microedition.lcdui.Graphics;

/**
 * Contract every screen fills for GameController: hit-testing taps, drawing frames, releasing
 * images.
 */
public abstract class BaseScreen {
	
	abstract SetterGetter getAction(int x,int y);
	abstract void draw(Graphics g);
	abstract void freeMemory();
	
}
