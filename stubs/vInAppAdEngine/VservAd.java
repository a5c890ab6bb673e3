// Stand-in for the ad SDK's banner ad (vInAppAdEngine), which no registry serves. No ad is ever
// served: every request is answered with vservAdFailed.
package vInAppAdEngine;

public class VservAd {

    public boolean hasAction = false;
    private final VservAdListener listener;

    public VservAd(Object listener) {
        this.listener = (VservAdListener) listener;
    }

    public void requestAd() {
        listener.vservAdFailed(this);
    }

    public void handleAdAction() {
    }

    public String getAdType() {
        return "";
    }

    public Object getAd() {
        return null;
    }
}
