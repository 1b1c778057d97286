/*
 * Finds USB-serial adapters by probing every attached device, opens the one picked by vendor id
 * and device id, and streams its readings from a background thread. connect(String, String)
 * matches a port from search() and hands it to the private connect(port). When USB permission is
 * missing, that method only sends the request, and the broadcast receiver resumes it once the
 * grant arrives; the same receiver tears the link down when the open device is detached. mPort is
 * the state shared by connect, disConnect, the receiver and the read thread. Call setCallback
 * before connect to get states, call readDataStart only after a successful connect, and call
 * unInitUSBPrintHelper last.
 */
package com.lanvimex.steelyard_library.usb_serial;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lanvimex.steelyard_library.ConnectCallback;
import com.lanvimex.steelyard_library.usb_serial.driver.UsbSerialDriver;
import com.lanvimex.steelyard_library.usb_serial.driver.UsbSerialPort;
import com.lanvimex.steelyard_library.usb_serial.driver.UsbSerialProber;
import com.lanvimex.steelyard_library.utils.WeightParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton for a scale behind a USB-serial adapter (CDC-ACM or CH34x), opened at 9600 8N1. The
 * read thread parses each chunk and broadcasts "steelyard"; states go to ConnectCallback with type
 * 2002.
 */
public class UsbSerialUtils {
    private static final String TAG = "USB_SERIAL_TAG";
    private static final String ACTION_USB_PERMISSION = "com.lanvimex.steelyard_library.USB_SERIAL_PERMISSION";
    private static final int BAUD_RATE = 9600;
    /**
     * Each bulk read waits at most this long, so the read loop rechecks its stop flag at least
     * once a second even when the scale is silent.
     */
    private static final int READ_TIMEOUT = 1000;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile UsbSerialUtils mInstance;
    private final Context mContext;
    /**
     * Stays null without USB host support; search() then returns an empty list, so connect can
     * only fail, and unInitUSBPrintHelper skips the unregister.
     */
    private UsbManager mUsbManager = null;
    private ConnectCallback callback = null;
    /**
     * The open, configured port, or null. The read thread reloads it on each loop and ends when it
     * finds null.
     */
    private UsbSerialPort mPort = null;
    private WeightReadThread weightThread = null;

    private UsbSerialUtils(Context context) {
        mContext = context;
        if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
            mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            // Not exported, so other apps cannot send to it; the permission PendingIntent names
            // this package explicitly so the grant still arrives.
            ContextCompat.registerReceiver(mContext, mUsbDeviceReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            Log.e(TAG, "不支持USB连接");
        }
    }

