/*
 * Stand-in for the Flurry analytics SDK (plain stand-in, no network): keeps and logs each event.
 */
package com.flurry.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FlurryAgent {

    private static final String TAG = "FlurryAgent";
    private static final List<String> events = new ArrayList<>();

    public static void logEvent(String eventId) {
        events.add(eventId);
        Log.d(TAG, eventId);
    }
}
