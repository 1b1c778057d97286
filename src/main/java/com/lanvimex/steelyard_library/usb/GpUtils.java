package com.lanvimex.steelyard_library.usb;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;
import java.util.Vector;

/**
 * Byte helpers for the printer commands: the command vector to an array, and a bitmap to
 * monochrome raster rows.
 */
public class GpUtils {

    /**
     * Copies the command bytes; null gives an empty array.
     */
    public static byte[] ByteTo_byte(Vector<Byte> vector) {
        if (vector == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[vector.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = vector.get(i);
        }
        return bytes;
    }

    /**
     * Rows of ceil(width / 8) bytes, most significant bit first. A pixel is dark when its grey
     * (R + G + B) / 3 is below 128. With darkBit true a dark pixel sets its bit (ESC/POS raster);
     * with false it clears it and every other bit, row padding included, stays 1 (TSPL BITMAP,
     * where 0 prints black).
     */
    public static byte[] toRaster(Bitmap bitmap, boolean darkBit) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] raster = new byte[rowBytes * height];
        Arrays.fill(raster, darkBit ? 0 : (byte) 0xFF);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                if ((Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3 < 128) {
                    raster[y * rowBytes + x / 8] ^= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return raster;
    }
}
