/*
 * Lets the user connect either a Bluetooth scale or a printer, tracking one at a time through
 * connectType and isConnect. initViewObservable wires the buttons, a search helper that fills
 * deviceList, and a BluetoothUtils instance whose state callback updates the matching row and
 * saves the chosen device in SharedPreferences. initData asks for permissions, then reconnects any
 * saved scale and printer. A broadcast receiver for the "steelyard" action shows live scale
 * readings.
 */
package com.lanvimex.sorting.ui.connect;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanvimex.base_ui.BaseActivity;
import com.lanvimex.base_ui.base.BaseView;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.databinding.BluetoothConnectActivityBinding;
import com.lanvimex.sorting.utils.PermissionUtils;
import com.lanvimex.steelyard_library.ConnectCallback;
import com.lanvimex.steelyard_library.bean.BluetoothPrintDevice;
import com.lanvimex.steelyard_library.bluetooth.BluetoothSearchHelper;
import com.lanvimex.steelyard_library.bluetooth.BluetoothUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 主控连接电子秤、打印机
 */
public class BluetoothConnectActivity extends BaseActivity<BluetoothConnectActivityBinding> implements View.OnClickListener {
    /**
     * Set in initViewObservable and set to null in onDestroy, so the delayed search runnable
     * checks for null.
     */
    private BluetoothSearchHelper bluetoothSearchHelper = null;
    private BluetoothUtils bluetoothUtils = null;
    /**
     * Filled by search results and by paired devices in connectDevice. Only the re-search button
     * clears it.
     */
    private final List<BluetoothPrintDevice> deviceList = new ArrayList<>();
    /**
     * Set only when the user picks an entry in the device dialog. Automatic reconnects in
     * connectDevice leave it null, so they never rewrite the saved address.
     */
    private BluetoothPrintDevice defaultDevice = null;
    //当前的蓝牙打印连接类型：10000 电子秤，10001 打印机
    private int connectType = 10000;
    private InBluetoothReceiver receiver = null;
    /**
     * A single flag for both device types: while either device is connected, pressing either
     * button disconnects instead of connecting.
     */
    private boolean isConnect = false;

