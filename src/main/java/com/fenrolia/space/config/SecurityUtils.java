/*
 * Converts strings to and from Base64 over UTF-8 bytes, returning an empty string instead of
 * throwing when encoding or decoding fails.
 */
package com.fenrolia.space.config;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class SecurityUtils {
    public static String encode(String str) {
        try {
            byte[] dataEn = str.getBytes("UTF-8");
            // DEFAULT wraps lines and appends a newline, so "hi" (bytes 0x68 0x69) encodes to
            // "aGk=" followed by a line break.
            return Base64.encodeToString(dataEn, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String decode(String str) {
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which is caught below
            // and yields an empty string.
            byte[] dataDe = Base64.decode(str.getBytes("UTF-8"), Base64.DEFAULT);
            if (dataDe == null) return "";
            try {
                return new String(dataDe);
            } catch (Exception e) {
                return "";
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        return "";
    }
}
