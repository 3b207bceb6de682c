/*
 * loadBanner requests an ad for the given banner and, on the first call only, builds and loads the
 * static interstitial. getInterstitialAd returns null until then, and the same object is returned
 * afterwards, because nothing here replaces it.
 */
package com.quiz.examendemanejodmvennewyork.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.examendemanejodmvennewyork.R;

/**
 * Loads the banners of every screen and holds the one interstitial that Sign and Test show when
 * the user leaves.
 */
public class AdManager {

    private static InterstitialAd interstitialAd;

    public static void loadBanner(Context context, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
        if (interstitialAd == null) {
            // The application context is used so that the static field does not hold on to the
            // activity that made the first call.
            interstitialAd = new InterstitialAd(context.getApplicationContext());
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
