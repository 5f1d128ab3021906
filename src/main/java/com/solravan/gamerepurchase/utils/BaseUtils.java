/*
 * Stateless static helpers: dip2px converts dp to pixels by screen density, and getMD5 hashes
 * text.
 */
package com.solravan.gamerepurchase.utils;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Unit conversion and MD5 helpers.
 */
public class BaseUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of s.
     */
    public static String getMD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0–255 keeps two hex digits per byte, so byte -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
