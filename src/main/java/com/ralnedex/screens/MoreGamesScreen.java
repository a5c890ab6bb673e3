package com.ralnedex.screens;

import com.ralnedex.configs.AssetsConfig;
import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.ImageNamesConfig;
import com.ralnedex.configs.Log;
import com.ralnedex.configs.SetterGetter;
import com.ralnedex.configs.StringConfig;
import com.ralnedex.parsers.ImageParsing;
import com.ralnedex.parsers.MoreGamesDataType;
import com.ralnedex.parsers.MoreGamesParser;
import com.ralnedex.parsers.XmlCallback;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/*
 * A class representing the "MoreGamesScreen" Using Downloaded
 * Xml
 * 
 */

public class MoreGamesScreen extends BaseScreen implements XmlCallback {
	Image moregamesScreen;
	Image img_loading;
	String gamesUrl = "http://games.example/otherapps/s40.xml";

	Vector _vecMoreGames;
	boolean connectionError;
	boolean parserFinished;
	MoreGamesDataType item;
	String[] title;
	String[] desc;
	String[] otherImg;

	String[] appId;
	int counter = 0;

	Sprite sprite_next;
	Sprite sprite_next_hover;

	Sprite sprite_previous;
	Sprite sprite_previous_hover;

	Sprite sprite_back;
	Sprite sprite_back_hover;

	Sprite sprite_download;
	Sprite sprite_download_hover;

	public long start_time = System.currentTimeMillis();
	public long end_time;

	boolean isBack;
	boolean isDownload;

	/*
	 * method to initialize objects of MoreGamesScreen
	 */
	public MoreGamesScreen() {

		new Thread() {
			public void run() {
				loadMoreGamesParser();

			}
		}.start();

		try {
			moregamesScreen = Image.createImage(ImageNamesConfig.MORE_GAMES);
			img_loading = Image.createImage(ImageNamesConfig.LOADING);

			sprite_download = new Sprite(
					Image.createImage("/moregames/download.png"));
			sprite_download_hover = new Sprite(Image
					.createImage("/moregames/download-hover.png"));
			sprite_download.setPosition(GameConfig.dispWidth
					- (sprite_download.getWidth() + 10), GameConfig.dispHeight
					- (sprite_download.getHeight() + 5));
			sprite_download_hover.setPosition(GameConfig.dispWidth
					- (sprite_download.getWidth() + 10), GameConfig.dispHeight
					- (sprite_download.getHeight() + 5));

			sprite_back = new Sprite(Image.createImage(ImageNamesConfig.BACK));
			sprite_back_hover = new Sprite(
					Image.createImage("/moregames/back-hover.png"));
			sprite_back.setPosition(20, GameConfig.dispHeight
					- sprite_download.getHeight());
			sprite_back_hover.setPosition(20, GameConfig.dispHeight
					- sprite_download.getHeight());

			sprite_next = new Sprite(
					Image.createImage("/garagescreen/right.png"));
			sprite_next_hover = new Sprite(
					Image.createImage("/garagescreen/right.png"));
			sprite_next.setPosition(GameConfig.dispWidth
					- (sprite_next.getWidth() + 5), GameConfig.dispHeight / 2
					- sprite_next.getHeight() / 2);
			sprite_next_hover.setPosition(GameConfig.dispWidth
					- (sprite_next.getWidth() + 5), GameConfig.dispHeight / 2
					- sprite_next.getHeight() / 2);

			sprite_previous = new Sprite(
					Image.createImage("/garagescreen/right.png"));
			sprite_previous_hover = new Sprite(
					Image.createImage("/garagescreen/right.png"));
			sprite_previous.setTransform(Sprite.TRANS_ROT180);
			sprite_previous_hover.setTransform(Sprite.TRANS_ROT180);
			sprite_previous.setPosition(5,
					GameConfig.dispHeight / 2 - sprite_next.getHeight() / 2);
			sprite_previous_hover.setPosition(5,
					GameConfig.dispHeight / 2 - sprite_next.getHeight() / 2);

		} catch (Exception e) {
			Log.debug("caught while reading images");

		}

		// report this screen with the help of pingAnalytics()
		MidletScreen.pingAnalytics("MoreGamesScreen");
	}

