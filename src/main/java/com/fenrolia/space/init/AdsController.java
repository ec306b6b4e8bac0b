/*
 * Keeps the app's ad state in static fields and drives the AdCenter SDK through it. start() maps
 * ad keys to screen class names, shows a full-screen loading dialog and initializes the SDK, whose
 * callbacks then report screen changes, load results and dismissals. Each ad key moves through
 * string-builder sets (requested to run, loading, loaded, showing, error, load-and-run), which
 * loadAds, runAds, loadAndRunads and the listener callbacks read and update. A per-key timeout and
 * a ten-second dialog timer end the wait when no ad arrives. start() must run first, because it
 * fills the screen map, sets mCurrentActivity and registers the callbacks.
 */
package com.fenrolia.space.init;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.fenrolia.space.activities.DualSplashActivity;
import com.fenrolia.space.dialog.DialogLoadingAds;
import com.facebook.ads.AdSettings;
import com.space.clone.PushUtil;
import com.space.dual.AdCenter;
import com.space.dual.AdsListener;
import com.space.dual.RequestListener;

import java.util.HashMap;
import java.util.Map;

public class AdsController {

    private static final String TAG = "AdsController";
    /**
     * Each of these builders acts as a set of ad keys: keys are appended without a separator and
     * tested with indexOf. Any key that appears as a substring of the stored text therefore counts
     * as present, so keys must not contain one another.
     */
    private static StringBuilder adsLoaded = new StringBuilder();
    private static StringBuilder adsError = new StringBuilder();
    private static StringBuilder adsLoading = new StringBuilder();
    private static StringBuilder adsShowed = new StringBuilder();
    private static StringBuilder runAds = new StringBuilder();
    /**
     * Keys started through loadAndRunads; onLoaded skips its own showAds call for these keys.
     */
    private static StringBuilder loadandrunads = new StringBuilder();

    /**
     * False when the purchase flag "a" is set; start() recomputes it and every load and show path
     * checks it.
     */
    private static boolean isShowads = true;

    /**
     * The no-argument Handler binds to the looper of the thread that first initializes this class,
     * and the timeouts in checkTimeRunning run there.
     */
    private static Handler handler = new Handler();
    private static Activity mCurrentActivity;
    private static Runnable mRunnable;
    private static DialogLoadingAds mDialog;
    private static DismissTask mDismissTask;
    /**
     * Set once onFinish reports result 1; after that, changeScreen no longer queues the start-up
     * ad for the splash screen.
     */
    private static boolean isDataLoaded = false;
    /**
     * The start-up ad key, normally "run_app", is held here until onFinish consumes it with
     * loadAndRunads and resets it to null.
     */
    private static String param_startapp = null;
    /**
     * Maps an index to {ad key, fully qualified activity class name}; index 0 is treated as the
     * splash screen and its start-up ad.
     */
    private static HashMap<Integer, String[]> listParamAds;

    /**
     * Set from AdCenter.isIron in onFinish; when true, loaded state is kept across clear() and is
     * reset as a whole on dismissal instead of per key.
     */
    private static boolean iron = false;
    private static boolean iron_loaded = false;
    private static boolean isAdLoaded = false;
    /**
     * Handshake between onScreenCreated and onScreenStart: changeScreen sets it with
     * param_current, and the next onScreenStart consumes both.
     */
    private static boolean isloadAndShowAds = false;
    private static String param_current = "";

