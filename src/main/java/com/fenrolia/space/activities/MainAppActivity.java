/*
 * Main screen that inflates a layout looked up by name, binds four text views, loads banner and
 * native ads, and wires clicks to the ad flow, the more-apps screen and the rate dialog. onCreate
 * must run setContentView, initViews and initEvent in that order, because views can be found only
 * after the layout is inflated and listeners are attached to fields that initViews fills. The
 * static mainAppActivity holds the live instance between onCreate and onDestroy, and showAds reads
 * it back through getMainAppActivity. Ads load again whenever a result returns to this activity.
 */
package com.fenrolia.space.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.fenrolia.space.config.ControlAd;
import com.fenrolia.space.init.AdsController;
import com.fenrolia.space.init.FindViewID;
import com.fenrolia.space.more.RemotesMoreApp;
import com.fenrolia.space.rateApp.RateAppDialog;
import com.fenrolia.space.utilss.ActionUtils;
import com.fenrolia.space.utilss.FBTracking;

public class MainAppActivity extends FragmentActivity {

    /**
     * Null before onCreate and after onDestroy, so callers of getMainAppActivity must handle that.
     */
    public static MainAppActivity mainAppActivity;
    private SearchView searchView;
    private TextView txtLaS,moreApp,tvRateApp;
    private TextView tvRemoveAds;

    public static MainAppActivity getMainAppActivity() {
        return mainAppActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainAppActivity = MainAppActivity.this;
        setContentView(FindViewID.getIdLayout(MainAppActivity.this, "activity_default"));
        transparentStatusAndNavigation();
        initViews();
        initEvent();
    }

    private void transparentStatusAndNavigation() {
        mainAppActivity = this;
        Window window = MainAppActivity.this.getWindow();
        // Clearing the translucent flag and asking the window to draw system bar backgrounds lets
        // the app color the status and navigation bars itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    private void initViews() {
        // Each id is looked up from a string name through FindViewID.
        txtLaS = findViewById(FindViewID.findViewId(MainAppActivity.this, "txt_las"));
        moreApp = findViewById(FindViewID.findViewId(MainAppActivity.this, "more_app"));
        tvRateApp = findViewById(FindViewID.findViewId(MainAppActivity.this, "rate_app"));
        tvRemoveAds = findViewById(FindViewID.findViewId(MainAppActivity.this, "tv_remove_ads"));
        showAds();
        loadPramExitApp();
    }

    private void showRemoveAds() {
    }

    public void loadPramExitApp() {
    }

    private void initEvent() {
        txtLaS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdsController.loadAndRunads(MainAppActivity.this, "param_one");
            }
        });
        moreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemotesMoreApp.showMoreApp(MainAppActivity.this);
            }
        });
        tvRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RateAppDialog.funcShowRateApp(MainAppActivity.this, 0);
            }
        });
        tvRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // setTextSize with a bare float uses scaled pixels, so this is 16 sp.
        tvRemoveAds.setTextSize(16);
    }


    @Override
    protected void onStart() {
        super.onStart();
        showRemoveAds();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    public void showAds() {
        // mainAppActivity was set at the start of onCreate, before initViews calls this, so
        // getMainAppActivity returns this same activity here.
        ControlAd.initBannerAdMob(getMainAppActivity(), "ln_banner", "BannerAd@admob");
        ControlAd.initNativeAdMod(MainAppActivity.this, "ln_native", "NativeAd@admob");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads both ads after any returned result, whatever its request or result code.
        showAds();
        showRemoveAds();
    }

    public void funcTrackingAction() {
        FBTracking.LogEventFireBase(MainAppActivity.this, "Video Manage Activity", "Show Activity", "Done");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back does not finish the activity here and
        // ActionUtils.numberBackVideo decides what happens.
        ActionUtils.numberBackVideo(this);

    }

    @Override
    protected void onDestroy() {
        mainAppActivity = null;
        // The toast uses the activity as its context and is shown before super.onDestroy runs.
        Toast.makeText(MainAppActivity.this, "Exit File!", Toast.LENGTH_SHORT).show();
        super.onDestroy();
    }
}
