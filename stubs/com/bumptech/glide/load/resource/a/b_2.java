/*
 * Small working replacement for Glide's byte array resource.
 */
package com.bumptech.glide.load.resource.a;

import com.bumptech.glide.i.i;
import com.bumptech.glide.load.engine.r;

public class b_2 implements r<byte[]> {

    private final byte[] bytes;

    public b_2(byte[] bytes) {
        this.bytes = i.a(bytes);
    }

    @Override
    public byte[] c() {
        return bytes;
    }
}
