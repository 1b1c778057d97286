package com.lanvimex.steelyard_library.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code bitmaps: black modules on white, matrix from zxing (UTF-8, quiet zone of 1 module).
 */
public class QRCodeUtils {
    private static final String TAG = "QRCodeUtils";
    private static final int QR_SIZE = 200;

    /**
     * Empty content or an encoding error gives null. The bitmap is at least width x height; zxing
     * makes it larger when the code needs more modules.
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    pixels[y * matrixWidth + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            Log.e(TAG, "二维码生成失败", e);
            return null;
        }
    }

    /**
     * 同步生成 200x200 的二维码，内容为空时返回 null
     */
    public static Bitmap syncQRCodeBitmap(String content) {
        return createQRImage(content, QR_SIZE, QR_SIZE);
    }
}
