// Stand-in for the Nokia device API (com.nokia.mid.ui), which no registry serves: the emulated
// phone has no vibrator, so there is nothing to stop.
package com.nokia.mid.ui;

public class DeviceControl {

    public static void stopVibra() {
    }
}
