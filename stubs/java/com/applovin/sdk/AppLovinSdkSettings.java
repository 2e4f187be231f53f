// Stand-in for the AppLovin MAX SDK (not to be had here): no ad ever fills.
package com.applovin.sdk;

import java.util.List;

public class AppLovinSdkSettings {
    public void setTestDeviceAdvertisingIds(List<String> ids) {
    }
}
