/*
 * Finds classic Bluetooth devices and reports them through a callback. When an adapter exists, the
 * constructor registers a broadcast receiver for device-found and discovery-finished events.
 * searchBluetoothDevice clears the per-scan map and starts discovery, and each found device passes
 * through filterBluetoothDevice, which drops incomplete entries and repeated MAC addresses before
 * the callback hears of it. Call setCallback before searching, and call uninstallBluetooth last,
 * since it unregisters the receiver and drops the context.
 */
package com.lanvimex.steelyard_library.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.lanvimex.steelyard_library.bean.BluetoothPrintDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 扫描蓝牙设备
 */
public class BluetoothSearchHelper {
    /**
     * 日志标签
     */
    private final String TAG = "BLUETOOTH_TAG";
    /**
     * 上下文
     */
    private Context mContext = null;
    /**
     * 适配器
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * 查询到的蓝牙设备
     */
    private ArrayMap<String, BluetoothPrintDevice> tempDeviceMap = null;

    /**
     * 查找到设备的回调
     */
    private BluetoothConnectCallback callback = null;

    /**
     * 构造
     */
    public BluetoothSearchHelper(Context context) {
        this.mContext = context;
        this.tempDeviceMap = new ArrayMap<>();
        // 获取默认的BluetoothAdapter
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter no receiver is registered, which is why uninstallBluetooth skips
        // unregistering in that case.
        if (mBluetoothAdapter != null) {
            Log.e(TAG, "Bluetooth is Available");
            // 注册BroadcastReceiver
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(BluetoothDevice.ACTION_FOUND);
            mFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            mContext.registerReceiver(mReceiver, mFilter);
        }
    }

    /**
     * 是否支持低功耗蓝牙
     *
     * @return true支持
     */
    public boolean isPermissionBlue() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * 是否支持蓝牙
     *
     * @return true 支持
     */
    public boolean isBluetoothAvailable() {
        return mBluetoothAdapter != null;
    }

    /**
     * 是否已经开启蓝牙
     *
     * @return true 开启
     */
    public boolean isOpen() {
        return isBluetoothAvailable() && mBluetoothAdapter.isEnabled();
    }

