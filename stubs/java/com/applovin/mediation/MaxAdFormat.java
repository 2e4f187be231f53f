// Stand-in for the AppLovin MAX SDK (not to be had here): no ad ever fills.
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat();

    /** Full width; the height is 15% of the screen's height in dp, kept within 50 to 90 dp. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int heightDp = Math.round(metrics.heightPixels / metrics.density * 0.15f);
        return new AppLovinSdkUtils.Size(Math.max(50, Math.min(90, heightDp)));
    }
}
