/*
 * Small working replacement for Glide's ByteBuffer helper.
 */
package com.bumptech.glide.i;

import java.nio.ByteBuffer;

public final class a_2 {

    /**
     * The bytes from the buffer's position to its limit; the buffer itself is left as it is.
     */
    public static byte[] a(ByteBuffer buffer) {
        // Always copies, while Glide may return the backing array.
        ByteBuffer copy = buffer.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return bytes;
    }
}
