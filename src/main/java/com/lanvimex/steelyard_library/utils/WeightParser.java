package com.lanvimex.steelyard_library.utils;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Weight frame parsing shared by the USB and USB-serial readers, the same rule as the Bluetooth
 * reader: a frame holding '=' is sent backwards and is reversed first, then the first
 * digits.digits run is the weight. "=05.2100" gives "0012.50", "ST,GS,+0012.50kg" gives
 * "0012.50" (the sign is not kept), and a frame without such a run gives null.
 */
public class WeightParser {
    private static final Pattern WEIGHT = Pattern.compile("\\d+\\.\\d+");

    public static String parse(byte[] data, int length) {
        String text = new String(data, 0, length, StandardCharsets.US_ASCII);
        if (text.contains("=")) {
            text = new StringBuilder(text).reverse().toString();
        }
        Matcher matcher = WEIGHT.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }
}
