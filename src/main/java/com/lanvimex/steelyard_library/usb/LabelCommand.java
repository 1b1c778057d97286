/*
 * Builds a TSPL print job as bytes in one growing vector, so the order of calls is the order the
 * printer receives the commands. Most commands are encoded in GBK. TEXT can use another charset,
 * QRCODE uses UTF-8, and BITMAP puts a text header in front of raw raster bytes. The small enums
 * hold the parameter strings each command writes, and nothing ever clears the vector, so one
 * instance collects every call made on it.
 */
package com.lanvimex.steelyard_library.usb;

import android.graphics.Bitmap;

import com.lanvimex.steelyard_library.Constant;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * TSPL label builder. Each add* call appends one command, ended by "\r\n", to the byte vector
 * returned by getCommand(); GpUtils.ByteTo_byte turns it into the bytes sent to the printer.
 * Example: addSize(60, 40) appends "SIZE 60 mm,40 mm\r\n".
 */
public class LabelCommand {
    /**
     * The default encoding for command text, looked up once for all instances.
     */
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Only ever appended to. getCommand hands out this same vector, so there is no reset between
     * jobs built on one instance.
     */
    private final Vector<Byte> command = new Vector<>();

    public enum DIRECTION {
        FORWARD("0"), BACKWARD("1");
        private final String value;

        DIRECTION(String value) {
            this.value = value;
        }
    }

    public enum MIRROR {
        NORMAL("0");
        private final String value;

        MIRROR(String value) {
            this.value = value;
        }
    }

    public enum SPEED {
        SPEED1DIV5("1.5");
        private final String value;

        SPEED(String value) {
            this.value = value;
        }
    }

    public enum DENSITY {
        /**
         * The constants are named DNESITY; their strings 5 and 15 are what follows DENSITY in the
         * command.
         */
        DNESITY5("5"), DNESITY15("15");
        private final String value;

        DENSITY(String value) {
            this.value = value;
        }
    }

    public enum FONTTYPE {
        /**
         * Each value comes from Constant and is written, in quotes, as the TEXT font name.
         */
        SIMPLIFIED_CHINESE(Constant.CHINA_SIMPLIFIED), TRADITIONAL_CHINESE(Constant.CHINA_F);
        private final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    public enum ROTATION {
        ROTATION_0("0");
        private final String value;

        ROTATION(String value) {
            this.value = value;
        }
    }

    public enum FONTMUL {
        MUL_1("1"), MUL_2("2"), MUL_3("3");
        private final String value;

        FONTMUL(String value) {
            this.value = value;
        }
    }

    public enum EEC {
        LEVEL_L("L");
        private final String value;

        EEC(String value) {
            this.value = value;
        }
    }

    public enum BARCODETYPE {
        CODE128M("128M");
        private final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }
    }

    public enum READABLE {
        EANBLE("1");
        private final String value;

        READABLE(String value) {
            this.value = value;
        }
    }

    public enum BITMAP_MODE {
        OVERWRITE("0");
        private final String value;

        BITMAP_MODE(String value) {
            this.value = value;
        }
    }

    public enum FOOT {
        F5("1");
        private final String value;

        FOOT(String value) {
            this.value = value;
        }
    }

    /**
     * 原样写入，不追加换行
     */
    public void addUserCommand(String userCommand) {
        // No \r\n is added, so the caller must end the command if the printer needs it.
        addBytes(userCommand.getBytes(GBK));
    }

    public void addSize(int width, int height) {
        addLine("SIZE " + width + " mm," + height + " mm", GBK);
    }

    public void addGap(int gap) {
        addLine("GAP " + gap + " mm,0 mm", GBK);
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        addLine("DIRECTION " + direction.value + "," + mirror.value, GBK);
    }

    public void addReference(int x, int y) {
        addLine("REFERENCE " + x + "," + y, GBK);
    }

    public void addSpeed(SPEED speed) {
        addLine("SPEED " + speed.value, GBK);
    }

    public void addDensity(DENSITY density) {
        addLine("DENSITY " + density.value, GBK);
    }

    public void addTear(EscCommand.ENABLE enable) {
        // Uses the constant's name, so ENABLE.ON writes SET TEAR ON.
        addLine("SET TEAR " + enable.name(), GBK);
    }

    public void addCls() {
        addLine("CLS", GBK);
    }

