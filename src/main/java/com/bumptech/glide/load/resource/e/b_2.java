/*
 * Converts an r<Bitmap> into an r<BitmapDrawable> by passing the value from toTranscode.c(),
 * together with the stored Resources and pool, to q.a and returning what it builds.
 */
package com.bumptech.glide.load.resource.e;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.i.i;
import com.bumptech.glide.load.engine.r;
import com.bumptech.glide.load.resource.bitmap.q;

public class b_2 implements d<Bitmap, BitmapDrawable> {
    private final Resources resources;
    private final com.bumptech.glide.load.engine.a.e bitmapPool;

    public b_2(Context context) {
        // Takes the Resources from the context and the pool from c_2.b(context).b(), then hands
        // both to the two-argument constructor.
        this(context.getResources(), c_2.b(context).b());
    }

    public b_2(Resources resources, com.bumptech.glide.load.engine.a.e bitmapPool) {
        this.resources = i.a(resources);
        this.bitmapPool = i.a(bitmapPool);
    }

    @Override
    public r<BitmapDrawable> a(r<Bitmap> toTranscode) {
        return q.a(this.resources, this.bitmapPool, toTranscode.c());
    }
}
