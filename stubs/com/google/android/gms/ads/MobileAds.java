// Stand-in for the Google Mobile Ads SDK, which no registry reached here serves. No ad service
// exists here, so no ad ever loads: only the members that the app calls are present.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // New object per call, unlike the SDK's singleton.
        return new RewardedVideoAd();
    }
}
