/*
 * Drives BluetoothConnectActivity against one bonded device at Devices.MAC: it scans for and picks
 * a scale, fails to reach a scale, reconnects a saved printer, and disconnects. The shadows make
 * the screen's insecure RFCOMM socket the same socket a test gets from
 * createRfcommSocketToServiceRecord. A test can therefore set a connect failure on that socket or
 * check isConnected. Each test builds the screen directly rather than through Screens, so tearDown
 * releases the screen's Bluetooth link before Devices.tearDown.
 */
package com.lanvimex.sorting.ui.connect;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.lanvimex.steelyard_library.bluetooth.BluetoothUtils;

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

import java.io.IOException;
import java.util.Collections;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/** BT1-BT3: the Bluetooth screen (started by the host only) connects a paired scale or printer and disconnects it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class})
public class BluetoothConnectActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothDevice device;
    private BluetoothConnectActivity activity;

    /** One paired device at Devices.MAC; the screen asks for every Bluetooth permission. */
    @Before
    public void setUp() throws IOException {
        Devices.setUp();
        // Granted so that the screen's request for every Bluetooth permission is met.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Devices.MAC);
        // The device is both marked bonded and listed as the adapter's only bonded device.
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
    }

    /** The screen's Bluetooth link is not the kits' one: released here. */
    @After
    public void tearDown() {
        // Runs before Devices.tearDown, because the screen's link is held by BluetoothUtils and
        // not by the kits Devices manages.
        BluetoothUtils.getInstance(app).unInstallBlue();
        Devices.tearDown();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void open() {
        activity = Robolectric.buildActivity(BluetoothConnectActivity.class).setup().get();
    }

    /** Opens the screen, scans, and picks the scale the scan found. */
    private void pickTheScannedScale() {
        // The feature and the name are set before open(), because the screen is built inside it.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(device).setName("Scale");
        open();

        activity.findViewById(R.id.bluetooth_steelyard_btn).performClick();
        // Fakes a discovery result for the device. The BluetoothClass extra is built by reflection
        // from a raw value.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_CLASS, ReflectionHelpers.callConstructor(BluetoothClass.class, from(int.class, 0x1F00))));
        // Advances the main looper's clock 6 s so that delayed work posted by the scan runs. The
        // latest dialog is then expected to list the found devices, and its first row is picked.
        Ui.idleFor(6000);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
    }

    @Test
    public void scaleFoundByTheScanIsConnectedSavedAndWeighs() throws IOException {
        pickTheScannedScale();
        // Connecting happens off the main thread, so the status text is polled.
        Ui.waitUntil(() -> text(R.id.bluetooth_steelyard_status).equals("已连接"));

        assertEquals("蓝牙电子秤已连接成功", Screens.toast());
        // The saved address is compared verbatim with what the screen stores for this device and
        // name.
        assertEquals("20030#" + Devices.MAC + "0#Scale", SharePreferenceUtils.getString("steelyard_address"));
        Devices.feedBluetooth("=05.2100");
        Ui.waitUntil(() -> text(R.id.bluetooth_steelyard_value).equals("(电子秤数值:0012.50)"));
    }

    // The socket is fetched before the screen opens so that it can fail. Through
    // ShadowRfcommDevice it is the one the screen will try to connect.
    @Test
    public void aPairedScaleThatCannotBeReachedIsNotSaved() throws IOException {
        // Out of range: the link cannot be opened
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        socket.close();
        shadowOf(socket).setConnectException(new IOException("out of range"));
        pickTheScannedScale();
        Ui.waitUntil(() -> "蓝牙连接失败，请重试~".equals(Screens.toast()));

        assertEquals("未连接", text(R.id.bluetooth_steelyard_status));
        // A failed connect leaves steelyard_address unset.
        assertNull(SharePreferenceUtils.getString("steelyard_address"));
    }

    @Test
    public void savedPrinterIsReconnectedWhenTheScreenOpens() {
        // A saved printer address makes the screen reconnect as it opens.
        SharePreferenceUtils.putString("print_address", "20030#" + Devices.MAC + "0#Printer");
        open();
        // The test-print button is shown only once the printer link is up.
        Ui.waitUntil(() -> activity.findViewById(R.id.bluetooth_print_test).getVisibility() == View.VISIBLE);

        assertEquals("蓝牙打印机已连接成功", Screens.toast());
        assertEquals("已连接", text(R.id.bluetooth_print_status));
    }

    @Test
    public void disconnectClosesTheLinkAndTheDroppedLinkResetsTheScreen() throws IOException {
        SharePreferenceUtils.putString("print_address", "20030#" + Devices.MAC + "0#Printer");
        open();
        // This is the socket the screen connects, so its isConnected state shows the screen's
        // link.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        Ui.waitUntil(socket::isConnected);

        activity.findViewById(R.id.bluetooth_print_btn).performClick();
        // Checked right after the click without waiting, so the click closes the socket on the
        // main thread.
        assertFalse(socket.isConnected());
        // The system reports the closed link as ACL_DISCONNECTED.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        Ui.waitUntil(() -> text(R.id.bluetooth_print_status).equals("未连接"));

        // The dropped link also hides the test-print button again.
        assertEquals(View.GONE, activity.findViewById(R.id.bluetooth_print_test).getVisibility());
    }
}
