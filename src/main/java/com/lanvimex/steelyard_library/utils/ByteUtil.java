package com.lanvimex.steelyard_library.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Byte list and array helpers for the print formatters and the chunked writers.
 */
public class ByteUtil {

    /**
     * Appends every byte of a; a null array appends nothing.
     */
    public static void addByteArray2List(List<Byte> list, byte[] a) {
        if (a == null) {
            return;
        }
        for (byte b : a) {
            list.add(b);
        }
    }

    public static byte[] list2ByteArray(List<Byte> list) {
        byte[] bytes = new byte[list.size()];
        int i = 0;
        for (Byte b : list) {
            bytes[i++] = b;
        }
        return bytes;
    }

    /**
     * Consecutive chunks of chunk bytes, the last one shorter; e.g. 130 bytes by 64 give 64, 64
     * and 2. The list is mutable: callers clear it after sending.
     */
    public static List<byte[]> getListByteArray(byte[] data, int chunk) {
        List<byte[]> list = new ArrayList<>();
        for (int i = 0; i < data.length; i += chunk) {
            list.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + chunk)));
        }
        return list;
    }

    /**
     * Upper-case hex separated by spaces, e.g. "1B 40", for logs.
     */
    public static String hexBytesToString(byte[] a) {
        StringBuilder builder = new StringBuilder();
        for (byte b : a) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
