// Stand-in for the Facebook Audience Network SDK (not to be had here): no ad ever fills.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public AdView.LoadConfig buildLoadAdConfig() {
        return new AdView.LoadConfig();
    }

    public void loadAd(AdView.LoadConfig config) {
        config.noFill(this);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