    /**
     * The text is encoded with charsetName, or GBK (the TSS24.BF2 font) when it is null; a '"' in
     * it is written as TSPL's \["].
     */
    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMultiplication, FONTMUL yMultiplication, String text, String charsetName) {
        // Example: addText(10, 20, SIMPLIFIED_CHINESE, ROTATION_0, MUL_1, MUL_1, "A\"B", null)
        // writes TEXT 10,20,"font",0,1,1,"A\["]B" in GBK.
        addLine("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xMultiplication.value + ","
                + yMultiplication.value + ",\"" + text.replace("\"", "\\[\"]") + "\"", charsetName == null ? GBK : Charset.forName(charsetName));
    }

    /**
     * Narrow and wide bar widths are fixed at 2,2.
     */
    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABLE readable, ROTATION rotation, String content) {
        // Example: add1DBarcode(0, 0, CODE128M, 80, EANBLE, ROTATION_0, "123") writes BARCODE
        // 0,0,"128M",80,1,0,2,2,"123". The content is written without the quote escaping that
        // addText does.
        addLine("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.value + "," + rotation.value + ",2,2,\"" + content + "\"", GBK);
    }

    /**
     * Automatic mode A; the data is encoded as UTF-8.
     */
    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        // UTF-8 covers the whole line, header included; data is written without quote escaping.
        addLine("QRCODE " + x + "," + y + "," + level.value + "," + cellWidth + ",A," + rotation.value + ",\"" + data + "\"", StandardCharsets.UTF_8);
    }

    /**
     * The bitmap is scaled to width dots, keeping its aspect, and sent as raster rows of
     * ceil(width / 8) bytes (0 = black). A null bitmap appends nothing.
     */
    public void addBitmap(int x, int y, BITMAP_MODE mode, int width, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Keeps the aspect ratio with integer division, with a floor of one row. Example: a 200 by
        // 100 bitmap at width 384 gives 100 * 384 / 200 = 192 rows.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        // When the size already matches, the original bitmap is rasterised as is and no copy is
        // made.
        Bitmap scaled = bitmap.getWidth() == width && bitmap.getHeight() == height ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        // The width goes in the header as bytes, not dots: 384 dots gives 48 and 385 gives 49. The
        // raster bytes follow the trailing comma directly.
        addBytes(("BITMAP " + x + "," + y + "," + (width + 7) / 8 + "," + height + "," + mode.value + ",").getBytes(GBK));
        // false selects the form where dark pixels clear their bit and all other bits stay set.
        addBytes(GpUtils.toRaster(scaled, false));
        // The empty line adds only \r\n, which closes the binary block as one command.
        addLine("", GBK);
    }

    /**
     * The bitmap argument comes first here, the reverse of drawXmlImage; both draw in overwrite
     * mode.
     */
    public void addBitmap(Bitmap bitmap, int width) {
        addBitmap(0, 0, BITMAP_MODE.OVERWRITE, width, bitmap);
    }

    public void drawXmlImage(int x, int y, int width, Bitmap bitmap) {
        addBitmap(x, y, BITMAP_MODE.OVERWRITE, width, bitmap);
    }

    public void addBox(int x, int y, int xEnd, int yEnd, int thickness) {
        addLine("BOX " + x + "," + y + "," + xEnd + "," + yEnd + "," + thickness, GBK);
    }

    public void addPrint(int sets, int copies) {
        // In TSPL the first number is how many label sets to print and the second is how many
        // copies of each.
        addLine("PRINT " + sets + "," + copies, GBK);
    }

    public void addSound(int level, int interval) {
        addLine("SOUND " + level + "," + interval, GBK);
    }

    public void addCashdrwer(FOOT foot, int t1, int t2) {
        addLine("CASHDRAWER " + foot.value + "," + t1 + "," + t2, GBK);
    }

    /**
     * Returns the live vector, not a copy, ready for GpUtils.ByteTo_byte.
     */
    public Vector<Byte> getCommand() {
        return command;
    }

    private void addLine(String line, Charset charset) {
        // Each line is encoded whole, so a multi-byte character is never split across calls.
        addBytes((line + "\r\n").getBytes(charset));
    }

    private void addBytes(byte[] bytes) {
        // Adds bytes one at a time to the synchronized Vector, so a large bitmap adds one element
        // per byte.
        for (byte b : bytes) {
            command.add(b);
        }
    }
}
