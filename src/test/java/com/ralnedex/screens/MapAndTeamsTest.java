/*
 * Drives the running game by taps through the map and its four team screens, checking where each
 * tap leads, that locked opponents lead nowhere, and that a burst of screen changes leaves the
 * render loop drawing. Taps go through GameRun.tap, which presses, releases and waits 200 ms for
 * frames, on the 320 by 240 screen the game is launched with.
 */
package com.ralnedex.screens;

import static org.junit.Assert.assertTrue;

import com.ralnedex.configs.GameConfig;

import org.junit.BeforeClass;
import org.junit.Test;

public class MapAndTeamsTest {

    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
    }

    /**
     * The tap at 70, 40 is the menu's map button, so callers must be on the menu first.
     */
    private static void openMap() throws Exception {
        GameRun.tap(70, 40);
        assertTrue(GameRun.screen() instanceof MapScreen);
    }

    @Test
    public void regionsOpenTheFourTeamsAndBackReturns() throws Exception {
        GameRun.toMenu();
        openMap();
        // Each region's tap point is paired by index with the team screen it should open; 290, 225
        // is the back button on the team screens and on the map.
        int[][] regions = { { 40, 40 }, { 280, 50 }, { 200, 150 }, { 40, 200 } };
        Class<?>[] teams = { Team1Screen.class, Team2Screen.class, Team3Screen.class, Team4Screen.class };
        for (int i = 0; i < 4; i++) {
            GameRun.tap(regions[i][0], regions[i][1]);
            assertTrue("region " + i, teams[i].isInstance(GameRun.screen()));
            GameRun.tap(290, 225);
            assertTrue(GameRun.screen() instanceof MapScreen);
        }
        GameRun.tap(290, 225);
        assertTrue(GameRun.screen() instanceof MenuScreen);
    }

    @Test
    public void onlyUnlockedOpponentsLeadOn() throws Exception {
        // Progress 1-2 is what decides which teams and opponents are locked below.
        GameConfig.main_level = 1;
        GameConfig.sub_level = 2;
        GameRun.toMenu();
        openMap();
        // a team whose main level is not reached keeps every opponent locked
        GameRun.tap(280, 50);
        // A tap on a locked opponent must leave the team screen in place.
        GameRun.tap(30, 120);
        assertTrue(GameRun.screen() instanceof Team2Screen);
        GameRun.tap(290, 225);
        GameRun.tap(40, 40);
        // on the first team the second opponent is unlocked, the third is not
        GameRun.tap(110, 120);
        assertTrue(GameRun.screen() instanceof Team1Screen);
        GameRun.tap(70, 120);
        assertTrue(GameRun.screen() instanceof GarageScreen);
        // Picking team 1's second opponent is expected to record team level 1-2 for the race that
        // follows.
        assertTrue(GameConfig.team_main_level == 1 && GameConfig.team_sub_level == 2);
    }

    @Test
    public void quickScreenChangesLeaveTheRenderLoopDrawing() throws Exception {
        GameRun.toMenu();
        // Presses without releases, at most 4 ms apart, change screens faster than frames are
        // drawn; each round of four goes menu, map, team 1, map and back to the menu, which is why
        // the cast below expects a MenuScreen.
        for (int i = 0; i < 50; i++) {
            GameRun.controller.pointerPressed(70, 40);
            GameRun.controller.pointerPressed(40, 40);
            GameRun.controller.pointerPressed(290, 225);
            GameRun.controller.pointerPressed(290, 225);
            Thread.sleep(i % 5);
        }
        MenuScreen menu = (MenuScreen) GameRun.screen();
        // only a draw sets the menu's graphics
        GameRun.waitFor(() -> menu.g != null, 2000);
    }
}
