// Stand-in for the Facebook Audience Network SDK (not to be had here): no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    /** The load settings of a banner or an interstitial: the listener that hears the answer. */
    public static class LoadConfig {
        AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }

        void noFill(Ad ad) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, new AdError("No fill")));
        }
    }

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        config.noFill(this);
    }
}
