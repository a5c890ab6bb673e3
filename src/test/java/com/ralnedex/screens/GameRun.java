package com.ralnedex.screens;

import static org.junit.Assert.assertTrue;

import com.ralnedex.configs.GameConfig;

import java.io.File;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

import standin.StandInServer;

/**
 * Starts the real MIDlet in MicroEmulator's Headless host, with the stand-in server behind the
 * HTTP proxy setting, and taps through GameController as a player does.
 */
class GameRun {

    static StandInServer server;
    static GameController controller;

    /** Starts the game and returns once the menu is up. */
    static void start() throws Exception {
        launch();
        awaitMenu();
    }

    /** Waits for the menu of the MIDlet started last and takes its controller. */
    static void awaitMenu() throws InterruptedException {
        waitFor(() -> GameController.currentScreen instanceof MenuScreen, 20000);
        controller = (GameController) Display.getDisplay(GameConfig.midlet).getCurrent();
    }

    static void launch() throws Exception {
        server = new StandInServer(0, new File("stubs"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.port()));
        new Thread(() -> Headless.main(new String[] { "--resizableDevice", "320", "240", "--rms", "memory",
                "--appclassloader", "system", "--propertiesjad", "game.jad",
                "com.ralnedex.screens.MidletScreen" })).start();
    }

    /** A tap as the host delivers it, then time for a few frames. */
    static void tap(int x, int y) throws InterruptedException {
        controller.pointerPressed(x, y);
        controller.pointerReleased(x, y);
        Thread.sleep(200);
    }

    /** Setup for a test that begins on the menu, whatever screen the last one left. */
    static void toMenu() {
        synchronized (controller) {
            GameController.currentScreen = new MenuScreen();
        }
    }

    static BaseScreen screen() {
        return GameController.currentScreen;
    }

    static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