	// Method to draw the GraphicObjects
	void draw(Graphics g) {

		end_time = System.currentTimeMillis();

		g.drawImage(moregamesScreen, 0, 0, Graphics.TOP | Graphics.LEFT);

		if (parserFinished) {
			if (counter < _vecMoreGames.size() - 1) {
				sprite_next.paint(g);
			}

			if (counter > 0) {
				sprite_previous.paint(g);
			}

			if (!isBack) {
				sprite_back.paint(g);
			} else {
				sprite_back_hover.paint(g);
			}

			if (!isDownload) {
				sprite_download.paint(g);
			} else {
				sprite_download_hover.paint(g);
			}

			if (appId != null) {
				drawMoreGameScreen(g);
			}

		} else {

			g.drawImage(img_loading, (GameConfig.dispWidth / 2)
					- (img_loading.getWidth() / 2), (GameConfig.dispHeight / 2)
					- (img_loading.getHeight() / 2),
					Graphics.TOP | Graphics.LEFT);
			if ((end_time - start_time) >= 10000) {
				if (!parserFinished) {
					if (!isBack) {
						sprite_back.paint(g);
					} else {
						sprite_back_hover.paint(g);
					}
				}

			}

		}

	}

	/* method to get action according to the pointer event */
	SetterGetter getAction(int x, int y) {

		SetterGetter obj = new SetterGetter();

		if (AssetsConfig.pointerSprite.collidesWith(sprite_back, false)) {

			isBack = true;
			obj.setChangeScreen(true);
			obj.setActionPerformed(StringConfig.BACK);

		} else if (AssetsConfig.pointerSprite.collidesWith(sprite_download,
				false)) {

			isDownload = true;
			otherGamesScreenDownloadingApp();

		} else if (AssetsConfig.pointerSprite.collidesWith(sprite_next, false)) {

			counter++;
			if (counter == _vecMoreGames.size()) {
				counter = _vecMoreGames.size() - 1;

			}

		} else if (AssetsConfig.pointerSprite.collidesWith(sprite_previous,
				false)) {

			counter--;
			if (counter == -1) {
				counter = 0;
			}

		}

		return obj;

	}

	/*
	 * Method for downloading the other games
	 */
	private void otherGamesScreenDownloadingApp() {

		try {
			GameConfig.midlet.platformRequest(appId[counter]);

		} catch (Exception e) {
			e.printStackTrace();
			Log.debug("otherGamesScreenDownloadingApp some problem");
		}

	}

	// method to free up the memory used by objects
	void freeMemory() {
		moregamesScreen = null;
		sprite_next = null;
		sprite_next_hover = null;
		sprite_previous = null;
		sprite_previous_hover = null;
		sprite_back = null;
		sprite_back_hover = null;
		sprite_download = null;
		sprite_download_hover = null;

		Runtime.getRuntime().freeMemory();
		System.gc();
	}

