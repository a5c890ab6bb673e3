/*
 * Checks GameFSM's transition table: after setScreenNames, getScreenName takes a screen name
 * joined with an action string and returns the screen it leads to.
 */
package com.ralnedex.screens;

import static org.junit.Assert.assertEquals;

import com.ralnedex.configs.StringConfig;

import org.junit.Test;

public class GameFSMTest {

    private final GameFSM fsm = new GameFSM();

    @Test
    public void screenAndActionLeadToTheirTarget() {
        // JUnit makes a new instance, and so a new GameFSM, for each test, so each test fills the
        // table itself.
        fsm.setScreenNames();
        assertEquals(GameFSM.MAP_SCREEN, fsm.getScreenName(GameFSM.MENU_SCREEN + StringConfig.PLAY));
        assertEquals(GameFSM.GARAGE_SCREEN, fsm.getScreenName(GameFSM.TEAM3_SCREEN + StringConfig.NEXT));
        assertEquals(GameFSM.MAP_SCREEN, fsm.getScreenName(GameFSM.TEAM3_SCREEN + StringConfig.BACK));
        assertEquals(GameFSM.LEADER_BOARD_SCREEN, fsm.getScreenName(GameFSM.NEXT_LEVEL_SCREEN + StringConfig.NEXT));
        assertEquals(GameFSM.RACE_SCREEN, fsm.getScreenName(GameFSM.LEADER_BOARD_SCREEN + StringConfig.PLAY_AGAIN));
        assertEquals(GameFSM.GARAGE_SCREEN, fsm.getScreenName(GameFSM.LEADER_BOARD_SCREEN + StringConfig.NEXT));
    }

    /**
     * A screen and action pair with no transition, here the garage's back action, is expected to
     * throw NumberFormatException.
     */
    @Test(expected = NumberFormatException.class)
    public void anActionWithNoTransitionThrows() {
        fsm.setScreenNames();
        fsm.getScreenName(GameFSM.GARAGE_SCREEN + StringConfig.BACK);
    }
}
