/*
 * Small working replacement for Glide's BitmapDrawable resource.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.a.e;
import com.bumptech.glide.load.engine.r;

public class q implements r<BitmapDrawable> {

    private final Resources resources;
    private final Bitmap bitmap;

    private q(Resources resources, Bitmap bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    /**
     * Null for a null bitmap.
     */
    public static q a(Resources resources, e bitmapPool, Bitmap bitmap) {
        // The bitmapPool argument is never used here, whereas Glide passes it on for recycling the
        // bitmap.
        if (bitmap == null)
            return null;
        return new q(resources, bitmap);
    }

    @Override
    public BitmapDrawable c() {
        return new BitmapDrawable(resources, bitmap);
    }
}
