// Stand-in for the Google Mobile Ads SDK, which no registry reached here serves. No ad service
// exists here, so no ad ever loads: only the members that the app calls are present.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false, unlike the SDK once an ad loads.
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show() {
    }
}
