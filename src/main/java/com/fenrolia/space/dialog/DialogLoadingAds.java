/*
 * A Dialog that only shows the layout named dialog_loading_ads, resolved by name through
 * FindViewID when the dialog is first created; the theme given to the constructor sets its frame.
 */
package com.fenrolia.space.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.fenrolia.space.init.FindViewID;

/**
 * A spinner and "Loading ads...". The content is set in onCreate, because the caller requests
 * window features after constructing the dialog.
 */
public class DialogLoadingAds extends Dialog {

    public DialogLoadingAds(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FindViewID.getIdLayout(getContext(), "dialog_loading_ads"));
    }
}
