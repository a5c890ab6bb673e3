/*
 * Launches the game and checks the start sequence: a splash screen with no timer yet, its timer
 * appearing while it stays shown, then a menu that is not swapped for another in the next seconds.
 */
package com.ralnedex.screens;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void logoThenSplashThenOneMenu() throws Exception {
        GameRun.launch();
        GameRun.waitFor(() -> GameRun.screen() instanceof SplashScreen, 20000);
        SplashScreen splash = (SplashScreen) GameRun.screen();
        // The splash schedules its timer on its first frame past the logo.
        assertNull("the logo was skipped", splash.timer);
        GameRun.waitFor(() -> splash.timer != null, 5000);
        assertSame(splash, GameRun.screen());
        GameRun.waitFor(() -> GameRun.screen() instanceof MenuScreen, 5000);
        BaseScreen menu = GameRun.screen();
        // Waiting 3.5 seconds gives any later screen switch time to happen before the first menu
        // instance is compared with the current screen.
        Thread.sleep(3500);
        assertSame("a second menu replaced the first", menu, GameRun.screen());
        assertTrue(GameRun.screen() instanceof MenuScreen);
    }
}
