/*
 * Puts an ad view into a layout container found by its resource name. The banner and native entry
 * points behave the same: both go through putAd, which empties the container, stops there once
 * AdsController reports a purchase, and otherwise hands the container and key to
 * AdCenter.showAdView. Exceptions are caught and printed.
 */
package com.fenrolia.space.config;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.fenrolia.space.init.AdsController;
import com.fenrolia.space.init.FindViewID;
import com.space.dual.AdCenter;

public class ControlAd {

    private static final String TAG = "ControlAd";

    public static void initBannerAdMob(Activity activity, String container, String key) {
        putAd(activity, container, key);
    }

    public static void initNativeAdMod(Activity activity, String container, String key) {
        putAd(activity, container, key);
    }

    /**
     * Empties the container first, so a second call leaves one ad; no ad once ads were bought.
     */
    private static void putAd(Activity activity, String container, String key) {
        try {
            // A name with no matching id gives 0, so findViewById gives null and removeAllViews
            // throws; the catch prints it and no ad is placed.
            ViewGroup layout = activity.findViewById(FindViewID.findViewId(activity, container));
            layout.removeAllViews();
            if (AdsController.isBuy(activity, "a"))
                return;
            Log.d(TAG, "putAd " + container + " " + key);
            AdCenter.showAdView(activity, layout, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
