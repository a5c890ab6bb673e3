/*
 * Screen state machine: each transition is keyed by the current screen's number followed by the
 * action string its getAction reported, and maps to the number of the screen to show next.
 * getNextScreen finds the current number from the screen's type, looks up the key, builds a fresh
 * screen for the result and frees the old one. setScreenNames must run once before any lookup.
 */
package com.ralnedex.screens;

import com.ralnedex.configs.SetterGetter;
import com.ralnedex.configs.StringConfig;

import java.util.Hashtable;

public class GameFSM {

	/**
	 * Keys and values are both strings: a key is the screen number as text plus the action, a
	 * value is the target number as text, e.g. String.valueOf(4) + StringConfig.BACK maps to "1".
	 */
	Hashtable hash_controller = new Hashtable();

	/**
	 * Screen IDs used both in the table keys and in the switch in getNextScreen.
	 */
	final static int MENU_SCREEN = 1;
	final static int RACE_SCREEN = 2;
	final static int HELP_SCREEN = 3;
	final static int ABOUT_SCREEN = 4;
	final static int PAUSE_SCREEN = 5;
	final static int GAMEOVER_SCREEN = 6;
	final static int HELP_SCREEN2 = 7;
	final static int ADS_SCREEN = 8;
	final static int MOREGAMES_SCREEN = 9;
	final static int MAP_SCREEN = 10;
	final static int GARAGE_SCREEN = 11;
	final static int LEVEL_SPLASH_SCREEN = 12;
	final static int LEADER_BOARD_SCREEN = 13;
	final static int TEAM1_SCREEN = 14;
	final static int TEAM2_SCREEN = 15;
	final static int TEAM3_SCREEN = 16;
	final static int TEAM4_SCREEN = 17;
	final static int NEXT_LEVEL_SCREEN = 18;

