/*
 * Takes the database URL from a system property rather than from the default Firebase app's
 * options.
 */
package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client (not served). It reads the JSON tree at a
 * path over the database's REST form, base URL + path + ".json", from the base URL in the system
 * property URL_SETTING: the server stand-in's database on this machine.
 */
public class FirebaseDatabase {

    public static final String URL_SETTING = "firebase.database.url";
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty(URL_SETTING) + path + ".json");
    }
}
