/*
 * Small working replacement for Glide's GIF drawable: holds the GIF's data.
 */
package com.bumptech.glide.load.resource.d;

import java.nio.ByteBuffer;

/**
 * A plain holder here, not a Drawable like Glide's GIF drawable.
 */
public class c {

    private final ByteBuffer data;

    public c(ByteBuffer data) {
        this.data = data;
    }

    public ByteBuffer d() {
        return data;
    }
}
