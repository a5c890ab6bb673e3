package com.ralnedex.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnedex.configs.GameConfig;
import com.ralnedex.parsers.MoreGamesDataType;

import org.junit.BeforeClass;
import org.junit.Test;

public class RaceTest {

    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
    }

    /** From the menu through the garage's Race button to a race whose countdown is over. */
    private static RaceScreen startRace() throws Exception {
        GameConfig.main_level = GameConfig.sub_level = GameConfig.team_main_level = GameConfig.team_sub_level = 1;
        GameRun.toMenu();
        GameRun.tap(70, 90);
        GameRun.tap(160, 225);
        return go();
    }

    /** Starts the shown race once the loading alert has given the display back. */
    private static RaceScreen go() throws Exception {
        RaceScreen race = (RaceScreen) GameRun.screen();
        GameRun.waitFor(() -> GameRun.controller.isShown(), 5000);
        GameRun.tap(295, 145);
        GameRun.waitFor(() -> GameConfig.moveBg, 6000);
        return race;
    }

    /** Shifts up 4 times while the indicator shows its second band, until the race ends. */
    private static void win(RaceScreen race) throws Exception {
        int shifts = 0;
        while (GameRun.screen() == race) {
            synchronized (GameRun.controller) {
                if (race.showIndicator && race.which_gearShift == 2 && shifts < 4) {
                    GameRun.controller.pointerPressed(275, 225);
                    GameRun.controller.pointerReleased(275, 225);
                    shifts++;
                }
            }
            Thread.sleep(10);
        }
        assertEquals(5, race.userCar.gearNumber);
        assertTrue(GameRun.screen() instanceof NextLevelScreen);
    }

    @Test
    public void noShiftLosesAndKeepsTheLevel() throws Exception {
        RaceScreen race = startRace();
        GameRun.waitFor(() -> GameRun.screen() instanceof LeaderBoardScreen, 60000);
        assertTrue(!race.isMycarWon);
        assertEquals(1, GameConfig.main_level);
        assertEquals(1, GameConfig.sub_level);
        // the leader board lists the score sent for this device
        LeaderBoardScreen board = (LeaderBoardScreen) GameRun.screen();
        GameRun.waitFor(() -> board.parserFinished, 5000);
        MoreGamesDataType row = (MoreGamesDataType) board.vectorScore.elementAt(0);
        assertEquals(GameConfig.gameScore, row.getScore());
        assertEquals(MidletScreen.deviceName, row.getDeviceName());
        // Next is not shown after a loss, so a tap there does nothing
        GameRun.tap(225, 225);
        assertSame(board, GameRun.screen());
        GameRun.tap(85, 225);
        assertTrue("Race again", GameRun.screen() instanceof RaceScreen);
    }

    @Test
    public void upShiftsInTheIndicatorsBandWinAndAdvance() throws Exception {
        win(startRace());
        assertEquals(1, GameConfig.main_level);
        assertEquals(2, GameConfig.sub_level);
        assertEquals(2, GameConfig.team_sub_level);
        GameRun.tap(285, 225);
        assertTrue(GameRun.screen() instanceof LeaderBoardScreen);
        // Race again races the next opponent; winning that advances once more
        GameRun.tap(85, 225);
        win(go());
        assertEquals(1, GameConfig.main_level);
        assertEquals(3, GameConfig.sub_level);
        assertEquals(3, GameConfig.team_sub_level);
        GameRun.tap(285, 225);
        assertTrue(GameRun.screen() instanceof LeaderBoardScreen);
        GameRun.tap(225, 225);
        assertTrue("Next", GameRun.screen() instanceof GarageScreen);
    }
}
