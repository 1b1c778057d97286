package com.lanvimex.steelyard_library.utils;

/**
 * Frame helpers for the scale protocols.
 */
public class FormatUtil {

    /**
     * A new array of the first len bytes in reverse order; the scale sends its reading backwards,
     * so "05.2100" becomes "0012.50".
     */
    public static byte[] reverse(byte[] a, int len) {
        byte[] reversed = new byte[len];
        for (int i = 0; i < len; i++) {
            reversed[i] = a[len - 1 - i];
        }
        return reversed;
    }
}
