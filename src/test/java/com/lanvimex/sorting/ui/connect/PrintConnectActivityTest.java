/*
 * Drives the printer connection screen under Robolectric, with USB and Bluetooth shadows and a
 * simulated USB printer attached before every test. A test either saves a printer address in
 * preferences before building the activity, so the screen reconnects it on open, or scans and
 * picks the first row of the selection list. It then checks the status texts, the saved address,
 * the toast, the test-print button and the bytes the printer received.
 */
package com.lanvimex.sorting.ui.connect;

import android.Manifest;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.db.PrintKitHelper;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.ShadowRfcommDevice;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.utils.PermissionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.Charset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PC1-PC3: the printer connection screen connects a picked or saved printer, disconnects it, prints a test line. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class})
public class PrintConnectActivityTest {
    // HomeTest builds this same string as "20000#" + 0x0FE6 + "0#PRINTER-1". 0x0FE6 is 4070 in
    // decimal, so the middle field is 4070 followed by 0, and the last field is the serial number
    // passed to attachUsb in setUp.
    private static final String SAVED_USB_PRINTER = "20000#40700#PRINTER-1";
    private PrintConnectActivity activity;

    @Before
    public void setUp() throws IOException {
        Devices.setUp();
        Devices.attachUsb(0x0FE6, "PRINTER-1", 7);
    }

    @After
    public void tearDown() {
        Devices.tearDown();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Waits for the test-print button to become visible, which these tests use as the sign that
    // the saved printer has reconnected.
    private void openConnected() {
        activity = Robolectric.buildActivity(PrintConnectActivity.class).setup().get();
        Ui.waitUntil(() -> activity.findViewById(R.id.print_test).getVisibility() == View.VISIBLE);
    }

    @Test
    public void usbPrinterPickedInTheListIsConnectedAndSaved() {
        activity = Robolectric.buildActivity(PrintConnectActivity.class).setup().get();
        // With nothing connected, the search button starts a scan; the 1.5 s idle lets the
        // selection list fill before its first row is picked.
        activity.findViewById(R.id.search_btn).performClick();
        Ui.idleFor(1500);
        Ui.pickInSelectList(activity, 0);
        // The wait ends once the picked printer's address is saved, so the assertions below run
        // after the connection has finished.
        Ui.waitUntil(() -> SAVED_USB_PRINTER.equals(SharePreferenceUtils.getString("print_address")));

        assertEquals("打印机连接成功", Screens.toast());
        assertEquals("已连接", text(R.id.connect_status_tv));
        assertEquals("已连接：USB", text(R.id.print_status_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.print_test).getVisibility());
    }

    @Test
    public void savedBluetoothPrinterIsReconnectedWhenTheScreenOpens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE);
        // A Bluetooth address in the same three-field form: 20030 in front, the shadow device's
        // MAC with a 0 appended, and null as the last field.
        SharePreferenceUtils.putString("print_address", "20030#" + Devices.MAC + "0#null");
        openConnected();

        assertTrue(((RadioButton) activity.findViewById(R.id.radio_bluetooth)).isChecked());
        assertEquals("已连接：蓝牙", text(R.id.print_status_tv));
    }

    @Test
    public void disconnectResetsTheScreen() {
        SharePreferenceUtils.putString("print_address", SAVED_USB_PRINTER);
        openConnected();

        // Once connected, the same search button disconnects instead of scanning.
        activity.findViewById(R.id.search_btn).performClick();

        assertEquals("未连接", text(R.id.connect_status_tv));
        assertEquals("未连接", text(R.id.print_status_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.print_test).getVisibility());
        // Checks that the printer helper itself, not just the views, reports no connection.
        assertFalse(PrintKitHelper.getInstance(activity).isConnect());
    }

    @Test
    public void testPrintReachesThePrinter() {
        SharePreferenceUtils.putString("print_address", SAVED_USB_PRINTER);
        openConnected();
        PermissionUtils.recycle(); // no other print click within the 2 s throttle

        activity.findViewById(R.id.print_test).performClick();

        // The printed bytes are decoded as GBK. Waiting on the tail of the job, which ends with
        // the PRINT, SOUND and CASHDRAWER commands, means the whole job has arrived before its
        // body is checked.
        Ui.waitUntil(() -> new String(Devices.usbPrinted(), Charset.forName("GBK")).endsWith("PRINT 1,1\r\nSOUND 2,100\r\nCASHDRAWER 1,255,255\r\n"));
        // The body carries the success text as a TEXT command with its font and scale arguments.
        assertTrue(new String(Devices.usbPrinted(), Charset.forName("GBK")).contains("TEXT 10,0,\"TSS24.BF2\",0,2,2,\"打印机连接成功!\"\r\n"));
    }
}
