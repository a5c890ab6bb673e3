/*
 * Holds one parsed record as strings, filled in either by the leaderboard parser (device, rank,
 * score) or by the more-games parser (name, id, image URL, description). It also holds an image
 * that is set separately. Each string field starts empty, so an element that is absent reads back
 * as empty text.
 */
package com.ralnedex.parsers;

import javax.microedition.lcdui.Image;

public class MoreGamesDataType {

    private String appName = "";
    private String appId = "";
    private String appImage = "";
    private String appDesc = "";
    /**
     * Neither parser sets this image, so it stays null until setReadyImage is called.
     */
    private Image readyImage;
    private String rank = "";

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
    private String score = "";

    /**
     * The stored text is parsed on each call. An empty or non-numeric score, including the
     * default, throws NumberFormatException, and so does " 12" with surrounding spaces.
     */
    public int getScore() {

        return Integer.parseInt(score);
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    private String deviceName = "";

    public String getAppName() {
        return appName;
    }

    /**
     * The app setters also print each value to standard output.
     */
    public void setAppName(String AppName) {
        this.appName = AppName;
        System.out.println("------>>> " + AppName);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String AppId) {
        this.appId = AppId;
        System.out.println("------>>> " + AppId);
    }

    public void setAppImage(String AppImage) {
        this.appImage = AppImage;
        System.out.println("------>>> " + AppImage);
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppDesc(String AppDesc) {
        this.appDesc = AppDesc;
        System.out.println("------>>> " + AppDesc);
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setReadyImage(Image img) {
        this.readyImage = img;
    }

    public Image getReadyImage() {
        return readyImage;
    }
}
