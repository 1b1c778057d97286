package com.lanvimex.sorting.db;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.bean.PrintPCLabelInfo;
import com.lanvimex.sorting.bean.PrintParam;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.ShadowRfcommDevice;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.steelyard_library.bean.PrintConfig;
import com.lanvimex.steelyard_library.bean.PrintLabelContentInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Labels through PrintKitHelper (connect as the saved address, then print) to the printer stand-ins, read back as TSPL. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class})
public class PrintLabelTest {
    private static final Charset GBK = Charset.forName("GBK");
    private static final String HEADER = "\r\nSIZE 60 mm,40 mm\r\nGAP 3 mm,0 mm\r\nDIRECTION 0,0\r\nREFERENCE 0,0\r\n"
            + "SPEED 1.5\r\nDENSITY 5\r\nSET TEAR ON\r\nCLS\r\n";
    private static final String END = "PRINT 1,1\r\nSOUND 2,100\r\nCASHDRAWER 1,255,255\r\n";
    private PrintKitHelper kit;

    @Before
    public void setUp() throws IOException {
        Devices.setUp();
        kit = PrintKitHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Devices.tearDown();
    }

    private void connect(String... device) {
        AtomicBoolean connected = new AtomicBoolean();
        kit.setPrintCallback((connect, state) -> connected.set(connect));
        kit.connectPrint(device);
        Ui.waitUntil(connected::get);
    }

    private static PrintLabelContentInfo row(String labelCode, String printName, String printType) {
        PrintLabelContentInfo row = new PrintLabelContentInfo();
        row.setLabelCode(labelCode);
        row.setPrintName(printName);
        row.setPrintType(printType);
        row.setCheck(true);
        return row;
    }

    @Test
    public void sortingLabelReachesTheUsbPrinterAsTspl() {
        Devices.attachUsb(0x0FE6, "PRINTER-1", 7);
        connect("2000", String.valueOf(0x0FE6), "PRINTER-1");
        SharePreferenceUtils.putString("labelSettingJson", JsonUtils.objectToJson(new PrintConfig()));
        SharePreferenceUtils.putString("labelShowJson", JsonUtils.objectToJson(Arrays.asList(
                row("productName", "商品名称", "TXT"), row("completedQuantity", "数量", "TXT"),
                row("skuBarCode", "包装条码", "BARCODE"), row("OCP", "订单", "QRCODE"))));
        PrintParam param = new PrintParam();
        param.setProductName("白菜");
        param.setCompletedQuantity(new BigDecimal("2.5"));
        param.setSortingUnit("kg");
        param.setSkuBarCode("6901234567890");
        param.setSellOrderProductId("OCP-1");

        kit.printStoring(Collections.singletonList(param));

        Ui.waitUntil(() -> new String(Devices.usbPrinted(), GBK).endsWith(END));
        assertEquals(HEADER
                + "TEXT 10,0,\"TSS24.BF2\",0,1,1,\"白菜\"\r\n"
                + "TEXT 10,26,\"TSS24.BF2\",0,1,1,\"数量:2.5kg\"\r\n"
                + "BARCODE 20,52,\"128M\",68,1,0,2,2,\"6901234567890\"\r\n"
                + "TEXT 10,184,\"TSS24.BF2\",0,1,1,\"订单:\"\r\n"
                + "QRCODE 126,144,L,6,A,0,\"OCP-1\"\r\n" + END, new String(Devices.usbPrinted(), GBK));
    }

    @Test
    public void aServerTemplateElementWithoutOptionsLeavesTheOthersPrinting() {
        Devices.attachUsb(0x0FE6, "PRINTER-1", 7);
        connect("2000", String.valueOf(0x0FE6), "PRINTER-1");
        PrintPCLabelInfo template = new PrintPCLabelInfo();
        template.setCustomerGroupIds(Collections.singletonList("G1"));
        template.setFontSetting("{\"panels\":[{\"width\":60,\"height\":40,\"topOffset\":0,\"leftOffset\":0,\"printElements\":["
                + "{\"printElementType\":{\"title\":\"Logo\",\"type\":\"image\"}},{\"options\":{\"left\":4,\"top\":14,"
                + "\"fontSize\":9,\"field\":\"productName\"},\"printElementType\":{\"title\":\"Product\",\"type\":\"text\"}}]}]}");
        PrintParam param = new PrintParam();
        param.setCustomerGroupId("G1");
        param.setProductName("白菜");

        kit.printStoring(Collections.singletonList(param), Collections.singletonList(template));

        Ui.waitUntil(() -> new String(Devices.usbPrinted(), GBK).endsWith(END));
        assertTrue(new String(Devices.usbPrinted(), GBK).contains("\"白菜\""));
    }

    @Test
    public void testPrintReachesTheBluetoothPrinter() throws IOException {
        connect("2003", Devices.MAC, "null");
        ByteArrayOutputStream printed = Devices.bluetoothPrinted();

        kit.testPrint("Test 测试");

        Ui.waitUntil(() -> printed.toString(GBK).endsWith(END));
        assertEquals(HEADER + "TEXT 10,0,\"TSS24.BF2\",0,2,2,\"Test 测试\"\r\n" + END, printed.toString(GBK));
    }
}
