// Stand-in for the Google Mobile Ads SDK (not to be had here): no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(HashMap<String, AdapterStatus>::new));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