	public void setScreenNames() {

		// Each put adds one transition; a second put with an equal key would replace the first.
		hash_controller.put(
				String.valueOf(RACE_SCREEN) + StringConfig.PAUSE,
				Integer.toString(PAUSE_SCREEN));

		hash_controller.put(String.valueOf(RACE_SCREEN) + StringConfig.GAME_OVER,
				Integer.toString(GAMEOVER_SCREEN));

		hash_controller.put(String.valueOf(RACE_SCREEN) + StringConfig.ADS,
				Integer.toString(ADS_SCREEN));

		// Play from the menu opens the map, not the race; the race is reached from the garage,
		// pause, game over and leader board screens.
		hash_controller.put(String.valueOf(MENU_SCREEN) + StringConfig.PLAY,
				Integer.toString(MAP_SCREEN));

		hash_controller.put(String.valueOf(MENU_SCREEN) + StringConfig.ABOUT,
				Integer.toString(ABOUT_SCREEN));

		hash_controller.put(String.valueOf(MENU_SCREEN) + StringConfig.HELP,
				Integer.toString(HELP_SCREEN));

		hash_controller.put(
				String.valueOf(MENU_SCREEN) + StringConfig.MOREGAMES,
				Integer.toString(MOREGAMES_SCREEN));
		
		hash_controller.put(
				String.valueOf(MENU_SCREEN) + StringConfig.GARAGE,
				Integer.toString(GARAGE_SCREEN));

		hash_controller.put(String.valueOf(ADS_SCREEN) + StringConfig.BACK,
				Integer.toString(GAMEOVER_SCREEN));

		hash_controller.put(String.valueOf(MOREGAMES_SCREEN) + StringConfig.BACK,
				Integer.toString(MENU_SCREEN));

		hash_controller.put(
				String.valueOf(GAMEOVER_SCREEN) + StringConfig.PLAY_AGAIN,
				Integer.toString(RACE_SCREEN));

		hash_controller.put(String.valueOf(GAMEOVER_SCREEN) + StringConfig.MAIN_MENU,
				Integer.toString(MENU_SCREEN));

		hash_controller.put(String.valueOf(PAUSE_SCREEN) + StringConfig.RESUME,
				Integer.toString(RACE_SCREEN));

		hash_controller.put(String.valueOf(PAUSE_SCREEN) + StringConfig.PLAY_AGAIN,
				Integer.toString(RACE_SCREEN));

		hash_controller.put(String.valueOf(PAUSE_SCREEN) + StringConfig.MAIN_MENU,
				Integer.toString(MENU_SCREEN));
		
		hash_controller.put(
				String.valueOf(NEXT_LEVEL_SCREEN) + StringConfig.NEXT,
				Integer.toString(LEADER_BOARD_SCREEN));

		hash_controller.put(String.valueOf(HELP_SCREEN) + StringConfig.BACK,
				Integer.toString(MENU_SCREEN));

		hash_controller.put(String.valueOf(HELP_SCREEN) + StringConfig.NEXT,
				Integer.toString(HELP_SCREEN2));

		hash_controller.put(String.valueOf(HELP_SCREEN2) + StringConfig.BACK,
				Integer.toString(HELP_SCREEN));

		hash_controller.put(String.valueOf(ABOUT_SCREEN) + StringConfig.BACK,
				Integer.toString(MENU_SCREEN));

		// Each of the four team choices on the map opens its own team screen, and each team screen
		// goes on to the garage with NEXT or returns to the map with BACK.
		hash_controller.put(String.valueOf(MAP_SCREEN) + StringConfig.TEAM1,
				Integer.toString(TEAM1_SCREEN));

		hash_controller.put(String.valueOf(MAP_SCREEN) + StringConfig.TEAM2,
				Integer.toString(TEAM2_SCREEN));

		hash_controller.put(String.valueOf(MAP_SCREEN) + StringConfig.TEAM3,
				Integer.toString(TEAM3_SCREEN));

		hash_controller.put(String.valueOf(MAP_SCREEN) + StringConfig.TEAM4,
				Integer.toString(TEAM4_SCREEN));

		hash_controller.put(String.valueOf(TEAM1_SCREEN) + StringConfig.NEXT,
				Integer.toString(GARAGE_SCREEN));

		hash_controller.put(String.valueOf(TEAM2_SCREEN) + StringConfig.NEXT,
				Integer.toString(GARAGE_SCREEN));

		hash_controller.put(String.valueOf(TEAM3_SCREEN) + StringConfig.NEXT,
				Integer.toString(GARAGE_SCREEN));

		hash_controller.put(String.valueOf(TEAM4_SCREEN) + StringConfig.NEXT,
				Integer.toString(GARAGE_SCREEN));
		
		hash_controller.put(String.valueOf(TEAM1_SCREEN) + StringConfig.BACK,
				Integer.toString(MAP_SCREEN));

		hash_controller.put(String.valueOf(TEAM2_SCREEN) + StringConfig.BACK,
				Integer.toString(MAP_SCREEN));

		hash_controller.put(String.valueOf(TEAM3_SCREEN) + StringConfig.BACK,
				Integer.toString(MAP_SCREEN));

		hash_controller.put(String.valueOf(TEAM4_SCREEN) + StringConfig.BACK,
				Integer.toString(MAP_SCREEN));
		
		hash_controller.put(
				String.valueOf(MAP_SCREEN) + StringConfig.MAIN_MENU,
				Integer.toString(MENU_SCREEN));
		hash_controller.put(
				String.valueOf(GARAGE_SCREEN) + StringConfig.PLAY,
				Integer.toString(RACE_SCREEN));
		hash_controller.put(
				String.valueOf(LEADER_BOARD_SCREEN) + StringConfig.PLAY_AGAIN,
				Integer.toString(RACE_SCREEN));
		hash_controller.put(
				String.valueOf(LEADER_BOARD_SCREEN) + StringConfig.NEXT,
				Integer.toString(GARAGE_SCREEN));
		hash_controller.put(
				String.valueOf(LEADER_BOARD_SCREEN) + StringConfig.MAIN_MENU,
				Integer.toString(MENU_SCREEN));
	}

