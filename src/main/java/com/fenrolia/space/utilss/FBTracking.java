/*
 * Sends one Firebase Analytics event named tracking_action, with category, action and label as
 * string parameters; exceptions are printed and dropped.
 */
package com.fenrolia.space.utilss;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FBTracking {

    private static final String TAG = "FBTracking";

    public static void LogEventFireBase(Context context, String category, String action, String label) {
        try {
            Log.d(TAG, category + " " + action + " " + label);
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            bundle.putString("action", action);
            bundle.putString("label", label);
            FirebaseAnalytics.getInstance(context).logEvent("tracking_action", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
