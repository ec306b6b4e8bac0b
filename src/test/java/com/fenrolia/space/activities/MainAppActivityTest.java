/*
 * Tests the main screen. Most tests build it directly with mainScreen; tests that need the
 * start-up path to have run go through startMain. The checks cover ad placement, the purchased
 * state, the txt_las ad, the store and rate actions, double-press exit, the exit toast and
 * analytics tracking.
 */
package com.fenrolia.space.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fenrolia.space.AppCase;
import com.fenrolia.space.init.AdsController;
import com.fenrolia.space.init.FindViewID;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainAppActivityTest extends AppCase {

    private static MainAppActivity mainScreen() {
        return Robolectric.buildActivity(MainAppActivity.class).setup().get();
    }

    /**
     * Child count followed by the texts, so "1[Ad: BannerAd@admob]" means exactly one child
     * showing that text, and "0" means an empty container.
     */
    private static String adsIn(MainAppActivity main, String name) {
        ViewGroup container = main.findViewById(FindViewID.findViewId(main, name));
        return container.getChildCount() + texts(container);
    }

    @Test
    public void bannerAndNativeAdsArePutInOnceEvenAfterActivityResult() {
        MainAppActivity main = mainScreen();
        assertEquals("1[Ad: BannerAd@admob]", adsIn(main, "ln_banner"));
        assertEquals("1[Ad: NativeAd@admob]", adsIn(main, "ln_native"));
        // A second placement must replace the ad, not add to it: the count stays 1.
        main.onActivityResult(1, 0, null);
        assertEquals("1[Ad: BannerAd@admob]", adsIn(main, "ln_banner"));
        assertEquals("1[Ad: NativeAd@admob]", adsIn(main, "ln_native"));
    }

    @Test
    public void noAdsOnMainScreenOnceBought() {
        MainAppActivity main = mainScreen();
        // After the purchase, a new placement clears the containers and adds nothing.
        AdsController.setBilling(main, true);
        main.onActivityResult(1, 0, null);
        assertEquals("0", adsIn(main, "ln_banner"));
        assertEquals("0", adsIn(main, "ln_native"));
    }

    @Test
    public void showAdTextLoadsAndShowsParamOne() {
        // startMain, not mainScreen, so the start-up ad has already been shown and closed first.
        MainAppActivity main = startMain();
        clickId(main, "txt_las");
        idle(1000);
        assertTrue(showing(ShadowDialog.getLatestDialog(), "[Ad][param_one]"));
    }

    @Test
    public void moreAppOpensMakersAppsInStore() {
        MainAppActivity main = mainScreen();
        clickId(main, "more_app");
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void rateDialogRateOpensStorePageAndLaterCloses() {
        MainAppActivity main = mainScreen();
        clickId(main, "rate_app");
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The test build's package is com.fenrolia.space.debug, which RateAppDialog reads through
        // getPackageName.
        assertEquals("market://details?id=com.fenrolia.space.debug", store.getDataString());

        clickId(main, "rate_app");
        rate = ShadowAlertDialog.getLatestAlertDialog();
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(rate.isShowing());
        // Later starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void secondBackWithinTwoSecondsClosesScreen() {
        MainAppActivity main = mainScreen();
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 1900 ms is under the 2000 ms window, so the second press finishes the screen.
        idle(1900);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAfterMoreThanTwoSecondsAsksAgain() {
        MainAppActivity main = mainScreen();
        main.onBackPressed();
        // 2100 ms is past the window. That press counts as a new first press with a second toast,
        // and the immediate third press closes the screen.
        idle(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void destroyShowsExitToast() {
        Robolectric.buildActivity(MainAppActivity.class).setup().destroy();
        // Destroying the screen shows the exit toast.
        assertEquals("Exit File!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackingActionLogsItsEventsToAnalytics() {
        MainAppActivity main = mainScreen();
        List<Bundle> events = FirebaseAnalytics.getInstance(main).events;
        // Sizes are compared, not absolute counts, so events logged while the screen was set up do
        // not count.
        int before = events.size();
        main.funcTrackingAction();
        assertEquals(before + 1, events.size());
        Bundle last = events.get(events.size() - 1);
        assertEquals("Video Manage Activity", last.getString("category"));
        assertEquals("Show Activity", last.getString("action"));
        assertEquals("Done", last.getString("label"));
    }
}
