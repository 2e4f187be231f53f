// Stand-in for the Firebase Realtime Database client (not served): it reads the database as one
// JSON document from the file that the system property "firebase.database.file" names.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
