/*
 * Drives the scale connection screen against a simulated serial port, USB device and Bluetooth
 * adapter. Tests reach a connected scale either by scanning and picking a row of the selection
 * list, or by saving an address in preferences before the activity is built. They then wait for
 * the button to read 断开连接 ("disconnect") before checking the status texts, the saved address and
 * the weight the screen shows for bytes fed into the device. Other cases cover a port listing with
 * no folder to read, a rebuilt screen keeping its device list, and a disconnect that also closes
 * the serial port.
 */
package com.lanvimex.sorting.ui.connect;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.db.SteelyardKitHelper;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.ShadowRfcommDevice;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.widget.SelectListDialog;
import com.lanvimex.steelyard_library.serialport.SerialPortUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/** SC1/SC2: the scale connection screen connects a picked or saved scale, shows its weight, disconnects it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class})
public class SteelyardConnectActivityTest {
    private SteelyardConnectActivity activity;

    @Before
    public void setUp() throws IOException {
        Devices.setUp();
    }

    @After
    public void tearDown() {
        Devices.tearDown();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void open() {
        activity = Robolectric.buildActivity(SteelyardConnectActivity.class).setup().get();
    }

    // The button text turning to 断开连接 is the signal these tests use for a finished connection.
    private void waitConnected() {
        Ui.waitUntil(() -> text(R.id.steelyard_btn).equals("断开连接"));
    }

    // Waits for the exact formatted text, so readings are compared only after the screen has
    // parsed them.
    private void waitWeight(String shown) {
        Ui.waitUntil(() -> text(R.id.steelyard_value_tv).equals(shown));
    }

    @Test
    public void serialScalePickedInTheListIsConnectedSavedAndWeighs() throws IOException {
        open();
        // No link radio button is clicked before the scan, and the list that appears holds the
        // serial port.
        activity.findViewById(R.id.steelyard_btn).performClick();
        Ui.idleFor(1500);
        Ui.pickInSelectList(activity, 0);
        waitConnected();

        assertEquals("电子秤连接成功", Screens.toast());
        assertEquals("已连接", text(R.id.connect_status_tv));
        assertEquals("已连接：串口", text(R.id.steelyard_status_tv));
        // The serial address is the code 20010, then the port name ttyS10, then 9600, each
        // separated by #.
        assertEquals("20010#ttyS10#9600", SharePreferenceUtils.getString("steelyard_address"));
        // The frame ST,GS,+0012.50kg is shown as its number 0012.50, with leading zeros kept,
        // inside the 电子秤数据 label.
        Devices.feedSerial("ST,GS,+0012.50kg\r\n");
        waitWeight("(电子秤数据:0012.50)");
    }

    @Test
    public void anUnreadableDeviceFolderListsNoSerialPort() {
        // Points the serial port search at a folder that does not exist under the test device
        // folder. The scan finds no port, so the screen shows the steelyard_port_not_connect toast
        // instead of a list.
        System.setProperty("lanvimex.serial.devroot", new File(System.getProperty("lanvimex.device.dir"), "missing").getPath());
        open();
        activity.findViewById(R.id.steelyard_btn).performClick();
        Ui.idleFor(1500);

        assertEquals(activity.getString(R.string.steelyard_port_not_connect), Screens.toast());
    }

    @Test
    public void theDeviceListComesBackWhenTheScreenIsRebuilt() {
        ActivityController<SteelyardConnectActivity> screen = Robolectric.buildActivity(SteelyardConnectActivity.class).setup();
        screen.get().findViewById(R.id.steelyard_btn).performClick();
        Ui.idleFor(1500);
        // recreate destroys and rebuilds the activity. The dialog looked up afterwards belongs to
        // the new instance, so its single listed port must have survived the rebuild.
        screen.recreate();

        RecyclerView list = Screens.dialog(screen.get(), SelectListDialog.class).findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void bluetoothScaleFoundByTheScanIsConnectedAndSaved() {
        Application app = RuntimeEnvironment.getApplication();
        // Reports Bluetooth LE support and grants the advertise permission in the shadow system
        // before the screen opens, so both are in place when the Bluetooth scan starts.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE);
        BluetoothDevice scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Devices.MAC);
        shadowOf(scale).setName("Scale");
        open();

        activity.findViewById(R.id.radio_bluetooth).performClick();
        activity.findViewById(R.id.steelyard_btn).performClick();
        // Robolectric runs no real discovery, so the test sends ACTION_FOUND itself, carrying the
        // named device and a class value. The BluetoothClass is built by reflection through its
        // int constructor.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, scale)
                .putExtra(BluetoothDevice.EXTRA_CLASS, ReflectionHelpers.callConstructor(BluetoothClass.class, from(int.class, 0x1F00))));
        // Idles 6 s, far longer than the 1.5 s serial listing, so the found device is in the
        // selection list before its first row is picked.
        Ui.idleFor(6000);
        Ui.pickInSelectList(activity, 0);
        waitConnected();

        assertEquals("已连接：蓝牙", text(R.id.steelyard_status_tv));
        // Saved in the same Bluetooth form the print tests use: 20030, the MAC with a 0 appended,
        // then null.
        assertEquals("20030#" + Devices.MAC + "0#null", SharePreferenceUtils.getString("steelyard_address"));
    }

    @Test
    public void savedUsbScaleIsReconnectedWhenTheScreenOpens() {
        // Vendor id 0x0483 is 1155 in decimal and appears as 11550 in the saved address, in the
        // same way the printer address appends a 0.
        Devices.attachUsb(0x0483, "SCALE-1", 0xFF);
        SharePreferenceUtils.putString("steelyard_address", "20000#11550#SCALE-1");
        open();
        waitConnected();

        assertTrue(((RadioButton) activity.findViewById(R.id.radio_usb)).isChecked());
        assertEquals("已连接：USB", text(R.id.steelyard_status_tv));
        // The expected 0012.50 is the frame's characters after = read in reverse: 05.2100
        // backwards is 0012.50.
        Devices.feedUsb("=05.2100");
        waitWeight("(电子秤数据:0012.50)");
    }

    @Test
    public void disconnectResetsTheScreenAndClosesThePort() {
        SharePreferenceUtils.putString("steelyard_address", "20010#ttyS10#9600");
        open();
        waitConnected();
        // Listing another link type leaves the serial link as the one to disconnect
        SteelyardKitHelper.getInstance(activity).getDeviceList(2000);

        // Clicking while connected disconnects. The button goes back to 扫描设备 ("scan devices") and
        // the weight view is hidden.
        activity.findViewById(R.id.steelyard_btn).performClick();

        assertEquals("未连接", text(R.id.connect_status_tv));
        assertEquals("未连接", text(R.id.steelyard_status_tv));
        assertEquals("扫描设备", text(R.id.steelyard_btn));
        assertEquals(View.GONE, activity.findViewById(R.id.steelyard_value_tv).getVisibility());
        // The serial helper's static port field is null once the port has been closed.
        assertNull(SerialPortUtils.mSerialPort);
        assertFalse(SteelyardKitHelper.getInstance(activity).isConnect());
    }
}
