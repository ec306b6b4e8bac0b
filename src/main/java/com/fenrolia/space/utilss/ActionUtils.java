/*
 * Double-press-to-exit check kept in one static timestamp shared by every activity that calls it.
 * elapsedRealtime is used because it keeps counting during sleep and ignores wall-clock changes.
 */
package com.fenrolia.space.utilss;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

public class ActionUtils {

    private static final String TAG = "ActionUtils";
    private static final long TIME_BACK = 2000;
    /**
     * 0 means no pending first press.
     */
    private static long timeBackPressed = 0;

    /**
     * The first back press asks for a second; a second within 2 seconds finishes the activity.
     */
    public static void numberBackVideo(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        Log.d(TAG, "numberBackVideo " + (now - timeBackPressed));
        // Example: a first press at 10000 stores 10000 and shows the toast; a press at 11900 gives
        // 1900, under 2000, and finishes; one at 12100 gives 2100 and counts as a new first press.
        if (timeBackPressed != 0 && now - timeBackPressed < TIME_BACK) {
            // Reset so the next screen does not inherit the pending press.
            timeBackPressed = 0;
            activity.finish();
        } else {
            timeBackPressed = now;
            Toast.makeText(activity, "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
    }
}
