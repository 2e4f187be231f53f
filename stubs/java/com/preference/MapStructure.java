// Stand-in for PowerPreference (not served): its default file is the app's default SharedPreferences,
// where a map is kept under its key as JSON.
package com.preference;

public class MapStructure {
    public static MapStructure create(Class<?> mapClass, Class<?> keyClass, Class<?> valueClass) {
        return new MapStructure();
    }
}
