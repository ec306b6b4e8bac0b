/*
 * Turns an r of resource.d.c into an r<byte[]> by passing toTranscode.c().d() to a_2.a and
 * wrapping the result in resource.a.b_2.
 */
package com.bumptech.glide.load.resource.e;

import com.bumptech.glide.load.engine.r;

public class c implements d<com.bumptech.glide.load.resource.d.c, byte[]> {
    @Override
    public r<byte[]> a(r<com.bumptech.glide.load.resource.d.c> toTranscode) {
        return new com.bumptech.glide.load.resource.a.b_2(com.bumptech.glide.i.a_2.a(toTranscode.c().d()));
    }
}