    /**
     * Only the first caller's context is kept until unInitUSBPrintHelper clears the instance.
     */
    public static UsbSerialUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (UsbSerialUtils.class) {
                if (mInstance == null) {
                    mInstance = new UsbSerialUtils(context);
                }
            }
        }
        return mInstance;
    }

    public void setCallback(ConnectCallback callback) {
        this.callback = callback;
    }

    /**
     * One port per attached device that has a driver; empty without USB host support.
     */
    public List<UsbSerialPort> search() {
        List<UsbSerialPort> ports = new ArrayList<>();
        if (mUsbManager == null) {
            return ports;
        }
        for (UsbDevice device : mUsbManager.getDeviceList().values()) {
            UsbSerialDriver driver = UsbSerialProber.probeDevice(device);
            if (driver != null) {
                ports.addAll(driver.getPorts());
            }
        }
        return ports;
    }

    /**
     * address is the vendor id and deviceId the UsbDevice id, both in decimal (the vendor id is
     * parsed, so a non-number throws NumberFormatException). The port already open reports state
     * 0; another one replaces it.
     */
    public void connect(String address, String deviceId) {
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(deviceId)) {
            connectFailed();
            return;
        }
        UsbSerialPort port = null;
        for (UsbSerialPort item : search()) {
            UsbDevice device = item.getDriver().getDevice();
            // The vendor id is parsed for each candidate, so a non-numeric address only throws
            // when at least one port exists; with no ports it ends in connectFailed. Example:
            // address "6790" (0x1A86) and deviceId "1003" pick the CH34x adapter whose UsbDevice
            // id is 1003.
            if (device.getVendorId() == Integer.parseInt(address) && deviceId.equals(String.valueOf(device.getDeviceId()))) {
                port = item;
                break;
            }
        }
        if (port == null) {
            connectFailed();
        } else if (mPort != null && mPort.getDriver().getDevice().equals(port.getDriver().getDevice())) {
            isConnect();
        } else {
            connect(port);
        }
    }

    /**
     * Without permission the request goes out and the receiver connects once it is granted.
     */
    private void connect(UsbSerialPort port) {
        // Reported before the permission check, so a pending request also shows state 1; the
        // receiver then calls this method again, and state 1 is reported a second time.
        connecting();
        UsbDevice device = port.getDriver().getDevice();
        if (!mUsbManager.hasPermission(device)) {
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName());
            // Mutable so the system can add EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED, which the
            // receiver reads.
            mUsbManager.requestPermission(device, PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_MUTABLE));
            return;
        }
        // Closes any earlier port first, so at most one port is held at a time.
        disConnect();
        UsbDeviceConnection connection = mUsbManager.openDevice(device);
        if (connection == null) {
            connectFailed();
            return;
        }
        try {
            port.open(connection);
            port.setParameters(BAUD_RATE, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
            // mPort is assigned only after open and setParameters both succeed, so the read thread
            // never reads a half-configured port.
            mPort = port;
            Log.e(TAG, "USB串口连接成功：" + device.getDeviceName());
            connectSuccess();
        } catch (IOException e) {
            Log.e(TAG, "USB串口连接失败", e);
            try {
                // close throws when the port holds no connection, as after a failed open has
                // cleared it; in that case the fresh connection is closed here so it is not left
                // open.
                port.close();
            } catch (IOException closeException) {
                connection.close();
            }
            connectFailed();
        }
    }

    public void readDataStart() {
        if (mPort == null) {
            return;
        }
        // A thread cannot be started twice, so a new one is made when none exists or the last one
        // has ended; a running thread is left alone.
        if (weightThread == null || !weightThread.isAlive()) {
            weightThread = new WeightReadThread();
        }
        if (!weightThread.isAlive()) {
            weightThread.start();
        }
    }

    /**
     * Like UsbUtils, also drops the callback: later state changes are not reported until
     * setCallback runs again.
     */
    public void stopReadUsbData() {
        callback = null;
        if (weightThread != null) {
            weightThread.shutdownThread();
            // The flag ends the loop at its next check. SystemClock.sleep ignores interrupts, and
            // the thread is not joined, so the old thread can still run for up to about a second
            // after this returns.
            weightThread.interrupt();
            weightThread = null;
        }
    }

    /**
     * Closes the port; nothing is reported.
     */
    public void disConnect() {
        UsbSerialPort port = mPort;
        // Cleared before closing, so the read thread stops picking up this port and a second call
        // does nothing.
        mPort = null;
        if (port != null) {
            try {
                port.close();
            } catch (IOException e) {
                Log.e(TAG, "USB串口关闭Exception=", e);
            }
        }
    }

    /**
     * Stops reading, closes the port, unregisters the receiver and clears the singleton.
     */
    public void unInitUSBPrintHelper() {
        // Reading stops and the port closes before the receiver is removed; the next getInstance
        // builds a fresh instance with a new receiver.
        stopReadUsbData();
        disConnect();
        if (mUsbManager != null) {
            mContext.unregisterReceiver(mUsbDeviceReceiver);
        }
        mInstance = null;
    }

    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                // The device is taken from the intent rather than from the earlier search. Its
                // first port is used, since each driver here exposes exactly one. A missing device
                // or one with no driver counts as denied.
                UsbSerialDriver driver = device == null ? null : UsbSerialProber.probeDevice(device);
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && driver != null) {
                    // This second pass now passes the permission check and opens the port.
                    connect(driver.getPorts().get(0));
                } else {
                    Log.e(TAG, "Permission denied for device");
                    connectFailed();
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())
                    && device != null && mPort != null && device.equals(mPort.getDriver().getDevice())) {
                // 已连接的设备被拔出
                ConnectCallback savedCallback = callback;
                stopReadUsbData();
                disConnect();
                // stopReadUsbData clears the callback, so it is restored here and the failure
                // state 3 still reaches the caller.
                callback = savedCallback;
                connectFailed();
            }
        }
    };

    /**
     * 读取电子秤数据：每次最多 64 字节，解析后广播 "steelyard"，有数据时间隔 300ms；端口关闭后结束
     */
    private final class WeightReadThread extends Thread {
        /**
         * volatile so the flag set by shutdownThread on another thread is seen by the loop.
         */
        private volatile boolean isConnect = true;

        @Override
        public void run() {
            byte[] buffer = new byte[64];
            while (isConnect) {
                // Read once per pass, so a disConnect between the null check and the read cannot
                // cause a null dereference.
                UsbSerialPort port = mPort;
                if (port == null) {
                    break;
                }
                try {
                    // Returns 0 on timeout, and the loop simply goes round again.
                    int length = port.read(buffer, READ_TIMEOUT);
                    if (length > 0) {
                        String weight = WeightParser.parse(buffer, length);
                        Log.e(TAG, "Weighing: " + weight);
                        Intent intent = new Intent("steelyard");
                        intent.putExtra("data", weight);
                        mContext.sendBroadcast(intent);
                        // After each chunk the loop pauses 300 ms, so at most about three readings
                        // are broadcast each second.
                        SystemClock.sleep(300);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "USB串口读取Exception=", e);
                    // A read error ends the thread without reporting any state change.
                    break;
                }
            }
        }

        private void shutdownThread() {
            isConnect = false;
        }
    }

    // 连接类型 2002；状态：0 已连接 1 连接中 2 成功 3 失败
    private void connectFailed() {
        // Each state helper does nothing while no callback is set, for example after
        // stopReadUsbData.
        if (callback != null) {
            callback.connectStateChanged(2002, 3);
        }
    }

    private void connecting() {
        if (callback != null) {
            callback.connectStateChanged(2002, 1);
        }
    }

    private void connectSuccess() {
        if (callback != null) {
            callback.connectStateChanged(2002, 2);
        }
    }

    private void isConnect() {
        if (callback != null) {
            callback.connectStateChanged(2002, 0);
        }
    }
}