    @Override
    protected BluetoothConnectActivityBinding initBinding() {
        return BluetoothConnectActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        binding.llBack.setOnClickListener(this);
        binding.bluetoothSteelyardBtn.setOnClickListener(this);
        binding.bluetoothPrintBtn.setOnClickListener(this);
        binding.bluetoothPrintTest.setOnClickListener(this);
        bluetoothSearchHelper = new BluetoothSearchHelper(this);
        bluetoothSearchHelper.setCallback(new BluetoothSearchHelper.BluetoothConnectCallback() {
            @Override
            public void bluetoothDeviceCallback(BluetoothPrintDevice device) {
                deviceList.add(device);
            }

            @Override
            public void bluetoothSearchFinish() {
                dismissLoadDialog();
            }
        });
        bluetoothUtils = BluetoothUtils.getInstance(this);
        bluetoothUtils.setCallback(new ConnectCallback() {
            // mTypeData is not read; only mData decides the outcome.
            @Override
            public void connectStateChanged(int mTypeData, final int mData) {
                // 状态 0、2 视为已连接，3 为连接失败
                isConnect = mData == 0 || mData == 2;
                // Only a connected scale starts the read thread, whose values arrive through the
                // "steelyard" broadcast.
                if ((mData == 0 || mData == 2) && connectType == 10000) {
                    //电子秤连接
                    bluetoothUtils.readBlueDataThread();
                }
                // Views are only touched inside runOnUiThread, so this callback may be delivered
                // on any thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mData == 0 || mData == 2) {
                            String typeStr = connectType == 10000 ? "电子秤" : "打印机";
                            showToast("蓝牙" + typeStr + "已连接成功");
                            connect();
                            if (defaultDevice != null) {
                                // For a MAC of AA:BB and a name of S1, this saves
                                // "20030#AA:BB0#S1". initData splits that on "0#" into "2003",
                                // "AA:BB" and "S1", checks the 2003 prefix, and reconnects by the
                                // MAC.
                                String address = "20030#" + defaultDevice.getMacAddress() + "0#" + defaultDevice.getName();
                                if (connectType == 10000) {
                                    SharePreferenceUtils.putString("steelyard_address", address);
                                    // The connected device's button now reads disconnect, and the
                                    // other button reads connect.
                                    binding.bluetoothSteelyardBtn.setText(getString(R.string.disconnect));
                                    binding.bluetoothPrintBtn.setText(getString(R.string.connect));
                                } else {
                                    SharePreferenceUtils.putString("print_address", address);
                                    binding.bluetoothSteelyardBtn.setText(getString(R.string.connect));
                                    binding.bluetoothPrintBtn.setText(getString(R.string.disconnect));
                                }
                            }
                        } else if (mData == 3) {
                            showToast("蓝牙连接失败，请重试~");
                            connectNull();
                        } else {
                            // Any state other than 0, 2 or 3 also resets the row, but without a
                            // toast.
                            connectNull();
                        }
                    }
                });
            }
        });

        receiver = new InBluetoothReceiver();
        IntentFilter mIntentFilter = new IntentFilter("steelyard");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver, mIntentFilter);
    }

    @Override
    protected void initData() {
        // If permissions are refused, the screen shows a toast and closes, so no reconnect is
        // attempted.
        PermissionUtils.openPermissions(this, PermissionUtils.getBluePermission(), new BaseView() {
            @Override
            public void showMsg(String msg) {
                showToast("蓝牙配对连接需要打开相关权限，否则不可用~");
                finish();
            }

            @Override
            public void onSuccess() {
                String steelyardAddress = SharePreferenceUtils.getString("steelyard_address");
                // The scale is reconnected first. The printer is tried only after it.
                if (!TextUtils.isEmpty(steelyardAddress)) {
                    String[] ss = steelyardAddress.split("0#");
                    if (Integer.parseInt(ss[0]) == 2003) {
                        connectDevice(10000, ss[1]);
                    }
                }
                String printAddress = SharePreferenceUtils.getString("print_address");
                if (!TextUtils.isEmpty(printAddress)) {
                    String[] ss = printAddress.split("0#");
                    // connectDevice stores its type in the field, so when both addresses are
                    // saved, connectType holds the printer type after both calls.
                    if (Integer.parseInt(ss[0]) == 2003) {
                        connectDevice(10001, ss[1]);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.ll_back) {
            finish();
        } else if (vId == R.id.bluetooth_steelyard_btn || vId == R.id.bluetooth_print_btn) {
            // connectType must be set before connecting, because the state callback reads it to
            // decide which row to update. Disconnecting keeps the type of the connected device.
            if (isConnect) {
                bluetoothUtils.disconnectBlue();
            } else {
                connectType = vId == R.id.bluetooth_steelyard_btn ? 10000 : 10001;
                bluetoothConnect();
            }
        } else if (vId == R.id.bluetooth_print_test) {

        }
    }

    /**
     * Loads paired devices into the field list so the picker can show them later. It connects only
     * when at least one paired device exists and the MAC resolves to a device. The parameter
     * shadows the field, hence this.connectType.
     */
    private void connectDevice(int connectType, String mac) {
        List<BluetoothPrintDevice> deviceList = bluetoothSearchHelper.getPairedDevices();
        if (deviceList != null && !deviceList.isEmpty()) {
            this.deviceList.addAll(deviceList);
            this.connectType = connectType;
            BluetoothDevice bluetoothDevice = bluetoothUtils.isBtConDeviceByMac(mac);
            if (bluetoothDevice != null) {
                bluetoothUtils.connectRead(bluetoothDevice);
            }
        }
    }

    /**
     * Bluetooth that is unsupported or switched off stops the flow. After trying to switch it on,
     * the user must press again. A non-empty device list opens the picker with a re-search button.
     * Otherwise a search runs for 6 seconds (1000 * 6 ms), then the found devices are listed.
     */
    private void bluetoothConnect() {
        if (!bluetoothSearchHelper.isPermissionBlue()) {
            showToast("当前系统不支持蓝牙");
            return;
        }
        if (!bluetoothSearchHelper.isOpen()) {
            if (!bluetoothSearchHelper.openBluetooth()) {
                showToast("蓝牙打开失败");
            }
            return;
        }
        if (!deviceList.isEmpty()) {
            showDivide("已配对设备", true);
            return;
        }
        showLoadingDialog("设备搜索中请稍后~");
        bluetoothSearchHelper.searchBluetoothDevice();
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroy sets the helper to null, so this runnable may fire after the screen is
                // gone.
                if (bluetoothSearchHelper == null) {
                    return;
                }
                bluetoothSearchHelper.stopSearch();
                showDivide("发现蓝牙设备", false);
            }
        }, 1000 * 6);
    }

    /**
     * Labels are built as name_mac in deviceList order, so the clicked index maps straight back
     * into deviceList.
     */
    private void showDivide(String title, boolean upData) {
        final List<String> items = new ArrayList<>();
        for (BluetoothPrintDevice device : deviceList) {
            items.add(device.getName() + "_" + device.getMacAddress());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // defaultDevice is what the state callback later saves as the device address.
                defaultDevice = deviceList.get(which);
                BluetoothDevice device = bluetoothUtils.isBtConDeviceByMac(defaultDevice.getMacAddress());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // When the MAC lookup finds no device, the code falls back to connecting
                        // the raw device from the search result.
                        if (device != null) {
                            bluetoothUtils.connectRead(device);
                        } else {
                            LogUtil.e("device=null");
                            bluetoothUtils.connect(defaultDevice.getDevice());
                        }
                    }
                }).start();
                dialog.dismiss();
            }
        });
        // The re-search button is offered only for the paired-device list. Clearing the list makes
        // bluetoothConnect take the search branch.
        if (upData) {
            builder.setPositiveButton("重新搜索蓝牙设备", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    deviceList.clear();
                    bluetoothConnect();
                }
            });
        }
        builder.create().show();
    }

    /**
     * Marks only the row that matches connectType. The test-print button is shown only for a
     * connected printer.
     */
    private void connect() {
        if (connectType == 10000) {
            binding.bluetoothSteelyardStatus.setText("已连接");
        } else {
            binding.bluetoothPrintStatus.setText("已连接");
            binding.bluetoothPrintTest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resetting the scale row also clears its last reading.
     */
    private void connectNull() {
        if (connectType == 10000) {
            binding.bluetoothSteelyardStatus.setText("未连接");
            binding.bluetoothSteelyardValue.setText("");
        } else {
            binding.bluetoothPrintStatus.setText("未连接");
            binding.bluetoothPrintTest.setVisibility(View.GONE);
        }
    }

    /**
     * Stops and releases the search, then sets the helper to null for the delayed runnable. It
     * stops reading and clears the callback on the getInstance object, so that object no longer
     * calls into this screen. The receiver is unregistered before the parent's onDestroy.
     */
    @Override
    protected void onDestroy() {
        bluetoothSearchHelper.stopSearch();
        bluetoothSearchHelper.uninstallBluetooth();
        bluetoothSearchHelper = null;
        bluetoothUtils.stopReadBlueData();
        bluetoothUtils.setCallback(null);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private class InBluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("steelyard".equals(action)) {
                String stringExtra = intent.getStringExtra("data");
                // Empty data is ignored, so the last reading stays on screen.
                if (!TextUtils.isEmpty(stringExtra)) {
                    binding.bluetoothSteelyardValue.setText("(电子秤数值:" + stringExtra + ")");
                }
            }
        }
    }

}