    /**
     * Registers a test device with AdSettings and starts AdCenter with the given key and the value
     * 10; this wires up the screen and ad callbacks. Exceptions are only printed, so a failed init
     * leaves the loading dialog to its own timer.
     */
    private static void initAdsNetwork(final Activity context, final String flurryAds) {
        try {
            Log.d(TAG, "initAdsNetwork");
            AdSettings.addTestDevice("474751f3-78c4-425d-86e1-cb52e425e962");
            AdCenter.init(context, flurryAds, 10, new RequestListener() {

                @Override
                public void onUpdate(boolean isUpdate) {

                }

                // Every created screen becomes the current activity if it is one, then gets
                // matched against the screen map.
                @Override
                public void onScreenCreated(Object target) {

                    if (target instanceof Activity) {
                        mCurrentActivity = (Activity) target;
                        Log.d(TAG, mCurrentActivity.toString());
                    }
                    changeScreen(target);
                }

                // Runs the load and show that changeScreen queued for this screen. Both steps are
                // needed: loadAds starts the request and runAds marks the key to be shown once it
                // loads.
                @Override
                public void onScreenStart(Object target) {

                    if (target instanceof Activity) {
                        mCurrentActivity = (Activity) target;
                    }
                    if (isloadAndShowAds) {
                        if (!param_current.equals("")) {
                            loadAds(mCurrentActivity, param_current);
                            runAds(mCurrentActivity, param_current);
                        }
                    }
                    // Reset unconditionally so a queued request fires at most once, on the first
                    // start after creation.
                    isloadAndShowAds = false;
                }

                // The SDK calls this when configuration finishes; the ad listener is installed
                // only here, so ad callbacks cannot arrive before it.
                @Override
                public void onFinish(int result, String type) {
                    ConfigFlurry.funcQueryFlurry(context);
                    pushNotify(context);
                    Log.d(TAG, "status=" + result);
                    AdCenter.setAdListener(new AdsListener() {
                        @Override
                        public void onStartLoad(String type) {
                            Log.e("", "onStartLoad " + type);
                        }

                        @Override
                        public void onLoaded(String type) {
                            // Logs whether the key was requested to run and whether it was still
                            // loading, before those sets are updated.
                            Log.d(TAG, "onLoaded  " + type + " run ads=" + isRunAds(type) + " " + isAdsLoading(type));
                            isAdLoaded = true;
                            if (iron)
                                iron_loaded = true;
                            setAdsLoaded(type);
                            deleteAdsLoading(type);
                            // Shows the ad right away only if a screen asked for it (runAds) and
                            // it was not started through loadAndRunads, whose request went through
                            // AdCenter.loadAndShow.
                            if (isRunAds(type) && isShowads && !isAdsLoadAndRun(type)) {
                                showAds(mCurrentActivity, type);
                            }
                        }

                        @Override
                        public void onError(String type, String error) {
                            Log.d(TAG, "onError " + type + ": " + error);
                            // A failed start-up ad still has to leave the splash screen, so the
                            // main screen is opened.
                            if (type.equals("run_app")) {
                                DualSDK.showMainAct(DualSplashActivity.getSplashAppActivity());
                            }
                            isAdLoaded = false;
                            setAdsError(type);
                            // An error while showing, or while loading an ad that someone is
                            // waiting for, drops all state for the key and closes the dialog. A
                            // plain background load only stops being marked as loading; its error
                            // mark stays for runAds to see.
                            if (isAdsShowing(type)) {
                                clear(type);
                                dismissDialog();
                            } else if (isAdsLoading(type) && isRunAds(type)) {
                                clear(type);
                                dismissDialog();
                            } else if (isAdsLoading(type)) {
                                deleteAdsLoading(type);
                            }
                        }

                        @Override
                        public void onDismissed(String type) {
                            Log.d(TAG, "onDismissed  " + type + " ");
                            dismissDialog();
                            clear(type);
                            // In iron mode the loaded state is not kept per key: clear() skipped
                            // it, so it is dropped here, and deleteAdsLoaded empties the whole
                            // set.
                            if (iron) {
                                iron_loaded = false;
                                deleteAdsLoaded(type);
                            }
                            if (type.equals("run_app")) {
                                DualSDK.showMainAct(DualSplashActivity.getSplashAppActivity());
                            }
                        }

                        @Override
                        public void onAdOpened(String type) {
                            Log.e("", "onAdOpened " + type);
                        }

                    });

                    // Read after the listener is set, so isAdLoaded, iron_loaded and loadAds all
                    // see the mode from this point on.
                    iron = AdCenter.isIron(context);

                    // Result 1 is treated as success. Example: the splash is still current and
                    // param_startapp is "run_app", so loadAndRunads(splash, "run_app") runs and
                    // the key is consumed. In every other case the dialog that start() opened is
                    // closed.
                    if (result == 1 && isShowads) {
                        isDataLoaded = true;
                        boolean show_main = false;
                        // show_main is true only when the current activity's class name equals the
                        // class in entry 0 (the splash screen), compared without case.
                        if (listParamAds != null && listParamAds.get(0) != null) {
                            if (mCurrentActivity.getClass().getName().equalsIgnoreCase(listParamAds.get(0)[1]))
                                show_main = true;
                        }
                        if (param_startapp != null && show_main) {
                            loadAndRunads(mCurrentActivity, param_startapp);
                            param_startapp = null;
                        } else {
                            dismissDialog();
                        }
                    } else {
                        dismissDialog();
                    }

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the map entry whose class name matches the given screen and queues its ad key for
     * onScreenStart. The network check uses mCurrentActivity, not the argument.
     */
    public static void changeScreen(Object contex) {
        String myClassStr;
        try {
            // Turns off the activity transition animation for every screen passed in, even when no
            // ad is queued.
            if (contex instanceof Activity)
                ((Activity) contex).overridePendingTransition(0, 0);
            myClassStr = contex.getClass().getName();
            // Empty until start() fills it, so screens created before start() are ignored.
            if (listParamAds == null)
                return;
            if (!isNetworkAvailable(mCurrentActivity))
                return;
            for (Map.Entry<Integer, String[]> entry : listParamAds.entrySet()) {
                try {
                    if (myClassStr.equalsIgnoreCase(entry.getValue()[1])) {
                        // The splash entry only sets param_startapp, and only before data is
                        // loaded. Because start() already sets param_startapp when ads are
                        // enabled, this branch normally returns early.
                        if (entry.getKey() == 0) {
                            if (isDataLoaded)
                                return;
                            if (param_startapp != null)
                                return;
                            if (param_startapp == null) {
                                param_startapp = listParamAds.get(0)[0];
                            }
                        }
                        Log.d(TAG, " entry" + entry.getValue()[0] + " ");
                        // Only the first matching entry is used; the return stops the loop.
                        isloadAndShowAds = true;
                        param_current = entry.getValue()[0];
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point. With no network, it opens the main screen directly and never initializes the
     * SDK. Offline start-up therefore skips the AdCenter callbacks entirely.
     */
    public static void start(Activity context, String key_flurry) {
        Log.d(TAG, "START");
        mCurrentActivity = context;
        // The map is rebuilt on each call; indices 1 and 2 bind "param_one" and "param_two" to
        // their screens.
        listParamAds = new HashMap<>();
        listParamAds.put(0, new String[]{"run_app", "com.fenrolia.space.activities.DualSplashActivity"});
        listParamAds.put(1, new String[]{"param_one", "com.estrongs.vbox.main.home.ListAppActivity"});
        listParamAds.put(2, new String[]{"param_two", "com.estrongs.vbox.main.home.PlugEditActivity"});
        // The purchase flag is read before anything is shown, so a buyer gets neither the loading
        // dialog nor the start-up ad.
        isShowads = !isBuy(context, "a");
        isDataLoaded = false;
        if (isNetworkAvailable(mCurrentActivity)) {
            if (isShowads) {
                if (listParamAds.get(0) != null && param_startapp == null) {
                    param_startapp = listParamAds.get(0)[0];
                }
                // Entry 0 was just put in the map, so this holds whenever ads are enabled, and the
                // dialog stays up until onFinish, a timeout or its own timer closes it.
                if (param_startapp != null || listParamAds.get(0) != null) {
                    showDialog(mCurrentActivity);
                }
            }
            initAdsNetwork(context, key_flurry);
        } else {
            DualSDK.showMainAct(context);
        }
    }


    /**
     * Passes fixed title, content, colors and the splash class name to PushUtil; it runs on every
     * onFinish call.
     */
    private static void pushNotify(Activity activity) {
        PushUtil.startSpecial(activity, 100, "title", "content", -1, 10, "#000000", "#000000", "callback", "com.fenrolia.space.activities.DualSplashActivity");
    }

    /**
     * Marks a key to run and to load-and-run, then loads it through AdCenter.loadAndShow, unless
     * it is already loading. With ads disabled or no network, the key's state is cleared and the
     * dialog closed instead.
     */
    public static void loadAndRunads(Activity activity, String param_ads) {
        mCurrentActivity = activity;
        if (isShowads && isNetworkAvailable(activity)) {
            if (!isAdsLoading(param_ads)) {
                showDialog(activity);
                setRunAds(param_ads);
                setAdsLoadAndRun(param_ads);
                loadAndShowAds(activity, param_ads);
            }
            // isAdLoaded is global, not per key, so once any ad has loaded and no error has reset
            // it, no timeout is armed here.
            if (!isAdLoaded) {
                checkTimeRunning(param_ads);
            }
        } else {
            clear(param_ads);
            dismissDialog();
        }
    }

    /**
     * Skips keys that are already loaded or in flight, so a repeated call does not issue a second
     * request.
     */
    private static void loadAndShowAds(Activity activity, String param_ads) {
        try {
            if (!isAdsLoaded(param_ads) && !isAdsLoading(param_ads) && isShowads) {
                setAdsLoading(param_ads);
                AdCenter.loadAndShow(activity, param_ads);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same set pattern as the other builders: append only if not already present.
     */
    private static void setAdsLoadAndRun(String params) {
        try {
            if (loadandrunads.indexOf(params) == -1)
                loadandrunads.append(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isAdsLoadAndRun(String params) {
        return loadandrunads.indexOf(params) != -1;
    }

    /**
     * Removes only the first occurrence; setters never append a key twice, so one removal empties
     * it for that key.
     */
    private static void deleteLoadAndRunAds(String type) {
        try {
            int pstart = loadandrunads.indexOf(type);
            if (pstart < 0)
                return;
            loadandrunads.delete(pstart, type.length() + pstart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the key if it has loaded. Otherwise it gives up on an error, or waits with a timeout
     * and the loading dialog while it is still loading. If none of these apply, it clears the key
     * and closes the dialog.
     */
    private static void runAds(Activity activity, String param_ads) {
        mCurrentActivity = activity;
        setRunAds(param_ads);
        Log.d(TAG, "start runAds " + isAdsLoaded(param_ads) + " " + isAdsLoading(param_ads) + " " + activity.toString());
        if (isAdsLoaded(param_ads) && isShowads && isNetworkAvailable(activity)) {
            Log.d(TAG, "start runAds1 " + isAdsLoaded(param_ads) + " " + isAdsLoading(param_ads) + " " + activity.toString());
            showAds(activity, param_ads);
            Log.d(TAG, "runAds ok");
        } else if (isAdsError(param_ads)) {
            if (!iron)
                clear(param_ads);
            dismissDialog();
        } else if (isAdsLoading(param_ads) && isNetworkAvailable(activity)) {
            checkTimeRunning(param_ads);
            if (isNetworkAvailable(activity) && isShowads) {
                Log.d(TAG, "loading now");
                showDialog(activity);
            }
        } else {
            clear(param_ads);
            dismissDialog();
        }
    }

    /**
     * Reads a boolean from the "pref_a" preferences file, defaulting to false when the key was
     * never written.
     */
    public static boolean isBuy(Context ctx, String key) {
        SharedPreferences cache = ctx.getSharedPreferences("pref_a", Context.MODE_PRIVATE);
        return cache.getBoolean(key, false);
    }

    private static void setBuy(Context ctx, String key, boolean value) {
        SharedPreferences cache = ctx.getSharedPreferences("pref_a", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = cache.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Only a true value has an effect: it clears ad state, disables AdCenter ads and persists the
     * flag that start() and showDialog check.
     */
    public static void setBilling(Context ctx, boolean billing) {
        if (billing) {
            clearAll();
            AdCenter.setEnableAds(false);
            setBuy(ctx, "a", billing);

        }

    }

    /**
     * Replaces any existing loading dialog with a new full-screen, non-cancelable one and shows it
     * on the UI thread. Nothing is shown once the purchase flag is set or the activity is
     * finishing.
     */
    private static void showDialog(final Activity context) {
        Log.d(TAG, "showDialog 1" + context.isFinishing());
        if (context != null && !context.isFinishing()) {
            try {
                try {
                    if (isBuy(context, "a"))
                        return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The old dialog is dropped first so mDialog always refers to the newest one,
                // which the timer below relies on.
                if (mDialog != null) {
                    mDialog.cancel();
                    mDialog.dismiss();
                    mDialog = null;
                }

                mDialog = new DialogLoadingAds(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setCancelable(false);
                // The timer captures the dialog it was started for and only dismisses if that
                // dialog is still the current one. A newer dialog from a later call therefore
                // keeps its own full ten seconds.
                context.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.d(TAG, "showDialog 3");
                        mDialog.show();
                        final DialogLoadingAds shown = mDialog;
                        // Dismiss this loading dialog after 10 seconds at the latest
                        new CountDownTimer(10000, 100) {

                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {

                                if (mDialog == shown) {
                                    dismissDialog();
                                }
                            }

                        }.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing in the background; it exists so onPostExecute dismisses the current dialog on
     * the main thread, whatever thread dismissDialog was called from.
     */
    private static class DismissTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void[] params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            try {
                if (mDialog != null && mDialog.isShowing()) {
                    Log.d(TAG, "DissmissDialog");
                    mDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Only acts while a dialog is showing; a pending dismiss task is cancelled before a new one is
     * started, so at most one is tracked.
     */
    public static void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            if (mDismissTask != null) {
                if (!mDismissTask.isCancelled())
                    mDismissTask.cancel(true);
                mDismissTask = null;
            }
            mDismissTask = new DismissTask();
            mDismissTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Shows the key once and marks it as showing. A second call while it is showing, or any call
     * with ads disabled, clears the key and closes the dialog.
     */
    public static void showAds(final Activity context, final String key) {
        Log.d(TAG, "show ads " + key + " " + isAdsShowing(key) + " " + isShowads + " " + context.isFinishing());
        if (!isAdsShowing(key) && context != null && isShowads) {
            Log.d(TAG, "show ads1 " + key);
            AdCenter.showAds(context, key);
            setAdsShowing(key);
        } else {
            clear(key);
            dismissDialog();
        }

    }

    /**
     * Starts a background load without marking the key to run. In iron mode it reloads even when
     * the key is marked loaded, as long as iron_loaded is set.
     */
    public static void loadAds(Activity context, String params_ads) {
        try {
            Log.d(TAG, "start loadAds: " + params_ads + " " + isAdsLoaded(params_ads) + " " + isAdsLoading(params_ads) + " " + isShowads + " " + iron);
            if ((!isAdsLoaded(params_ads) || (iron && iron_loaded)) && !isAdsLoading(params_ads) && isShowads && isNetworkAvailable(context)) {
                Log.d(TAG, "start loadAds1: " + params_ads + " " + isAdsLoaded(params_ads) + " " + isAdsLoading(params_ads) + " " + isShowads);
                setAdsLoading(params_ads);
                AdCenter.loadAds(context, params_ads);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a key as wanted on screen; onLoaded and the timeout check this mark.
     */
    private static void setRunAds(String params) {
        try {
            if (runAds.indexOf(params) == -1)
                runAds.append(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setAdsLoaded(String params) {
        try {
            if (adsLoaded.indexOf(params) == -1)
                adsLoaded.append(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setAdsError(String params) {
        try {
            if (adsError.indexOf(params) == -1)
                adsError.append(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setAdsShowing(String params) {
        try {
            if (adsShowed.indexOf(params) == -1)
                adsShowed.append(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other setters this has no try block; the append can only fail on a null key.
     */
    private static void setAdsLoading(String params) {
        if (adsLoading.indexOf(params) == -1)
            adsLoading.append(params);
    }

    private static boolean isAdsLoaded(String params) {
        return adsLoaded.indexOf(params) != -1;
    }

    private static boolean isAdsError(String params) {
        boolean isAdsError = false;
        try {
            isAdsError = adsError.indexOf(params) != -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAdsError;
    }

    private static boolean isAdsLoading(String params) {
        return adsLoading.indexOf(params) != -1;
    }

    private static boolean isRunAds(String params) {
        return runAds.indexOf(params) != -1;
    }

    /**
     * In iron mode the whole loaded set is emptied rather than just this key.
     */
    private static void deleteAdsLoaded(String params) {
        try {

            if (iron) {
                adsLoaded.setLength(0);
            } else {
                int pstart = adsLoaded.indexOf(params);
                if (pstart < 0)
                    return;
                adsLoaded.delete(pstart, params.length() + pstart);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteRunAds(String params) {
        try {
            int pstart = runAds.indexOf(params);
            if (pstart < 0)
                return;
            runAds.delete(pstart, params.length() + pstart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Arms one timeout at a time: any pending timeout is cancelled first. So when a second key
     * arrives, the first key loses its deadline.
     */
    private static void checkTimeRunning(final String param_ads) {
        try {
            if (handler != null && mRunnable != null) {
                handler.removeCallbacks(mRunnable);
                mRunnable = null;
            }
            // The start-up ad gets a longer timeout than the others
            int milisecond = 8000;
            if (param_startapp != null && param_ads.equals(param_startapp)) {
                milisecond = 15000;

            }
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    // The timeout acts only if the key was requested, directly or through
                    // loadAndRunads, and is still not loaded. A "run_app" timeout also opens the
                    // main screen so the splash does not hang.
                    if (mCurrentActivity != null && (isRunAds(param_ads) || isAdsLoadAndRun(param_ads)) && !isAdsLoaded(param_ads)) {
                        Log.d(TAG, "Timeout: " + param_ads);
                        if (param_ads.equals("run_app")) {
                            DualSDK.showMainAct(mCurrentActivity);
                        }
                        clear(param_ads);
                        dismissDialog();
                    }
                }


            };
            if (handler != null)
                handler.postDelayed(mRunnable, milisecond);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the loaded, error, loading and run sets; the showing and load-and-run sets are not
     * touched here.
     */
    private static void clearAll() {
        try {
            if (adsLoaded != null) {
                adsLoaded.setLength(0);
            }
            if (adsError != null) {
                adsError.setLength(0);
            }
            if (adsLoading != null) {
                adsLoading.setLength(0);
            }
            if (runAds != null) {
                runAds.setLength(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops every mark for a key in one call. The loaded mark is kept in iron mode, where
     * onDismissed resets it instead.
     */
    public static void clear(String param) {
        if (!iron)
            deleteAdsLoaded(param);
        deleteAdsError(param);
        deleteAdsLoading(param);
        deleteAdsShowing(param);
        deleteRunAds(param);
        deleteLoadAndRunAds(param);
    }

    private static void deleteAdsShowing(String param) {
        try {
            int pstart = adsShowed.indexOf(param);
            if (pstart < 0)
                return;
            adsShowed.delete(pstart, param.length() + pstart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteAdsError(String param) {
        try {
            int pstart = adsError.indexOf(param);
            if (pstart < 0)
                return;
            adsError.delete(pstart, param.length() + pstart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteAdsLoading(String param) {
        try {
            int pstart = adsLoading.indexOf(param);
            if (pstart < 0)
                return;
            adsLoading.delete(pstart, param.length() + pstart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isAdsShowing(String param) {
        return adsShowed.indexOf(param) != -1;
    }

    /**
     * Reports true only when there is an active network that is connected; a missing
     * ConnectivityManager counts as offline.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
