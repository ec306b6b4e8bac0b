/*
 * Tests AdsController through whole screens: a kept purchase, the ad for a registered screen,
 * failed loads and the 8 s timeout on a requested ad. AppCase resets the static state before each
 * test; dialog counts from ShadowDialog tell whether anything new was shown.
 */
package com.fenrolia.space.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.estrongs.vbox.main.home.ListAppActivity;
import com.fenrolia.space.AppCase;
import com.fenrolia.space.activities.DualSplashActivity;
import com.fenrolia.space.activities.MainAppActivity;
import com.fenrolia.space.dialog.DialogLoadingAds;
import com.space.dual.AdCenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AdsControllerTest extends AppCase {

    @Test
    public void purchaseIsKeptAndStopsLoadingDialogAndAds() {
        MainAppActivity main = startMain();
        AdsController.setBilling(main, true);
        // Setting the purchase back to false does not undo it: isBuy stays true.
        AdsController.setBilling(main, false);
        assertTrue(AdsController.isBuy(main, "a"));
        int dialogs = ShadowDialog.getShownDialogs().size();
        clickId(main, "txt_las");
        idle(1000);
        startSplash();
        idle(16000);
        // No loading dialog for txt_las and no start-up ad within 16 s: not one dialog was added.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void registeredScreenGetsItsAdOnce() {
        startMain();
        // ListAppActivity is the screen registered for param_one, so its ad shows once it has been
        // set up.
        ActivityController<ListAppActivity> screen = Robolectric.buildActivity(ListAppActivity.class).setup();
        idle(1000);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(showing(ad, "[Ad][param_one]"));
        ad.dismiss();
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Going back through stop and resume does not show the ad again.
        screen.pause().stop().start().resume();
        idle(1000);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failedRequestedAdClosesLoadingDialogAndCanBeAskedAgain() {
        MainAppActivity main = startMain();
        AdCenter.setEnableAds(false);
        clickId(main, "txt_las");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof DialogLoadingAds && loading.isShowing());
        idle(1000);
        assertFalse(loading.isShowing());
        // The loading dialog is still the latest one, so no ad dialog appeared.
        assertTrue(ShadowDialog.getLatestDialog() == loading);

        AdCenter.setEnableAds(true);
        // A failure does not block the next request: the same click now shows the ad.
        clickId(main, "txt_las");
        idle(1000);
        assertTrue(showing(ShadowDialog.getLatestDialog(), "[Ad][param_one]"));
    }

    @Test
    public void failedPreloadLeavesScreenWithoutItsAd() {
        MainAppActivity main = startMain();
        AdCenter.setEnableAds(false);
        // The failed preload is not retried when the screen starts later, even with ads turned
        // back on.
        AdsController.loadAds(main, "param_one");
        idle(1000);
        AdCenter.setEnableAds(true);
        int dialogs = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(ListAppActivity.class).setup();
        idle(1000);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void requestedAdTimesOutAfter8Seconds() {
        DualSplashActivity splash = startSplash();
        // The ad network never answers the load.
        AdCenter.setAdListener(null);
        click(splash.getWindow().getDecorView(), "Show ad");
        Dialog loading = ShadowDialog.getLatestDialog();
        // 7900 and 8100 ms fall on either side of the 8 s limit.
        idle(7900);
        assertTrue(loading.isShowing());
        idle(200);
        assertFalse(loading.isShowing());
    }
}
