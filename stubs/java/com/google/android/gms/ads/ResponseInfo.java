// Stand-in for the Google Mobile Ads SDK (not to be had here): no ad ever fills.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class ResponseInfo {
    public List<Object> getAdapterResponses() {
        return new ArrayList<>();
    }
}
