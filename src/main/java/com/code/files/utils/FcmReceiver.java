/*
 * Starts Firebase for the app and subscribes it to the all topic, recording the subscription in
 * Prefs once it succeeds.
 */
package com.code.files.utils;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Subscribes the app to its push topic through Firebase Cloud Messaging.
 */
public class FcmReceiver {

    static final String TOPIC = "all";

    /**
     * Only a successful subscription is recorded, so a failed one is asked for again at the next
     * start.
     */
    public static void initFCM(Context context) {
        // This has to come first, because FirebaseMessaging.getInstance() needs a default
        // FirebaseApp.
        FirebaseApp.initializeApp(context);
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Prefs.setSubscribed(context, true);
            }
        });
    }
}
