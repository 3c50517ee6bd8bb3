/*
 * Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase:firebase-database,
 * not served). The in-memory tree has no security rules and no network, so writes don't fail.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
