/*
 * Shows a win message, the next opponent's portrait and a next button over a background. A pointer
 * hit on the button switches the button to its hover image and produces a single screen-change
 * action carrying NEXT.
 */
package com.ralnedex.screens;

import com.ralnedex.configs.AssetsConfig;
import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.SetterGetter;
import com.ralnedex.configs.StringConfig;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class NextLevelScreen extends BaseScreen {


	Image img_bg;

	Sprite next_sprite;
	Sprite next_hover_sprite;

	Image img_enemy;
	boolean nextSelected;

	public NextLevelScreen() {

		try {

			img_bg = Image.createImage("/leaderboard/leader-board-bg.png");
			next_sprite = new Sprite(Image
					.createImage("/leaderboard/next.png"));
			next_hover_sprite = new Sprite(Image
					.createImage("/leaderboard/next-hover.png"));

			// Anchors the button to the bottom-right corner; the hover sprite reuses next_sprite's
			// size so both overlap exactly.
			next_sprite.setPosition(GameConfig.dispWidth
					- next_sprite.getWidth(), GameConfig.dispHeight
					- next_sprite.getHeight());

			next_hover_sprite.setPosition(GameConfig.dispWidth
					- next_sprite.getWidth(), GameConfig.dispHeight
					- next_sprite.getHeight());

			// The portrait path comes from the current level pair, e.g. main_level 2 and sub_level
			// 3 load "/teamscreen/player-2-3.png".
			img_enemy = Image
					.createImage("/teamscreen/player-"
							+ GameConfig.main_level + "-"
							+ GameConfig.sub_level + ".png");
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	void draw(Graphics g) {

		g.drawImage(img_bg, 0, 0, Graphics.TOP | Graphics.LEFT);

		g.setColor(GameConfig.WHITE_COLOR);
		g.drawString("CONGRATULATIONS YOU WON!", 40, 50, Graphics.TOP
				| Graphics.LEFT);

		g.drawString("YOUR NEXT RACE IS WITH ", 60, 70, Graphics.TOP
				| Graphics.LEFT);

		g.drawImage(img_enemy, GameConfig.dispWidth / 2
				- (img_enemy.getWidth() / 2), GameConfig.dispHeight / 2
				- (img_enemy.getHeight() / 2) + 10, Graphics.TOP
				| Graphics.LEFT);

		if (!nextSelected) {
			next_sprite.paint(g);
		} else {
			next_hover_sprite.paint(g);

		}

	}
	/**
	 * Stays null until the first hit on next, so every call before that returns null and every
	 * later call returns the same object.
	 */
	SetterGetter obj = null;
	SetterGetter getAction(int x, int y) {

		if (AssetsConfig.pointerSprite.collidesWith(next_sprite, false)) {
			if (obj == null) {
				nextSelected = true;
				obj = new SetterGetter();
				obj.setChangeScreen(true);
				obj.setActionPerformed(StringConfig.NEXT);
			}
		}
		return obj;

	}

	// method to free up the memory used by objects
	void freeMemory() {

		// draw must not run after this, since it paints these nulled fields.
		next_sprite = null;
		next_hover_sprite = null;

		img_enemy = null;
		img_bg = null;
		Runtime.getRuntime().freeMemory();
		System.gc();
	}
}
