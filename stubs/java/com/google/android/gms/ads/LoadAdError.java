// Stand-in for the Google Mobile Ads SDK (not to be had here): no ad ever fills.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /** No network answered, so there is no response to tell of. */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
