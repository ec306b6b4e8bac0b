/*
 * Small working replacement for Glide's shared instance: b() gives its bitmap pool.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.a.e;

public class c_2 {

    private static c_2 instance;
    private final e bitmapPool = new e() {
    };

    /**
     * Ignores the context, unlike Glide, which builds from it.
     */
    public static synchronized c_2 b(Context context) {
        if (instance == null)
            instance = new c_2();
        return instance;
    }

    public e b() {
        return bitmapPool;
    }
}
