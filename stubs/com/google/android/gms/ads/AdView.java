// Stand-in for the Google Mobile Ads SDK, which no registry reached here serves. No ad service
// exists here, so no ad ever loads: only the members that the app calls are present.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A real View, so that the screens can add it to their ad container; with no ad it takes no room. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Stores nothing, unlike the SDK, which keeps the id for loading ads.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Fetches nothing, unlike the SDK, which requests an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
