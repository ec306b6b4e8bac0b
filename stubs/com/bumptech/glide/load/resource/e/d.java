/*
 * Small working replacement for Glide's transcoder type: turns one resource into another.
 */
package com.bumptech.glide.load.resource.e;

import com.bumptech.glide.load.engine.r;

public interface d<Z, R> {

    r<R> a(r<Z> toTranscode);
}
