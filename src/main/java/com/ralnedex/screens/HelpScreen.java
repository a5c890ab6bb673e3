/*
 * Shows one full-screen help image with a Back button, and reports a BACK screen change when the
 * pointer sprite overlaps that button.
 */
package com.ralnedex.screens;

import com.ralnedex.configs.AssetsConfig;
import com.ralnedex.configs.ImageNamesConfig;
import com.ralnedex.configs.Log;
import com.ralnedex.configs.SetterGetter;
import com.ralnedex.configs.StringConfig;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class HelpScreen extends BaseScreen{
	
	Image helpImage;
Sprite sprite_back;
	
	public HelpScreen(){
		try {
			helpImage = Image.createImage(ImageNamesConfig.HELP_1);
			sprite_back = new Sprite(Image.createImage(ImageNamesConfig.BACK));
			// Placed 10 pixels above the top edge, so part of the button lies off screen.
			sprite_back.setPosition(0, -10);
			
		} catch (Exception e) {
			Log.debug("caught while reading images");
		}
		MidletScreen.pingAnalytics("HelpScreen1");
	}
	
	/**
	 * x and y are unused; a miss returns a fresh SetterGetter with nothing set.
	 */
	public SetterGetter getAction(int x, int y){
		SetterGetter obj = new SetterGetter();
		if(AssetsConfig.pointerSprite.collidesWith(sprite_back, false)){
			obj.setActionPerformed(StringConfig.BACK);
			obj.setChangeScreen(true);
		}
		return obj;
	}
	
	public void draw(Graphics g){
		g.drawImage(helpImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		sprite_back.paint(g);
	}
	void freeMemory()
	{
		helpImage = null;
		sprite_back = null;
		Runtime.getRuntime().freeMemory();
		System.gc();
	}
}
