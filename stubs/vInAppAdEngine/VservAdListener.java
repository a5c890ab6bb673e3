// Stand-in for the ad SDK's listener (vInAppAdEngine), which no registry serves.
package vInAppAdEngine;

public interface VservAdListener {

    void vservAdReceived(Object adObject);

    void vservAdFailed(Object adObject);
}
