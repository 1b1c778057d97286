/*
 * Manages a USB link to a printer-class device through Android's UsbManager. A single shared
 * instance registers a receiver for permission results and detach events. It lists attached
 * devices that pass isPrinterDevice, opens one, and claims an interface to find its bulk OUT and
 * IN endpoints. The connection, endpoints and device are kept in fields that every send, read and
 * disconnect method shares. Callers pick a device by vendor id and serial, by a five-part printId,
 * or directly, then call connect, then send bytes with print or writeDataImmediately;
 * readDataStart runs a background thread that reads the IN endpoint, extracts a decimal number and
 * broadcasts it.
 */
package com.lanvimex.steelyard_library.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.lanvimex.steelyard_library.ConnectCallback;
import com.lanvimex.steelyard_library.bean.TSConfig;
import com.lanvimex.steelyard_library.utils.ByteUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UsbUtils {
    private final String TAG = "USB_TAG";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile UsbUtils mInstance;
    private Context mContext = null;
    private UsbManager mUsbManager = null;
    private PendingIntent mPermissionIntent = null;


    private UsbEndpoint mUsbEndpointOut = null;
    private UsbEndpoint mUsbEndpointIn = null;
    private UsbDeviceConnection mUsbDeviceConnection = null;
    private ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    /**
     * Limits the permission branch of connect to one recursive retry. It is only ever set to true,
     * so after the first time, a call that still lacks permission requests it and then reports
     * failure.
     */
    private boolean isPermissionRepeat = false;

    private static final int USB_CLASS_PRINTER = 7;
    private static final int USB_CLASS_PRINTER_LABEL = 3;

    /**
     * Milliseconds allowed for each bulk transfer in print, the byte-array writeDataImmediately
     * and the weight reader.
     */
    private static final int USB_TIMEOUT = 10000;

    /**
     * Reused by getUSBDeviceList, which clears and refills it, so a list returned earlier changes
     * on the next call.
     */
    private List<UsbDevice> deviceList = new ArrayList<>();
    private ConnectCallback callback = null;
    /**
     * Set only after connect has found both bulk endpoints. The print and write methods treat null
     * as "not connected", and the write loops stop when another thread clears it.
     */
    private UsbDevice connectDevice = null;
    private static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";
    /**
     * Holds data whose first print attempt failed. The reconnect path in connect resends it and
     * then clears it.
     */
    private byte[] cacheByte = null;

    public UsbUtils(Context context) {
        mContext = context;
        init();
    }

    /**
     * The context is used only by the first call that creates the instance; later contexts are
     * ignored until unInitUSBPrintHelper clears mInstance.
     */
    public static UsbUtils getInstance(Context context) {
        if (null == mInstance) {
            synchronized (UsbUtils.class) {
                if (null == mInstance) {
                    mInstance = new UsbUtils(context);
                }
            }
        }
        return mInstance;
    }

    private void init() {
        // Without USB host support, mUsbManager stays null and no receiver is registered.
        if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
            mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);

            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            // One receiver handles both the permission result for ACTION_USB_PERMISSION and the
            // device detach broadcast.
            mContext.registerReceiver(mUsbDeviceReceiver, filter);
        } else {
            Log.e(TAG, "不支持USB连接");
        }
    }

    /**
     * 设置连接回调
     *
     * @param callback 回调
     */
    public void setCallback(ConnectCallback callback) {
        this.callback = callback;
    }

    /**
     * Filters UsbManager's attached devices through isPrinterDevice and returns the shared
     * deviceList field rather than a new list.
     */
    public List<UsbDevice> getUSBDeviceList() {
        deviceList.clear();
        Map<String, UsbDevice> list_devices = mUsbManager.getDeviceList();
        for (Map.Entry<String, UsbDevice> deviceInfoMap : list_devices.entrySet()) {
            UsbDevice device = deviceInfoMap.getValue();
            Log.e(TAG, device.getVendorId() + "--" + device.getDeviceName() + "--" + device.getProductId() + "--" + device.getSerialNumber());
            Log.e(TAG, "getManufacturerName=" + device.getManufacturerName() + "--getProductName=" + device.getProductName());
            // 过滤USB接口
            if (isPrinterDevice(device)) {
                deviceList.add(device);
            }
        }
        return deviceList;
    }

    /**
     * deviceId is parsed as an int and compared with the vendor id, so a non-numeric value throws
     * NumberFormatException. If several printer devices match both vendor id and serial, the last
     * one found in the map wins.
     */
    public void connect(String deviceId, String serialNumber) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(serialNumber)) {
            connectFailed();
            return;
        }
        UsbDevice deviceTemp = null;
        Map<String, UsbDevice> list_devices = mUsbManager.getDeviceList();
        for (Map.Entry<String, UsbDevice> deviceInfoMap : list_devices.entrySet()) {
            UsbDevice device = deviceInfoMap.getValue();
            Log.e("connect", device.getVendorId() + "--" + device.getProductName() + "--" + device.getProductId() + "--" + device.getSerialNumber());
            if (isPrinterDevice(device)) {
                if (device.getVendorId() == Integer.parseInt(deviceId) && serialNumber.equals(device.getSerialNumber())) {
                    Log.e(TAG, "找到设备：" + device.getVendorId());
                    deviceTemp = device;
                }
            }
        }
        if (deviceTemp != null) {
            // When a device is already connected with an OUT endpoint, this only reports state 0
            // and does not reopen anything, whichever device matched.
            if (connectDevice != null && mUsbEndpointOut != null) {
                isConnect();
            } else {
                connect(deviceTemp);
            }
        } else {
            connectFailed();
        }
    }

    /**
     * With permission, any open connection is closed first, then the device is opened and probed.
     * On success connectDevice is set, the device id query runs, state 2 is reported and cached
     * print data is resent. Without permission, it requests permission and retries once.
     */
    public void connect(UsbDevice connectDevice) {
        if (null == connectDevice) {
            connectFailed();
            return;
        }
        connecting();
        if (mUsbManager.hasPermission(connectDevice)) {
            if (mUsbDeviceConnection != null) {
                disConnect();
            }
            //获取连接接口，目标打印类；没有打印类接口时使用最后一个接口
            UsbInterface usbInterface = null;
            // The loop leaves usbInterface at the first printer-class interface, or at the last
            // interface if none matches. It stays null only when the device has no interfaces.
            int interfaceCount = connectDevice.getInterfaceCount();
            for (int interfaceIndex = 0; interfaceIndex < interfaceCount; interfaceIndex++) {
                usbInterface = connectDevice.getInterface(interfaceIndex);
                if (usbInterface.getInterfaceClass() == USB_CLASS_PRINTER) {
                    break;
                }
            }
            if (usbInterface == null) {
                connectFailed();
                return;
            }

            mUsbDeviceConnection = mUsbManager.openDevice(connectDevice);
            if (mUsbDeviceConnection != null && mUsbDeviceConnection.claimInterface(usbInterface, true)) {
                int endPointCount = usbInterface.getEndpointCount();
                for (int endPointIndex = 0; endPointIndex < endPointCount; endPointIndex++) {
                    UsbEndpoint usbEndpoint = usbInterface.getEndpoint(endPointIndex);
                    // Only bulk endpoints are kept; 0x80 is the same value as
                    // UsbConstants.USB_DIR_IN. With several bulk endpoints per direction, the last
                    // one of each direction is kept.
                    if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            mUsbEndpointOut = usbEndpoint;
                        } else if (usbEndpoint.getDirection() == 0x80) {
                            mUsbEndpointIn = usbEndpoint;
                        }
                    }
                }
                //释放接口，准备连接设备
                mUsbDeviceConnection.releaseInterface(usbInterface);
                // Both directions are required, because checkPrinterCommand and the weight reader
                // use the IN endpoint and the send methods use the OUT endpoint.
                if (mUsbEndpointOut != null && mUsbEndpointIn != null) {
                    Log.e(TAG, "连接usb成功");
                    //保存连接的设备
                    this.connectDevice = connectDevice;
                    // checkPrinterCommand itself reports state 2, so when getDeviceInfo also
                    // returns text, the callback receives state 2 twice.
                    checkPrinterCommand();
                    String printer = getDeviceInfo(usbInterface);
                    if (printer != null) {
                        connectSuccess();
                        // During this nested print, cacheByte is still non-null, so a second
                        // failure there does not trigger another reconnect.
                        if (cacheByte != null) {
                            print(cacheByte);
                        }
                        cacheByte = null;
                    }
                } else {
                    mUsbDeviceConnection.close();
                    connectFailed();
                }
            } else {
                connectFailed();
            }
        } else {
            // A fresh broadcast PendingIntent is built here; the granted result reaches
            // mUsbDeviceReceiver, which calls connect again.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
            mUsbManager.requestPermission(connectDevice, pendingIntent);
            if (!isPermissionRepeat) {
                isPermissionRepeat = true;
                // On this retry, permission is usually still missing, so the second pass requests
                // again and fails through the else branch.
                connect(connectDevice);
                Log.e(TAG, "第一次连接获取usb权限成功");
            } else {
                connectFailed();
            }
        }
    }

    /**
     * Sends a fixed five-byte query on the OUT endpoint with a 1000 ms timeout and reads at most
     * one byte back with a 2000 ms timeout. The transfer counts are only logged, and state 2 is
     * reported either way.
     */
    private void checkPrinterCommand() {
        if (mUsbEndpointOut != null && mUsbEndpointIn != null && mUsbDeviceConnection != null) {
            byte[] tscCommand = new byte[]{0x1B, '!', '?', 0x0D, 0x0A};
            Log.e(TAG, " mUsbEndpointOut TSC bulkTransfer:" + mUsbEndpointOut);
            int outLen = mUsbDeviceConnection.bulkTransfer(mUsbEndpointOut, tscCommand, tscCommand.length, 1000);
            Log.e(TAG, "outLen=" + outLen);

            byte[] rsBytes = new byte[1];
            Log.e(TAG, " getPrinterStatus bulkTransfer:" + mUsbEndpointIn);
            int inLen = mUsbDeviceConnection.bulkTransfer(mUsbEndpointIn, rsBytes, rsBytes.length, 2000);
            Log.e(TAG, inLen + " mUsbEndpointIn bulkTransfer:" + mUsbEndpointIn);

            // 可以判断从端点是否读取到了数据
            connectSuccess();
        }
    }

    /**
     * Issues a class-specific IN control request to the interface and returns the reply as text,
     * or null when there is no connection or the reply is empty or failed.
     */
    public String getDeviceInfo(UsbInterface iface) {
        String Info = null;
        if (mUsbDeviceConnection == null) {
            return null;
        }
        final int RQSID_GET_EXT_DEVICE_ID = 0;
        final int VALUE_INTERFACE_INDEX = iface.getId();
        // 接口号放在 wIndex 的高字节
        int index = VALUE_INTERFACE_INDEX << 8;
        byte[] rawDescriptors = new byte[256];

        // The request type is 0x20 | 0x80 | 0x01 = 0xA1, meaning class, device-to-host, recipient
        // interface.
        int ret = mUsbDeviceConnection.controlTransfer(
                UsbConstants.USB_TYPE_CLASS | UsbConstants.USB_DIR_IN | 0x01,
                RQSID_GET_EXT_DEVICE_ID,
                0,
                index,
                rawDescriptors,
                rawDescriptors.length,
                2000);
        if (ret > 0) {
            Log.e("hex \t", ByteUtil.hexBytesToString(rawDescriptors));
            // The first two reply bytes are skipped. For example, ret 40 yields a 38-byte string
            // from offsets 2 to 39, decoded with the platform default charset.
            Info = new String(rawDescriptors, 2, ret - 2);
            Log.e("USB_TAG", "str=" + Info);
        }
        return Info;
    }

    /**
     * Formats the strings for a fixed 60 by 40 label with reference X 4, using TSFormatParse.
     */
    public byte[] toPrintByteData(List<String> list) {
        TSConfig config = new TSConfig();
        config.setPaperWidth(60);
        config.setPaperHeight(40);
        config.setReferenceX(4);
        TSFormatParse format = new TSFormatParse(config);
        return format.format(list);
    }

    public byte[] toPrintByteData2(Bitmap bitmapdata) {
        // Builds a label command sequence around one bitmap and converts LabelCommand's command
        // vector to a byte array with GpUtils.ByteTo_byte.
        LabelCommand tsc = new LabelCommand();
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(100, 100);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(3);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();
        // 绘制图片
        tsc.addBitmap(bitmapdata, 400);
        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        return GpUtils.ByteTo_byte(tsc.getCommand());
    }

    /**
     * Return codes here differ from the other print overload: 1 means a null device or missing
     * connection, endpoint or data, 0 means sent, and 2 means the transfer failed. The device
     * argument is only null-checked; the data goes to the current connection.
     */
    public int print(UsbDevice usbDevice, byte[] bytes) {
        if (usbDevice == null) {
            return 1;
        }
        //如果断开刷新以后 需要再重新获取 mUsbEndpointOut
        UsbEndpoint usbEndpoint = mUsbEndpointOut;
        UsbDeviceConnection usbDeviceConnection = mUsbDeviceConnection;
        if (usbDeviceConnection == null || usbEndpoint == null || bytes == null) {
            Log.i(TAG, "print error null");
            return 1;
        }

        // 大包数据，减少通信量
        int status = usbDeviceConnection.bulkTransfer(usbEndpoint, bytes, bytes.length, USB_TIMEOUT);
        // bulkTransfer returns a negative value on failure, so zero or more counts as sent.
        if (status > -1) {
            Log.i(TAG, "Return Status" + status);
            return 0;
        }
        Log.i(TAG, "print error -(b)=" + status);
        return 2;
    }


    /**
     * Returns 0 when not connected or the data is null, 1 when sent and 2 when the transfer
     * failed.
     */
    public int print(byte[] bytes) {
        if (connectDevice == null) {
            return 0;
        }
        //如果断开刷新以后 需要再重新获取 mUsbEndpointOut
        UsbEndpoint usbEndpoint = mUsbEndpointOut;
        UsbDeviceConnection usbDeviceConnection = mUsbDeviceConnection;
        if (usbDeviceConnection == null || usbEndpoint == null || bytes == null) {
            Log.i(TAG, "print error null");
            return 0;
        }

        // 大包数据，减少通信量
        int status = usbDeviceConnection.bulkTransfer(usbEndpoint, bytes, bytes.length, USB_TIMEOUT);
        if (status > -1) {
            Log.i(TAG, "Return Status" + status);
            cacheByte = null;
            return 1;
        }
        Log.i(TAG, "print error -(b)=" + status);
        // On the first failure, the data is cached and the OUT endpoint is cleared, so that
        // connect rediscovers the endpoints and then resends the cache. While the cache is set,
        // further failures only return 2.
        if (cacheByte == null) {
            cacheByte = bytes;
            mUsbEndpointOut = null;
            connect(connectDevice);
        }
        return 2;
    }

    /**
     * 直接把数据写入连接端点
     *
     * @return 0 未连接设备 1 发送成功 2 发送失败
     */
    public int writeDataImmediately(byte[] bytes) {
        // Like the byte-array print method, returns 0 for "not connected or null data", but sends
        // the data in pieces.
        if (connectDevice == null) {
            return 0;
        }
        // 如果断开刷新以后，需要再获取 endPoint
        UsbEndpoint endPoint = mUsbEndpointOut;
        if (mUsbDeviceConnection == null || endPoint == null || bytes == null) {
            return 0;
        }
        int writeOffset = 0;
        // The list that ByteUtil.getListByteArray returns for size 64 is sent one entry at a time.
        // Success requires the summed transfer counts to equal bytes.length.
        List<byte[]> listByteArray = ByteUtil.getListByteArray(bytes, 64);
        int i = 0;
        // 发送失败时重发当前分包
        while (i < listByteArray.size()) {
            if (mUsbDeviceConnection == null) {
                break;
            }
            int status = mUsbDeviceConnection.bulkTransfer(
                    endPoint, listByteArray.get(i),
                    listByteArray.get(i).length, USB_TIMEOUT);
            Log.i("USB_TAG", "Return Status" + status);
            // A zero or negative count resends the same entry after 50 ms. A piece that keeps
            // failing is retried for as long as the connection and connectDevice stay set.
            if (status > 0) {
                writeOffset += status;
                i++;
            } else {
                Log.e("USB_TAG", "send error");
                SystemClock.sleep(50);
            }
            // Checked after every attempt, so a disconnect or detach on another thread ends the
            // loop, and the method then returns 2.
            if (connectDevice == null) {
                Log.e("USB_TAG", "Interrupt transmission");
                break;
            }
        }
        listByteArray.clear();
        if (writeOffset == bytes.length) {
            Log.e("USB_TAG", "send success");
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Copies the boxed bytes in order; an empty vector yields a zero-length array.
     */
    private static byte[] convertVectorByteToBytes(Vector<Byte> data) {
        byte[] sendData = new byte[data.size()];
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                sendData[i] = data.get(i);
            }
        }
        return sendData;
    }

    /**
     * Same piece-by-piece retry loop as the byte-array overload, but with a 1000 ms timeout per
     * transfer. It throws instead of returning 0, reports the result as a boolean, and clears the
     * caller's vector once the loop ends.
     */
    public boolean writeDataImmediately(Vector<Byte> data) throws IOException {
        if (data == null) {
            throw new RuntimeException("data is empty");
        }
        if (mUsbDeviceConnection == null) {
            throw new IOException("no connect");
        }
        UsbEndpoint mUsbEndpointOut = this.mUsbEndpointOut;
        UsbDeviceConnection mDeviceConnection = this.mUsbDeviceConnection;

        int writeOffset = 0;
        byte[] bytes = convertVectorByteToBytes(data);
        List<byte[]> listByteArray = ByteUtil.getListByteArray(bytes, 64);
        int i = 0;
        // 发送失败时重发当前分包
        while (i < listByteArray.size()) {
            int status = mDeviceConnection.
                    bulkTransfer(mUsbEndpointOut, listByteArray.get(i),
                            listByteArray.get(i).length, 1000);
            Log.e(TAG, "send result" + status);
            if (status > 0) {
                writeOffset += status;
                i++;
            } else {
                Log.e(TAG, "send error");
                SystemClock.sleep(50);
            }
            if (connectDevice == null) {
                Log.e(TAG, "Interrupt transmission");
                break;
            }
        }
        data.clear();
        listByteArray.clear();
        if (writeOffset == bytes.length) {
            Log.e(TAG, "send success");
            return true;
        } else {
            return false;
        }
    }

    /**
     * USB打印 - 打印业务所需的标识转成USB设备对象
     *
     * @param printId 打印业务所需的标识
     * @return 匹配到的USB设备，未匹配到时为 null
     */
    public UsbDevice resolvePrintId2UsbDevice(String printId) {
        if (TextUtils.isEmpty(printId)) {
            return null;
        }
        String[] split = printId.split("_");
        if (split.length != 5) {
            return null;
        }
        List<UsbDevice> usbDeviceList = getUSBDeviceList();
        String serialNumber = split[1].trim();
        // For example, "x_ABC_1_2_3" matches only by serial "ABC", and the other fields are
        // ignored.
        if (!TextUtils.isEmpty(serialNumber)) {
            // 通过序列号匹配设备
            UsbDevice usbDevice = null;
            for (UsbDevice item : usbDeviceList) {
                if (TextUtils.equals(item.getSerialNumber(), serialNumber)) {
                    usbDevice = item;
                    break;
                }
            }
            return usbDevice;
        } else {
            // For example, "x__4660_1305_1002" keeps devices whose product id prints as "4660" and
            // vendor id as "1305", then prefers the one whose device id is "1002".
            String pid = split[2].trim();
            String vid = split[3].trim();
            String did = split[4].trim();
            // Both pid and vid empty returns null. If only one is empty, it must equal the
            // device's number as text, which never holds, so the result is null as well.
            if (TextUtils.isEmpty(pid) && TextUtils.isEmpty(vid)) {
                return null;
            }
            List<UsbDevice> needDevice = new ArrayList<>();
            UsbDevice usbDevice = null;
            for (UsbDevice item : usbDeviceList) {
                if (!TextUtils.equals(String.valueOf(item.getProductId()), pid)) {
                    continue;
                }
                if (!TextUtils.equals(String.valueOf(item.getVendorId()), vid)) {
                    continue;
                }
                // 连接设备为同型号的
                needDevice.add(item);
            }
            if (needDevice.size() > 1) {
                // 多个同型号的设备
                for (UsbDevice item : needDevice) {
                    if (TextUtils.equals(String.valueOf(item.getDeviceId()), did)) {
                        // 按设备ID匹配
                        usbDevice = item;
                        break;
                    }
                }
                // With several same-model devices and no device id match, the first candidate in
                // list order is used.
                if (usbDevice == null) {
                    // 可能did发生变化的时候，上面匹配不到
                    usbDevice = needDevice.get(0);
                }
            } else if (needDevice.size() == 1) {
                // 只有一个同型号的设备
                usbDevice = needDevice.get(0);
            }
            return usbDevice;
        }
    }

    /**
     * 判断是否为打印设备
     *
     * @param device （设备）
     * @return true - 是
     */
    public boolean isPrinterDevice(UsbDevice device) {
        // Only interface 0 is checked against printer class 7. A device also passes if its
        // manufacturer name contains "printer" in any letter case; a missing name counts as empty.
        UsbInterface usbInterface = device.getInterface(0);
        int interfaceClass = usbInterface.getInterfaceClass();
        String manufacturer = TextUtils.isEmpty(device.getManufacturerName()) ? "" : device.getManufacturerName().toLowerCase();

        return USB_CLASS_PRINTER == interfaceClass || manufacturer.contains("printer");
    }


    /**
     * Releases interface 0 of the stored device and closes the connection. If close throws, the
     * connection and endpoint fields keep their old values, but connectDevice is cleared in every
     * case.
     */
    public void disConnect() {
        if (mUsbDeviceConnection != null && connectDevice != null) {
            UsbInterface usbInterface = connectDevice.getInterface(0);
            UsbDeviceConnection usbDeviceConnection = mUsbDeviceConnection;
            if (usbDeviceConnection != null) {
                try {
                    usbDeviceConnection.releaseInterface(usbInterface);
                    mUsbDeviceConnection.close();
                    mUsbDeviceConnection = null;
                    mUsbEndpointIn = null;
                    mUsbEndpointOut = null;
                } catch (Exception e) {
                    Log.e("USB_TAG", "USB读取Exception=", e);
                }
            }
        }
        connectDevice = null;
    }

    /**
     * Besides disconnecting, this also clears the callback, unregisters the receiver and clears
     * the singleton. The next getInstance then builds a new instance, which registers again.
     */
    public void unInitUSBPrintHelper() {
        stopReadUsbData();
        disConnect();
        mUsbEndpointIn = null;
        mUsbEndpointOut = null;

        callback = null;
        mContext.unregisterReceiver(mUsbDeviceReceiver);
        connectDevice = null;
        mInstance = null;
    }

    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The lock is the receiver object itself, not the UsbUtils instance that the sending
            // and reading methods use.
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    // The "device" and "permission" keys read here are the extra names that
                    // UsbManager uses in its permission and detach intents.
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra("device");
                    if (!intent.getBooleanExtra("permission", false)) {
                        Log.e(TAG, "Permission denied for device" + "00");
                    } else {
                        Log.e(TAG, "Permission granted for device" + "11");
                        connect(usbDevice);
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice intentDevice = (UsbDevice) intent.getParcelableExtra("device");
                if (intentDevice != null) {
                    // Any detach, even of a device other than the connected one, reports failure
                    // and tears the whole helper down, including the receiver and callback.
                    connectDevice = null;
                    connectFailed();
                    unInitUSBPrintHelper();
                }
                Log.e(TAG, "Device closed");
            } else if (UsbManager.ACTION_USB_ACCESSORY_ATTACHED.equals(action)) {
                Log.e(TAG, "Device open");
                connectSuccess();
            }
        }
    };

    /**
     * ======================== 实时读取电子称数据 ========================
     */
    private WeightReadThread weightThread = null;

    /**
     * Needs an open connection with an IN endpoint. An existing thread that is alive is left
     * running and is not started twice.
     */
    public void readDataStart() {
        if (mUsbDeviceConnection == null || mUsbEndpointIn == null) {
            return;
        }
        if (weightThread == null) {
            weightThread = new WeightReadThread();
        }
        if (!weightThread.isAlive()) {
            weightThread.start();
        }
    }

    /**
     * Also drops the connection callback, so no further state changes are reported after reading
     * stops.
     */
    public void stopReadUsbData() {
        callback = null;
        if (weightThread != null) {
            //系统自带Thread run 了以后，不能再次 start ，需要new出对象 之前的那个是销毁的状态不可再用
            weightThread.shutdownThread();
            //强制中断线程
            weightThread.interrupt();
            weightThread = null;
        }
    }

    /**
     * 称重读称
     */
    private final class WeightReadThread extends Thread {
        /**
         * Cleared by shutdownThread; run checks it before each read, so a read that is in progress
         * can still take up to USB_TIMEOUT before the loop exits.
         */
        private volatile boolean isConnect = true;

        @Override
        public void run() {
            super.run();
            while (isConnect){
                if (mUsbDeviceConnection == null || mUsbEndpointIn == null) {
                    // Disconnected: waits for a new connection instead of failing on the cleared one
                    SystemClock.sleep(300);
                    continue;
                }
                try {
                    byte[] buffer = new byte[64];
                    // A fresh 64-byte buffer is used per read, and only the first status bytes are
                    // decoded with the platform default charset.
                    int status=mUsbDeviceConnection.bulkTransfer(mUsbEndpointIn, buffer, buffer.length, USB_TIMEOUT);
                    if(status>0){
                        byte[] realData = Arrays.copyOfRange(buffer, 0, status);
                        String str = new String(realData, 0, realData.length);
                        Log.e(TAG, "Weighing: "+str);

                        String weight =matchValue(str);
                        Intent intent = new Intent("steelyard");
                        intent.putExtra("data", weight);
                        // Every successful read broadcasts an Intent with action "steelyard" and
                        // the extracted text under "data", which may be "matcher_error"; the 300
                        // ms sleep then spaces out the reads.
                        mContext.sendBroadcast(intent);
                        SystemClock.sleep(300);
                    }else{
                        // A failed or empty read is only logged and is retried at once, since the
                        // timeout itself paces this branch.
                        Log.e(TAG, "读取的数据失败: ");
                    }
                } catch (Exception e) {
                    Log.e("USB_TAG","USB读取Exception=",e);
                }
            }
        }

        private void shutdownThread() {
            isConnect = false;
        }

        /**
         * Returns the first run of digits, a dot and digits. If the text contains "=", the whole
         * string is reversed first: "=05.2100" becomes "0012.50=" and yields "0012.50". With no
         * match, group() throws IllegalStateException, and "matcher_error" is returned.
         */
        private String matchValue(String str){
            str = str.contains("=")?new StringBuilder(str).reverse().toString():str;
            String deviceID = "\\d+\\.\\d+";
            Pattern compile = Pattern.compile(deviceID);
            Matcher matcher = compile.matcher(str);
            matcher.find();
            String group;
            try {
                group =matcher.group();
            } catch (IllegalStateException e) {
                group = "matcher_error";
            }
            return group;
        }
    }

    // 连接类型 2000；状态：0 已连接 1 连接中 2 成功 3 失败
    private void connectFailed() {
        // Every callback notifier is a no-op once stopReadUsbData or unInitUSBPrintHelper has
        // cleared the callback.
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

    /**
     * Reports state 0; connect(String, String) uses it when a device is already connected.
     */
    private void isConnect() {
        if (callback != null) {
            callback.connectStateChanged(2000, 0);
        }
    }
}
