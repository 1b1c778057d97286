/*
 * Checks, under Robolectric, that UsbUtils.toPrintByteData turns a two-line print template into
 * the exact TSPL command text: a setup block ending in CLS, one command per template line, then
 * PRINT and SOUND.
 */
package com.lanvimex.steelyard_library.usb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The printer command bytes the label paths rest on. */
@RunWith(RobolectricTestRunner.class)
public class PrintCommandTest {

    @Test
    public void usbTestPrintTemplateBecomesTspl() {
        byte[] data = UsbUtils.getInstance(RuntimeEnvironment.getApplication())
                .toPrintByteData(Arrays.asList("商品名称：示例商品", "^{^BC[60]}NO.6666666666"));

        // The plain line becomes a TEXT command at y 0, and the marked line a BARCODE command at y
        // 30 that carries only the text after the marker; decoding as GBK matches only if the
        // Chinese text was encoded in GBK.
        assertEquals("SIZE 60 mm,40 mm\r\nGAP 3 mm,0 mm\r\nSPEED 1.5\r\nDENSITY 10\r\nDIRECTION 1\r\nREFERENCE 4,16\r\n"
                + "COUNTRY 001\r\nCODEPAGE 437\r\nCLS\r\n"
                + "TEXT 4,0,\"TSS24.BF2\",0,1,1,\"商品名称：示例商品\"\r\n"
                + "BARCODE 4,30,\"128\",60,0,0,2,2,\"NO.6666666666\"\r\n"
                + "PRINT 1,1\r\nSOUND 2,100\r\n", new String(data, Charset.forName("GBK")));
    }
}
