/*
 * Keeps one shared Bluetooth link to a remote device and turns the numbers in its incoming data
 * into broadcasts. There are two ways to connect. connect opens a GATT client, and once services
 * are discovered, connectRead opens an RFCOMM socket to the same device. connectRead with a valid
 * address opens the socket directly. Either way, a background thread connects the socket and
 * stores its input and output streams in shared fields. Connection progress goes to the
 * ConnectCallback set by setCallback, and a receiver for ACL disconnect broadcasts tears the
 * socket down. After a connect, readBlueDataThread starts a reader that polls the input stream and
 * rebroadcasts a decimal number from each chunk; the print methods write to the output stream, and
 * unInstallBlue releases everything.
 */
package com.lanvimex.steelyard_library.bluetooth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.lanvimex.steelyard_library.ConnectCallback;
import com.lanvimex.steelyard_library.usb.GpUtils;
import com.lanvimex.steelyard_library.utils.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Its state lives in plain instance fields that are read and written from the caller's thread, the
 * socket connect thread, GATT callback threads, the reader thread and the main thread that runs
 * mReceiver.
 */
public class BluetoothUtils {

    private static final String TAG = "bluetooth_tag";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object;
     * unInstallBlue resets it to null so the next getInstance builds and registers a fresh
     * instance.
     */
    private static volatile BluetoothUtils mInstance;

    private final Context mContext;

    // ---------------------------------------------------------------蓝牙配置sdk----------------------------------------------------------------

    // 硬件电子秤
    private static final java.util.UUID BLE_UUID = java.util.UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");//串口UUID号


    private String SERVICES_UUID = "0000ff00-0000-1000-8000-00805f9b34fb"; //蓝牙协议---电子秤服务UUID编号

    private String WRITE_UUID = "0000ff02-0000-1000-8000-00805f9b34fb"; //蓝牙协议---服务-写入

    private String NOTIFY_UUID = "0000ff01-0000-1000-8000-00805f9b34fb"; //蓝牙协议---服务-通知
    private BluetoothGattCharacteristic mReadGattCharacteristic;//存储读取数据的特征


    /**
     * Null until setCallback; every state report checks it first, so reports are dropped while it
     * is unset, and both stopReadBlueData and unInstallBlue clear it, after which setCallback must
     * be called again.
     */
    private ConnectCallback callback = null;

