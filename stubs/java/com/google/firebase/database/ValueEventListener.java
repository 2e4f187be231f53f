// Stand-in for the Firebase Realtime Database client (not served): it reads the database as one
// JSON document from the file that the system property "firebase.database.file" names.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
