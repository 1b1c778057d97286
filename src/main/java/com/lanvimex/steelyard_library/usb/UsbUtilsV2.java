package com.lanvimex.steelyard_library.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lanvimex.steelyard_library.ConnectCallback;
import com.lanvimex.steelyard_library.utils.ByteUtil;
import com.lanvimex.steelyard_library.utils.WeightParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton USB host helper for both the scale and the label printer. Unlike UsbUtils it lists
 * and connects any device (no printer-class filter), keeps the interface claimed while
 * connected, reads the scale from a bulk or interrupt IN endpoint and prints to a bulk OUT
 * endpoint. States go to ConnectCallback with type 2000.
 */
public class UsbUtilsV2 {
    private static final String TAG = "USB_TAG";
    private static final String ACTION_USB_PERMISSION = "com.lanvimex.steelyard_library.USB_PERMISSION";
    private static final int USB_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 1000;

    private static volatile UsbUtilsV2 mInstance;
    private final Context mContext;
    private UsbManager mUsbManager = null;
    private ConnectCallback callback = null;

    private UsbDevice connectDevice = null;
    private UsbInterface mUsbInterface = null;
    private UsbDeviceConnection mUsbDeviceConnection = null;
    private UsbEndpoint mUsbEndpointIn = null;
    private UsbEndpoint mUsbEndpointOut = null;
    private WeightReadThread weightThread = null;

    private UsbUtilsV2(Context context) {
        mContext = context;
        // Without the USB host feature mUsbManager stays null: the list is null and connect fails.
        if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
            mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            ContextCompat.registerReceiver(mContext, mUsbDeviceReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            Log.e(TAG, "不支持USB连接");
        }
    }

    /**
     * Only the first caller's context is kept until unInitUSBPrintHelper clears the instance.
     */
    public static UsbUtilsV2 getInstance(Context context) {
        if (mInstance == null) {
            synchronized (UsbUtilsV2.class) {
                if (mInstance == null) {
                    mInstance = new UsbUtilsV2(context);
                }
            }
        }
        return mInstance;
    }

    public void setCallback(ConnectCallback callback) {
        this.callback = callback;
    }

    /**
     * Every attached device, scale or printer; null without USB host support.
     */
    public List<UsbDevice> getUSBSteelyardDeviceList() {
        if (mUsbManager == null) {
            return null;
        }
        return new ArrayList<>(mUsbManager.getDeviceList().values());
    }

    /**
     * address is the vendor id in decimal (parsed, so a non-number throws NumberFormatException).
     * The first device of that vendor with this serial is taken; an empty serial, or the text
     * "null" that the connect screens save for a device without one, takes the first device of
     * the vendor. The device already held reports state 0; another one replaces it.
     */
    public void connect(String address, String serialNumber) {
        if (mUsbManager == null || TextUtils.isEmpty(address)) {
            connectFailed();
            return;
        }
        boolean anySerial = TextUtils.isEmpty(serialNumber) || "null".equals(serialNumber);
        UsbDevice deviceTemp = null;
        for (UsbDevice device : mUsbManager.getDeviceList().values()) {
            if (device.getVendorId() == Integer.parseInt(address) && (anySerial || serialNumber.equals(device.getSerialNumber()))) {
                deviceTemp = device;
                break;
            }
        }
        if (deviceTemp == null) {
            connectFailed();
        } else if (deviceTemp.equals(connectDevice) && mUsbDeviceConnection != null) {
            isConnect();
        } else {
            connect(deviceTemp);
        }
    }