    /**
     * 开启蓝牙
     *
     * @return true 开启
     */
    public boolean openBluetooth() {
        // On Android 12 and above, enabling needs BLUETOOTH_CONNECT; without it this returns false
        // without asking the adapter, otherwise it returns the adapter's enable result.
        if (isAndroid12() && mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return mBluetoothAdapter.enable();
    }

    /**
     * 是否是Android12以上
     *
     * @return 是Android12以上
     */
    private boolean isAndroid12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * 搜索蓝牙设备
     */
    public void searchBluetoothDevice() {
        //权限判断
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Scanning is skipped silently, with no callback, when fine location is not granted,
            // or on Android 12+ when BLUETOOTH_SCAN is not granted.
            return;
        }
        if (isAndroid12() && mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        //清除缓存
        tempDeviceMap.clear();
        //先判断是否在扫描
        if (mBluetoothAdapter.isDiscovering()) {
            //如果正在扫描则取消扫描
            mBluetoothAdapter.cancelDiscovery();
        }
        // 扫描新的蓝牙
        mBluetoothAdapter.startDiscovery();
    }

    /**
     * 停止扫描
     */
    public void stopSearch() {
        //权限判断
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Only fine location is checked here, not BLUETOOTH_SCAN, before a running discovery
            // is cancelled.
            return;
        }
        //先判断是否在扫描
        if (mBluetoothAdapter.isDiscovering()) {
            //如果正在扫描则取消扫描
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * 获取已经配对的设备
     *
     * @return 已经配对的设备
     */
    public List<BluetoothPrintDevice> getPairedDevices() {
        if (isAndroid12() && mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Android12===null");
            // Returns null, not an empty list, when BLUETOOTH_CONNECT is missing on Android 12+,
            // when nothing is bonded, or when there is no adapter. An empty list is still possible
            // if every bonded device is named InnerPrinter, so callers must handle both.
            return null;
        }
        List<BluetoothPrintDevice> list = null;
        if (mBluetoothAdapter != null) {
            // 获取所有的已配对设备
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices.isEmpty()) {
                return null;
            }
            list = new ArrayList<>();
            BluetoothPrintDevice device;
            for (BluetoothDevice dev : pairedDevices) {
                //过滤内部打印机
                if("InnerPrinter".equals(dev.getName())){
                    continue;
                }
                // Paired entries get no major class, so getMajorDeviceClass reports 0 for them,
                // unlike scan results.
                device = new BluetoothPrintDevice();
                device.setName(dev.getName());
                device.setMacAddress(dev.getAddress());
                device.setDevice(dev);
                list.add(device);
            }
        }
        return list;
    }


    /**
     * 过滤设备名称和类型,这些都是新发现的设备
     *
     * @return 蓝牙外部设备
     */
    private BluetoothPrintDevice filterBluetoothDevice(BluetoothDevice device, BluetoothClass bc) {
        // On Android 12+ without BLUETOOTH_CONNECT, every found device is dropped here, so the
        // callback never fires for scan results.
        if (isAndroid12() && mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Android12===null");
            return null;
        }
        //过滤数据，首先设备和名称不为空
        if (device == null || bc == null || TextUtils.isEmpty(device.getName()) || TextUtils.isEmpty(device.getAddress())) {
            // Devices with no name or address, and broadcasts without the class extra, are never
            // reported.
            return null;
        }
        // 本次扫描已发现的设备跳过
        if (tempDeviceMap.containsKey(device.getAddress())) {
            // A MAC already seen in this scan returns null, so a printer announced twice fires the
            // callback once. The map is cleared by each searchBluetoothDevice, so the device can
            // appear again in the next scan.
            return null;
        }
        // 设备名称过滤完毕,获取上面的设备的类型
        BluetoothPrintDevice bluetoothPrintDevice = new BluetoothPrintDevice();
        bluetoothPrintDevice.setName(device.getName());
        bluetoothPrintDevice.setMacAddress(device.getAddress());
        bluetoothPrintDevice.setMajorDeviceClass(bc.getMajorDeviceClass());
        bluetoothPrintDevice.setDevice(device);
        // Recording the address here is what lets the duplicate check above catch later
        // broadcasts.
        tempDeviceMap.put(device.getAddress(), bluetoothPrintDevice);
        return bluetoothPrintDevice;
    }

    /**
     * 回调设置
     *
     * @param callback 回调
     */
    public void setCallback(BluetoothConnectCallback callback) {
        this.callback = callback;
    }


    /**
     * 定义广播接收
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收广播，这里处理蓝牙扫描的结果
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                //找到设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 获取设备类型
                BluetoothClass bluetoothClass = intent.getParcelableExtra(BluetoothDevice.EXTRA_CLASS);
                BluetoothPrintDevice deviceFound = filterBluetoothDevice(device, bluetoothClass);
                // A device accepted while callback is null still goes into the map, so it is not
                // reported later in the same scan, even after a callback is set.
                if (deviceFound != null && callback != null) {
                    callback.bluetoothDeviceCallback(deviceFound);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                //找完设备
                Log.e(TAG, "bluetoothSearchFinish");
                // The finish event carries no result list; callers collect devices from the
                // earlier per-device callbacks.
                if (callback != null) {
                    callback.bluetoothSearchFinish();
                }
            }
        }
    };


    /**
     * 蓝牙连接回调
     */
    public interface BluetoothConnectCallback {
        /**
         * 平台蓝牙回调
         *
         * @param bluetoothDevice 蓝牙外部设备
         */
        void bluetoothDeviceCallback(BluetoothPrintDevice bluetoothDevice);

        /**
         * 蓝牙扫描结束
         */
        void bluetoothSearchFinish();
    }

    /**
     * 蓝牙退出
     * 切记一定要有退出广播
     */
    public void uninstallBluetooth() {
        if (mBluetoothAdapter != null) {
            // The receiver stays registered until this runs. The context is nulled afterwards, so
            // no other method of this helper can be used after this call.
            mContext.unregisterReceiver(mReceiver);
            mContext = null;
        }
    }
}
