/*
 * Checks that level and garage progress survive a destroy and a new start, that a pause and resume
 * keep the running game, and that RMS_Store keeps one record per store. The new start happens in
 * the same process: every static the start-up path reads is put back to its default and the
 * emulator starts the MIDlet again, so whatever the new instance shows must have come from the
 * record stores.
 */
package com.ralnedex.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnedex.configs.GameConfig;
import com.ralnedex.rms.RMS_Store;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.junit.Test;

public class ProgressTest {

    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
    }

    @Test
    public void progressWrittenAtDestroyIsReadByTheNextStart() throws Exception {
        // The visitor id made on the first start is expected to be read back, not made anew.
        String visitor = MidletScreen.visitorId;
        assertNotNull(visitor);
        GameConfig.main_level = 4;
        GameConfig.sub_level = 2;
        GarageScreen.main_level = 2;
        GarageScreen.sub_level = 4;
        // destroyApp stores the main and sub level joined by a colon, so 4-2 becomes "4:2".
        GameConfig.midlet.destroyApp(true);
        assertEquals("4:2", RMS_Store.readStrRecord("level_record_name"));

        // the next start, in a new process: the statics are back at their defaults
        MidletScreen destroyed = GameConfig.midlet;
        GameConfig.main_level = GameConfig.sub_level = GameConfig.team_main_level = GameConfig.team_sub_level = 1;
        GarageScreen.main_level = GarageScreen.sub_level = 0;
        MidletScreen.visitorId = null;
        MidletScreen.isStartInstanceRunning = MidletScreen.isEndInstanceRunning = VservManager.startMainApp = false;
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        GameRun.waitFor(() -> GameConfig.midlet != destroyed
                && Display.getDisplay(GameConfig.midlet).getCurrent() instanceof GameController, 10000);
        assertEquals(4, GameConfig.main_level);
        assertEquals(2, GameConfig.sub_level);
        // Team level is expected to be set from the stored progress too, as 4 and 2.
        assertEquals(4, GameConfig.team_main_level);
        assertEquals(2, GameConfig.team_sub_level);
        assertEquals(2, GarageScreen.main_level);
        assertEquals(4, GarageScreen.sub_level);
        assertEquals(visitor, MidletScreen.visitorId);

        // the map and the last team's screen are drawn with the locks that follow from 4:2
        GameRun.awaitMenu();
        GameRun.tap(70, 40);
        MapScreen map = (MapScreen) GameRun.screen();
        // With 4:2 stored, map regions 2 to 4 are unlocked, and on team 4 the first two opponents
        // are unlocked but not the third.
        assertTrue(map.isLevel2_unlocked && map.isLevel3_unlocked && map.isLevel4_unlocked);
        GameRun.tap(40, 200);
        Team4Screen team = (Team4Screen) GameRun.screen();
        assertTrue(team.isLevel1_unlocked && team.isLevel2_unlocked && !team.isLevel3_unlocked);
    }

    @Test
    public void aResumeKeepsTheRunningGameAndItsProgress() {
        // Storage holds 1:1 while memory holds 3, so if resume reread storage main_level would
        // drop to 1.
        RMS_Store.writeRecord("level_record_name", "1:1");
        GameConfig.main_level = 3;
        Displayable game = Display.getDisplay(GameConfig.midlet).getCurrent();
        GameConfig.midlet.pauseApp();
        GameConfig.midlet.startApp();
        assertEquals(3, GameConfig.main_level);
        assertSame(game, Display.getDisplay(GameConfig.midlet).getCurrent());
    }

    @Test
    public void aStoreHoldsOneRecordThatEachWriteReplaces() throws Exception {
        // A store never written reads as an empty result and a null string.
        assertEquals(0, RMS_Store.readRecord("unwritten").size());
        assertNull(RMS_Store.readStrRecord("unwritten"));
        RMS_Store.writeRecord("single", "1:1");
        // The second write replaces the first, leaving one record holding "4:3".
        RMS_Store.writeRecord("single", "4:3");
        assertEquals(1, RMS_Store.readRecord("single").size());
        assertEquals("4:3", RMS_Store.readStrRecord("single"));
        // the reads closed the store again, so it can be deleted
        RecordStore.deleteRecordStore("single");
    }
}
