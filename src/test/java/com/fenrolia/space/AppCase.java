/*
 * Base class for the app's Robolectric tests. freshStart runs before each test and puts static
 * state back. The helpers drive the paused main looper with idle, build the splash or the main
 * screen, click views by text or by id name, and read a view tree as bracketed texts so tests can
 * compare what is visible.
 */
package com.fenrolia.space;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrolia.space.activities.DualSplashActivity;
import com.fenrolia.space.activities.MainAppActivity;
import com.fenrolia.space.init.AdsController;
import com.fenrolia.space.init.FindViewID;
import com.fenrolia.space.utilss.ActionUtils;
import com.space.dual.AdCenter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Runs the app under Robolectric: AdsController and ActionUtils keep their state in static
 * fields, which are put back as at a fresh start before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    @Before
    public void freshStart() throws Exception {
        // The DismissTask's empty background step runs at once; its onPostExecute still waits
        // for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // An earlier test may have turned ads off, as failedStartUpAdOpensMain does.
        AdCenter.setEnableAds(true);
        for (Field field : AdsController.class.getDeclaredFields()) {
            // Instance fields are ignored; static finals cannot be set through Field.set; handler
            // is left as it is.
            if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || field.getName().equals("handler"))
                continue;
            field.setAccessible(true);
            // StringBuilders are emptied in place. Booleans become false except isShowads, which
            // becomes true. Everything else gets null, except param_current, which gets the empty
            // string. A static non-final int or long would reach field.set(null, null) and throw,
            // failing every test, so such a field needs its own case here.
            if (field.getType() == StringBuilder.class)
                ((StringBuilder) field.get(null)).setLength(0);
            else if (field.getType() == boolean.class)
                field.setBoolean(null, field.getName().equals("isShowads"));
            else
                field.set(null, field.getName().equals("param_current") ? "" : null);
        }
        // Static fields outlive a single test, so a back press stored in one test would otherwise
        // count in the next.
        Field timeBack = ActionUtils.class.getDeclaredField("timeBackPressed");
        timeBack.setAccessible(true);
        timeBack.setLong(null, 0);
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due; 0 runs
     * only what is due now.
     */
    protected static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static DualSplashActivity startSplash() {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(DualSplashActivity.class).setup().get();
    }

    /**
     * The launcher's way to the main screen: the start-up ad shows and is closed.
     */
    protected static MainAppActivity startMain() {
        DualSplashActivity splash = startSplash();
        // 1000 ms lets the start-up ad load and show. Closing it is what makes the splash start
        // MainAppActivity.
        idle(1000);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close");
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The main screen is built from the intent the splash actually sent, so it receives
        // whatever extras that intent carries.
        return Robolectric.buildActivity(MainAppActivity.class, next).setup().get();
    }

    protected static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitively on substrings, so "Close" also finds
        // longer labels. When nothing matches, get(0) throws and the test fails.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Runs the work the click posted to the looper.
        idle(0);
    }

    protected static void clickId(Activity activity, String name) {
        // An unknown name gives id 0, findViewById gives null, and performClick throws
        // NullPointerException.
        activity.findViewById(FindViewID.findViewId(activity, name)).performClick();
        idle(0);
    }

    protected static boolean showing(Dialog dialog, String text) {
        // The check uses contains, so "[Ad][run_app]" matches when those two texts appear next to
        // each other anywhere in the dialog.
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /**
     * The texts of the visible views under root, in layout order.
     */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        // isShown also needs every ancestor visible, so text inside a hidden container is left
        // out. Example: a TextView "Ad" followed by one with "run_app" gives "[Ad][run_app]".
        if (root instanceof TextView && root.isShown())
            out.append('[').append(((TextView) root).getText()).append(']');
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                out.append(texts(((ViewGroup) root).getChildAt(i)));
        return out.toString();
    }
}
