/*
 * Checks the menu on the running game: the sound icon toggles GameConfig.isMute and with it the
 * race music player, help and about open and return, and a tap off every button changes nothing.
 * The tests share one game, so each ends on the menu for the next.
 */
package com.ralnedex.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnedex.configs.GameConfig;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
    }

    @Test
    public void soundIconMutesAndUnmutesTheMusic() throws Exception {
        Player music = SplashScreen.sound_race.player;
        // The music player changes state on its own time, so each state is awaited with waitFor
        // rather than checked at once.
        GameRun.waitFor(() -> music.getState() == Player.STARTED, 5000);
        GameRun.tap(150, 190);
        assertTrue(GameConfig.isMute);
        GameRun.waitFor(() -> music.getState() != Player.STARTED, 5000);
        GameRun.tap(150, 190);
        assertFalse(GameConfig.isMute);
        GameRun.waitFor(() -> music.getState() == Player.STARTED, 5000);
    }

    @Test
    public void helpAndAboutOpenAndTheirBackReturns() throws Exception {
        GameRun.tap(100, 190);
        assertTrue(GameRun.screen() instanceof HelpScreen);
        // Help's back button is at the top left, about's at the bottom right.
        GameRun.tap(10, 5);
        assertTrue(GameRun.screen() instanceof MenuScreen);
        GameRun.tap(40, 190);
        assertTrue(GameRun.screen() instanceof AboutScreen);
        GameRun.tap(290, 225);
        assertTrue(GameRun.screen() instanceof MenuScreen);
    }

    @Test
    public void aTapOnNothingStaysOnTheMenu() throws Exception {
        BaseScreen menu = GameRun.screen();
        GameRun.tap(250, 100);
        // The same screen object, not only the same type, shows no new menu was made.
        assertEquals(menu, GameRun.screen());
    }
}
