package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, which the SDK 35
 * android-all lacks; with it on the test class path the shadow loads.
 */
public final class WallpaperDescription {
}