    /**
     * Without permission the request goes out and the receiver connects once it is granted.
     * The first interface with a bulk/interrupt IN or bulk OUT endpoint is claimed and stays
     * claimed until disConnect.
     */
    private void connect(UsbDevice device) {
        connecting();
        if (!mUsbManager.hasPermission(device)) {
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName());
            mUsbManager.requestPermission(device, PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_MUTABLE));
            return;
        }
        disConnect();
        UsbDeviceConnection connection = mUsbManager.openDevice(device);
        if (connection == null) {
            connectFailed();
            return;
        }
        for (int interfaceIndex = 0; interfaceIndex < device.getInterfaceCount(); interfaceIndex++) {
            UsbInterface usbInterface = device.getInterface(interfaceIndex);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int endPointIndex = 0; endPointIndex < usbInterface.getEndpointCount(); endPointIndex++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(endPointIndex);
                int type = endpoint.getType();
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN && in == null
                        && (type == UsbConstants.USB_ENDPOINT_XFER_BULK || type == UsbConstants.USB_ENDPOINT_XFER_INT)) {
                    in = endpoint;
                } else if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT && out == null && type == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    out = endpoint;
                }
            }
            if ((in != null || out != null) && connection.claimInterface(usbInterface, true)) {
                Log.e(TAG, "连接usb成功：" + device.getDeviceName());
                connectDevice = device;
                mUsbInterface = usbInterface;
                mUsbEndpointIn = in;
                mUsbEndpointOut = out;
                mUsbDeviceConnection = connection;
                connectSuccess();
                return;
            }
        }
        connection.close();
        connectFailed();
    }

    /**
     * 直接把数据写入连接端点：64 字节分包，失败的分包 50ms 后重发
     *
     * @return 0 未连接设备 1 发送成功 2 发送失败
     */
    public int writeDataImmediately(byte[] bytes) {
        UsbEndpoint endPoint = mUsbEndpointOut;
        if (connectDevice == null || mUsbDeviceConnection == null || endPoint == null || bytes == null) {
            return 0;
        }
        int writeOffset = 0;
        List<byte[]> listByteArray = ByteUtil.getListByteArray(bytes, 64);
        int i = 0;
        // The loop ends when every chunk is sent or the connection is dropped (disConnect, detach).
        while (i < listByteArray.size()) {
            UsbDeviceConnection connection = mUsbDeviceConnection;
            if (connection == null || connectDevice == null) {
                Log.e(TAG, "Interrupt transmission");
                break;
            }
            int status = connection.bulkTransfer(endPoint, listByteArray.get(i), listByteArray.get(i).length, USB_TIMEOUT);
            if (status > 0) {
                writeOffset += status;
                i++;
            } else {
                Log.e(TAG, "send error");
                SystemClock.sleep(50);
            }
        }
        listByteArray.clear();
        return writeOffset == bytes.length ? 1 : 2;
    }

    /**
     * Needs a connection with an IN endpoint (a printer without one has nothing to read).
     */
    public void readDataStart() {
        if (mUsbDeviceConnection == null || mUsbEndpointIn == null) {
            return;
        }
        if (weightThread == null || !weightThread.isAlive()) {
            weightThread = new WeightReadThread();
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
            weightThread.interrupt();
            weightThread = null;
        }
    }

    /**
     * Releases the claimed interface and closes the connection; nothing is reported.
     */
    public void disConnect() {
        UsbDeviceConnection connection = mUsbDeviceConnection;
        mUsbDeviceConnection = null;
        if (connection != null) {
            connection.releaseInterface(mUsbInterface);
            connection.close();
        }
        mUsbInterface = null;
        mUsbEndpointIn = null;
        mUsbEndpointOut = null;
        connectDevice = null;
    }

    /**
     * Stops reading, disconnects, unregisters the receiver and clears the singleton, so the next
     * getInstance builds a new one.
     */
    public void unInitUSBPrintHelper() {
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
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && device != null) {
                    connect(device);
                } else {
                    Log.e(TAG, "Permission denied for device");
                    connectFailed();
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())
                    && device != null && device.equals(connectDevice)) {
                // 已连接的设备被拔出: reported before stopReadUsbData drops the callback, as UsbUtils does
                connectFailed();
                stopReadUsbData();
                disConnect();
            }
        }
    };

    /**
     * 称重读称：每次最多读 64 字节，解析后广播 "steelyard"，有数据时间隔 300ms
     */
    private final class WeightReadThread extends Thread {
        private volatile boolean isConnect = true;

        @Override
        public void run() {
            while (isConnect) {
                UsbDeviceConnection connection = mUsbDeviceConnection;
                UsbEndpoint endpoint = mUsbEndpointIn;
                if (connection == null || endpoint == null) {
                    break;
                }
                byte[] buffer = new byte[64];
                int status = connection.bulkTransfer(endpoint, buffer, buffer.length, READ_TIMEOUT);
                if (status > 0) {
                    String weight = WeightParser.parse(buffer, status);
                    Log.e(TAG, "Weighing: " + weight);
                    Intent intent = new Intent("steelyard");
                    intent.putExtra("data", weight);
                    mContext.sendBroadcast(intent);
                    SystemClock.sleep(300);
                }
            }
        }

        private void shutdownThread() {
            isConnect = false;
        }
    }

    // 连接类型 2000；状态：0 已连接 1 连接中 2 成功 3 失败
    private void connectFailed() {
        if (callback != null) {
            callback.connectStateChanged(2000, 3);
        }
    }

    private void connecting() {
        if (callback != null) {
            callback.connectStateChanged(2000, 1);
        }
    }

    private void connectSuccess() {
        if (callback != null) {
            callback.connectStateChanged(2000, 2);
        }
    }

    private void isConnect() {
        if (callback != null) {
            callback.connectStateChanged(2000, 0);
        }
    }
}
