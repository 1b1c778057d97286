package com.lanvimex.steelyard_library.usb;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.lanvimex.steelyard_library.utils.ByteUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The printer command bytes the label paths rest on. */
@RunWith(RobolectricTestRunner.class)
public class PrintCommandTest {

    private static byte[] bytes(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < parts.length; i += 2) {
            out.writeBytes(((String) parts[i]).getBytes((Charset) parts[i + 1]));
        }
        return out.toByteArray();
    }

    @Test
    public void textIsGbkOrTheNamedCharsetWithQuotesEscapedAndQrDataIsUtf8() {
        LabelCommand tsc = new LabelCommand();
        tsc.addText(0, 0, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "白\"菜", null);
        tsc.addText(0, 30, LabelCommand.FONTTYPE.TRADITIONAL_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_3, "數量", "BIG5");
        tsc.addQRCode(120, 60, LabelCommand.EEC.LEVEL_L, 6, LabelCommand.ROTATION.ROTATION_0, "白菜");

        assertArrayEquals(bytes("TEXT 0,0,\"TSS24.BF2\",0,1,1,\"白\\[\"]菜\"\r\n", Charset.forName("GBK"),
                "TEXT 0,30,\"TST24.BF2\",0,2,3,\"數量\"\r\n", Charset.forName("BIG5"),
                "QRCODE 120,60,L,6,A,0,\"白菜\"\r\n", StandardCharsets.UTF_8), GpUtils.ByteTo_byte(tsc.getCommand()));
    }

    @Test
    public void bitmapRowsAreWholeBytesWithZeroBitsForBlack() {
        Bitmap bitmap = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(9, 1, Color.DKGRAY);
        LabelCommand tsc = new LabelCommand();

        tsc.addBitmap(5, 6, LabelCommand.BITMAP_MODE.OVERWRITE, 10, bitmap);

        byte[] header = "BITMAP 5,6,2,2,0,".getBytes(StandardCharsets.US_ASCII);
        byte[] raster = {0x7F, (byte) 0xFF, (byte) 0xFF, (byte) 0xBF, '\r', '\n'};
        byte[] expected = Arrays.copyOf(header, header.length + raster.length);
        System.arraycopy(raster, 0, expected, header.length, raster.length);
        assertArrayEquals(expected, GpUtils.ByteTo_byte(tsc.getCommand()));
    }

    @Test
    public void writesAreSplitIntoConsecutiveChunksTheLastShorter() {
        byte[] data = new byte[130];
        data[64] = 1;
        List<byte[]> chunks = ByteUtil.getListByteArray(data, 64);

        assertEquals(Arrays.asList(64, 64, 2), chunks.stream().map(chunk -> chunk.length).collect(Collectors.toList()));
        assertEquals(1, chunks.get(1)[0]);
        chunks.clear();
    }

    @Test
    public void usbTestPrintTemplateBecomesTspl() {
        byte[] data = UsbUtils.getInstance(RuntimeEnvironment.getApplication())
                .toPrintByteData(Arrays.asList("商品名称：示例商品", "^{^BC[60]}NO.6666666666"));

        assertEquals("SIZE 60 mm,40 mm\r\nGAP 3 mm,0 mm\r\nSPEED 1.5\r\nDENSITY 10\r\nDIRECTION 1\r\nREFERENCE 4,16\r\n"
                + "COUNTRY 001\r\nCODEPAGE 437\r\nCLS\r\n"
                + "TEXT 4,0,\"TSS24.BF2\",0,1,1,\"商品名称：示例商品\"\r\n"
                + "BARCODE 4,30,\"128\",60,0,0,2,2,\"NO.6666666666\"\r\n"
                + "PRINT 1,1\r\nSOUND 2,100\r\n", new String(data, Charset.forName("GBK")));
    }
}
