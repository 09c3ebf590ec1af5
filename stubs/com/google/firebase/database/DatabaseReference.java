/*
 * Fetches the value once over HTTP, whereas a Firebase value listener is called again on every
 * later change, and here any read or parse failure ends in onCancelled.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for a Firebase Realtime Database location (the client is not served): one read of the
 * tree, answered on the main thread to a listener that is still registered then.
 */
public class DatabaseReference {

    private final String url;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String url) {
        this.url = url;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        listeners.add(listener);
        new Thread(() -> {
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                JsonElement tree = new JsonParser().parse(reader);
                main.post(() -> {
                    if (listeners.contains(listener)) {
                        listener.onDataChange(new DataSnapshot(tree));
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (listeners.remove(listener)) {
                        listener.onCancelled(new DatabaseError(e.toString()));
                    }
                });
            }
        }).start();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
