// Stand-in for the Firebase Realtime Database client (not served): it reads the database as one
// JSON document from the file that the system property "firebase.database.file" names.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The node in Firebase's Java types, or null where there is none. */
    public Object getValue() {
        return value;
    }
}