	public int getScreenName(Object obj) {

		// Hashtable.get returns null for a key with no entry, and Integer.parseInt then throws
		// NumberFormatException, so every action a screen reports must have a transition in the
		// table.
		return Integer.parseInt((String) hash_controller.get(obj));
	}

	private int getCurrentScreen(BaseScreen currentScreen) {

		// Maps the screen's class to its ID; types not listed here give 0, and no key in the table
		// begins with 0.
		if (currentScreen instanceof MenuScreen) {
			return MENU_SCREEN;
		} else if (currentScreen instanceof MapScreen) {
			return MAP_SCREEN;
		} else if (currentScreen instanceof GarageScreen) {
			return GARAGE_SCREEN;
		} else if (currentScreen instanceof RaceScreen) {
			return RACE_SCREEN;
		} else if (currentScreen instanceof HelpScreen) {
			return HELP_SCREEN;
		} else if (currentScreen instanceof AboutScreen) {
			return ABOUT_SCREEN;
		} else if (currentScreen instanceof AdsScreen) {
			return ADS_SCREEN;
		} else if (currentScreen instanceof MoreGamesScreen) {
			return MOREGAMES_SCREEN;
		}
		else if (currentScreen instanceof LeaderBoardScreen) {
			return LEADER_BOARD_SCREEN;
		}
		else if (currentScreen instanceof Team1Screen) {
			return TEAM1_SCREEN;
		}else if (currentScreen instanceof Team2Screen) {
			return TEAM2_SCREEN;
		}
		else if (currentScreen instanceof Team3Screen) {
			return TEAM3_SCREEN;
		}
		else if (currentScreen instanceof Team4Screen) {
			return TEAM4_SCREEN;
		}else if (currentScreen instanceof NextLevelScreen) {
			return NEXT_LEVEL_SCREEN;
		}
		
		else
			return 0;

	}

	public BaseScreen getNextScreen(BaseScreen currentScreen, SetterGetter obj) {

		BaseScreen nextScreen = null;

		String actionPerformed = obj.getActionPerformed();

		int currentScreenNumber = getCurrentScreen(currentScreen);
		// Trace: tapping back on AboutScreen gives 4, the key is "4" + BACK, the value is "1", so
		// nextScreenNumber is 1 and a new MenuScreen is built.
		int nextScreenNumber = getScreenName(String.valueOf(currentScreenNumber)
				+ actionPerformed);
		
		switch (nextScreenNumber) {

		case MENU_SCREEN:
			nextScreen = new MenuScreen();
			break;
		case RACE_SCREEN:
			nextScreen = new RaceScreen();
			break;
		case HELP_SCREEN:
			nextScreen = new HelpScreen();
			break;
		case ABOUT_SCREEN:
			nextScreen = new AboutScreen();
			break;
		case ADS_SCREEN:
			nextScreen = new AdsScreen();
			break;
		case MOREGAMES_SCREEN:
			nextScreen = new MoreGamesScreen();
			break;
		case MAP_SCREEN:
			nextScreen = new MapScreen();
			break;
		case GARAGE_SCREEN:
			nextScreen = new GarageScreen();
			break;
		case LEADER_BOARD_SCREEN:
			nextScreen = new LeaderBoardScreen();
			break;
		case TEAM1_SCREEN:
			nextScreen = new Team1Screen();
			break;
		case TEAM2_SCREEN:
			nextScreen = new Team2Screen();
			break;
		case TEAM3_SCREEN:
			nextScreen = new Team3Screen();
			break;
		case TEAM4_SCREEN:
			nextScreen = new Team4Screen();
			break;
		}

		// The old screen frees its resources only after the next one is built; GameController
		// calls this while holding its lock, so render cannot draw the freed screen.
		currentScreen.freeMemory();

		return nextScreen;
	}
}
