/*
 * Runs one race against a computer car. The constructor loads the current level's comma-separated
 * parameters and its images, then the host calls draw once per frame and getAction or
 * actionReleased on taps. Tapping the accelerator starts CountDownTimer, and its fifth tick sets
 * GameConfig.moveBg and starts RaceTimer. From then on, draw scrolls paired background strips and
 * swings the rev needle toward speed_limit_speedometer, while gear shifts graded by showIndicators
 * set the scroll speed through getSpeed. Cars move relative to each other by comparing speeds each
 * frame, the score grows by increment_score_by per frame, and the user car touching the finish
 * image ends the race. Timer tasks and draw share counters such as startCount and milli_sec_count.
 */
package com.ralnedex.screens;

import com.ralnedex.configs.AssetsConfig;
import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.ImageNamesConfig;
import com.ralnedex.configs.Log;
import com.ralnedex.configs.SetterGetter;
import com.ralnedex.configs.StringUtil;
import com.ralnedex.configs.Utilities;
import com.ralnedex.objects.Car;
import com.ralnedex.objects.MovingObjects;
import com.ralnedex.objects.Wheel;

import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

public class RaceScreen extends BaseScreen {

	/**
	 * Each background layer is a pair of strips placed end to end. draw moves whichever strip has
	 * scrolled off to just right of its twin, so the scroll never runs out.
	 */
	MovingObjects sprite_building, sprite_building2;
	MovingObjects sprite_road_mark, sprite_road_mark2;
	MovingObjects sprite_back_poster, sprite_back_poster2;

	Car userCar, enemyCar;
	Wheel wheel_1_userCar, wheel_2_userCar;
	Wheel wheel_1_enemyCar, wheel_2_enemyCar;

	Sprite sprite_accelerator, pauseSprite;
	Sprite sprite_gear_down, sprite_gear_up;
	/**
	 * Frames of the INDICATOR sheet, one per slot, each cut 45x45. showIndicators paints slot 0, 2
	 * or 3 depending on the needle's band.
	 */
	Sprite sprite_indicator[] = new Sprite[5];
	/**
	 * Frame 0 is painted when the user wins, frame 1 when the enemy does.
	 */
	Sprite sprite_signs[] = new Sprite[2];
	/**
	 * The seven comma-separated fields of the level file, in the order listed in the constructor.
	 */
	String[] str_level_details;
	String[] scoreValue;

	Utilities obj_utilities;

	String levelValues;
	/**
	 * Scroll speed the race starts at, and the floor that getSpeed falls back to. It is set from
	 * max_speed_user * default_speed_ratio / 100.
	 */
	float default_bg_speed;
	/**
	 * Ranges from 0 to 3. getScore adds ten times this value every frame while racing, and it
	 * stays 0 until the countdown ends.
	 */
	int increment_score_by;
	/**
	 * Per-frame step sizes for car movement. draw gives vary_max_speed to whichever car is
	 * currently faster and vary_min_speed to the slower one.
	 */
	int vary_min_speed = 1;
	int vary_max_speed = 1;
	float max_speed_user;
	float max_speed_enemy;
	/**
	 * Graphics from the most recent draw call. Helper methods and getAction paint with it, so they
	 * assume draw has already run once.
	 */
	Graphics g;

	boolean isAccelerated;
	int variable_speed_user;
	int variable_speed_enemy;
	/**
	 * Scroll speed of every background strip and of the finish line, in pixels per frame. Only
	 * gear shifts change it.
	 */
	float current_bg_speed;
	public static float default_speed_ratio;

	/**
	 * Needle angles in radians, passed to Math.cos and Math.sin by findXYCoordinatesOfNeedle. The
	 * needle moves between min_threshold and max_threshold.
	 */
	double max_threshold = -82;
	double min_threshold = -85.5;
	/**
	 * Current needle angle. draw steps it by variable_speed each frame toward
	 * speed_limit_speedometer.
	 */
	double currentSpeed_speedometer = -85.5;
	double variable_speed = 0.05;
	/**
	 * Target the needle moves toward. showIndicators raises it band by band, and shiftGearUp sets
	 * it back to speed_good_shift.
	 */
	double speed_limit_speedometer = -83;
	/**
	 * Band edges: [good, perfect) grades a shift 1, [perfect, bad) grades it 2, and bad or above
	 * grades it 3 and starts losing ground.
	 */
	double speed_good_shift = -83;
	double speed_perfect_shift = -82.5;
	double speed_bad_shift = -82.25;
	/**
	 * Needle angle set after any graded gear-up, so each new gear starts lower on the dial.
	 */
	double speed_after_gearshift = -84;

	/**
	 * Stays true unless the enemy car touches the finish image first.
	 */
	boolean isMycarWon = true;
	boolean raceFinished;
	int yCoord_message; // Y co-ordinate of winning/losing message.
	int RPM_METER_VALUE;

	/**
	 * Elapsed race time split for display into whole seconds and hundredths, plus their two-digit
	 * strings.
	 */
	int seconds_over;
	int rem;
	String milliLeftIndex;
	String secondIndex;

	boolean gearUp;
	boolean gearDown;
	boolean showIndicator;
	/**
	 * Grade of the last indicator shown, from 1 to 3. shiftGearUp reads it to pick the score step,
	 * the speed and the wheel images.
	 */
	int which_gearShift;
	/**
	 * Screen x of the finish image. DrawFinishingPoint scrolls it left along with the background.
	 */
	int x_img_finish;
	int game_end_point; // distance of match for each level.
	/**
	 * timer_race ticks the race clock. countDownTimer drives the start countdown and is cancelled
	 * when the race begins.
	 */
	Timer timer_race, countDownTimer;

	Image img_building, img_road_mark, img_back_poster;
	Image img_timer_bg, img_gearshift_indicator, img_score;
	Image img_one, img_two, img_three, img_go;
	Image img_speedo_meter;
	Image img_gear_shift_down, img_gear_shift_up;
	Image img_accelerometer;
	Image img_gearPlus, img_gearMinus;
	Image img_meter_arrow;
	Image img_finish;
	Image car_lagging_forward, car_lagging_behind;
	Image img_enemycar, img_usercar;
	Image img_enemy;
	Image wheel_img_slowmoving, wheel_img_fastmoving;
	Timer timer_car_ahead;

