package com.estrongs.vbox.main.home;

import android.app.Activity;

/**
 * A screen of the host app that AdsController.start registers for the "param_one" ad; the host
 * is not part of this app, so the tests bring this empty one.
 */
public class ListAppActivity extends Activity {
}
