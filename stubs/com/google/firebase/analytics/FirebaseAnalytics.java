/*
 * Stand-in for Firebase Analytics (plain stand-in, no network): keeps and logs each event.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    public final List<Bundle> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Null params throw here, while Firebase accepts null params.
        Bundle event = new Bundle(params);
        event.putString("name", name);
        events.add(event);
        Log.d(TAG, name + " " + params);
    }
}
