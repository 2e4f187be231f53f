// Stand-in for PowerPreference (not served): its default file is the app's default SharedPreferences,
// where a map is kept under its key as JSON.
package com.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PowerPreference {
    private static SharedPreferences defaultFile;

    /** Called once with the app's context when the app starts. */
    public static void init(Context context) {
        defaultFile = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PowerPreference getDefaultFile() {
        return new PowerPreference();
    }

    public void putMap(String key, Map<?, ?> map) {
        defaultFile.edit().putString(key, new JSONObject(map).toString()).apply();
    }

    /** The map kept under key, or an empty one when there is none. */
    public Map<String, Object> getMap(String key, MapStructure structure) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(defaultFile.getString(key, "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String name = keys.next();
                map.put(name, json.get(name));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
