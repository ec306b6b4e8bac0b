/*
 * Tests the splash screen's paths to the main screen: through the start-up ad, without network,
 * after a failed load, on the 15 s timeout, and with the ad still open at that time. It also tests
 * the two buttons. Each test builds the splash through AppCase and reads the activity starts
 * recorded on it.
 */
package com.fenrolia.space.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fenrolia.space.AppCase;
import com.fenrolia.space.dialog.DialogLoadingAds;
import com.space.dual.AdCenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DualSplashActivityTest extends AppCase {

    private static String nextScreen(DualSplashActivity splash) {
        // Pops the next recorded start, so a second call sees only later starts; null when there
        // are none.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void startShowsStartUpAdThenMainScreen() {
        DualSplashActivity splash = startSplash();
        // The loading dialog shows as soon as the splash is set up, before any idle.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogLoadingAds);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        NotificationManager manager = (NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification with id 100 must open the splash again; getSavedIntent reads the intent
        // wrapped in the PendingIntent.
        Notification push = shadowOf(manager).getNotification(100);
        assertEquals(DualSplashActivity.class.getName(),
                shadowOf(push.contentIntent).getSavedIntent().getComponent().getClassName());

        idle(1000);
        // After 1 s the ad dialog shows the texts Ad and run_app, and the main screen is not
        // started while it is open.
        assertTrue(showing(ShadowDialog.getLatestDialog(), "[Ad][run_app]"));
        assertNull(nextScreen(splash));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close");
        assertEquals(MainAppActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithoutNetworkOpensMainAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connection. The splash then goes on to the main
        // screen during setup and shows no dialog at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DualSplashActivity splash = startSplash();
        assertEquals(MainAppActivity.class.getName(), nextScreen(splash));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedStartUpAdOpensMain() {
        // With ads turned off in AdCenter the load fails within the second, and the splash moves
        // on.
        AdCenter.setEnableAds(false);
        DualSplashActivity splash = startSplash();
        idle(1000);
        assertEquals(MainAppActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void startUpAdTimesOutAfter15Seconds() {
        DualSplashActivity splash = startSplash();
        // The ad network never answers the start-up ad's load.
        AdCenter.setAdListener(null);
        idle(14900);
        assertNull(nextScreen(splash));
        // The 200 ms straddle the 15000 ms mark: at 14900 nothing has been started, at 15100 the
        // main screen has.
        idle(200);
        assertEquals(MainAppActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void startUpAdStillShowingAt15SecondsKeepsSplashUntilClosed() {
        DualSplashActivity splash = startSplash();
        // 16000 ms is past the 15 s timeout, but the open ad holds the splash.
        idle(16000);
        assertNull(nextScreen(splash));
        assertTrue(showing(ShadowDialog.getLatestDialog(), "[Ad][run_app]"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close");
        assertEquals(MainAppActivity.class.getName(), nextScreen(splash));
        // Closing the ad starts the main screen once, even though the timeout has also passed.
        assertNull(nextScreen(splash));
    }

    @Test
    public void showAdButtonLoadsAndShowsItsAdBehindLoadingDialog() {
        DualSplashActivity splash = startSplash();
        // The text match is a case-insensitive substring, so any label containing "Show ad" is
        // clicked.
        click(splash.getWindow().getDecorView(), "Show ad");
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogLoadingAds);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(1000);
        // The button's ad carries btn_ads, not the start-up run_app.
        assertTrue(showing(ShadowDialog.getLatestDialog(), "[Ad][btn_ads]"));
    }

    @Test
    public void moreAppsButtonOpensMakersAppsInStore() {
        DualSplashActivity splash = startSplash();
        click(splash.getWindow().getDecorView(), "More apps");
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://search?q=pub:"));
    }
}
