// Stand-in for the ad SDK's start and exit ads, which no registry serves. No ad is ever shown:
// showAtStart goes straight on to the game and showAtEnd ends the MIDlet.
package com.ralnedex.screens;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    /** Set once the game has been started, so that a later startApp asks for no second ad. */
    static boolean startMainApp;

    private final MidletScreen midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = (MidletScreen) midlet;
    }

    public void showAtStart() {
        midlet.constructorMainApp();
        startMainApp = true;
        try {
            midlet.startMainApp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
