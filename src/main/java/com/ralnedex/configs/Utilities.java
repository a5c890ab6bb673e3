/*
 * Gathers drawing and UI helpers. They show a loading alert or a message alert on the midlet's
 * display, rotate and scale images through getRGB and createRGBImage, give a gear's share of top
 * speed, and draw digits. Digits are drawn with five sprites cut into 25x25 frames from one number
 * strip, and the frame index is the digit value. The constructor must load those sprites before
 * any draw method runs; otherwise the sprite fields are null. getScoreFrames turns a score into
 * the digit strings that drawScores paints.
 */
package com.ralnedex.configs;

import com.ralnedex.screens.RaceScreen;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 *
 * This Utilities.java:
 * This class is center place for the utility functions. All the re usable code fall in here
 * so that , this will be available to all the functions. 
 * 
 */
public class Utilities {
    /**
     * Each sprite has its own image copy, so it can hold its own frame and position within a
     * single paint pass.
     */
    Sprite numbersprite1;
    Sprite numbersprite2;
    Sprite numbersprite3;
    Sprite numbersprite4;
    Sprite numbersprite5;
	public void showAlertLoading() {
		Alert loadingAlert = new Alert("Loading...", "", null, AlertType.INFO);
		Gauge gauge = new Gauge(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING);
		try {
			loadingAlert.setIndicator(gauge);
		} catch (IllegalArgumentException e) {
			// a host that takes no gauge shows the alert without one
		}
		Command cmd_cancel = new Command("Cancel", Command.CANCEL, 1);
		loadingAlert.addCommand(cmd_cancel);
		// Requires GameConfig.midlet to be set beforehand.
		final Display display = Display.getDisplay(GameConfig.midlet);
		// Read before the alert is shown; reading it afterwards would capture the alert itself
		// instead of the screen to return to.
		final Displayable game = display.getCurrent();
		loadingAlert.setTimeout(2000);
		// Called on Cancel and at the timeout: both give the display back to the game.
		loadingAlert.setCommandListener(new CommandListener() {
			public void commandAction(Command cmd, Displayable displayable) {
				display.setCurrent(game);
			}
		});
		display.setCurrent(loadingAlert);
	}

	/**
	 * Method to rotate a javax.microedition.lcdui.Image object by an angle 'angle' degrees and
	 * returns the new instance a Image object to the rotated image
	 * 
	 * @param image
	 *            the Image object to be rotated
	 * @param angle
	 *            number of degrees to rotate the image
	 */
	public Image rotateImage(Image image, int angle) throws Exception {
		// An angle of 0 returns the same instance, not a copy.
		if (angle == 0)
			return image;
		int resultingImage[];
		int width = image.getWidth();
		int height = image.getHeight();

		// One row of pixels
		int pixels[] = new int[width];
		resultingImage = new int[width * height];

		int pixelDest = 0;
		for (int i = 0; i < height; i++) {
			// Only one source row is held at a time, which keeps the scratch buffer to width ints.
			image.getRGB(pixels, 0, width, 0, i, width, 1);
			for (int j = 0; j < width; j++) {
				// With angle 90, source row i becomes column height-i-1, so the picture turns
				// clockwise. For width 3 and height 2, pixel (0,0) lands at index 1, the right end
				// of the first 2-wide row. Angle 270 places it at row width-j-1, column i, which
				// turns the picture counterclockwise. Any other angle, for example 180 or 45,
				// reverses the pixel order, which gives a 180-degree turn.
				if (angle == 90)
					pixelDest = (height - i - 1) + (j * height);
				else if (angle == 270)
					pixelDest = (i) + (height * (width - j - 1));
				else
					pixelDest = (width * height) - ((i * width) + j) - 1;
				resultingImage[pixelDest] = pixels[j];
			}
		}

		// 90 and 270 lay the pixels out as a height-wide image.
		if (angle == 90 || angle == 270)
			return Image.createRGBImage(resultingImage, height, width, true);
		// Passing true for alpha keeps each pixel's transparency.
		return Image.createRGBImage(resultingImage, width, height, true);
	}

	/**
	 * Gear 1 takes RaceScreen.default_speed_ratio as a percentage of pMax_speed. Gears 2 to 5 use
	 * fixed tenths and gear 6 uses the full value. Any other gear returns 0. Example: max 200 in
	 * gear 3 gives 200*6/10 = 120.
	 */
	public float getRatioOfMaxSpeed(int pGearNumber, float pMax_speed) {
		float ratio = 0;
		switch (pGearNumber) {
		case 1:
			ratio = pMax_speed * RaceScreen.default_speed_ratio / 100;
			break;
		case 2:
			ratio = pMax_speed * 4 / 10;
			break;
		case 3:
			ratio = pMax_speed * 6 / 10;
			break;
		case 4:
			ratio = pMax_speed * 8 / 10;
			break;
		case 5:
			ratio = pMax_speed * 9 / 10;
			break;
		case 6:
			ratio = pMax_speed * 1;
			break;

		default:
			break;
		}
		return ratio;
	}

