/*
 * Drives LineConnectActivity for the wired serial scale and the USB printer, building the screen
 * directly and releasing its serial port and USB helper in tearDown. Serial ports are looked up
 * under the directory in the lanvimex.serial.devroot property. Bytes written to a port can be read
 * back from a .tx file under lanvimex.device.dir. USB traffic goes through ShadowUsbConnection.
 * Results are read from status texts, toasts and the saved steelyard_address and print_address
 * preferences.
 */
package com.lanvimex.sorting.ui.connect;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.ShadowRfcommDevice;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.utils.PermissionUtils;
import com.lanvimex.steelyard_library.serialport.SerialPortUtils;
import com.lanvimex.steelyard_library.usb.UsbUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LN1-LN4: the wired screen (started by the host only) connects the serial scale (or offers a port) and the USB printer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class})
public class LineConnectActivityTest {
    /** steelyard_address as SteelyardConnectActivity saves it and every reader splits it: type, port, baud. */
    private static final String SAVED_SCALE = "20010#ttyS10#9600";
    // Compared verbatim with what the screen saves for the printer that Devices.attachUsb adds in
    // these tests. It is also seeded to have the screen reconnect that printer.
    private static final String SAVED_PRINTER = "20000#40700#PRINTER-1";
    private final Application app = RuntimeEnvironment.getApplication();
    private LineConnectActivity activity;

    @Before
    public void setUp() throws IOException {
        Devices.setUp();
        // Clears the cached UsbUtils so that an instance from an earlier test is not reused.
        ReflectionHelpers.setStaticField(UsbUtils.class, "mInstance", null);
    }

    /** The screen's serial port and USB helper are not the kits' ones: released here. */
    @After
    public void tearDown() {
        // Run before Devices.tearDown, because the screen's port and USB helper are not the ones
        // Devices manages.
        SerialPortUtils.getInstance(app).closeSerialPort();
        UsbUtils.getInstance(app).unInitUSBPrintHelper();
        Devices.tearDown();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void open() {
        activity = Robolectric.buildActivity(LineConnectActivity.class).setup().get();
    }

    @Test
    public void scaleConnectsIsSavedAsTheOtherReadersReadItAndWeighs() throws IOException {
        // Kept so the real device root can be restored before a port is picked.
        String devRoot = System.getProperty("lanvimex.serial.devroot");
        // An empty device root makes the first connect fail, so the screen offers the port
        // chooser.
        System.setProperty("lanvimex.serial.devroot", Files.createTempDirectory("noports").toString());
        open();
        activity.findViewById(R.id.line_steelyard_btn).performClick();
        Ui.waitUntil(() -> "有线连接失败".equals(Screens.toast()));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        // The chooser still lists /dev/ttyS1 while the device root is empty.
        assertEquals("/dev/ttyS1", chooser.getListView().getAdapter().getItem(0));

        // Restored before the pick so that opening the chosen port finds the device Devices set
        // up.
        System.setProperty("lanvimex.serial.devroot", devRoot);
        shadowOf(chooser.getListView()).performItemClick(0);
        Ui.waitUntil(() -> text(R.id.line_steelyard_status).equals("已连接"));

        assertEquals("电子秤连接成功", Screens.toast());
        assertEquals(SAVED_SCALE, SharePreferenceUtils.getString("steelyard_address"));
        // The line is fed as raw serial bytes, and the shown weight is polled because reading
        // happens off the main thread.
        Devices.feedSerial("ST,GS,+0012.50kg\r\n");
        Ui.waitUntil(() -> text(R.id.line_steelyard_value).equals("(电子秤数值:0012.50)"));
    }

    @Test
    public void scaleSavedByTheScaleScreenIsReconnectedOnOpen() {
        SharePreferenceUtils.putString("steelyard_address", SAVED_SCALE);
        open();

        // Asserted without waiting, so the saved scale is reconnected while setup() runs.
        assertEquals("已连接", text(R.id.line_steelyard_status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_steelyard_zero).getVisibility());
        // Opened again while the port is still open: it is kept, and shown connected
        open();
        assertEquals("已连接", text(R.id.line_steelyard_status));
    }

    @Test
    public void zeroSendsTheZeroCommandToTheScale() throws IOException {
        SharePreferenceUtils.putString("steelyard_address", SAVED_SCALE);
        open();

        activity.findViewById(R.id.line_steelyard_zero).performClick();

        // The zero command is expected to be written during the click, since the file is read
        // right after it.
        File sent = new File(System.getProperty("lanvimex.device.dir"), "ttyS1.tx");
        assertArrayEquals(new byte[]{0x02, 'A', 'Z', 0x03}, Files.readAllBytes(sent.toPath()));
    }

    @Test
    public void usbPrinterConnectsAndIsSaved() {
        // Attaches the printer before the screen opens; its name is the last field of
        // SAVED_PRINTER.
        Devices.attachUsb(0x0FE6, "PRINTER-1", 7);
        open();

        activity.findViewById(R.id.line_print_btn).performClick();

        // These are checked without waiting, so the connect and the save both finish inside the
        // click.
        assertEquals("已连接", text(R.id.line_print_status));
        assertEquals("打印机连接成功", Screens.toast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_print_test).getVisibility());
        assertEquals(SAVED_PRINTER, SharePreferenceUtils.getString("print_address"));
    }

    @Test
    public void usbPrinterWithoutPermissionConnectsOnceItIsGranted() {
        UsbDevice printer = Devices.attachUsb(0x0FE6, "PRINTER-1", 7);
        UsbManager usbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        // Without permission, the first click fails with the retry toast.
        shadowOf(usbManager).revokePermission(printer, app.getPackageName());
        open();

        activity.findViewById(R.id.line_print_btn).performClick();
        assertEquals("有线连接失败,请重新连接", Screens.toast());
        // The user allows it: the system answers the permission request
        shadowOf(usbManager).addOrUpdateUsbDevice(printer, true);
        app.sendBroadcast(new Intent("com.android.usb.USB_PERMISSION").putExtra(UsbManager.EXTRA_DEVICE, printer)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        Ui.waitUntil(() -> text(R.id.line_print_status).equals("已连接"));
    }

    @Test
    public void testPrintSendsTheSampleReceiptToTheSavedPrinter() {
        Devices.attachUsb(0x0FE6, "PRINTER-1", 7);
        SharePreferenceUtils.putString("print_address", SAVED_PRINTER);
        open();
        PermissionUtils.recycle(); // no other print click within the 2 s throttle

        activity.findViewById(R.id.line_print_test).performClick();

        // The job is decoded as GBK because the receipt holds Chinese text. The test waits until
        // the bytes end with the closing PRINT and SOUND commands, so the whole job has arrived
        // before a TEXT line is checked.
        Charset gbk = Charset.forName("GBK");
        Ui.waitUntil(() -> new String(Devices.usbPrinted(), gbk).endsWith("PRINT 1,1\r\nSOUND 2,100\r\n"));
        assertTrue(new String(Devices.usbPrinted(), gbk).contains("TEXT 4,0,\"TSS24.BF2\",0,1,1,\"商品名称：示例商品\"\r\n"));
    }
}
