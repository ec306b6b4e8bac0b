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

    private final Resources a;
    private final Bitmap b;

    private q(Resources resources, Bitmap bitmap) {
        this.a = resources;
        this.b = bitmap;
    }

    /**
     * Null for a null bitmap.
     */
    public static q a(Resources resources, e bitmapPool, Bitmap bitmap) {
        if (bitmap == null)
            return null;
        return new q(resources, bitmap);
    }

    @Override
    public BitmapDrawable c() {
        return new BitmapDrawable(a, b);
    }
}