    private BluetoothManager bluetoothManager = null;
    private BluetoothAdapter bluetoothAdapter = null;
    private BleGattCallback mBleGattCallback = null;//Ble的回调函数
    private BluetoothGattCharacteristic writeCharacteristic = null;//特征
    /**
     * Kept so connect can drop the previous GATT client before opening a new one, leaving at most
     * one open, and so close can release it.
     */
    private BluetoothGatt bluetoothGatt = null;//Ble连接gatt的客户端
    /**
     * A non-null socket with a non-null inStream is what connectRead(BluetoothDevice) and
     * readBlueDataThread take as an established link; connectRead(String) also asks isConnected.
     */
    private BluetoothSocket bluetoothSocket = null;
    /**
     * Both streams are assigned by the connect thread only after the socket connects, and nulled
     * by disconnectWork, by the reader on an IOException, and by mReceiver.
     */
    private OutputStream outStream = null;
    private InputStream inStream = null;
    private WeightThread weightThread = null;
    /**
     * Set by connect(BluetoothDevice) and by connectRead(String); the GATT callback uses it for a
     * single reconnect when status 133 arrives and then clears it.
     */
    private BluetoothDevice device = null;

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static BluetoothUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (BluetoothUtils.class) {
                if (mInstance == null) {
                    mInstance = new BluetoothUtils(context);
                }
            }
        }
        return mInstance;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    /**
     * Public, so an instance built here bypasses the singleton and registers its own receiver in
     * init.
     */
    public BluetoothUtils(Context context) {
        this.mContext = context;
        init();
    }

    /**
     * On a device without a Bluetooth adapter no receiver is registered and bluetoothAdapter stays
     * null, which connectRead(String) reports through connectFailed.
     */
    public void init() {
        mBleGattCallback = new BleGattCallback();
        //初始化
        bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null) {
            //蓝牙的连接不成功，可能会是断开转态。需要接广播去识别连接
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    //判断手机是否支持蓝牙功能
    public boolean isPermission() {
        // Tests hardware support for Bluetooth Low Energy, not any runtime permission.
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    @SuppressLint("MissingPermission")
    public boolean isOpen() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * On API 31 and up this returns false without trying when BLUETOOTH_CONNECT has not been
     * granted; otherwise it returns what the adapter's enable call reports.
     */
    public boolean openBluetoothEnable() {
        if (isAndroid12()) {
            //没有权限返回
            if (mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return getBluetoothAdapter().enable();
    }

    // 根据MAC地址判断是否连接
    public BluetoothDevice isBtConDeviceByMac(String macId) {
        if (isAndroid12()) {
            //没有权限返回
            if (mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }
        if (!isOpen()) {
            return null;
        }
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        BluetoothDevice ihsBtDevice = null;
        BluetoothDevice device = null;
        // Only bonded devices are searched. A bonded match is returned without reporting a state:
        // no socket is open yet, so the caller's connect reports the outcome.
        for (BluetoothDevice currentDevice : bondedDevices) {
            if (currentDevice.getAddress().equalsIgnoreCase(macId)) {
                device = currentDevice;
                break;
            }
        }
        if (device == null) {
            return null;
        }
        // A match that no longer reports BOND_BONDED is swapped for a fresh getRemoteDevice
        // lookup, which yields null if that lookup throws.
        if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
            ihsBtDevice = getBluetoothDeviceByMac(macId);
        } else {
            ihsBtDevice = device;
            return ihsBtDevice;
        }
        return ihsBtDevice;
    }

    /**
     * Checks run in a fixed order with distinct reports: no adapter gives connectFailed, adapter
     * off gives connectDisconnect, and a socket that is already connected with a stream gives
     * connectSuccess. A missing BLUETOOTH_CONNECT grant returns with no report at all.
     */
    public void connectRead(String macId) {
        if (bluetoothAdapter == null) {
            Log.e(TAG, "The device does not support Bluetooth！");
            connectFailed();
            return;
        }
        if (!isOpen()) {
            connectDisconnect();
            return;
        }
        if (bluetoothSocket != null && inStream != null && bluetoothSocket.isConnected()) {
            connectSuccess();
            return;
        }
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (isAndroid12()) {
            //没有权限返回
            if (mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // A discovery in progress slows RFCOMM connection attempts, so it is stopped before the
        // socket is created.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        // checkBluetoothAddress accepts only the upper-case colon-separated form, so
        // "aa:bb:cc:dd:ee:ff" fails here and goes to the GATT connect, which reports connectFailed
        // if its device lookup gives null.
        if (BluetoothAdapter.checkBluetoothAddress(macId)) {
            device = bluetoothAdapter.getRemoteDevice(macId);
            try {
                // The socket is only created here; it is connected on the thread started by
                // connectGatt, whose outcome is reported through connectSuccess or connectFailed.
                bluetoothSocket = device.createInsecureRfcommSocketToServiceRecord(BLE_UUID);
                connectGatt(bluetoothSocket);
            } catch (IOException e) {
                Log.e(TAG, "connectRead--BluetoothSocket creation failed. bluetoothSocket创建失败", e);
                connectFailed();
            }
        } else {
            Log.e(TAG, "Bluetooth address is invalid");
            connect(macId);
        }
    }

    /**
     * Reached from onServicesDiscovered on a GATT callback thread. Unlike the address overload, it
     * trusts an existing socket and stream without asking isConnected and opens a secure rather
     * than insecure RFCOMM socket. On a creation IOException it only logs and sends no state
     * report.
     */
    public void connectRead(BluetoothDevice device) {
        if (bluetoothSocket != null && inStream != null) {
            connectSuccess();
            return;
        }
        if (isAndroid12()) {
            //没有权限返回
            if (mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        try {
            bluetoothSocket = device.createRfcommSocketToServiceRecord(BLE_UUID);
            if (bluetoothSocket != null) {
                connectGatt(bluetoothSocket);
            }
        } catch (IOException e) {
            Log.e(TAG, "connectRead--BluetoothSocket creation failed. bluetoothSocket创建失败", e);
        }
    }

    public void setCallback(ConnectCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts the GATT path; a null lookup result, such as from a malformed address, is reported as
     * connectFailed.
     */
    public void connect(String macId) {
        BluetoothDevice ihsBtDevice = getBluetoothDeviceByMac(macId);
        if (ihsBtDevice != null) {
            connect(ihsBtDevice);
        } else {
            connectFailed();
        }
    }

    /**
     * Any exception from getRemoteDevice, such as IllegalArgumentException for a malformed
     * address, is logged and turned into null, as is a missing adapter.
     */
    private BluetoothDevice getBluetoothDeviceByMac(String macId) {
        try {
            if (bluetoothAdapter != null) {
                return bluetoothAdapter.getRemoteDevice(macId);
            }
        } catch (Exception e) {
            Log.e(TAG, "exception=" + e.getMessage());
        }
        return null;
    }

    /**
     * Reports connecting before the permission check, so a missing BLUETOOTH_CONNECT grant leaves
     * the caller at that state with no further report. The device is stored for the one retry on
     * status 133.
     */
    public void connect(BluetoothDevice device) {
        this.device = device;
        connecting();
        //没有权限返回
        if (isAndroid12()) {
            if (mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Stops the reader and closes both streams but leaves the socket field as it is, then
        // drops any earlier GATT client so only the new one can deliver callbacks.
        disconnectWork();
        if (bluetoothGatt != null && bluetoothGatt.getDevice() != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        // API 33 and up asks for LE transport with a 2M PHY preference, API 31 and 32 for LE
        // transport only, and older releases use the overload without a transport. autoConnect is
        // false in every case, so the attempt is direct rather than waiting for the device to
        // appear.
        if (isAndroid13()) {
            bluetoothGatt = device.connectGatt(mContext, false, mBleGattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_2M_MASK);
        } else if (isAndroid12()) {
            bluetoothGatt = device.connectGatt(mContext, false, mBleGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            bluetoothGatt = device.connectGatt(mContext, false, mBleGattCallback);
        }
    }

    @SuppressLint("MissingPermission")
    private void connectGatt(final BluetoothSocket bluetoothSocket) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //没有权限返回
                if (isAndroid12()) {
                    if (mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                try {
                    bluetoothSocket.connect();
                    outStream = bluetoothSocket.getOutputStream();
                    inStream = bluetoothSocket.getInputStream();
                    connectSuccess();
                } catch (IOException e) {
                    Log.e(TAG, "BluetoothSocket creation failed. bluetoothSocket创建失败", e);
                    connectFailed();
                }
            }
        }).start();
    }

    /**
     * Does nothing until a socket and input stream exist. A Thread can be started only once, so a
     * reader that has already ended, for example after end of stream, is replaced with a new one,
     * while a live reader is left running.
     */
    public void readBlueDataThread() {
        if (bluetoothSocket != null && inStream != null) {
            if (weightThread == null || weightThread.getState() == Thread.State.TERMINATED) {
                weightThread = new WeightThread();
            }
            Log.e(TAG, weightThread.isAlive() + "--isStart--");
            if (!weightThread.isAlive()) {
                weightThread.start();
            }
        }
    }

    /**
     * Also clears the callback, so later connection reports are dropped until setCallback is
     * called again. The loop sees the cleared flag at its next check; SystemClock.sleep defers
     * interrupts, so the interrupt does not cut its 300 ms pause short.
     */
    public void stopReadBlueData() {
        callback = null;
        if (weightThread != null) {
            weightThread.shutdownThread();
            weightThread.interrupt();
            weightThread = null;
        }
    }

    /**
     * Closes the socket after its streams; a read blocked on it at that moment ends with an
     * IOException, which the reader reports through connectFailed. The GATT client is left open;
     * close releases it.
     */
    public void disconnectBlue() {
        disconnectWork();
        //蓝牙连接--
        if (bluetoothSocket != null) {
            try {
                bluetoothSocket.close();
            } catch (IOException e) {
                Log.e(TAG, "IOException=" + e.getMessage());
            }
            bluetoothSocket = null;
        }
    }

    /**
     * Output is flushed before closing so buffered print bytes go out, and each stream field is
     * nulled even when its close fails, which also ends the reader's loop.
     */
    private void disconnectWork() {
        if (weightThread != null) {
            weightThread.shutdownThread();
            weightThread.interrupt();
            weightThread = null;
        }
        if (outStream != null) {
            try {
                outStream.flush();
                outStream.close();
            } catch (IOException e) {
                Log.e(TAG, "IOException=" + e.getMessage());
            }
            outStream = null;
        }
        if (inStream != null) {
            try {
                inStream.close();
            } catch (IOException e) {
                Log.e(TAG, "IOException=" + e.getMessage());
            }
            inStream = null;
        }
    }

    /**
     * Releases the socket side first, then the GATT client, then the receiver, and finally resets
     * the singleton so the next getInstance creates and registers a new instance.
     */
    public void unInstallBlue() {
        //关闭蓝牙
        disconnectBlue();
        close();
        if (mContext != null) {
            mContext.unregisterReceiver(mReceiver);
        }
        callback = null;
        mInstance = null;
    }

    /**
     * The four reports share the first argument 2003 and differ in the second: connecting sends 1,
     * success 2, failed 3 and disconnect 4. They are called from the caller's thread, the connect
     * thread, GATT callback threads, the reader thread and the main thread, so the callback must
     * accept any of them.
     */
    private void connectFailed() {
        if (callback != null) {
            callback.connectStateChanged(2003, 3);
        }
    }

    private void connecting() {
        if (callback != null) {
            callback.connectStateChanged(2003, 1);
        }
    }

    private void connectSuccess() {
        if (callback != null) {
            callback.connectStateChanged(2003, 2);
        }
    }

    private void connectDisconnect() {
        if (callback != null) {
            callback.connectStateChanged(2003, 4);
        }
    }

    /**
     * Only connection state changes and service discovery drive the connection; the characteristic
     * callbacks just log.
     */
    private final class BleGattCallback extends BluetoothGattCallback {

        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            //监听连接状态
            //没有权限返回
            if (isAndroid12()) {
                if (mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            Log.e(TAG, "onConnectionStateChange:" + status);
            // A successful status with newState 0 tears down the GATT client and socket and
            // reports connectFailed; newState 2 starts service discovery, which continues in
            // onServicesDiscovered.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    // 0, 1 and 2 are the platform's disconnected, connecting and connected states.
                    // Other statuses are handled below the switch.
                    case 0:
                        Log.e(TAG, "bluetooth_state===连接断开");
                        close();
                        disconnectBlue();
                        connectFailed();
                        break;
                    case 2:
                        Log.e(TAG, "bluetooth_state===连接成功");
                        //连接成功以后获取对应的服务
                        bluetoothGatt.discoverServices();
                        break;
                    case 1:
                        Log.e(TAG, "bluetooth_state===1");
                        break;
                }
            } else if (status != 133 && newState == 0) {
                close();
                disconnectBlue();
                connectFailed();
            }
            // The retry runs once, because connect stores the device again and the next line
            // clears it. Example: a first 133 closes the client and reconnects with report 1. A
            // second 133 only closes the client, with no report, leaving the caller at connecting.
            if (status == 133) {
                //关闭gatt
                close();
                if (device != null) {
                    connect(device);
                    device = null;
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            //获取到对应的服务
            super.onServicesDiscovered(gatt, status);
            for (int i = 0; i < gatt.getServices().size(); i++) {
                Log.d(TAG, "onServicesDiscovered-->status:" + status + "发现服务数" + gatt.getServices().get(i).getUuid());      // 获取到每一条服务
            }
            // On success the RFCOMM socket to the same device is opened while the GATT client
            // stays open; on failure only logs are written, so the caller gets no report beyond
            // connecting.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, "onServicesDiscovered-->status:" + status + "操作成功");
                //连接读操作-暂时只写一个
                connectRead(gatt.getDevice());
            } else {
                Log.e(TAG, "onServicesDiscovered-->status:" + status + "操作失败");
                if (status == 133) {
                    Log.e(TAG, "onServicesDiscovered：--> 因status=133，所以将关闭Gatt重新连接...");
                }
            }
        }

        /**
         * This four-argument form is the callback used from API 33; both the passed value and the
         * characteristic's own value are only logged.
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic, byte[] value, int status) {
            super.onCharacteristicRead(gatt, characteristic, value, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e(TAG, "Android13接收到数据Read----------" + Arrays.toString(value));
                Log.e(TAG, "Android12接收到数据Read----------" + Arrays.toString(characteristic.getValue()));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Log.e(TAG, "Android12接收到数据----------" + Arrays.toString(characteristic.getValue()));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The value is logged as comma-separated hex pairs built by binaryToHexString.
                Log.d(TAG, "onCharacteristicWrite:发送数据成功：" + binaryToHexString(characteristic.getValue()));
            } else {
                Log.e(TAG, "onCharacteristicWrite:发送数据失败");
            }
        }
    }

    /**
     * Releases only the GATT client; on API 31 and up without BLUETOOTH_CONNECT it returns and
     * leaves that client open.
     */
    @SuppressLint("MissingPermission")
    public void close() {
        //没有权限返回
        if (isAndroid12() && mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    /**
     * Each byte becomes two upper-case hex digits followed by a comma, keeping the trailing comma,
     * and null gives an empty string. Masking with 0xF0 before the shift avoids sign extension:
     * for (byte)0xA0 the high nibble is 0xA0 >> 4 = 10, giving 'A', so {0x1F, (byte)0xA0} becomes
     * "1F,A0,".
     */
    private static String binaryToHexString(byte[] bytes) {
        //TODO 字节数组按字节逐个循环
        String hexStr = "0123456789ABCDEF";
        String result = "";
        String hex = "";
        if (bytes == null) return "";
        for (int i = 0; i < bytes.length; i++) {
            hex = String.valueOf(hexStr.charAt((bytes[i] & 0xF0) >> 4));
            hex += String.valueOf(hexStr.charAt(bytes[i] & 0x0F));
            result += hex + ","; //这里输出逗号主要是便于后期阅读，如果是转字符串不要输出也可以
        }
        return result;
    }

    // ------------------------------------------------------------蓝牙打印------------------------------------------------------
    //获取打印发送流的数据
    public OutputStream getPrintOutputStream() {
        if (bluetoothSocket != null) {
            try {
                return bluetoothSocket.getOutputStream();
            } catch (IOException e) {
                Log.e(TAG, "打印错误信息:", e);
            }
        }
        return null;
    }

    /**
     * The lock covers only starting the thread. The write happens later on that thread, uses
     * whatever outStream holds then and skips silently if it is null. It never flushes and returns
     * no result.
     */
    public synchronized void printThread(final Vector<Byte> data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (outStream != null) {
                    try {
                        outStream.write(GpUtils.ByteTo_byte(data));
                    } catch (IOException e) {
                        Log.d(TAG, "IOException：", e);
                    }
                }
            }
        }).start();
    }

    /**
     * Returns 0 when there is no output stream, 2 when the write throws and 1 otherwise. The flush
     * in finally runs after a failed write too, and a flush failure is only logged without
     * changing the result.
     */
    public synchronized int print(byte[] data) {
        if (outStream != null) {
            try {
                outStream.write(data);
            } catch (IOException e) {
                Log.d(TAG, "IOException：", e);
                return 2;
            } finally {
                try {
                    if (outStream != null) {
                        outStream.flush();
                    }
                } catch (IOException e) {
                    Log.d(TAG, "IOException：", e);
                }
            }
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Its codes differ from print: 1 when every chunk is written, 2 when outStream is null at some
     * chunk after any earlier chunks have already gone out, and 0 when a write throws. Each chunk
     * is flushed before the next is written.
     */
    public int printV2(byte[] data) {
        try {
            // 按20字节分包发送
            List<byte[]> list = ByteUtil.getListByteArray(data, 20);
            for (int i = 0; i < list.size(); i++) {
                if (outStream != null) {
                    outStream.write(list.get(i));
                    try {
                        if (outStream != null) {
                            outStream.flush();
                        }
                    } catch (IOException e) {
                        Log.e(TAG, "exception=" + e.getMessage(), e);
                    }
                } else {
                    try {
                        if (outStream != null) {
                            outStream.flush();
                        }
                    } catch (IOException e) {
                        Log.d(TAG, "IOException：", e);
                    }
                    return 2;
                }
            }
            list.clear();
        } catch (IOException e) {
            Log.d(TAG, "IOException：", e);
            return 0;
        } finally {
            try {
                if (outStream != null) {
                    outStream.flush();
                }
            } catch (IOException e) {
                Log.d(TAG, "IOException：", e);
            }
        }
        return 1;
    }

    private static byte hexToByte(String inHex) {
        if (inHex == null || inHex.length() != 2)
            throw new IllegalArgumentException("The input hex string should be exactly 2 characters long.");
        return ((byte)Integer.parseInt(inHex, 16));
    }

    private byte[] hexToBytes(String hexString) {
        // 去掉空格
        hexString = hexString.replace(" ", "");
        int len = hexString.length();
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < bytes.length; i++) {
            // 每两个字符转换为一个字节
            int index = i * 2;
            String subString = hexString.substring(index, index + 2);
            bytes[i] = hexToByte(subString);
        }
        return bytes;
    }

    /**
     * Reader for the socket's input stream; it is started by readBlueDataThread and signalled to
     * stop by shutdownThread.
     */
    final class WeightThread extends Thread {// 继承 Thread
        /**
         * Volatile so a shutdownThread call from another thread is seen by the loop check.
         */
        private volatile boolean isConnect = true;

        @Override
        public void run() {
            // The loop ends only when isConnect is cleared, the socket or stream field becomes
            // null, or read reports end of stream. After an IOException the stream is closed and
            // cleared, so the loop ends after one connectFailed.
            while (true) {
                // The shared fields are read again on every pass, so disconnectWork nulling
                // inStream ends the loop at its next check.
                if (bluetoothSocket != null && isConnect && inStream != null) {
                    // A fresh zero-filled buffer is used each pass and all 1024 bytes are decoded,
                    // not just the count read, so unfilled positions become NUL characters, which
                    // the number pattern never matches.
                    byte[] bytes = new byte[1024];
                    try {
                        // Puts at least 300 ms between reads, on top of any time the read blocks.
                        SystemClock.sleep(300);
                        // A local copy, because another thread can null inStream between the check
                        // and the read.
                        InputStream in = inStream;
                        if (in != null) {
                            // read returns -1 at end of stream, which reports connectFailed and
                            // ends the thread; 0 cannot occur with a non-empty buffer.
                            if (in.read(bytes) > 0) {
                                String data = matchValue(new String(bytes));
                                Log.e("blue_read_data", "data:" + data);
                                // Sent as a broadcast with action "steelyard" and extra "data",
                                // which is null when the chunk held no decimal number.
                                Intent intent = new Intent("steelyard");
                                intent.putExtra("data", data);
                                mContext.sendBroadcast(intent);
                            } else {
                                connectFailed();
                                break;
                            }
                        }
                    } catch (IOException e) {
                        try {
                            InputStream in = inStream;
                            if (in != null) {
                                in.close();
                            }
                            inStream = null;
                        } catch (IOException ex) {
                            // If closing the stream fails, the RuntimeException ends the thread
                            // before inStream is nulled and before any report.
                            throw new RuntimeException(ex);
                        }
                        connectFailed();
                        Log.e(TAG, "IOException=" + e.getMessage());
                    }
                } else {
                    break;
                }
            }
        }

        private void shutdownThread() {
            this.isConnect = false;
        }

        /**
         * Returns the first run of digits, a dot and digits, or null when there is none. When the
         * text contains "=", the whole text is reversed first, so the match comes back reversed.
         * "=12.50" becomes "05.21=" and returns "05.21", while "ST,GS, 1.234kg", which has no "=",
         * returns "1.234".
         */
        private String matchValue(String buffer) {
            String weight = null;
            // 判断buffer中是否包含 "="
            if (buffer.contains("=")) {
                // 倒序处理buffer
                buffer = new StringBuilder(buffer).reverse().toString();
            }

            // 创建一个匹配0.00格式数据的正则表达式
            Pattern pattern = Pattern.compile("\\d+\\.\\d+");
            Log.d("TmpTag", "buffer: " + buffer);
            // 使用正则表达式
            Matcher matcher = pattern.matcher(buffer);
            // 查找匹配项
            if (matcher.find()) {
                try {
                    weight = matcher.group();
                } catch (IllegalStateException e) {
                    return "matcher_error";  // 或者返回其他默认值
                }
            }
            return weight;
        }

    }


    /**
     * True from API 31, the level where BLUETOOTH_CONNECT must be granted at runtime; every
     * permission check here is gated by it.
     */
    public boolean isAndroid12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * True from API 33; only used to pick the connectGatt overload with a PHY preference.
     */
    private boolean isAndroid13(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    //--------------解析-----------------

    private boolean isHexFormat(String value) {
        String regex = "^([\\dA-Fa-f]{2})+$";
        return value.matches(regex);
    }

    private boolean isValidMac(String macAddress) {
        String regex = "([A-Fa-f0-9]{2}[:]){5}[A-Fa-f0-9]{2}";
        return macAddress.matches(regex);
    }

    private String resolvePrintId(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        String[] split = data.split("_");
        if (split.length != 2) {
            return "";
        }
        return split[1];
    }

    /**
     * Runs on the main thread. A disconnect of another device is ignored only when both the
     * event's device and the socket are known. For example, a headset dropping its link while this
     * socket is open changes nothing. If either is missing, the socket side is torn down anyway
     * and connectFailed is reported. The GATT client is not touched here.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //链接断开
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                BluetoothDevice gone = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BluetoothSocket socket = bluetoothSocket;
                if (gone != null && socket != null
                        && !gone.getAddress().equalsIgnoreCase(socket.getRemoteDevice().getAddress())) {
                    return;
                }
                disconnectBlue();
                bluetoothSocket = null;
                inStream = null;
                connectFailed();
            }
        }
    };


}
