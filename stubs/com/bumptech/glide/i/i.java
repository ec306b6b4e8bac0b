/*
 * Small working replacement for Glide's precondition helper.
 */
package com.bumptech.glide.i;

public final class i {

    public static <T> T a(T arg) {
        if (arg == null)
            throw new NullPointerException("Argument must not be null");
        return arg;
    }
}
