/*
 * Checks that SecurityUtils round-trips text as Base64 of its UTF-8 bytes, and that undecodable
 * input comes back as empty text.
 */
package com.fenrolia.space.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityUtilsTest {

    @Test
    public void encodeGivesBase64OfUtf8AndDecodeGivesTextBack() {
        // héllo is six UTF-8 bytes, é taking two, which is exactly eight Base64 characters with no
        // padding; the encoded text ends with a newline.
        assertEquals("aMOpbGxv\n", SecurityUtils.encode("héllo"));
        assertEquals("héllo", SecurityUtils.decode(SecurityUtils.encode("héllo")));
    }

    @Test
    public void malformedInputDecodesToEmptyText() {
        // Five characters cannot be whole Base64 groups; the decode gives empty text instead of
        // throwing.
        assertEquals("", SecurityUtils.decode("abcde"));
    }
}
