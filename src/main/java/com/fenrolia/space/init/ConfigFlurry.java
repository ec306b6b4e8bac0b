/*
 * Holds the Flurry key constant that DualSDK.start hands to AdsController and logs the
 * ads_network_ready event; exceptions from logging are printed and dropped.
 */
package com.fenrolia.space.init;

import android.app.Activity;
import android.util.Log;

import com.flurry.android.FlurryAgent;

public class ConfigFlurry {

    private static final String TAG = "ConfigFlurry";
    public static final String KEY_FLURRY = "flurry_key_space";

    /**
     * Called once the ad network has answered; reports that to Flurry.
     */
    public static void funcQueryFlurry(Activity activity) {
        try {
            Log.d(TAG, "funcQueryFlurry " + activity);
            // The activity goes only into the log line; the event carries no parameters.
            FlurryAgent.logEvent("ads_network_ready");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