	// Use below function to get scaled image.

	public Image scaleImage(Image sourceImage, int newImageWidth,
			int newImageHeight) {

		int srcWidth = sourceImage.getWidth();
		int srcHeight = sourceImage.getHeight();
		int[] rgbSource = new int[srcWidth * srcHeight];
		int[] rgb2Scaled = new int[newImageWidth * newImageHeight];
		sourceImage.getRGB(rgbSource, 0, srcWidth, 0, 0, srcWidth, srcHeight);

		// The ratios are 16.16 fixed-point numbers. Shrinking a width from 100 to 50 gives
		// (100<<16)/50 = 131072, which is 2.0, so x=10 reads source column 10*131072>>16 = 20.
		// Multiplication binds tighter than >>, so the shift applies to the product. The method
		// picks the nearest source pixel with no averaging. New sizes must be above zero, or the
		// integer division throws.
		int tempScaleRatioWidth = (srcWidth << 16) / newImageWidth;
		int tempScaleRatioHeight = (srcHeight << 16) / newImageHeight;
		int i = 0;

		for (int y = 0; y < newImageHeight; y++) {
			for (int x = 0; x < newImageWidth; x++) {
				rgb2Scaled[i++] = rgbSource[(srcWidth * ((y
						* tempScaleRatioHeight >> 16)) + (x * tempScaleRatioWidth >> 16))];
			}
		}

		return Image.createRGBImage(rgb2Scaled, newImageWidth, newImageHeight,
				true);
	}

	/**
	 * With FOREVER the user must dismiss the alert, after which the display returns to the screen
	 * that was current before it.
	 */
	public void showAlert(String msg) {
		Alert warningAlert = new Alert("");// show alert
		warningAlert.setString(msg);
		warningAlert.setTimeout(Alert.FOREVER);
		Display.getDisplay(GameConfig.midlet).setCurrent(warningAlert);
	}

	/**
	 * Pads to four digit strings, or five for 10000 to 99999. Example: 57 gives {"0","0","5","7"}.
	 * Scores of 100000 or more return null. A negative score lands in the first branch, so -3
	 * gives {"0","0","0","-3"}.
	 */
	public String[] getScoreFrames(int score) {
		String[] frames = null;
		String stringscore = Integer.toString(score);
		if (score < 10) {
			frames = new String[4];
			frames[0] = "0";
			frames[1] = "0";
			frames[2] = "0";
			frames[3] = stringscore;
		} else if (score < 100) {
			frames = new String[4];
			frames[0] = "0";
			frames[1] = "0";
			frames[2] = stringscore.substring(0, 1);
			frames[3] = stringscore.substring(1, 2);
		} else if (score < 1000) {
			frames = new String[4];
			frames[0] = "0";
			frames[1] = stringscore.substring(0, 1);
			frames[2] = stringscore.substring(1, 2);
			frames[3] = stringscore.substring(2, 3);
		} else if (score < 10000) {
			frames = new String[4];
			frames[0] = stringscore.substring(0, 1);
			frames[1] = stringscore.substring(1, 2);
			frames[2] = stringscore.substring(2, 3);
			frames[3] = stringscore.substring(3, 4);
		} else if (score < 100000) {
			frames = new String[5];
			frames[0] = stringscore.substring(0, 1);
			frames[1] = stringscore.substring(1, 2);
			frames[2] = stringscore.substring(2, 3);
			frames[3] = stringscore.substring(3, 4);
			frames[4] = stringscore.substring(4, 5);
		}
		return frames;
	}

