package com.ralnedex.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

public class MoreGamesAndAnalyticsTest {

    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
    }

    @Test
    public void moreGamesListsAndPagesTheFeedsApps() throws Exception {
        List<String> requests = new Vector<>();
        // The emulator passes the opened app's link to its message listeners, so the collected
        // texts show which app was opened.
        Message.addListener((level, title, text, error) -> requests.add(text));
        GameRun.toMenu();
        GameRun.tap(70, 140);
        MoreGamesScreen more = (MoreGamesScreen) GameRun.screen();
        // The feed is read off the drawing thread, so the test waits for parserFinished; the feed
        // holds three apps.
        GameRun.waitFor(() -> more.parserFinished, 5000);
        assertEquals(3, more.appId.length);
        assertTrue(more.desc[0].startsWith("Race through the desert"));
        // Three taps on the right arrow from the first app stop at index 2, the last, with no
        // wrap; one tap left gives 1.
        GameRun.tap(300, 120);
        GameRun.tap(300, 120);
        GameRun.tap(300, 120);
        assertEquals(2, more.counter);
        GameRun.tap(20, 120);
        assertEquals(1, more.counter);
        GameRun.tap(270, 220);
        GameRun.waitFor(() -> requests.stream().anyMatch(r -> r.endsWith("http://store.example/apps/1002")), 2000);
        // the screen keeps drawing, the app's image included
        Thread.sleep(200);
        // An end_time within the last 200 ms shows the render loop kept running after the link was
        // opened.
        assertTrue(more.end_time > System.currentTimeMillis() - 200);
        GameRun.tap(50, 225);
        assertTrue(GameRun.screen() instanceof MenuScreen);
    }

    @Test
    public void anUnreachableFeedKeepsTheScreenDrawing() throws Exception {
        // nothing listens on port 1 of this machine
        System.setProperty("http.proxyPort", "1");
        try {
            GameRun.toMenu();
            GameRun.tap(70, 140);
            MoreGamesScreen more = (MoreGamesScreen) GameRun.screen();
            GameRun.waitFor(() -> more.connectionError, 5000);
            Thread.sleep(200);
            // The parser never finishes, yet the screen must keep drawing.
            assertFalse(more.parserFinished);
            assertTrue(more.end_time > System.currentTimeMillis() - 200);
        } finally {
            System.setProperty("http.proxyPort", Integer.toString(GameRun.server.port()));
        }
    }

    @Test
    public void eachScreensPageViewReachesTheServer() throws Exception {
        GameRun.toMenu();
        GameRun.tap(100, 190);
        // The help screen's page view carries the screen name and level 1-1 in its utmp path.
        GameRun.waitFor(() -> GameRun.server.pages().stream()
                .anyMatch(p -> p.contains("utmp=/nokiaAsha2013/ovi/free/HelpScreen1/LEVEL_1_1")), 5000);
    }
}
