// Stand-in for the Facebook Audience Network SDK (not to be had here): no ad ever fills.
package com.facebook.ads;

public interface Ad {
}
