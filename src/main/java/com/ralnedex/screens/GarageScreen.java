/*
 * Shows the garage, where the player flips through the cars available so far and starts a race.
 * The constructor loads images, places the arrow and race buttons, and derives the car count from
 * GameConfig's level pair. getAction then moves current_car_num with wraparound and recomputes the
 * static main_level and sub_level. drawCar uses that pair on each frame to pick the car image and
 * wheel positions, and a Race hit returns a PLAY screen change.
 */
package com.ralnedex.screens;

import com.ralnedex.configs.AssetsConfig;
import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.ImageNamesConfig;
import com.ralnedex.configs.Log;
import com.ralnedex.configs.SetterGetter;
import com.ralnedex.configs.StringConfig;
import com.ralnedex.configs.Utilities;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GarageScreen extends BaseScreen {

	Image carselection_bgImage, tyre;
	Sprite sprite_next, sprite_previous, sprite_race;
	Sprite sprite_next_hover, sprite_previous_hover, sprite_race_hover;
	/**
	 * no_of_cars_in_garage is the highest car index, not a count: indices run from 0 to
	 * no_of_cars_in_garage, and the on-screen counter adds one to both.
	 */
	int no_of_cars_in_garage, current_car_num, tyre1_xPos, tyre2_xPos;
	/**
	 * Static, so the last selected car's level pair outlives this instance; these are separate
	 * from GameConfig.main_level and GameConfig.sub_level.
	 */
	static int main_level, sub_level;
	Utilities obj_utilities;
	Sprite sprite_car;
	/**
	 * Captured by draw so that drawCar, which takes no parameter, paints with the same Graphics.
	 */
	Graphics g;
	boolean raceSelected, prevSelected, nextSelected;
	
	public GarageScreen() {
		try {
			obj_utilities = new Utilities();
			carselection_bgImage = Image.createImage("/garagescreen/garage.png");
			
			sprite_next = new Sprite(Image.createImage("/garagescreen/right.png"));	
			// Each hover sprite sits at the same spot as its normal sprite; draw paints one or the
			// other, and getAction tests only the normal one.
			sprite_next_hover = new Sprite(Image.createImage("/garagescreen/right.png"));
			sprite_next.setPosition(GameConfig.dispWidth
					- (sprite_next.getWidth() + 10), GameConfig.dispHeight / 2
					- sprite_next.getHeight() / 2);
			sprite_next_hover.setPosition(GameConfig.dispWidth
					- (sprite_next.getWidth() + 10), GameConfig.dispHeight / 2
					- sprite_next.getHeight() / 2);
			
			// the "previous" arrow is the "next" arrow rotated by 180 degrees
			sprite_previous = new Sprite(Image.createImage("/garagescreen/right.png"));
			sprite_previous_hover = new Sprite(Image.createImage("/garagescreen/right.png"));
			sprite_previous.setTransform(Sprite.TRANS_ROT180);
			sprite_previous_hover.setTransform(Sprite.TRANS_ROT180);
			sprite_previous.setPosition(10, GameConfig.dispHeight / 2
					- sprite_next.getHeight() / 2);
			sprite_previous_hover.setPosition(10, GameConfig.dispHeight / 2
					- sprite_next.getHeight() / 2);
			
			sprite_race = new Sprite(Image.createImage("/garagescreen/race.png"));
			sprite_race_hover = new Sprite(Image.createImage("/garagescreen/race-hover.png"));
			sprite_race.setPosition((GameConfig.dispWidth / 2)
					- (sprite_race.getWidth() / 2), GameConfig.dispHeight
					- sprite_race.getHeight());
			sprite_race_hover.setPosition((GameConfig.dispWidth / 2)
					- (sprite_race.getWidth() / 2), GameConfig.dispHeight
					- sprite_race.getHeight());
			
			tyre = Image.createImage(ImageNamesConfig.WHEEL_COMMON);
			// Example: GameConfig level 2, sub-level 3 gives 1*4 + 2 = 6, so seven cars with
			// indices 0 to 6, and the newest one is selected first.
			no_of_cars_in_garage = (GameConfig.main_level - 1) * 4
					+ (GameConfig.sub_level - 1);
			Log.debug("GameConfig.main_level: " + GameConfig.main_level);
			Log.debug("GameConfig.sub_level: " + GameConfig.sub_level);
			Log.debug("no_of_cars_in_garage: " + no_of_cars_in_garage);
			current_car_num = no_of_cars_in_garage;
			
			// Must follow the current_car_num assignment, so that the static level pair matches
			// the preselected car before the first draw.
			getLevelNumber();
		} catch (Exception e) {
			Log.debug("caught while reading images !");
		}
		// Outside the try, so the ping is sent even when loading failed.
		MidletScreen.pingAnalytics("GarageScreen");
	}

	void draw(Graphics g) {
		this.g = g;
		// The background goes first; the counter, car, wheels and buttons are painted over it in
		// that order.
		g.drawImage(carselection_bgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setColor(GameConfig.WHITE_COLOR);
		// Passes 1-based values, e.g. index 2 with highest index 6 shows as 3 of 7.
		obj_utilities.printCarsNumber(current_car_num + 1,
				no_of_cars_in_garage + 1, g);
		drawCar();
		if(!raceSelected)
		sprite_race.paint(g);
		else
			sprite_race_hover.paint(g);
		if(!prevSelected)
		sprite_previous.paint(g);
		else
			sprite_previous_hover.paint(g);
		if(!nextSelected)
		sprite_next.paint(g);
		else
			sprite_next_hover.paint(g);
	}

	private void drawCar() {
		try {
			// The image is reloaded on every draw from the static pair, e.g. car index 5 gives
			// main 2, sub 1 and /gamescreen/car_2_1.png.
			sprite_car = new Sprite(Image.createImage("/gamescreen/car_"
					+ main_level + "_" + sub_level + ".png"));
			// Centred horizontally at y 120; the wheel offsets below are measured from this left
			// edge.
			sprite_car.setPosition(GameConfig.dispWidth / 2
					- sprite_car.getWidth() / 2, 120);
			sprite_car.paint(g);
			
			// wheel offsets depend on the car's body shape
			if (main_level == 0) {
				tyre1_xPos = GameConfig.dispWidth / 2 - sprite_car.getWidth() / 2 + 21;
				tyre2_xPos = GameConfig.dispWidth / 2 - sprite_car.getWidth() / 2 + 101;
			} else if (main_level == 2) {
				tyre1_xPos = GameConfig.dispWidth / 2 - sprite_car.getWidth() / 2 + 23;
				tyre2_xPos = GameConfig.dispWidth / 2 - sprite_car.getWidth() / 2 + 100;
			} else if (main_level == 3) {
				tyre1_xPos = GameConfig.dispWidth / 2 - sprite_car.getWidth() / 2 + 19;
				tyre2_xPos = GameConfig.dispWidth / 2 - sprite_car.getWidth() / 2 + 104;
			} else if (main_level == 4) {
				tyre1_xPos = GameConfig.dispWidth / 2 - sprite_car.getWidth() / 2 + 22;
				tyre2_xPos = GameConfig.dispWidth / 2 - sprite_car.getWidth() / 2 + 102;
				
			}
			else {
				// Covers main_level 1 and any other value not matched above.
				tyre1_xPos = GameConfig.dispWidth / 2 - sprite_car.getWidth() / 2 + 23;
				tyre2_xPos = GameConfig.dispWidth / 2 - sprite_car.getWidth() / 2 + 103;
			}
			
			// Both wheels share y 150, 30 pixels below the car's top, and are drawn after the body
			// so they sit over it.
			g.drawImage(tyre, tyre1_xPos, 150,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(tyre, tyre2_xPos, 150,
					Graphics.TOP | Graphics.LEFT);
		} catch (Exception e) {
			// A failed car load drops only this frame's car and wheels; the buttons in draw still
			// paint.
			System.out.println("caught in drawcar");
			e.printStackTrace();
		} 
	}

	/**
	 * Maps the 0-based car index to a level pair in blocks of four: indices 1 to 4 give main 1
	 * with sub 1 to 4, indices 5 to 8 give main 2, and so on. For index 4, 4 % 4 is 0, so sub
	 * becomes 4 and main is 4 / 4 = 1. Index 0 is handled on its own and gives 0 and 0, which
	 * selects car_0_0.
	 */
	private void getLevelNumber() {
		if (current_car_num == 0) {
			main_level = 0;
			sub_level = 0;
		} else {
			sub_level = current_car_num % 4;
			if (sub_level == 0) {
				sub_level = 4;
				main_level = current_car_num / 4;
			} else {
				main_level = current_car_num / 4 + 1;
			}
		}
	}

	/**
	 * The x and y arguments are ignored; hits come from AssetsConfig.pointerSprite overlapping
	 * button bounding boxes. Previous is tested first, so it wins any overlap. Arrow taps return
	 * an empty SetterGetter and only change the car, and the hover flags stay set until another
	 * button is hit.
	 */
	SetterGetter getAction(int x, int y) {
		SetterGetter obj = new SetterGetter();

		if (AssetsConfig.pointerSprite.collidesWith(sprite_previous, false)) {
			prevSelected = true;
			nextSelected = false;
			showPreviousCar();
		} else if (AssetsConfig.pointerSprite.collidesWith(sprite_next, false)) {
			nextSelected = true;
			prevSelected = false;
			showNextCar();
		} else if (AssetsConfig.pointerSprite.collidesWith(sprite_race, false)) {
			raceSelected = true;
			nextSelected = false;
			prevSelected = false;
			obj.setActionPerformed(StringConfig.PLAY);
			obj.setChangeScreen(true);
		}
		return obj;
	}

	/**
	 * Wraps from index 0 to the highest index, e.g. 0 becomes 6 with seven cars. getLevelNumber
	 * must run after every change so that drawCar shows the new car.
	 */
	private void showPreviousCar() {
		if (current_car_num > 0)
			current_car_num--;
		else
			current_car_num = no_of_cars_in_garage;
		getLevelNumber();
	}

	/**
	 * Wraps past the highest index back to 0, e.g. 6 becomes 0 with seven cars.
	 */
	private void showNextCar() {
		if (current_car_num < no_of_cars_in_garage)
			current_car_num++;
		else
			current_car_num = 0;
		getLevelNumber();
	}
	
	/**
	 * Drops the image and sprite references and asks for a collection; draw must not run
	 * afterwards, because it would dereference the nulled sprites.
	 */
	void freeMemory() {
		carselection_bgImage = null;
		tyre = null;
		sprite_race = null;
		sprite_next = null;
		sprite_previous = null;
		
		sprite_race_hover = null;
		sprite_next_hover = null;
		sprite_previous_hover = null;
		Runtime.getRuntime().freeMemory();
		System.gc();
	}
}
