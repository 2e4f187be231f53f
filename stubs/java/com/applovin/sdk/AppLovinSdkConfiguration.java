// Stand-in for the AppLovin MAX SDK (not to be had here): no ad ever fills.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
