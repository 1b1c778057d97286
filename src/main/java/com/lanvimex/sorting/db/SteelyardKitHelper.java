/*
 * Process-wide scale connection manager built on BaseConnect. It restores the last saved device
 * from preferences, opens links on a background thread, and starts and stops reading. It also
 * turns helper state reports into a connected flag and KitConnectCallback messages. The flag
 * follows state reports and is cleared by disconnect, and stopReadData drops the registered
 * listener.
 */
package com.lanvimex.sorting.db;

import android.content.Context;
import android.text.TextUtils;

import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.steelyard_library.ConnectCallback;

public class SteelyardKitHelper extends BaseConnect implements ConnectCallback {
    /**
     * Volatile and created with double-checked locking in getInstance, so the Context from the
     * first call is the one kept.
     */
    private static volatile SteelyardKitHelper instance;
    private KitConnectCallback steelyardCallback = null;
    private boolean isConnectSteelyard = false;


    public SteelyardKitHelper(Context context) {
        super(context);
    }

    public static SteelyardKitHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SteelyardKitHelper.class) {
                if (instance == null) {
                    instance = new SteelyardKitHelper(context);
                }
            }
        }
        return instance;
    }

    public SteelyardKitHelper setSteelyardCallback(KitConnectCallback callback) {
        steelyardCallback = callback;
        return this;
    }

    @Override
    public boolean isConnect() {
        return isConnectSteelyard;
    }

    /**
     * 电子称恢复上一次的连接设备
     */
    public void initSteelyardConnect() {
        // The saved value is split on "0#" into type, address and mark, the order connectSteelyard
        // reads. A missing or empty value does nothing.
        String steelyard = SharePreferenceUtils.getString("steelyard_address");
        if (TextUtils.isEmpty(steelyard)) {
            return;
        }
        LogUtil.e("steelyard=" + steelyard);
        String[] strings = steelyard.split("0#");
        connectSteelyard(strings);
    }

    /**
     * 电子秤连接设备
     */
    public void connectSteelyard(String[] devices) {
        // Starts a new thread on each call. devices needs at least three entries and a numeric
        // first one, otherwise the thread ends with an exception and no connection is made.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int connectType = Integer.parseInt(devices[0]);
                String address = devices[1]; //USB-VendorId|串口-设备名
                String deviceMark = devices[2];  //USB-序列号|串口-波特率
                LogUtil.e(connectType + "-----address=" + address + "-----deviceMark=" + deviceMark);

                connect(connectType, address, deviceMark);
            }
        }).start();
    }


    /**
     * 电子称开始读取数据
     */
    public void readDataStart() {
        // Starts reading on the helper for the current connectType. With 0 or an unknown type
        // nothing happens.
        if (connectType == 2000) {
            //USB连接
            usbUtils.readDataStart();

        } else if (connectType == 2002) {
            //USB串口连接
            usbSerialUtils.readDataStart();

        } else if (connectType == 2001) {
            //串口连接
            serialPortUtils.readDataStart();

        } else if (connectType == 2003) {
            //蓝牙
            bluetoothUtils.readBlueDataThread();
        }
    }

    /**
     * 电子称停止读取数据
     */
    public void stopReadData() {
        // Clearing the callback first means later connection state changes are logged but not
        // reported; isConnectSteelyard still follows them.
        steelyardCallback = null;
        if (connectType == 2000) {
            //USB连接
            usbUtils.stopReadUsbData();

        } else if (connectType == 2002) {
            //USB串口连接
            usbSerialUtils.stopReadUsbData();

        } else if (connectType == 2001) {
            //串口连接
            serialPortUtils.stopReadPortData();

        } else if (connectType == 2003) {
            //蓝牙
            bluetoothUtils.stopReadBlueData();
        }
    }


    @Override
    public void disconnect() {
        super.disconnect();
        // The flag is cleared as soon as the helper is told to close, without waiting for a state
        // report.
        isConnectSteelyard = false;
    }

    /**
     * States 0 and 2 mark the link connected and report STATE_CONNECT. State 3 marks it not
     * connected and reports STATE_CONNECTING, and state 4 marks it not connected and reports code
     * 16. Any other state changes neither the flag nor the listener.
     */
    @Override
    public void connectStateChanged(int connectTypes, int state) {
        LogUtil.e("电子秤连接响应" + state);
        // State changes always update isConnectSteelyard, and are reported only while a callback is set.
        if (state == 0 || state == 2) isConnectSteelyard = true;
        else if (state == 3 || state == 4) isConnectSteelyard = false;
        if (steelyardCallback == null) return;

        if (state == 0 || state == 2) {
            steelyardCallback.connectMsg(true, KitConnectCallback.STATE_CONNECT);

        } else if (state == 3) {
            steelyardCallback.connectMsg(false, KitConnectCallback.STATE_CONNECTING);

        } else if (state == 4) {
            steelyardCallback.connectMsg(false, 16);
        }
    }
}
