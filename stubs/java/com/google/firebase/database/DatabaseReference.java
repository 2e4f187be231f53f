// Stand-in for the Firebase Realtime Database client (not served): it reads the database as one
// JSON document from the file that the system property "firebase.database.file" names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DatabaseReference {
    private static final Set<ValueEventListener> attached = ConcurrentHashMap.newKeySet();
    private final String file, path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    /** Reads the file on a worker thread and answers on the main thread while listener is attached. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        attached.add(listener);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                for (String key : path.split("/")) {
                    if (!key.isEmpty())
                        node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
                DataSnapshot snapshot = new DataSnapshot(toJava(node));
                main.post(() -> {
                    if (attached.contains(listener))
                        listener.onDataChange(snapshot);
                });
            } catch (Exception e) {
                main.post(() -> listener.onCancelled(new DatabaseError("Cannot read " + file + ": " + e)));
            }
        }).start();
        return listener;
    }

    /** Detaches listener: no data reaches it any more. */
    public void removeEventListener(ValueEventListener listener) {
        attached.remove(listener);
    }

    /** Objects become HashMaps, arrays ArrayLists, whole numbers Longs and other numbers Doubles. */
    static Object toJava(Object json) {
        if (json instanceof JSONObject) {
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++)
                list.add(toJava(((JSONArray) json).opt(i)));
            return list;
        }
        if (json instanceof Number) {
            Number number = (Number) json;
            return number.doubleValue() == number.longValue() ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        return json == JSONObject.NULL ? null : json;
    }
}
