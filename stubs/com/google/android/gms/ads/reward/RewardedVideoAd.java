// Stand-in for the Google Mobile Ads SDK, which no registry reached here serves. No ad service
// exists here, so no ad ever loads: only the members that the app calls are present.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    public void loadAd(String adUnitId, AdRequest request) {
    }

    /**
     * Drops the listener, whereas the SDK calls it back.
     */
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so nothing is shown and no reward is given. */
    public void show() {
    }
}
