/*
 * Tests the race rules on RaceScreen objects made inside the running game but driven by direct
 * calls instead of the game loop: gear shifts, the countdown, the accelerator when the engine
 * sound never loaded, a win on a team's last sub level, how cars and moving strips ease toward
 * their speeds, wheel and image rotation, and the score and gear-share helpers. newRace puts all
 * levels at 1-1 before each race, and the @After hook turns the background off so one test's
 * moveBg does not carry into the next.
 */
package com.ralnedex.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnedex.configs.AssetsConfig;
import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.SoundEffect;
import com.ralnedex.configs.Utilities;
import com.ralnedex.objects.Car;
import com.ralnedex.objects.MovingObjects;
import com.ralnedex.objects.Wheel;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules a race rests on, on races built by the game but driven by the test alone. */
public class RaceRulesTest {

    /**
     * One off-screen Graphics is shared, so races and sprites can be drawn without the display.
     */
    static Graphics g;

    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
        g = Image.createImage(320, 240).getGraphics();
    }

    @After
    public void stopTheBackground() {
        GameConfig.moveBg = false;
    }

    private static RaceScreen newRace() {
        // Level 1-1 gives the top speed of 30 the shift numbers rest on; moveToNextLevel is
        // cleared so a race from an earlier test does not carry into this one.
        GameConfig.main_level = GameConfig.sub_level = GameConfig.team_main_level = GameConfig.team_sub_level = 1;
        GameConfig.moveToNextLevel = false;
        return new RaceScreen();
    }

    /** A gear button tap on a running race; level 1-1 has a top speed of 30 and starts at 6. */
    private static float shift(RaceScreen race, int x, int gear, int band, boolean indicator, float speed) {
        // Each shift sets gear, band, indicator and speed, then presses and releases at x; 275 is
        // the up button and 50 the down button.
        race.userCar.gearNumber = gear;
        race.which_gearShift = band;
        race.showIndicator = indicator;
        race.current_bg_speed = speed;
        GameConfig.moveBg = true;
        AssetsConfig.pointerSprite.setPosition(x, 225);
        race.getAction(x, 225);
        race.actionReleased();
        // The speed after the release is returned so each call can be checked against its expected
        // number.
        return race.current_bg_speed;
    }

    @Test
    public void gearShiftSpeedFollowsTheBandAndEarlyShiftsSlowDown() {
        RaceScreen race = newRace();
        // up to gear 3, whose share of the top speed is 18
        assertEquals(12, shift(race, 275, 2, 1, true, 6), 0.001);
        assertEquals(18, shift(race, 275, 2, 2, true, 6), 0.001);
        assertEquals(9, shift(race, 275, 2, 3, true, 6), 0.001);
        // before the indicator: a tenth slower, or the gear's share once below the start speed
        assertEquals(27, shift(race, 275, 2, 2, false, 30), 0.001);
        assertEquals(18, shift(race, 275, 2, 2, false, 6), 0.001);
        assertEquals(3, race.userCar.gearNumber);
        // down to gear 2: its share of the current speed
        assertEquals(8, shift(race, 50, 3, 2, true, 20), 0.001);
        assertEquals(2, race.userCar.gearNumber);
        // gears stay within 1..6
        shift(race, 275, 6, 2, true, 30);
        assertEquals(6, race.userCar.gearNumber);
        shift(race, 50, 1, 2, true, 6);
        assertEquals(1, race.userCar.gearNumber);
    }

    @Test
    public void countdownCountsThreeTwoOneGoThenStarts() {
        RaceScreen race = newRace();
        race.countDownTimer = new Timer();
        RaceScreen.CountDownTimer countdown = new RaceScreen.CountDownTimer(race);
        for (int step = 1; step <= 4; step++) {
            // run is called directly, without scheduling, so each call is one tick: ticks one to
            // four set startCount to 100, 200, 300 and 400 while the background stays still.
            countdown.run();
            assertEquals(step * 100, race.startCount);
            assertFalse(GameConfig.moveBg);
        }
        // The fifth tick starts the race: the background moves, startCount is cleared and the
        // score rises by 1 per step; the race timer that tick starts is cancelled so it does not
        // keep running.
        countdown.run();
        race.timer_race.cancel();
        assertTrue(GameConfig.moveBg);
        assertEquals(0, race.startCount);
        assertEquals(1, race.increment_score_by);
    }

    @Test
    public void theAcceleratorStartsTheCountdownWhenASoundDidNotLoad() {
        RaceScreen race = newRace();
        race.draw(g);
        SoundEffect loaded = SplashScreen.sound_engine_start;
        // The engine sound is replaced by a SoundEffect that never loaded, with activeLoop called
        // on it; the finally puts the loaded sound back so later tests keep it.
        SplashScreen.sound_engine_start = new SoundEffect();
        SplashScreen.sound_engine_start.activeLoop();
        try {
            AssetsConfig.pointerSprite.setPosition(295, 145);
            race.getAction(295, 145);
        } finally {
            SplashScreen.sound_engine_start = loaded;
        }
        assertTrue(race.isAccelerated);
        // The tap is expected to start the countdown even so, and its timer is cancelled so it
        // does not tick on after the test.
        race.countDownTimer.cancel();
    }

    @Test
    public void aWinOnTheLastSubLevelOpensTheNextTeam() {
        RaceScreen race = newRace();
        // Sub level 4 is team 1's last, so a win is expected to move both progress and team level
        // on to 2-1.
        GameConfig.sub_level = GameConfig.team_sub_level = 4;
        GameConfig.moveBg = true;
        // the user's car pulls ahead of the enemy's and the finish line reaches it first
        race.userCar.moveForward(200);
        race.userCar.move(g);
        race.x_img_finish = race.userCar.getX() + 20;
        race.draw(g);
        assertTrue(race.raceFinished && race.isMycarWon);
        assertEquals(2, GameConfig.main_level);
        assertEquals(1, GameConfig.sub_level);
        assertEquals(2, GameConfig.team_main_level);
        assertEquals(1, GameConfig.team_sub_level);
    }

    @Test
    public void carsAndStripsEaseTowardTheirSpeedLimits() throws Exception {
        Image image = Image.createImage(10, 10);
        // A car with top speed 30 and a gear limit of 2 steps its current speed by 1 per
        // reachSpeedLimit call.
        Car enemy = new Car(image, 0, 0);
        enemy.setMaxSpeed(30);
        enemy.setGearLimitSpeed(2);
        GameConfig.moveBg = true;
        // One step gives speed 1, still below the limit of 2, so the car stays in gear 1.
        enemy.reachSpeedLimit();
        enemy.updateGearLimitSpeed();
        assertEquals(1, enemy.getCurrentSpeed());
        assertEquals(1, enemy.gearNumber);
        enemy.reachSpeedLimit();
        enemy.updateGearLimitSpeed();
        // at its limit the car shifts up by itself, to gear 2's share of its top speed
        assertEquals(2, enemy.gearNumber);
        // 12 is gear 2's share of the top speed, 40 percent of 30.
        assertEquals(12, enemy.speed_limit);
        // With the limit dropped to 0, one step brings the speed from 2 down to 1.
        enemy.setGearLimitSpeed(0);
        enemy.reachSpeedLimit();
        assertEquals(1, enemy.getCurrentSpeed());

        MovingObjects strip = new MovingObjects(image, 100, 0);
        // With speed 2.9 the three frames move the strip by 1, 2 and 2 pixels, from 100 to 95.
        strip.setSpeed(2.9f);
        strip.move(g);
        strip.move(g);
        strip.move(g);
        assertEquals(100 - 1 - 2 - 2, strip.x);
        // With the background stopped, neither the car's speed nor the strip's position changes.
        GameConfig.moveBg = false;
        enemy.reachSpeedLimit();
        strip.move(g);
        assertEquals(1, enemy.getCurrentSpeed());
        assertEquals(95, strip.x);
    }

    @Test
    public void wheelsTurnAQuarterEachFrameAndATurnSwapsWidthAndHeight() throws Exception {
        // Four distinct opaque colors let each pixel's place be traced through the turns.
        int a = 0xFFFF0000, b = 0xFF00FF00, c = 0xFF0000FF, d = 0xFFFFFF00;
        Wheel wheel = new Wheel(Image.createRGBImage(new int[] { a, b, c, d }, 2, 2, true), 0, 0);
        wheel.moveForward(0);
        GameConfig.moveBg = true;
        // a b / c d turned clockwise: c a / d b, then d c / b a, b d / a c and back
        int[][] frames = { { c, a, d, b }, { d, c, b, a }, { b, d, a, c }, { a, b, c, d } };
        Image screen = Image.createImage(2, 2);
        int[] shown = new int[4];
        // Four frames turn the wheel a full circle, so the last expected frame is the image as it
        // started.
        for (int[] frame : frames) {
            wheel.move(screen.getGraphics());
            screen.getRGB(shown, 0, 2, 0, 0, 2, 2);
            assertArrayEquals(frame, shown);
        }
        // a b c / d a b turned a quarter back: c b / b a / a d
        Image turned = new Utilities().rotateImage(Image.createRGBImage(new int[] { a, b, c, d, a, b }, 3, 2, true), 270);
        assertEquals(2, turned.getWidth());
        int[] pixels = new int[6];
        turned.getRGB(pixels, 0, 2, 0, 0, 2, 3);
        assertArrayEquals(new int[] { c, b, b, a, a, d }, pixels);
    }

    @Test
    public void scoreFramesAndGearShares() {
        Utilities utilities = new Utilities();
        // Scores are padded with zeros to four digits, 12345 gives five, and 100000 gives null.
        assertArrayEquals(new String[] { "0", "0", "0", "7" }, utilities.getScoreFrames(7));
        assertArrayEquals(new String[] { "0", "0", "4", "2" }, utilities.getScoreFrames(42));
        assertArrayEquals(new String[] { "9", "9", "9", "9" }, utilities.getScoreFrames(9999));
        assertArrayEquals(new String[] { "1", "2", "3", "4", "5" }, utilities.getScoreFrames(12345));
        assertNull(utilities.getScoreFrames(100000));
        // With the ratio at 20 percent, gear n gets n times 20 percent of the top speed: gear 1 of
        // 200 is 40, gear 3 is 120, gear 6 the whole 200, and gear 7, outside 1 to 6, gives 0.
        RaceScreen.default_speed_ratio = 20;
        assertEquals(40, utilities.getRatioOfMaxSpeed(1, 200), 0.001);
        assertEquals(120, utilities.getRatioOfMaxSpeed(3, 200), 0.001);
        assertEquals(200, utilities.getRatioOfMaxSpeed(6, 200), 0.001);
        assertEquals(0, utilities.getRatioOfMaxSpeed(7, 200), 0.001);
    }
}
