/*
 * Shows a two-button AlertDialog asking for a rating. Rate sends a VIEW intent to the store page
 * of the running package, so a debug build points at its own package id; Later only closes the
 * dialog.
 */
package com.fenrolia.space.rateApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class RateAppDialog {

    private static final String TAG = "RateAppDialog";

    /**
     * activity is final so the anonymous click listener below can use it.
     */
    public static void funcShowRateApp(final Activity activity, int type) {
        try {
            // type only reaches the log; it changes nothing in the dialog.
            Log.d(TAG, "funcShowRateApp " + type);
            new AlertDialog.Builder(activity)
                    .setTitle("Rate app")
                    .setMessage("Do you enjoy this app? Please rate it on the store.")
                    .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This runs at click time, after funcShowRateApp has returned; the
                            // dialog closes by itself, as AlertDialog buttons dismiss by default.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName())));
                        }
                    })
                    .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