	/**
	 * Order matters here. Sound stops and race values reset before the level file is read, and the
	 * background speed is applied only after the strips exist. If anything in the try block
	 * throws, the message is printed and the fields after that point stay null.
	 */
	public RaceScreen() {

		obj_utilities = new Utilities();
		obj_utilities.showAlertLoading();
		SplashScreen.sound_race.stopPlaying();
		InitRaceValues();

		try {

			// The level file is chosen by the enemy team's main and sub level, e.g. level_2_3.txt
			// for main level 2, sub level 3.
			levelValues = readFile(GameConfig.team_main_level, GameConfig.team_sub_level);
			str_level_details = StringUtil.split(levelValues, ",");

			/*
			 * Splitting level values into String array. String array contains
			 * following values:
			 * a) variable speed of the speedometer needle<br />
			 * b) game_end_point<br />
			 * c) max_speed for user<br />
			 * d) max_speed for Enemy<br />
			 * e) default_speed_ratio<br />
			 * f) vary_max_speed<br />
			 * g) vary_min_speed<br />
			 */

			variable_speed = Double.parseDouble(str_level_details[0]);
			// Fields are read by position, so a file with fewer than seven values throws here and
			// skips the rest of the setup.
			game_end_point = Integer.parseInt(str_level_details[1]);
			max_speed_user = Float.parseFloat(str_level_details[2]);
			max_speed_enemy = Float.parseFloat(str_level_details[3]);
			default_speed_ratio = Float.parseFloat(str_level_details[4]);
			vary_max_speed = Integer.parseInt(str_level_details[5]);
			vary_min_speed = Integer.parseInt(str_level_details[6]);

			// The finish line lands at a random x within the last 100 pixels of the level length.
			// For game_end_point 1000 it falls in 900..1000.
			x_img_finish = getRandomInteger(game_end_point - 100, game_end_point);
			// Example: max_speed_user 200 and ratio 10 give a starting scroll speed of 20.
			default_bg_speed = (max_speed_user * default_speed_ratio / 100);
			current_bg_speed = default_bg_speed;
				
            // variable speed with which the car speed increases/decreases
			variable_speed_user = vary_max_speed;
			// Both cars start with the larger step. draw reassigns the steps each frame once the
			// speeds differ.
			variable_speed_enemy = vary_max_speed;

			// IMAGES.
			img_building = Image.createImage(ImageNamesConfig.BUILDING);
			img_road_mark = Image.createImage(ImageNamesConfig.ROAD_MARK);
			img_back_poster = Image.createImage(ImageNamesConfig.BACK_POSTER);
			img_timer_bg = Image.createImage(ImageNamesConfig.TIMER_BG);
			img_gearshift_indicator = Image.createImage(ImageNamesConfig.GEARSHIFT_INDICATOR);
			img_one = Image.createImage(ImageNamesConfig.ONE);
			img_two = Image.createImage(ImageNamesConfig.TWO);
			img_three = Image.createImage(ImageNamesConfig.THREE);
			img_go = Image.createImage(ImageNamesConfig.GO);
			img_score = Image.createImage(ImageNamesConfig.SCORE);
			img_speedo_meter = Image.createImage(ImageNamesConfig.SPEEDO_METER);
			img_gear_shift_down = Image.createImage(ImageNamesConfig.GEAR_SHIFT_DOWN);
			img_gear_shift_up = Image.createImage(ImageNamesConfig.GEAR_SHIFT_UP);
			img_accelerometer = Image.createImage(ImageNamesConfig.ACCELEROMETER);
			img_gearPlus = Image.createImage(ImageNamesConfig.GEAR_PLUS);
			img_gearMinus = Image.createImage(ImageNamesConfig.GEAR_DOWN);

			car_lagging_forward = Image.createImage("/gamescreen/tacho0_major_g.png");
			car_lagging_behind = Image.createImage("/gamescreen/tacho0_major_r.png");
            
			//Add images for indicator
			for (int i = 0; i < sprite_indicator.length; i++) {
				// Each slot gets its own Sprite over a fresh copy of the sheet, so positioning one
				// slot leaves the others where they are.
				sprite_indicator[i] = new Sprite(Image.createImage(ImageNamesConfig.INDICATOR), 45, 45);
				sprite_indicator[i].setFrame(i);
			}

			for (int i = 0; i < sprite_signs.length; i++) {
				sprite_signs[i] = new Sprite(Image.createImage(ImageNamesConfig.SIGNS), 210, 50);
				sprite_signs[i].setFrame(i);
			}

			img_finish = Image.createImage(ImageNamesConfig.FINISH);
			sprite_gear_down = new Sprite(img_gear_shift_down);
			sprite_gear_up = new Sprite(img_gear_shift_up);

			// Both gear buttons use the gear-down image's height, so they sit on the same row near
			// the bottom edge.
			sprite_gear_down.setPosition(30, GameConfig.dispHeight
					- sprite_gear_down.getHeight() + 10);
			sprite_gear_up.setPosition(255, GameConfig.dispHeight
					- sprite_gear_down.getHeight() + 10);
            
			//Add Accelerometer
			sprite_accelerator = new Sprite(img_accelerometer, 30, 58);
			// The accelerator hint sits at the right edge, halfway down the screen. draw animates
			// it until it is tapped.
			sprite_accelerator.setPosition(GameConfig.dispWidth - 40,
					GameConfig.dispHeight / 2);
			sprite_accelerator.setFrame(0);
            
			//Enemy Image.
			img_enemy = Image.createImage("/teamscreen/player-" + GameConfig.team_main_level + "-"
					+ GameConfig.team_sub_level + ".png");
			// The enemy portrait is resampled to 70x70 by scaleImage before draw paints it in the
			// top right corner.
			img_enemy = scaleImage(img_enemy, 70, 70);
           
			//Car Image
			img_enemycar = Image.createImage("/gamescreen/car_" + GameConfig.team_main_level + "_"
					+ GameConfig.team_sub_level + ".png");
			// The user car image comes from the garage choice, and the enemy's from the current
			// team.
			img_usercar = Image.createImage("/gamescreen/car_" + GarageScreen.main_level + "_"
					+ GarageScreen.sub_level + ".png");
			
			//Wheel Image
			wheel_img_slowmoving = Image.createImage(ImageNamesConfig.WHEEL_COMMON);
			wheel_img_fastmoving = Image.createImage(ImageNamesConfig.WHEEL_COMMON2);

			// background images
			sprite_building = new MovingObjects(img_building, 0, 0);
			// The poster strip is cut into three rows of the sheet. Its frame steps up or down as
			// gears are shifted.
			sprite_back_poster = new MovingObjects(img_back_poster, 0, 50,
					img_back_poster.getWidth(), img_back_poster.getHeight() / 3);
			sprite_road_mark = new MovingObjects(img_road_mark, 0, 80);

			// The second strip of each pair starts right after the first, so together they cover
			// twice the strip width.
			sprite_building2 = new MovingObjects(img_building, sprite_building.x
					+ sprite_building.getWidth(), 0);
			sprite_back_poster2 = new MovingObjects(img_back_poster, sprite_back_poster.x
					+ sprite_back_poster.getWidth(), 50, img_back_poster.getWidth(),
					img_back_poster.getHeight() / 3);
			sprite_road_mark2 = new MovingObjects(img_road_mark, sprite_road_mark.x
					+ sprite_road_mark.getWidth(), 80);

			userCar = new Car(img_usercar, 10, 125);
			userCar.setMaxSpeed(max_speed_user);
			// The user's gear speed limit starts at the current scroll speed. getAction resets it
			// after each shift.
			userCar.setGearLimitSpeed((int) current_bg_speed);

			enemyCar = new Car(img_enemycar, 10, 75);
			enemyCar.setMaxSpeed(max_speed_enemy);
			enemyCar.setGearLimitSpeed((int) obj_utilities.getRatioOfMaxSpeed(
					enemyCar.gearNumber, max_speed_enemy));

			int x1_limit_car = 10;
			// Example: with dispWidth 320 and a 100-pixel car, the enemy can advance to x 170 and
			// the user to x 270, so the user can pull further ahead.
			int x2_limit_enemycar = GameConfig.dispWidth
					- (int) (userCar.getWidth() * (1.5));
			int x2_limit_userCar = GameConfig.dispWidth
					- (int) (userCar.getWidth() * (.5));

			userCar.setLimits(x1_limit_car, x2_limit_userCar);
			enemyCar.setLimits(x1_limit_car, x2_limit_enemycar);
          
			int enemy_tyre1_x;
			int enemy_tyre2_x;

			// Tyre x offsets depend on the car body, so they are chosen by team main level. The
			// user's table also has a case for main level 0.
			if (GameConfig.team_main_level == 2) {
				enemy_tyre1_x = 33;
				enemy_tyre2_x = 110;
			} else if (GameConfig.team_main_level == 3) {
				enemy_tyre1_x = 29;
				enemy_tyre2_x = 114;
			} else if (GameConfig.team_main_level == 4) {
				enemy_tyre1_x = 32;
				enemy_tyre2_x = 112;
			} else {
				enemy_tyre1_x = 33;
				enemy_tyre2_x = 113;
			}
			int user_tyre1_x;
			int user_tyre2_x;

			if (GarageScreen.main_level == 0) {
				user_tyre1_x = 31;
				user_tyre2_x = 111;
			} else if (GarageScreen.main_level == 2) {
				user_tyre1_x = 33;
				user_tyre2_x = 110;
			} else if (GarageScreen.main_level == 3) {
				user_tyre1_x = 29;
				user_tyre2_x = 114;
			} else if (GarageScreen.main_level == 4) {
				user_tyre1_x = 32;
				user_tyre2_x = 112;
			} else {
				user_tyre1_x = 33;
				user_tyre2_x = 113;

			}
            
			//Enemy car wheels.
			wheel_1_enemyCar = new Wheel(wheel_img_slowmoving, enemy_tyre1_x,
					105);
			wheel_2_enemyCar = new Wheel(wheel_img_slowmoving, enemy_tyre2_x,
					105);

			// Wheel limits equal the car's limits shifted by (tyre offset - 10), because the car
			// starts at x 10. This keeps the wheels under the body when both are clamped.
			wheel_1_enemyCar.setLimits(enemy_tyre1_x, x2_limit_enemycar
					+ enemy_tyre1_x - 10);
			wheel_2_enemyCar.setLimits(enemy_tyre2_x, x2_limit_enemycar
					+ enemy_tyre2_x - 10);

			//User car wheels.
			wheel_1_userCar = new Wheel(wheel_img_slowmoving, user_tyre1_x, 155);
			wheel_2_userCar = new Wheel(wheel_img_slowmoving, user_tyre2_x, 155);

			wheel_1_userCar.setLimits(user_tyre1_x, x2_limit_userCar
					+ user_tyre1_x - 10);
			wheel_2_userCar.setLimits(user_tyre2_x, x2_limit_userCar
					+ user_tyre2_x - 10);

		} catch (Exception e) {
			System.out.println("caught while reading images in RS.." + e);
		}

		// Pushes current_bg_speed to all six strips, so it needs the strips built above.
		setBGImagesSpeed();
		MidletScreen.pingAnalytics("RaceScreen");
	}