	/**
	 * All five sprites come from the same strip. After an IOException, the sprite that failed and
	 * every later one stay null. The strip's size must be a multiple of 25 in both directions, or
	 * Sprite throws an uncaught IllegalArgumentException.
	 */
	public Utilities() {
		try {
			numbersprite1 = new Sprite(Image
					.createImage("/gamescreen/numbersprite.png"), 25, 25);
			numbersprite2 = new Sprite(Image
					.createImage("/gamescreen/numbersprite.png"), 25, 25);
			numbersprite3 = new Sprite(Image
					.createImage("/gamescreen/numbersprite.png"), 25, 25);
			numbersprite4 = new Sprite(Image
					.createImage("/gamescreen/numbersprite.png"), 25, 25);
			numbersprite5 = new Sprite(Image
					.createImage("/gamescreen/numbersprite.png"), 25, 25);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Needs at least four entries, each a digit within the strip's frames. Digits are placed 10 px
	 * apart although the frames are 25 wide, and the fifth digit is placed 12 px after the fourth.
	 */
	public void drawScores(String[] frames, int x_pos, int y_pos, Graphics g) {
		numbersprite1.setPosition(x_pos, y_pos);
		numbersprite2.setPosition(x_pos + 10, y_pos);
		numbersprite3.setPosition(x_pos + 20, y_pos);
		numbersprite4.setPosition(x_pos + 30, y_pos);
		numbersprite1.setFrame(Integer.parseInt(frames[0]));
		numbersprite2.setFrame(Integer.parseInt(frames[1]));
		numbersprite3.setFrame(Integer.parseInt(frames[2]));
		numbersprite4.setFrame(Integer.parseInt(frames[3]));
		numbersprite1.paint(g);
		numbersprite2.paint(g);
		numbersprite3.paint(g);
		numbersprite4.paint(g);
		if (frames.length > 4) {
			numbersprite5.setPosition(x_pos + 42, y_pos);
			numbersprite5.setFrame(Integer.parseInt(frames[4]));
			numbersprite5.paint(g);
		}
	}

	/**
	 * Reads the first four characters as digits, so "0145" draws 01:45. The colon is drawn before
	 * the sprites, so any opaque sprite pixel at that spot covers it.
	 */
	public void drawTime(String frames, int x_pos, int y_pos, Graphics g) {
		numbersprite1.setPosition(x_pos, y_pos);
		numbersprite2.setPosition(x_pos + 10, y_pos);
		g.drawString(":", x_pos + 28, y_pos, Graphics.TOP | Graphics.LEFT);
		numbersprite3.setPosition(x_pos + 25, y_pos);
		numbersprite4.setPosition(x_pos + 35, y_pos);
		numbersprite1.setFrame(Integer.parseInt(frames.substring(0, 1)));
		numbersprite2.setFrame(Integer.parseInt(frames.substring(1, 2)));
		numbersprite3.setFrame(Integer.parseInt(frames.substring(2, 3)));
		numbersprite4.setFrame(Integer.parseInt(frames.substring(3, 4)));
		numbersprite1.paint(g);
		numbersprite2.paint(g);
		numbersprite3.paint(g);
		numbersprite4.paint(g);
	}

	/**
	 * Draws "selected/total" near the horizontal centre at y 60, with each number limited to two
	 * digits. Example: 3 of 12 gives x = dispWidth/2-10, with 3 at x, "/" and 1 at x+15, and 2 at
	 * x+25. When selectedCar is 10 or more, totalCars is read as two digits, so a one-digit total
	 * makes substring throw, and a selection of 100 or more draws only its first two digits.
	 */
	public void printCarsNumber(int selectedCar, int totalCars, Graphics g) {
		int x_pos = 0;
		int y_pos = 60;
		if (selectedCar < 10) {
			x_pos = GameConfig.dispWidth / 2 - 10;
			numbersprite1.setPosition(x_pos, y_pos);
			numbersprite1.setFrame(selectedCar);
			numbersprite1.paint(g);
		
			g.drawString("/", x_pos + 15, y_pos + 3, Graphics.TOP
					| Graphics.LEFT);
			if (totalCars < 10) {
				numbersprite2.setPosition(x_pos + 15, y_pos);
				numbersprite2.setFrame(totalCars);
				numbersprite2.paint(g);
			} else {
				String str_totalcars = Integer.toString(totalCars);
				numbersprite2.setPosition(x_pos + 15, y_pos);
				numbersprite2.setFrame(Integer.parseInt(str_totalcars
						.substring(0, 1)));
				numbersprite2.paint(g);

				numbersprite3.setPosition(x_pos + 25, y_pos);
				numbersprite3.setFrame(Integer.parseInt(str_totalcars
						.substring(1, 2)));
				numbersprite3.paint(g);
			}

		} else {
			x_pos = GameConfig.dispWidth / 2 - 20;
			String str_selectedcar = Integer.toString(selectedCar);
			numbersprite1.setPosition(x_pos, y_pos);
			numbersprite1.setFrame(Integer
					.parseInt(str_selectedcar.substring(0, 1)));
			numbersprite1.paint(g);
		
			numbersprite2.setPosition(x_pos + 10, y_pos);
			numbersprite2.setFrame(Integer
					.parseInt(str_selectedcar.substring(1, 2)));
			numbersprite2.paint(g);
		
			g.drawString("/", x_pos + 25, y_pos + 3, Graphics.TOP
					| Graphics.LEFT);
			String str_totalcars = Integer.toString(totalCars);
			numbersprite3.setPosition(x_pos + 25, y_pos);
			numbersprite3.setFrame(Integer.parseInt(str_totalcars
					.substring(0, 1)));
			numbersprite3.paint(g);
		
			numbersprite4.setPosition(x_pos + 35, y_pos);
			numbersprite4.setFrame(Integer.parseInt(str_totalcars
					.substring(1, 2)));
			numbersprite4.paint(g);
		
		}

	}
}
