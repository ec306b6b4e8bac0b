/*
 * Runs the launcher path as a script on one main looper. launch advances a manual clock in 500 ms
 * steps, opens every own-package activity the app starts as a new ActivityController, and destroys
 * screens that are finishing. report prints only changes: the shown map remembers the last text
 * printed for each screen, dialog and notification, and toasts counts the toasts already printed.
 */
package com.fenrolia.space;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start: `mvn -q test -Dtest=AppLauncher`. It does the phone's part: starts the
 * manifest's launcher activity, runs the main looper through about 20 s of app time, closes the
 * ads showing at 5 s, starts each activity that the app asks for, and prints what the phone shows. Not a test: no assertions.
 */
public class AppLauncher extends AppCase {

    /**
     * Keyed by the screen, dialog or notification object itself; show prints only when its text
     * differs from the stored one.
     */
    private final Map<Object, String> shown = new HashMap<>();
    /**
     * Controllers of live screens, in the order they were started.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Simulated milliseconds, advanced by hand alongside each idle(500).
     */
    private long time = 0;
    private int toasts = 0;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // 40 steps of 500 ms make 20 s. report runs at the top of each step and once more after
        // the loop, at 20.0 s.
        for (int step = 0; step < 40; step++) {
            report(app);
            // After ten steps time is exactly 5000, so the ads are closed before the looper moves
            // past 5 s.
            if (time == 5000)
                closeAds();
            idle(500);
            time += 500;
            Intent next;
            // Empties the queue of start requests. Own-package components become screens; anything
            // else, such as a store link, is only printed.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName()))
                    open(next);
                else
                    print("intent", next.toString());
            }
            // Iterates over a copy because finished screens are removed from screens inside the
            // loop.
            for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
                if (screen.get().isFinishing()) {
                    // Takes the finishing screen through the rest of its lifecycle so its
                    // onDestroy runs, as it would on a phone.
                    screen.pause().stop().destroy();
                    screens.remove(screen);
                    shown.remove(screen.get());
                    print("finished", screen.get().getClass().getSimpleName());
                }
            }
        }
        report(app);
    }

    /**
     * The user's part: taps "Close" on each ad that is showing.
     */
    private void closeAds() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs whose first visible text is Ad are tapped, so loading and rate dialogs
            // stay open.
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).startsWith("[Ad]")) {
                print("tap", "Close");
                click(dialog.getWindow().getDecorView(), "Close");
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        // The intent must name its component: the launch intent and the own-package intents passed
        // in here do.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        print("start", type.getSimpleName());
        screens.add(Robolectric.buildActivity(type, intent).setup());
    }

    private void report(Context context) {
        for (ActivityController<? extends Activity> screen : screens)
            show(screen.get(), "screen " + screen.get().getClass().getSimpleName(), texts(screen.get().getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing())
                show(dialog, "dialog " + dialog.getClass().getSimpleName(), texts(dialog.getWindow().getDecorView()));
            else if (shown.remove(dialog) != null)
                print("closed", "dialog " + dialog.getClass().getSimpleName());
        }
        // toasts counts the toasts already printed, so each step prints only the newer ones.
        for (; toasts < ShadowToast.shownToastCount(); toasts++)
            print("toast", ShadowToast.getTextOfLatestToast());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications())
            show(notification, "notification", notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private void show(Object thing, String what, String texts) {
        // put gives back the previous text, null the first time, so a line is printed on first
        // sight and on each change.
        if (!texts.equals(shown.put(thing, texts)))
            print(what, texts);
    }

    private void print(String what, String text) {
        // Example: at time 5000, a "tap" line prints "  5.0 s", the label padded to 28 characters,
        // then "Close".
        System.out.printf("%5.1f s  %-28s %s%n", time / 1000.0, what, text);
    }
}
