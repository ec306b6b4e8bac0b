/*
 * Splash screen that inflates a layout found by name and starts DualSDK with itself. It exposes
 * two View-taking handlers: one runs the ad flow with key "btn_ads" and the other shows the
 * more-apps screen.
 */
package com.fenrolia.space.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fenrolia.space.init.AdsController;
import com.fenrolia.space.init.DualSDK;
import com.fenrolia.space.init.FindViewID;
import com.fenrolia.space.more.RemotesMoreApp;

public class DualSplashActivity extends Activity {

    /**
     * Set in onCreate and cleared in onDestroy, so getSplashAppActivity returns null before
     * creation and after destruction.
     */
    public static DualSplashActivity splashAppActivity;

    public static DualSplashActivity getSplashAppActivity() {
        return splashAppActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashAppActivity = this;
        setContentView(FindViewID.getIdLayout(splashAppActivity, "activity_splash_dual"));
        DualSDK.start(DualSplashActivity.this);
    }

    public void eventShowAdsMain(View view) {
        AdsController.loadAndRunads(this, "btn_ads");
    }

    public void eventShowMAsMain(View view) {
        RemotesMoreApp.showMoreApp(this);
    }

    @Override
    protected void onDestroy() {
        splashAppActivity = null;
        super.onDestroy();
    }
}