	// Method to draw the moregamescreen parameters
	void drawMoreGameScreen(Graphics g) {

		if (counter == _vecMoreGames.size()) {
			counter = _vecMoreGames.size() - 1;
		} else if (counter == -1) {
			counter = 0;
		}

		if (counter == 0) {

			Image img = scaleImage(ImageParsing.getImageFromUrl(otherImg[0]),
					80, 120);

			g.drawImage(img, 30, 50, Graphics.TOP | Graphics.LEFT);

			Font myFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
					Font.SIZE_SMALL);
			drawMultilineString(g, myFont, desc[0], GameConfig.dispWidth / 3
					+ 10, 50, Graphics.TOP | Graphics.LEFT, 190);
		} else if (counter < _vecMoreGames.size()) {
			Image img = scaleImage(ImageParsing.getImageFromUrl(otherImg[counter]),
					80, 120);

			g.drawImage(img, 30, 50, Graphics.TOP | Graphics.LEFT);

			Font myFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
					Font.SIZE_SMALL);
			drawMultilineString(g, myFont, desc[counter],
					GameConfig.dispWidth / 3 + 10, 50, Graphics.TOP
							| Graphics.LEFT, 190);

		}
	}

	/*
	 * Method to load the moregames MoregamesParser
	 */
	void loadMoreGamesParser() {
		try {

			_vecMoreGames = new Vector();

			MoreGamesParser mp = new MoreGamesParser();
			mp.setRSSListener(this);
			mp.parse(gamesUrl);

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/*
	 * marks a connection error reported by the parser
	 */
	public void MoreGamesParserException(Exception e) {
		connectionError = true;
	}

	/* Copies the parsed MoreGamesDataType items into the display arrays */
	public void MoreGamesParseDidFinish() {
		if (!connectionError) {
			title = new String[_vecMoreGames.size()];
			desc = new String[_vecMoreGames.size()];
			otherImg = new String[_vecMoreGames.size()];

			appId = new String[_vecMoreGames.size()];

			for (int i = 0; i < _vecMoreGames.size(); i++) {
				item = (MoreGamesDataType) _vecMoreGames.elementAt(i);

				title[i] = item.getAppName();

				otherImg[i] = item.getAppImage();

				desc[i] = item.getAppDesc();

				appId[i] = item.getAppId();

			}
			parserFinished = true;
		}

	}

	public void MoreGamesItemParsed(MoreGamesDataType items) {
		_vecMoreGames.addElement(items);
	}

	/*
	 * Scale the images
	 */

	Image scaleImage(Image sourceImage, int newImageWidth, int newImageHeight) {
		int srcWidth = sourceImage.getWidth();
		int srcHeight = sourceImage.getHeight();
		int[] rgbSource = new int[srcWidth * srcHeight];
		int[] rgb2Scaled = new int[newImageWidth * newImageHeight];
		sourceImage.getRGB(rgbSource, 0, srcWidth, 0, 0, srcWidth, srcHeight);
		int tempScaleRatioWidth = (srcWidth << 16) / newImageWidth;
		int tempScaleRatioHeight = (srcHeight << 16) / newImageHeight;
		int i = 0;
		for (int y = 0; y < newImageHeight; y++) {
			for (int x = 0; x < newImageWidth; x++) {
				rgb2Scaled[i++] = rgbSource[srcWidth
						* ((y * tempScaleRatioHeight) >> 16)
						+ ((x * tempScaleRatioWidth) >> 16)];
			}
		}
		return Image.createRGBImage(rgb2Scaled, newImageWidth, newImageHeight,
				true);
	}

	/**
	 * Draws multi-line text, at most seven lines
	 * 
	 * @param g
	 *            the graphics context into which the text will be drawn
	 * @param font
	 *            the font to be used
	 * @param str
	 *            the text to render
	 * @param x
	 *            the x coordinate of the drawing point
	 * @param y
	 *            the y coordinate of the drawing point
	 * @param anchor
	 *            the anchor for the drawing
	 * @param width
	 *            the width to wrap the text at
	 * @return the y coordinate below all wrapped lines
	 */
	public int drawMultilineString(Graphics g, Font font, String str, int x,
			int y, int anchor, int width) {

		g.setColor(GameConfig.WHITE_COLOR);

		// print the lines to the screen
		g.setFont(font);
		Vector lines1 = wrap(str, font, width);
		for (int i = 0; i < (lines1.size() > 7 ? 7 : lines1.size()); i++) {
			int liney = y + (i * font.getHeight());
			if (i == 6) {
				g.drawString((String) lines1.elementAt(i) + "...", x, liney, anchor);
			} else {

				g.drawString((String) lines1.elementAt(i), x, liney, anchor);
			}
		}

		// return the y coordinate below the text
		return y + (lines1.size() * font.getHeight());
	}

	/*
	 * Returns a vector filled with substrings, broken where a wrapped line
	 * should break.
	 */

	Vector wrap(String text, Font font, int width) {

		Vector result = new Vector();
		if (text == null)
			return result;// string is null, return empty vector
		boolean hasMore = true;

		int current = 0; // Current offset to examine

		int lineBreak = -1; // Last line break
		int nextSpace = -1; // Next space

		while (hasMore) {
			int linewidth;
			do {
				lineBreak = nextSpace;
				if (lineBreak == text.length() - 1) { // Reached the end, job
														// done
					hasMore = false;
					break;
				}

				nextSpace = text.indexOf(' ', lineBreak + 1);
				if (nextSpace == -1) { // Set to last character
					nextSpace = text.length() - 1;
				}

				linewidth = font.substringWidth(text, current, nextSpace
						- current);
			} while (linewidth <= width);

			String line = text.substring(current, lineBreak + 1);

			result.addElement(line);
			current = lineBreak + 1;
		}

		return result;
	}

}
