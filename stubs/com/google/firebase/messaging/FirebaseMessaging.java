/*
 * Stand-in for Firebase Cloud Messaging: a push service, not rebuilt here. A subscription is only
 * logged; no message ever arrives.
 */
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        // Only logs the topic, whereas the real call subscribes and returns a Task.
        Log.d("FirebaseMessaging", "subscribeToTopic: " + topic);
    }
}