	/**
	 * Frame order: wrap and scroll the background, update enemy speed, draw the HUD and needle,
	 * the clock and the finish line, move the cars relative to each other, paint the sprites and
	 * the countdown. Last comes either the end-of-race message or scoring plus the finish check.
	 * Later items paint on top of earlier ones.
	 */
	public void draw(Graphics g) {

		this.g = g;
		// Wrap the background strips around once they have scrolled off screen.
		if ((sprite_road_mark.x + sprite_road_mark.getWidth()) < 0) {
			sprite_building.x = sprite_building2.x + sprite_building2.getWidth();
			sprite_back_poster.x = sprite_back_poster2.x
					+ sprite_back_poster2.getWidth();
			sprite_road_mark.x = sprite_road_mark2.x + sprite_road_mark2.getWidth();

		}

		if ((sprite_road_mark2.x + sprite_road_mark2.getWidth()) < 0) {
			sprite_building2.x = sprite_building.x + sprite_building.getWidth();
			sprite_back_poster2.x = sprite_back_poster.x
					+ sprite_back_poster.getWidth();
			sprite_road_mark2.x = sprite_road_mark.x + sprite_road_mark.getWidth();
		}

		// draw background images.
		sprite_building.move(g);
		sprite_road_mark.move(g);
		sprite_back_poster.move(g);

		sprite_building2.move(g);
		sprite_road_mark2.move(g);
		sprite_back_poster2.move(g);

		// Enemy speed updates every frame, even during the countdown.
		enemyCar.reachSpeedLimit();
		enemyCar.updateGearLimitSpeed();
		if (!isAccelerated) {
			sprite_accelerator.nextFrame();
			sprite_accelerator.paint(g);
		}
        
		//Draw enemy image.
		g.drawImage(img_enemy, GameConfig.dispWidth - img_enemy.getWidth(), -10,
				Graphics.TOP | Graphics.LEFT);

		//Draw speedometer meter
		g.drawImage(img_speedo_meter, 40, GameConfig.dispHeight
				- img_speedo_meter.getHeight() + 5, Graphics.TOP | Graphics.LEFT);

		// Move needle in accordance with variable speed.
		if (GameConfig.moveBg) {
			// Truncating the angle to two decimals lets repeated steps of variable_speed land
			// exactly on speed_limit_speedometer for the equality test below. Without it, float
			// drift could leave the needle stepping back and forth around the target.
			int factor = 100;
			int scaled_and_rounded = (int) (currentSpeed_speedometer * factor);
			currentSpeed_speedometer = ((double) scaled_and_rounded / factor);

			if (currentSpeed_speedometer > speed_limit_speedometer) {
				currentSpeed_speedometer -= variable_speed;
			} else if (currentSpeed_speedometer < speed_limit_speedometer) {
				currentSpeed_speedometer += variable_speed;
			} else if (currentSpeed_speedometer == speed_limit_speedometer) {

				// Reaching the target reveals the shift indicator. It also slows the needle to
				// 0.025 per frame for the rest of the race, replacing the level's value.
				showIndicator = true;
				variable_speed = 0.025;
			}
		}

		// The shift-indicator panel shows only below sixth gear, which is the top gear getAction
		// allows.
		if (userCar.gearNumber < 6) {
			g.drawImage(img_gearshift_indicator, 169, 177,
					Graphics.TOP | Graphics.LEFT);
		}

		findXYCoordinatesOfNeedle(currentSpeed_speedometer);
		sprite_gear_down.paint(g);
		sprite_gear_up.paint(g);
		showTime();

		if (GameConfig.moveBg) {
			DrawFinishingPoint();
		}

		// Example: if the enemy is faster, the user moves back by vary_min_speed and the enemy
		// forward by vary_max_speed. Equal speeds move both cars forward using their last steps.
		userCar.reachSpeedLimit();
		
        //User car slower than enemy car: enemy pulls ahead.
		if (userCar.getCurrentSpeed() < enemyCar.getCurrentSpeed()) {

			variable_speed_user = vary_min_speed;
			variable_speed_enemy = vary_max_speed;

			moveEnemyCarForward();
			moveUserCarBack();

		  //User car faster than enemy car: user pulls ahead.
		} else if (userCar.getCurrentSpeed() > enemyCar.getCurrentSpeed()) {

			variable_speed_user = vary_max_speed;
			variable_speed_enemy = vary_min_speed;

			moveEnemyCarBack();
			moveUserCarForward();

		} else {
			moveUserCarForward();
			moveEnemyCarForward();

		}

		userCar.move(g);
		enemyCar.move(g);

		wheel_1_enemyCar.move(g);
		wheel_2_enemyCar.move(g);
		wheel_1_userCar.move(g);
		wheel_2_userCar.move(g);

		g.setColor(GameConfig.RED_COLOR);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_PLAIN, Font.SIZE_SMALL));

		// Gear number and current speed are drawn as small red text beside their dials.
		g.drawString(Integer.toString(userCar.gearNumber), 220,
				GameConfig.dispHeight - 15, Graphics.TOP | Graphics.LEFT);
		g.drawString(Integer.toString(userCar.getCurrentSpeed()), 85,
				GameConfig.dispHeight - 15, Graphics.TOP | Graphics.LEFT);

		g.drawImage(img_gearPlus, 268, 188, Graphics.TOP
				| Graphics.LEFT);

		g.drawImage(img_gearMinus, 45, 190, Graphics.TOP
				| Graphics.LEFT);
        
	    //Draw the countdown.
		if (startCount != 0) {
			// startCount is 0 before the accelerator tap and again after the race starts, so the
			// countdown images show only in between.
			countingDown();
		}

		// raceFinished is set when the user touches the finish. From then on the win or loss sign
		// rises 10 pixels a frame.
		if (raceFinished) {
			sprite_back_poster.setFrame(0);
			sprite_back_poster2.setFrame(0);

			showIndicator = false;
			showScore();

			// Starting from y 120, the sign is painted at 110, 100 … -50, which is 17 frames. The
			// next frame then leaves through stopTheRace.
			if (yCoord_message >= -40) {
				if (isMycarWon) {
					sprite_signs[0].setPosition(GameConfig.dispWidth / 2 - 100,
							yCoord_message -= 10);
					sprite_signs[0].paint(g);
				} else {
					sprite_signs[1].setPosition(GameConfig.dispWidth / 2 - 100,
							yCoord_message -= 10);
					sprite_signs[1].paint(g);
				}
			} else {
				stopTheRace();
			}

		} else {
			// Score accrues once per draw call while racing.
			getScore();
			showScore();

			// The enemy check runs first, so if both cars touch the finish in the same frame the
			// user loses.
			if (enemyCar.collidesWith(img_finish, x_img_finish, 90, false)) {
				Log.debug("enemyCar won!!");
				isMycarWon = false;
			}

			// Only the user reaching the finish ends the race. The enemy touching it just records
			// a loss.
			if (userCar.collidesWith(img_finish, x_img_finish, 90, false)) {
				raceFinished = true;
				if (isMycarWon) {
					Log.debug("userCar won! time is: " + seconds_over + ":"
							+ rem);
					// moveToNextLevel stops a single win from advancing twice. Example: winning
					// sub level 3 of 3 moves to main level + 1, sub level 1.
					if (!GameConfig.moveToNextLevel) {
						GameConfig.moveToNextLevel = true;
						if (GameConfig.sub_level < GameConfig.total_sub_level) {
							GameConfig.sub_level += 1;
							GameConfig.team_sub_level = GameConfig.sub_level;
						} else {
						    //If last match of the team then reset all the variable
							//to move on to the next level.
							GameConfig.main_level += 1;
							GameConfig.sub_level = 1;

							GameConfig.team_main_level = GameConfig.main_level;
							GameConfig.team_sub_level = GameConfig.sub_level;
						}
					}
				}

			}
		}

		if (showIndicator && userCar.gearNumber < 6) {
			showIndicators();
		}

	}
    
	//Show score message.
	void showScore() {
		// Utilities turns the score into digit frames, which are drawn from x 55 over the score
		// banner.
		g.drawImage(img_score, 0, 0, Graphics.TOP | Graphics.LEFT);
		scoreValue = obj_utilities.getScoreFrames(GameConfig.gameScore);
		obj_utilities.drawScores(scoreValue, 55
				, 10, g);
	}
    
    //Read every level's parameters from files.
	private String readFile(int main_level, int sub_level) {
		// Reads the resource one byte at a time, casting each byte to a char. Any exception, such
		// as a missing file, is swallowed and the text read so far is returned, possibly empty.
		InputStream is = this.getClass().getResourceAsStream(
				"/levels/level_" + main_level + "_" + sub_level + ".txt");
		StringBuffer sb = new StringBuffer();
		int chars;
		try {
			while ((chars = is.read()) != -1)
				sb.append((char) chars);
			is.close();
		} catch (Exception e) {
		}
		return sb.toString();
	}

	private void getScore() {
		// Example: increment_score_by 3, set by a grade-1 shift, adds 30 per frame, while 0 adds
		// nothing.
		switch (increment_score_by) {
		case 1:
			GameConfig.gameScore += 10;
			break;
		case 2:
			GameConfig.gameScore += 20;
			break;
		case 3:
			GameConfig.gameScore += 30;
			break;
		default:
			break;
		}
	}

	private void startVibration() {

	}

	private void startLessVibration() {

	}

	private void stopVibration() {

	}

	private void countingDown() {
		// startCount rises 100 per CountDownTimer tick, so 100, 200, 300 and 400 show 3, 2, 1 and
		// GO for one second each.
		if (startCount == 100) {
			g.drawImage(img_three, GameConfig.dispWidth / 2 - img_three.getWidth() / 2,
					GameConfig.dispHeight / 2 - img_three.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

		} else if (startCount == 200) {
			g.drawImage(img_two, GameConfig.dispWidth / 2 - img_three.getWidth() / 2,
					GameConfig.dispHeight / 2 - img_three.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

		} else if (startCount == 300) {
			g.drawImage(img_one, GameConfig.dispWidth / 2 - img_three.getWidth() / 2,
					GameConfig.dispHeight / 2 - img_three.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

		} else if (startCount == 400) {
			g.drawImage(img_go, GameConfig.dispWidth / 2 - img_three.getWidth() / 2,
					GameConfig.dispHeight / 2 - img_three.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

		}
	}

	public Image getGrayScaleImage(Image image) {
		// Converts the image to grey pixel by pixel, keeping each pixel's alpha.
		int pix[] = new int[image.getWidth() * image.getHeight()];
		image.getRGB(pix, 0, image.getWidth(), 0, 0, image.getWidth(),
				image.getHeight());
		for (int x = 0; x < image.getWidth() * image.getHeight(); x++) {
			pix[x] = getGrayScale(pix[x]);
		}
		return Image.createRGBImage(pix, image.getWidth(),
				image.getHeight(), true);
	}

	private int getGrayScale(int c) {
		int[] p = new int[4];
		p[0] = (c & 0xff000000) >>> 24; // Alpha
		p[1] = (c & 0xff0000) >>> 16; // R
		p[2] = (c & 0xff00) >>> 8; // G
		p[3] = c & 0xff; // B
		// Each channel is divided before summing, so white (255,255,255) gives 85*3 = 255 and pure
		// red gives 85.
		int nc = p[1] / 3 + p[2] / 3 + p[3] / 3;
		p[1] = nc;
		p[2] = nc;
		p[3] = nc;
		return p[0] << 24 | p[1] << 16 | p[2] << 8 | p[3];
	}

    // Used for finding the point on the Speedometer meter where the arrow should be set
	private void findXYCoordinatesOfNeedle(double theta) {
		// The needle pivots at (160,218) and is 30 pixels long. Screen y grows downward, so a
		// positive sine points the tip down.
		int x1 = 160;
		int y1 = 218;

		int r = 30;
		int x2 = (int) (x1 + r * Math.cos(theta));
		int y2 = (int) (y1 + r * Math.sin(theta));

		g.setColor(GameConfig.RED_COLOR);
		g.drawLine(x1, y1, x2, y2);
	}

	private void showIndicators() {
		// Each band also raises speed_limit_speedometer to the next band's edge, so the needle
		// keeps climbing until the user shifts.
		if (currentSpeed_speedometer >= speed_good_shift
				&& currentSpeed_speedometer < speed_perfect_shift) {
			speed_limit_speedometer = speed_perfect_shift;
            
			//Set the position of indicator on the first band.
			sprite_indicator[0].setPosition(GameConfig.dispWidth / 2 - 15,
					GameConfig.dispHeight / 2 - 15);
			
			//Draw the indicator.
			sprite_indicator[0].paint(g);
			which_gearShift = 1;

		} else if (currentSpeed_speedometer >= speed_perfect_shift
				&& currentSpeed_speedometer < speed_bad_shift) {
			speed_limit_speedometer = speed_bad_shift;
            
			//Set the position of indicator on the second band.
			sprite_indicator[2].setPosition(GameConfig.dispWidth / 2 - 15,
					GameConfig.dispHeight / 2 - 15);
			
			//Draw the indicator.
			sprite_indicator[2].paint(g);
			which_gearShift = 2;

		} else if (currentSpeed_speedometer >= speed_bad_shift) {
			// In the top band the target becomes max_threshold, and the user car is pushed back
			// every frame the indicator is shown.
			speed_limit_speedometer = max_threshold;
         
			//Set the position of indicator on bad band and slipping.
			sprite_indicator[3].setPosition(GameConfig.dispWidth / 2 - 15,
					GameConfig.dispHeight / 2 - 15);
			
			//Draw the indicator.
			sprite_indicator[3].paint(g);
			which_gearShift = 3;
			startLessVibration();

			moveUserCarBack();
			moveEnemyCarForward();

		}
	}

	private void showTime() {
		

		if (!raceFinished) {
			// Example: milli_sec_count 5400 gives seconds "05" and hundredths "40", drawn as
			// "0540". RaceTimer counts in 100 ms steps, so the last digit is always 0.
			seconds_over = milli_sec_count / 1000;

			if (seconds_over < 10) {
				secondIndex = "0" + seconds_over;
			} else {
				secondIndex = "" + seconds_over;
			}

			int left_milli = milli_sec_count % 1000;
			rem = left_milli / 10;

			if (rem < 10) {
				milliLeftIndex = "0" + rem;
			} else {
				milliLeftIndex = "" + rem;
			}

		}

		// The strings keep their last values after the finish, so the final time stays on screen.
		g.drawImage(img_timer_bg, GameConfig.dispWidth / 3, -2, Graphics.TOP | Graphics.LEFT);
		g.setColor(GameConfig.WHITE_COLOR);
		obj_utilities.drawTime(secondIndex + milliLeftIndex,
				GameConfig.dispWidth / 3 + 20, 10, g);
	}

	public void freeAllSounds() {
		stopMaxSound();
		stopMinSound();
	}

	public SetterGetter getAction(int x, int y) {
		// Returns a fresh SetterGetter; nothing here sets its fields.
		SetterGetter obj = new SetterGetter();

		// The accelerator is checked first. Gear buttons act only once moveBg is true, so taps on
		// them during the countdown are ignored.
		if (AssetsConfig.pointerSprite.collidesWith(sprite_accelerator, false)) {

			SplashScreen.sound_engine_start.play();

			// Moving the hint off screen keeps later taps from hitting it again.
			sprite_accelerator.setPosition(GameConfig.dispWidth + 100, 0);

			sprite_accelerator.paint(g);
			isAccelerated = true;
			countDownStarts();

		} else if (GameConfig.moveBg) {
			if (AssetsConfig.pointerSprite.collidesWith(sprite_gear_up, false)) {

				gearUp = true;
				
				// Gear is capped at 6. setGearLimitSpeed runs after shiftGearUp, so it sees the
				// updated current_bg_speed.
				if (userCar.gearNumber < 6) {
					userCar.gearNumber++;
					shiftGearUp();
				}
				userCar.setGearLimitSpeed((int) current_bg_speed);

			} else if (AssetsConfig.pointerSprite.collidesWith(sprite_gear_down,
					false)) {
				gearDown = true;

				soundBrake();

				stopMinSound();
				stopMaxSound();

				// Gear cannot go below 1.
				if (userCar.gearNumber > 1) {
					userCar.gearNumber--;
					shiftGearDown();
				}
				userCar.setGearLimitSpeed((int) current_bg_speed);

			}

		} else if (!isAccelerated) {
			obj_utilities.showAlert("Start the game with the accelerater.");
		}

		return obj;
	}

	private void countDownStarts() {
		// This guard lets repeated accelerator taps start only one countdown. The first tick runs
		// at once.
		if (countDownTimer == null) {

			countDownTimer = new Timer();
			countDownTimer.schedule(new CountDownTimer(this), 0, 1000);

		}
	}

	public void actionReleased() {
		gearUp = false;
		gearDown = false;
	}

	/**
	 * With gearDown set, the ratio is taken of the current scroll speed and returned as is.
	 * Otherwise the gear's ratio of max_speed_user is scaled by grade: 1 gives two thirds, 2 the
	 * full value and 3 a half. Any other grade cuts the current speed by a tenth, e.g. 30 to 27,
	 * but if that falls below default_bg_speed the plain ratio is returned instead.
	 */
	private float getSpeed(int pGearNumber, int pWhichGearShift) {
		float bMax_speed = 0;

		if (gearDown) {
			bMax_speed = (int) current_bg_speed;
			return obj_utilities.getRatioOfMaxSpeed(pGearNumber, bMax_speed);
		} else {
			bMax_speed = max_speed_user;
		}

		float ratioSpeed = obj_utilities.getRatioOfMaxSpeed(pGearNumber,
				bMax_speed);

		// Gear shift quality ranges from 1 to 3.
		if (pWhichGearShift == 1) {
			return (ratioSpeed * 2 / 3);

		} else if (pWhichGearShift == 2) {
			return (ratioSpeed);

		} else if (pWhichGearShift == 3) {
			return (ratioSpeed * 1 / 2);

		} else {
			float current_speed = current_bg_speed - (current_bg_speed / 10);

			if (current_speed < default_bg_speed) {
				current_speed = default_bg_speed;
				return ratioSpeed;
			} else {
				return current_speed;
			}
		}

	}

	private void shiftGearDown() {

		// The poster frame steps down but never below 0.
		if (sprite_back_poster.getFrame() > 0) {
			sprite_back_poster.prevFrame();
			sprite_back_poster2.prevFrame();
		}

		// Only getAction calls this, after setting gearDown, so getSpeed takes its gear-down
		// branch here.
		current_bg_speed = getSpeed(userCar.gearNumber, 0);
		increment_score_by = 1;

		showIndicator = true;
        
		System.out.println("user car current speed: " + userCar.current_speed + ",user car gear speed limit: " + userCar.speed_limit);

		// The needle moves up by 0.5 while the car is within its gear limit.
		if (userCar.current_speed <= userCar.speed_limit) {
			currentSpeed_speedometer += 0.5;
		}

		wheel_1_userCar.setImage(wheel_img_slowmoving);
		wheel_2_userCar.setImage(wheel_img_slowmoving);
		wheel_1_enemyCar.setImage(wheel_img_fastmoving);
		wheel_2_enemyCar.setImage(wheel_img_fastmoving);

	}

	/**
	 * Runs after gearNumber has been incremented. showIndicator picks the path: a shift after the
	 * needle reached its target is graded by which_gearShift, while an early one costs speed.
	 */
	private void shiftGearUp() {
		stopVibration();

		if (showIndicator) {

			showIndicator = false;

			// In top gear the target stays at the perfect edge instead of the good one.
			if (userCar.gearNumber < 6) {
				speed_limit_speedometer = speed_good_shift;
			} else {
				speed_limit_speedometer = speed_perfect_shift;
			}

			playGearChangeMusic();

			if (which_gearShift == 1) {
				increment_score_by = 3;

				if (SplashScreen.sound_engine_middle.player.getState() != Player.STARTED) {
					stopMaxSound();
				}

				currentSpeed_speedometer = speed_after_gearshift;
				current_bg_speed = getSpeed(userCar.gearNumber, which_gearShift);

				wheel_1_userCar.setImage(wheel_img_slowmoving);
				wheel_2_userCar.setImage(wheel_img_slowmoving);
				wheel_1_enemyCar.setImage(wheel_img_slowmoving);
				wheel_2_enemyCar.setImage(wheel_img_slowmoving);

				// The poster frame climbs but never above 2.
				if (sprite_back_poster.getFrame() < 2) {
					sprite_back_poster.nextFrame();
					sprite_back_poster2.nextFrame();
				}

				setBGImagesSpeed();

			} else if (which_gearShift == 2) {
				increment_score_by = 2;

				currentSpeed_speedometer = speed_after_gearshift;
				current_bg_speed = getSpeed(userCar.gearNumber, which_gearShift);

				wheel_1_userCar.setImage(wheel_img_fastmoving);
				wheel_2_userCar.setImage(wheel_img_fastmoving);
				wheel_1_enemyCar.setImage(wheel_img_slowmoving);
				wheel_2_enemyCar.setImage(wheel_img_slowmoving);

				if (sprite_back_poster.getFrame() < 2) {
					sprite_back_poster.nextFrame();
					sprite_back_poster2.nextFrame();
				}

				setBGImagesSpeed();

			} else if (which_gearShift == 3) {

				// Grade 3 earns no score and drops the scroll speed to half the gear ratio.
				increment_score_by = 0;

				currentSpeed_speedometer = speed_after_gearshift;

				if (SplashScreen.sound_engine_middle.player.getState() != Player.STARTED) {
					stopMaxSound();
					PlayMinSound();
				}

				wheel_1_userCar.setImage(wheel_img_slowmoving);
				wheel_2_userCar.setImage(wheel_img_slowmoving);
				wheel_1_enemyCar.setImage(wheel_img_fastmoving);
				wheel_2_enemyCar.setImage(wheel_img_fastmoving);

				current_bg_speed = getSpeed(userCar.gearNumber, which_gearShift);

				if (sprite_back_poster.getFrame() > 0) {
					sprite_back_poster.prevFrame();
					sprite_back_poster2.prevFrame();
				}

				setBGImagesSpeed();

			}

		} else {
			// Early shift: the score step goes back to 1, and the needle eases down 0.5 if it is
			// above min_threshold. Speed is cut by a tenth through getSpeed's default branch.
			increment_score_by = 1;

			if (userCar.current_speed <= userCar.speed_limit
					&& currentSpeed_speedometer > min_threshold) {
				currentSpeed_speedometer -= 0.5;
			}

			if (SplashScreen.sound_engine_middle.player.getState() != Player.STARTED) {
				stopMaxSound();
				PlayMinSound();
			}

			soundBrake();
			current_bg_speed = getSpeed(userCar.gearNumber, 0);

			wheel_1_userCar.setImage(wheel_img_slowmoving);
			wheel_2_userCar.setImage(wheel_img_slowmoving);
			wheel_1_enemyCar.setImage(wheel_img_fastmoving);
			wheel_2_enemyCar.setImage(wheel_img_fastmoving);

			if (sprite_back_poster.getFrame() > 0) {
				sprite_back_poster.prevFrame();
				sprite_back_poster2.prevFrame();
			}

			setBGImagesSpeed();

		}
	}

	private void playGearChangeMusic() {

	}

	public void PlayMaxSound() {

	}

	public void stopMaxSound() {

	}

	public void PlayMinSound() {
		SplashScreen.sound_engine_middle.play();
	}

	public void stopMinSound() {

	}

	private void soundBrake() {
		

	}

	/**
	 * Each of these helpers moves a car and both its wheels by the same step, so they stay
	 * aligned.
	 */
	private void moveEnemyCarForward() {
		wheel_1_enemyCar.moveForward(variable_speed_enemy);
		wheel_2_enemyCar.moveForward(variable_speed_enemy);
		enemyCar.moveForward(variable_speed_enemy);
	}

	private void moveEnemyCarBack() {
		wheel_1_enemyCar.moveBack(variable_speed_enemy);
		wheel_2_enemyCar.moveBack(variable_speed_enemy);
		enemyCar.moveBack(variable_speed_enemy);
	}

	private void moveUserCarBack() {
		wheel_1_userCar.moveBack(variable_speed_user);
		wheel_2_userCar.moveBack(variable_speed_user);
		userCar.moveBack(variable_speed_user);
	}

	private void moveUserCarForward() {
		wheel_1_userCar.moveForward(variable_speed_user);
		wheel_2_userCar.moveForward(variable_speed_user);
		userCar.moveForward(variable_speed_user);
	}

	private void stopTheRace() {
		// timer_race exists only once the countdown has finished.
		if (timer_race != null) {
			timer_race.cancel();
		}
		SplashScreen.sound_engine_middle.stopPlaying();
		SplashScreen.sound_race.play();
		GameConfig.moveBg = false;

		stopVibration();

		// Only a win that advanced the level leads to NextLevelScreen; every loss goes to the
		// leaderboard.
		if (isMycarWon) {
			if (GameConfig.moveToNextLevel) {
				GameController.currentScreen = new NextLevelScreen();
			} else {
				GameController.currentScreen = new LeaderBoardScreen();
			}
		} else {
			GameController.currentScreen = new LeaderBoardScreen();
		}

	}

	private void setBGImagesSpeed() {
		sprite_back_poster.setSpeed(current_bg_speed);
		sprite_back_poster2.setSpeed(current_bg_speed);
		sprite_building.setSpeed(current_bg_speed);
		sprite_building2.setSpeed(current_bg_speed);
		sprite_road_mark.setSpeed(current_bg_speed);
		sprite_road_mark2.setSpeed(current_bg_speed);
	}

	public void DrawFinishingPoint() {
		// The finish image stops scrolling once it passes x -20. The compound assignment truncates
		// the float step to int.
		if (x_img_finish > -20) {
			x_img_finish -= current_bg_speed;
		}
		g.drawImage(img_finish, x_img_finish, 90, Graphics.TOP | Graphics.LEFT);
	}

	private void startRaceTimer() {
		timer_race = new Timer();
		// The clock ticks every 100 ms, each tick adding 100 to milli_sec_count.
		timer_race.schedule(new RaceTimer(this), 0, 100);
	}

	/**
	 * Runs first in the constructor, so a new race starts at score 0, clock 0 and the win sign at
	 * y 120.
	 */
	private void InitRaceValues() {
		isAccelerated = false;
		GameConfig.moveBg = false;

		GameConfig.gameScore = 0;
		milli_sec_count = 0;
		yCoord_message = 120;
	}

	public void startCarAheadTimer() {
		timer_car_ahead = new Timer();
		// Ticks every 500 ms, adding 1 to carAheadCount.
		timer_car_ahead.schedule(new CarAheadTimer(this), 0, 500);
	}

	int carAheadCount = 1;

	static class CarAheadTimer extends TimerTask {

		final RaceScreen raceScreen;

		CarAheadTimer(RaceScreen screen) {
			this.raceScreen = screen;
		}

		public void run() {
			try {

				raceScreen.carAheadCount += 1;

			} catch (Exception io) {
			}
		}

	}

	private int getRandomInteger(int aStart, int aEnd) {
		Random generator = new Random();
		// Seeded with the current time in milliseconds.
		generator.setSeed(System.currentTimeMillis());
		if (aStart > aEnd) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}

		// The range is inclusive and computed in long, so aEnd - aStart + 1 cannot overflow.
		// nextDouble returns a value in [0,1), which keeps the result in [aStart, aEnd].
		long range = (long) aEnd - (long) aStart + 1;
		long fraction = (long) (range * generator.nextDouble());

		return (int) (fraction + aStart);

	}

	Image scaleImage(Image sourceImage, int newImageWidth, int newImageHeight) {

		int srcWidth = sourceImage.getWidth();
		int srcHeight = sourceImage.getHeight();
		int[] rgbSource = new int[srcWidth * srcHeight];
		int[] rgb2Scaled = new int[newImageWidth * newImageHeight];
		sourceImage.getRGB(rgbSource, 0, srcWidth, 0, 0, srcWidth, srcHeight);
		// 16.16 fixed-point scale ratios for nearest-neighbour sampling.
		int tempScaleRatioWidth = (srcWidth << 16) / newImageWidth;
		int tempScaleRatioHeight = (srcHeight << 16) / newImageHeight;
		int i = 0;

		for (int y = 0; y < newImageHeight; y++) {
			for (int x = 0; x < newImageWidth; x++) {
				// Example: scaling 140 pixels down to 70 gives a ratio of 2<<16, so output x 5
				// samples source x 10.
				rgb2Scaled[i++] = rgbSource[(srcWidth * (y * tempScaleRatioHeight >> 16))
						+ ((x * tempScaleRatioWidth) >> 16)];
			}
		}

		return Image.createRGBImage(rgb2Scaled, newImageWidth,
				newImageHeight, true);

	}

	/**
	 * Counters shared with the timer tasks: the race clock in ms, indicator ms, and countdown
	 * steps of 100.
	 */
	int milli_sec_count = 0, indicatorCount, startCount;

	static class RaceTimer extends TimerTask {

		final RaceScreen raceScreen;

		RaceTimer(RaceScreen screen) {
			this.raceScreen = screen;
		}

		public void run() {
			try {

				raceScreen.milli_sec_count += 100;
				

			} catch (Exception io) {
			}
		}

	}
	
	static class IndicatorTimer extends TimerTask {

		final RaceScreen raceScreen;

		IndicatorTimer(RaceScreen screen) {
			this.raceScreen = screen;
		}

		public void run() {

			// Adds 500 per run and cancels itself on the third run, when the count reaches 1500.
			raceScreen.indicatorCount += 500;

			if (raceScreen.indicatorCount == 1500) {
				cancel();
			}
		}

	}

	static class CountDownTimer extends TimerTask {
		final RaceScreen raceScreen;

		CountDownTimer(RaceScreen screen) {
			this.raceScreen = screen;
		}

		/**
		 * countDownStarts schedules this with a 1000 ms period. startCount reaches 500 on the
		 * fifth run, about four seconds after the tap.
		 */
		public void run() {
			raceScreen.startCount += 100;
			if (raceScreen.startCount == 500) {

				startRace();

			}
		}

		private void startRace() {
			// Resetting startCount to 0 stops draw from calling countingDown.
			raceScreen.startCount = 0;
			GameConfig.moveBg = true;

			raceScreen.moveUserCarForward();
			raceScreen.moveEnemyCarForward();

			// From here the score accrues at 10 per frame.
			raceScreen.increment_score_by = 1;

			raceScreen.PlayMinSound();

			raceScreen.startRaceTimer();

			// Ends the countdown's timer thread along with this task.
			raceScreen.countDownTimer.cancel();

		}

	}

	/**
	 * Drops references to images, sprites and cars so they can be collected. draw and getAction
	 * read these fields, so neither may run afterwards.
	 */
	public void freeMemory() {
		img_building = null;
		img_road_mark=null;
		img_back_poster=null;
		img_timer_bg=null;
		img_gearshift_indicator=null;
		img_score=null;
		img_one=null;
		img_two=null;
		img_three=null;
		img_go=null;
		img_speedo_meter=null;
		img_gear_shift_down=null;
		img_gear_shift_up=null;
		img_accelerometer=null;
		img_gearPlus=null;
		img_gearMinus=null;
		img_meter_arrow=null;
		img_finish=null;
		car_lagging_forward=null;
		car_lagging_behind=null;
		img_enemycar=null;
		img_usercar=null;
		wheel_img_slowmoving=null;
		wheel_img_fastmoving=null;
		sprite_building=null;
		sprite_building2=null;
		sprite_road_mark=null;
		sprite_road_mark2=null;
		sprite_back_poster=null;
		sprite_back_poster2=null;
		userCar=null;
		enemyCar=null;
		wheel_1_userCar=null;
		wheel_2_userCar=null;
		wheel_1_enemyCar=null;
		wheel_2_enemyCar=null;
		sprite_accelerator=null;
		pauseSprite=null;
		sprite_gear_down=null;
		sprite_gear_up=null;
		sprite_indicator=null;
		sprite_signs=null;
		str_level_details=null;
		scoreValue=null;
		obj_utilities=null;
		
		
		Runtime.getRuntime().freeMemory();
		System.gc();
	}	
			
		

}
