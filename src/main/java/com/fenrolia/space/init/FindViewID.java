/*
 * Turns resource names into ids at run time with Resources.getIdentifier, searching the running
 * package; callers such as ControlAd and DialogLoadingAds pass the names and must cope with the 0
 * of an unknown name themselves.
 */
package com.fenrolia.space.init;

import android.content.Context;

/**
 * Looks resources up by name in the app's own package; 0 when there is none.
 */
public class FindViewID {

    public static int getIdLayout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int findViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
