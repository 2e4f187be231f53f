// Stand-in for the Facebook Audience Network SDK (not to be had here): no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(new InitResult()));
        }
    }

    /** Each start of the app initializes the network anew. */
    public static boolean isInitialized(Context context) {
        return false;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }
}
