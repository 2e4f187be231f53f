// Stand-in for the Facebook Audience Network SDK (not to be had here): no ad ever fills.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
