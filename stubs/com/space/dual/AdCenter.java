/*
 * Stand-in for the ad-mediation SDK (plain stand-in, no ad network): it reports screens, answers
 * each load a moment later like a network would, and shows a plain full-screen "Ad" dialog.
 */
package com.space.dual;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdCenter {

    private static final String TAG = "AdCenter";
    private static final long ANSWER_DELAY = 500;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static AdsListener adsListener;
    private static RequestListener requestListener;
    private static Application application;
    private static boolean enableAds = true;

    private static final Application.ActivityLifecycleCallbacks screens = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            requestListener.onScreenCreated(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            requestListener.onScreenStart(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static void init(Activity activity, String key, int timeout, final RequestListener listener) {
        Log.d(TAG, "init " + key);
        requestListener = listener;
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(screens);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(1, "init");
            }
        });
    }

    public static void setAdListener(AdsListener listener) {
        adsListener = listener;
    }

    public static void setEnableAds(boolean enable) {
        enableAds = enable;
    }

    public static boolean isIron(Context context) {
        return false;
    }

    public static void loadAds(Activity activity, String key) {
        load(activity, key, false);
    }

    public static void loadAndShow(Activity activity, String key) {
        load(activity, key, true);
    }

    private static void load(final Activity activity, final String key, final boolean show) {
        if (adsListener != null)
            adsListener.onStartLoad(key);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adsListener == null)
                    return;
                if (!enableAds) {
                    adsListener.onError(key, "ads disabled");
                    return;
                }
                adsListener.onLoaded(key);
                if (show)
                    showAds(activity, key);
            }
        }, ANSWER_DELAY);
    }

    public static void showAds(Activity activity, final String key) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(label(activity, "Ad"));
        content.addView(label(activity, key));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(close);
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (adsListener != null)
                    adsListener.onDismissed(key);
            }
        });
        dialog.show();
        if (adsListener != null)
            adsListener.onAdOpened(key);
    }

    /**
     * Puts a plain banner or native stand-in, labelled with the key, into the container.
     */
    public static void showAdView(Activity activity, ViewGroup container, String key) {
        container.addView(label(activity, "Ad: " + key));
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }
}
