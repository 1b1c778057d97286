package com.lanvimex.steelyard_library.utils;

import com.lanvimex.steelyard_library.bean.TSConfig;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * TSPL commands for TSFormatParse, each ended by "\r\n". Text is GBK, the encoding of the
 * TSS24.BF2 font: 12 dots per ASCII byte, 24 per Chinese character.
 */
public class TSCCommand {
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Label set-up, ending with CLS; e.g. 60 x 40 with reference 4,16 gives SIZE 60 mm,40 mm / GAP
     * 3 mm,0 mm / SPEED 1.5 / DENSITY 10 / DIRECTION 1 / REFERENCE 4,16 / COUNTRY 001 / CODEPAGE 437
     * / CLS.
     */
    public static byte[] tsCommandInit(TSConfig config) {
        return string2ByteArray("SIZE " + config.getPaperWidth() + " mm," + config.getPaperHeight() + " mm\r\n"
                + "GAP " + number(config.getGap()) + " mm,0 mm\r\n"
                + "SPEED " + number(config.getSpeed()) + "\r\n"
                + "DENSITY " + config.getDensity() + "\r\n"
                + "DIRECTION " + config.getDirection() + "\r\n"
                + "REFERENCE " + config.getReferenceX() + "," + config.getReferenceY() + "\r\n"
                + "COUNTRY " + config.getCountry() + "\r\n"
                + "CODEPAGE " + config.getCodePage() + "\r\n"
                + "CLS\r\n");
    }

    public static byte[] addPrint(TSConfig config) {
        return string2ByteArray("PRINT " + config.getPrintCount() + ",1\r\n"
                + "SOUND " + config.getSoundLevel() + "," + config.getSoundInterval() + "\r\n");
    }

    /**
     * Font TSS24.BF2, rotation 0; the alignment (1 left, 2 centre, 3 right) is written only when it
     * is 1 to 3.
     */
    public static byte[] addText(String s, int x, int y, int xMul, int yMul, int alignment) {
        return string2ByteArray("TEXT " + x + "," + y + ",\"TSS24.BF2\",0," + xMul + "," + yMul + ","
                + (alignment >= 1 && alignment <= 3 ? alignment + "," : "") + "\"" + s + "\"\r\n");
    }

    /**
     * Narrow and wide bar widths are fixed at 2,2.
     */
    public static byte[] addBarCode(String s, int x, int y, String type, int height, int rotation, int readable) {
        return string2ByteArray("BARCODE " + x + "," + y + ",\"" + type + "\"," + height + "," + readable + "," + rotation + ",2,2,\"" + s + "\"\r\n");
    }

    /**
     * Error level L, cell width 4, automatic mode; the data is encoded as UTF-8.
     */
    public static byte[] addQRCode(String s, int x, int y, int rotation) {
        return ("QRCODE " + x + "," + y + ",L,4,A," + rotation + ",\"" + s + "\"\r\n").getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] string2ByteArray(String s) {
        return s.getBytes(GBK);
    }

    /**
     * Whole values without a decimal point: 3.0 gives "3", 1.5 stays "1.5".
     */
    private static String number(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
