// Stand-in for the Firebase Realtime Database client (not served): it reads the database as one
// JSON document from the file that the system property "firebase.database.file" names.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty("firebase.database.file", "database.json"), path);
    }
}
