package com.fenrolia.space.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fenrolia.space.AppCase;
import com.fenrolia.space.init.AdsController;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainAppActivityTest extends AppCase {

    private static String adsIn(MainAppActivity main, int id) {
        ViewGroup container = (ViewGroup) main.findViewById(id);
        return container.getChildCount() + texts(container);
    }

    private static void clickId(MainAppActivity main, String name) {
        main.findViewById(main.getResources().getIdentifier(name, "id", main.getPackageName())).performClick();
        idle(0);
    }

    @Test
    public void bannerAndNativeAdsArePutInOnceEvenAfterActivityResult() {
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        int banner = main.getResources().getIdentifier("ln_banner", "id", main.getPackageName());
        int nativeAd = main.getResources().getIdentifier("ln_native", "id", main.getPackageName());
        assertEquals("1[Ad: BannerAd@admob]", adsIn(main, banner));
        assertEquals("1[Ad: NativeAd@admob]", adsIn(main, nativeAd));
        main.onActivityResult(1, 0, null);
        assertEquals("1[Ad: BannerAd@admob]", adsIn(main, banner));
        assertEquals("1[Ad: NativeAd@admob]", adsIn(main, nativeAd));
    }

    @Test
    public void noAdsOnMainScreenOnceBought() {
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        AdsController.setBilling(main, true);
        main.onActivityResult(1, 0, null);
        assertEquals("0", adsIn(main, main.getResources().getIdentifier("ln_banner", "id", main.getPackageName())));
        assertEquals("0", adsIn(main, main.getResources().getIdentifier("ln_native", "id", main.getPackageName())));
    }

    @Test
    public void showAdTextLoadsAndShowsParamOne() {
        MainAppActivity main = startMain();
        clickId(main, "txt_las");
        idle(1000);
        assertTrue(showing(ShadowDialog.getLatestDialog(), "[Ad][param_one]"));
    }

    @Test
    public void moreAppOpensMakersAppsInStore() {
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        clickId(main, "more_app");
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void rateDialogRateOpensStorePageAndLaterCloses() {
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        clickId(main, "rate_app");
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.fenrolia.space.debug", store.getDataString());

        clickId(main, "rate_app");
        rate = ShadowAlertDialog.getLatestAlertDialog();
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(rate.isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void secondBackWithinTwoSecondsClosesScreen() {
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        idle(1900);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAfterMoreThanTwoSecondsAsksAgain() {
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        main.onBackPressed();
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
        assertEquals("Exit File!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackingActionLogsItsEventsToAnalytics() {
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        List<Bundle> events = FirebaseAnalytics.getInstance(main).events;
        int before = events.size();
        main.funcTrackingAction();
        assertEquals(before + 2, events.size());
        Bundle last = events.get(events.size() - 1);
        assertEquals("Video Manage Activity", last.getString("category"));
        assertEquals("Show Activity", last.getString("action"));
        assertEquals("Done", last.getString("label"));
    }
}
