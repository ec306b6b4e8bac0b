/*
 * Sends a VIEW intent with a market: search URI for the publisher's listing. On a device with no
 * app for that scheme, startActivity throws ActivityNotFoundException, which the catch prints.
 */
package com.fenrolia.space.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class RemotesMoreApp {

    private static final String TAG = "RemotesMoreApp";
    private static final String URL_MORE_APP = "market://search?q=pub:Fenrolia";

    /**
     * Opens the store's list of the maker's apps.
     */
    public static void showMoreApp(Activity activity) {
        try {
            Log.d(TAG, "showMoreApp");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL_MORE_APP)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
