/*
 * Start-up bridge: start passes the activity and ConfigFlurry.KEY_FLURRY to AdsController.start,
 * and showMainAct replaces the given screen with MainAppActivity.
 */
package com.fenrolia.space.init;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.fenrolia.space.activities.MainAppActivity;

public class DualSDK {

    private static final String TAG = "DualSDK";

    public static void start(Activity activity) {
        Log.d(TAG, "start");
        AdsController.start(activity, ConfigFlurry.KEY_FLURRY);
    }

    /**
     * Opens the main screen and closes the given one. Does nothing for null, which is what
     * DualSplashActivity.getSplashAppActivity() gives once the splash is destroyed.
     */
    public static void showMainAct(Activity activity) {
        if (activity == null)
            return;
        try {
            Log.d(TAG, "showMainAct " + activity);
            activity.startActivity(new Intent(activity, MainAppActivity.class));
            // Finishing the caller keeps it off the back stack, so pressing back on the main
            // screen does not lead back to it.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
