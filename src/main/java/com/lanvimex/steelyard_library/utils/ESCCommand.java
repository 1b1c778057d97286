package com.lanvimex.steelyard_library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lanvimex.steelyard_library.usb.GpUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * ESC/POS command bytes for receipt printers, and builders for raster images and CODE128 bar
 * codes.
 */
public class ESCCommand {
    // 58mm 纸宽可打印 384 点
    private static final int MAX_IMAGE_WIDTH = 384;

    public static final byte[] INIT = {0x1B, 0x40};
    public static final byte[] PRINT_AND_NEXT_LINE = {0x0A};
    public static final byte[] CUT_PAPER = {0x1D, 0x56, 0x42, 0x00};
    public static final byte[] BEEP = {0x1B, 0x42, 0x03, 0x02};

    public static final byte[] FONT_SIZE_1W1H = {0x1D, 0x21, 0x00};
    public static final byte[] FONT_SIZE_1W2H = {0x1D, 0x21, 0x01};
    public static final byte[] FONT_SIZE_2W1H = {0x1D, 0x21, 0x10};
    public static final byte[] FONT_SIZE_2W2H = {0x1D, 0x21, 0x11};

    public static final byte[] FONT_BOLD = {0x1B, 0x45, 0x01};
    public static final byte[] FONT_NO_BOLD = {0x1B, 0x45, 0x00};

    public static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0x00};
    public static final byte[] ALIGN_CENTER = {0x1B, 0x61, 0x01};
    public static final byte[] ALIGN_RIGHT = {0x1B, 0x61, 0x02};

    /**
     * n line feeds.
     */
    public static byte[] addEmptyLine(int n) {
        byte[] lines = new byte[n];
        Arrays.fill(lines, (byte) 0x0A);
        return lines;
    }

    /**
     * GS v 0 raster of the bitmap scaled to width x height: 1D 76 30 00 xL xH yL yH, where x is
     * the bytes per row (ceil(width / 8)) and y the rows, then the rows (1 = black). Null gives an
     * empty array.
     */
    public static byte[] printBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return new byte[0];
        }
        Bitmap scaled = bitmap.getWidth() == width && bitmap.getHeight() == height ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int rowBytes = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x1D, 0x76, 0x30, 0x00, (byte) rowBytes, (byte) (rowBytes >> 8), (byte) height, (byte) (height >> 8)}, 0, 8);
        byte[] raster = GpUtils.toRaster(scaled, true);
        out.write(raster, 0, raster.length);
        return out.toByteArray();
    }

    /**
     * Image from a file path. A width or height of 0 prints it at its own size, at most 384 dots
     * wide (58 mm paper), keeping its aspect. An image that cannot be read gives an empty array.
     */
    public static byte[] printImage(String path, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return new byte[0];
        }
        if (width <= 0 || height <= 0) {
            width = Math.min(bitmap.getWidth(), MAX_IMAGE_WIDTH);
            height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        }
        return printBitmap(bitmap, width, height);
    }

    /**
     * CODE128 (code set B) with alignment "_L" / "_C" / "_R", height in dots (0 or less: 80), module
     * width 2 and the text below; then a line feed, and size 1x1 and bold off, which is what the
     * caller assumes after a bar code.
     */
    public static byte[] printBarCode(String code, int height, String alignStyle) {
        byte[] content = code.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] align = "_C".equals(alignStyle) ? ALIGN_CENTER : "_R".equals(alignStyle) ? ALIGN_RIGHT : ALIGN_LEFT;
        out.write(align, 0, align.length);
        out.write(new byte[]{0x1D, 0x68, (byte) (height > 0 ? height : 80), 0x1D, 0x77, 0x02, 0x1D, 0x48, 0x02,
                0x1D, 0x6B, 0x49, (byte) (content.length + 2), 0x7B, 0x42}, 0, 15);
        out.write(content, 0, content.length);
        out.write(PRINT_AND_NEXT_LINE, 0, 1);
        out.write(FONT_SIZE_1W1H, 0, 3);
        out.write(FONT_NO_BOLD, 0, 3);
        return out.toByteArray();
    }

    /**
     * Draws the view on a white bitmap. A view already laid out keeps its size; otherwise it is
     * measured unconstrained and laid out first.
     */
    public static Bitmap convertViewToBitmap(View view) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
