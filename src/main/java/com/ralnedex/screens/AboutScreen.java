/*
 * Shows the about page: a full-screen background, fixed credit text and a back button, and reports
 * a back action when a tap lands on that button.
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

public class AboutScreen extends BaseScreen{
    Sprite sprite_back;
	Image aboutusImage;
	public AboutScreen() {
		try {
			aboutusImage = Image.createImage(ImageNamesConfig.ABOUT);
			sprite_back = new Sprite(Image.createImage(ImageNamesConfig.BACK));
			// Anchors the back button to the bottom-right corner: its top-left is the display size
			// minus the sprite size.
			sprite_back.setPosition(GameConfig.dispWidth - sprite_back.getWidth(),
					GameConfig.dispHeight - sprite_back.getHeight());
		} catch (Exception e) {
			Log.debug("caught while reading images");
		}
		MidletScreen.pingAnalytics("AboutScreen");
	}
	
	public void draw(Graphics g) {
		g.drawImage(aboutusImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		sprite_back.paint(g);
		g.setColor(GameConfig.WHITE_COLOR);
		// Text lines sit at fixed x positions, 20 pixels apart, starting 40 pixels above the
		// vertical middle.
		g.drawString("Version 1.0.0", 110, GameConfig.dispHeight/2-40, Graphics.TOP | Graphics.LEFT);
		g.drawString("Designed and Developed by", 70, GameConfig.dispHeight/2-20, Graphics.TOP | Graphics.LEFT);
		g.drawString("Example Games Studio", 40, GameConfig.dispHeight/2, Graphics.TOP | Graphics.LEFT);
		g.drawString("www.studio.example", 107, GameConfig.dispHeight/2+20, Graphics.TOP | Graphics.LEFT);
	}

	public SetterGetter getAction(int x, int y) {

		SetterGetter obj = new SetterGetter();

		// GameController moves pointerSprite to the tap before calling getAction; false selects
		// bounding-box rather than pixel collision.
		if (AssetsConfig.pointerSprite.collidesWith(sprite_back, false)) {
			obj.setActionPerformed(StringConfig.BACK);
			obj.setChangeScreen(true);
		}
		return obj;
	}
	  void freeMemory()
      {
          // Drops the background image so the garbage collector can reclaim it once the screen is
          // left.
          aboutusImage=null;
          Runtime.getRuntime().freeMemory();
          System.gc();
      }
}
