package com.ralnedex.configs;

/**
 *
 * This RaceLevelDetails.java:
 * This class contains all the configuration variable to create level details. 
 * 
 */
public class RaceLevelDetails {

	/**
	 * Four rows of four strings. Numbers are kept as text and some cells hold "all" instead, so
	 * readers must parse and handle both. The first three rows are identical.
	 */
	String[][] level_selection = { { "4", "all", "all", "20000" },
			{ "4", "all", "all", "20000" }, { "4", "all", "all", "20000" },
			{ "5", "4", "1", "30000" } };
	/**
	 * These fields start at zero or null until the setters or package code assign them.
	 */
	int gearShiftCount;// Used to store gear shift count
	int goodGearShift;// Used to store good gear shift count
	int perfectGearShift;// Used to store perfect gear shift count
	int time;// Used to store total time for a race
	String speed;// Used to store the speed at which gear need to be shifted
	int distance;// Used to store the total distance of a race

	public int getGearShiftCount() {
		return gearShiftCount;
	}

	public void setGearShiftCount(int gearShiftCount) {
		this.gearShiftCount = gearShiftCount;
	}

	public int getGoodGearShift() {
		return goodGearShift;
	}

	public void setGoodGearShift(int goodGearShift) {
		this.goodGearShift = goodGearShift;
	}

	public int getPerfectGearShift() {
		return perfectGearShift;
	}

	public void setPerfectGearShift(int perfectGearShift) {
		this.perfectGearShift = perfectGearShift;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}
}
