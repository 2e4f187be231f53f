// Stand-in for SafeDK's bridge (not to be had here): it shows the ad it is given.
package com.safedk.android.internal.special;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SpecialsBridge {
    public static void interstitialAdShow(InterstitialAd ad, Activity activity) {
        ad.show(activity);
    }
}
