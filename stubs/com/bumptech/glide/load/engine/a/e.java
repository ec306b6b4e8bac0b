/*
 * Small working replacement for Glide's bitmap pool type; nothing here calls into it.
 */
package com.bumptech.glide.load.engine.a;

/**
 * Declares no methods, unlike Glide's bitmap pool interface.
 */
public interface e {
}
