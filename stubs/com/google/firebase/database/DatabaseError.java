/*
 * Keeps only the message and has no getMessage, which Firebase's DatabaseError offers.
 */
package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client's error (not served): why a read failed.
 */
public class DatabaseError {

    final String message;

    DatabaseError(String message) {
        this.message = message;
    }
}
