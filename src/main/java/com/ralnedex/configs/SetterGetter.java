/*
 * Carries a screen action name, a flag for changing screens, and a level and sub-level number
 * between callers. The fields are public, so direct field access and the getters and setters read
 * and write the same state. Each field starts at null, false or 0 until it is set.
 */
package com.ralnedex.configs;

/**
 *
 * This SetterGetter.java:
 * This class contains all the configuration variable to initialize the game. 
 * 
 */
public class SetterGetter {
	public String actionPerformed;
	public boolean changeScreen;
	public int levelNumber;
	public int subLevelNumber;

	public String getActionPerformed() {
		return actionPerformed;
	}

	public void setActionPerformed(String actionPerformed) {
		this.actionPerformed = actionPerformed;
	}

	public boolean isChangeScreen() {
		return changeScreen;
	}

	public void setChangeScreen(boolean changeScreen) {
		this.changeScreen = changeScreen;
	}

	public int getLevelNumber() {
		return levelNumber;
	}

	public void setLevelNumber(int levelNumber) {
		this.levelNumber = levelNumber;
	}

	public int getSubLevelNumber() {
		return subLevelNumber;
	}

	public void setSubLevelNumber(int subLevelNumber) {
		this.subLevelNumber = subLevelNumber;
	}

}
