package com.ralnedex.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnedex.configs.GameConfig;

import org.junit.BeforeClass;
import org.junit.Test;

public class GarageTest {

    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
    }

    private static String car() {
        return GarageScreen.main_level + "_" + GarageScreen.sub_level;
    }

    @Test
    public void arrowsPageThroughTheUnlockedCarsAndWrap() throws Exception {
        GameConfig.main_level = 2;
        GameConfig.sub_level = 2;
        GameRun.toMenu();
        GameRun.tap(70, 90);
        assertTrue(GameRun.screen() instanceof GarageScreen);
        // level 2-2 unlocks car indexes 0..5; the garage opens on the last, and index n maps to
        // level (n - 1) / 4 + 1, sub level (n - 1) % 4 + 1, with index 0 the starter car 0_0
        assertEquals("2_1", car());
        GameRun.tap(295, 120);
        assertEquals("0_0", car());
        GameRun.tap(295, 120);
        assertEquals("1_1", car());
        GameRun.tap(25, 120);
        GameRun.tap(25, 120);
        assertEquals("2_1", car());
        GameRun.tap(25, 120);
        assertEquals("1_4", car());
    }
}
