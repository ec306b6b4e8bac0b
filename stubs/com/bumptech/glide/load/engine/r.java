/*
 * Small working replacement for Glide's resource type: c() returns what it holds.
 */
package com.bumptech.glide.load.engine;

public interface r<Z> {

    Z c();
}
