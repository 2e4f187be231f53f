// Stand-in for the AppLovin MAX SDK (not to be had here): no ad ever fills.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String provider) {
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Reports success on a later main-loop turn with an empty configuration, and nothing is
        // set up as the SDK would.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
