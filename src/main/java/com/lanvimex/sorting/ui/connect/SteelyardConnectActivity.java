/*
 * Lets the user choose how the scale is connected (radio choices stored as type codes 2000 to
 * 2003), find devices of that type and connect through the shared SteelyardKitHelper, which
 * reports back through connectMsg. Non-Bluetooth devices come from kitHelper.getDeviceList after a
 * 1.5 s delay. Bluetooth devices build up in deviceList from BluetoothSearchHelper callbacks
 * during a 6 s scan. After a successful connection picked from the dialog, the type, address and
 * device mark are saved to preferences and reused on the next start to reconnect. Readings arrive
 * as "steelyard" broadcasts, and reading is stopped and the receiver removed in onDestroy.
 */
package com.lanvimex.sorting.ui.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.lanvimex.base_ui.BaseActivity;
import com.lanvimex.base_ui.base.BaseView;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.databinding.ConnectSteelyardActivityBinding;
import com.lanvimex.sorting.db.KitConnectCallback;
import com.lanvimex.sorting.db.SteelyardKitHelper;
import com.lanvimex.sorting.utils.AppUtils;
import com.lanvimex.sorting.utils.PermissionUtils;
import com.lanvimex.sorting.widget.SelectListDialog;
import com.lanvimex.steelyard_library.bean.BluetoothPrintDevice;
import com.lanvimex.steelyard_library.bean.ConnectDeviceInfo;
import com.lanvimex.steelyard_library.bluetooth.BluetoothSearchHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SteelyardConnectActivity extends BaseActivity<ConnectSteelyardActivityBinding> implements View.OnClickListener, KitConnectCallback {

    /**
     * Shared helper from getInstance; initData registers this activity as its callback.
     */
    private SteelyardKitHelper kitHelper = null;
    private SteelyardReceiver receiver = null;

    private BluetoothSearchHelper bluetoothSearchHelper = null;
    /**
     * Search results for the current connect type. A type change clears it, Bluetooth callbacks
     * append to it and the non-Bluetooth search replaces it, so a non-empty list skips a new
     * search.
     */
    private List<ConnectDeviceInfo> deviceList = new ArrayList<>();
    private SelectListDialog deviceDialog = null;
    /**
     * Selected connection kind: 2000 radio_usb, 2001 radio_serial_port (the default), 2002
     * radio_usb_port, 2003 radio_bluetooth; it is also the first field of the saved connection
     * string.
     */
    private int connectType = 2001;
    /**
     * Last state reported by connectMsg; it decides whether the main button disconnects or
     * searches.
     */
    private boolean isConnect = false;

    /**
     * Device last picked in the dialog; a successful connection is saved for reuse only when this
     * is set.
     */
    private ConnectDeviceInfo defaultDevice = null;

    @Override
    protected ConnectSteelyardActivityBinding initBinding() {
        return ConnectSteelyardActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        binding.titleLayout.tvTitle.setText(getString(R.string.steelyard_connect));
        binding.titleLayout.llBack.setOnClickListener(this);

        binding.steelyardBtn.setOnClickListener(this);

        // 监听RadioGroup控件的事件
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int radioButtonId)
            {
                // Results belong to the previous type, so they are dropped before the type
                // changes.
                deviceList.clear();
                if (radioButtonId == R.id.radio_usb) {
                    connectType = 2000;
                } else if (radioButtonId == R.id.radio_serial_port)
                {
                    connectType = 2001;
                }else if (radioButtonId == R.id.radio_usb_port)
                {
                    connectType = 2002;
                }else if (radioButtonId == R.id.radio_bluetooth)
                {
                    connectType = 2003;
                    // Bluetooth permissions are requested as soon as this type is chosen, without
                    // connecting.
                    bluetoothPermission(false, null);
                }

            }
        });
    }

    @Override
    protected void initData() {
        receiver = new SteelyardReceiver();
        IntentFilter intentFilter = new IntentFilter("steelyard");
        // Not exported, so other apps' broadcasts are not delivered to this receiver.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        kitHelper = SteelyardKitHelper.getInstance(this);
        // Connection results come back through connectMsg.
        kitHelper.setSteelyardCallback(this);
        // 读取上一次连接的串口地址
        String timeDeviceInfo = SharePreferenceUtils.getString("steelyard_address");
        if (!TextUtils.isEmpty(timeDeviceInfo)){
            LogUtil.e("steelyard_device=" + timeDeviceInfo);
            // A saved value of "2001" + "0#" + address + "0#" + mark splits into ["2001", address,
            // mark], the same layout as the array built when a dialog item is picked.
            String[] devices = timeDeviceInfo.split("0#");
            connectType = Integer.parseInt(devices[0]);
            // Keeps the radio selection in step with the restored type.
            connectTypeChecked(connectType);
            if (connectType == 2003){
                // A Bluetooth reconnect waits until permission is granted.
                bluetoothPermission(true, devices);
            }else {
                kitHelper.connectSteelyard(devices);
            }
        }

        bluetoothSearchHelper = new BluetoothSearchHelper(this);
        bluetoothSearchHelper.setCallback(new BluetoothSearchHelper.BluetoothConnectCallback() {
            @Override
            public void bluetoothDeviceCallback(BluetoothPrintDevice device) {
                ConnectDeviceInfo deviceInfo = new ConnectDeviceInfo();
                deviceInfo.setAddress(device.getMacAddress());
                deviceInfo.setName(device.getName()+ "_" + device.getMacAddress());
                deviceInfo.setSteelyardType(2003);
                // Each found device is appended; the dialog is shown only when the scan timer
                // ends.
                deviceList.add(deviceInfo);
            }

            @Override
            public void bluetoothSearchFinish() {
                dismissLoadDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        }else if (id == R.id.steelyard_btn){
            if (isConnect){
                kitHelper.disconnect();
                // The UI is reset and the flag cleared here directly, without waiting for a
                // callback.
                connectStatusTv(false, "");
                isConnect = false;
            }else {
                searchDevice();
            }
        }
    }

    private void searchDevice(){
        // Cached results for this type are offered again instead of searching.
        if (!deviceList.isEmpty()){
            showDeviceDialog();
            return;
        }

        if (connectType == 2003){
            bluetoothSearch();
        }else {
            showLoadingDialog(getString(R.string.device_search));
            // Waits 1.5 s, then asks the helper for devices of the current type and replaces the
            // cached list with the result.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    deviceList = kitHelper.getDeviceList(connectType);
                    dismissLoadDialog();
                    showDeviceDialog();
                }
            }, 1500);
        }
    }

    private void bluetoothSearch(){
        // Permission is checked first, then whether Bluetooth is on; either failure ends the call
        // without scanning.
        if (!bluetoothSearchHelper.isPermissionBlue()){
            showToast(getString(R.string.bluetooth_available));
            return;
        }

        if (! bluetoothSearchHelper.isOpen()){
            // If Bluetooth is off, the code only tries to turn it on, and the user must press the
            // button again to search.
            if (!bluetoothSearchHelper.openBluetooth()){
                showToast(getString(R.string.manually_open_bluetooth));
            }
            return;
        }
        showLoadingDialog(getString(R.string.device_search));
        bluetoothSearchHelper.searchBluetoothDevice();
        // The scan runs for 6 s; the loading dialog is dismissed in bluetoothSearchFinish, not
        // here.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                bluetoothSearchHelper.stopSearch();
                showDeviceDialog();
            }
        }, 6000);
    }
    
    /**
     * isConnect here is the parameter, not the field: true connects to devices once permission is
     * granted, false only requests permission. On denial a toast is shown and the screen closes
     * after 500 ms.
     */
    private void bluetoothPermission(boolean isConnect, String[] devices){
        PermissionUtils.openPermissions(this, PermissionUtils.getBluePermission(), new BaseView() {
            @Override
            public void showMsg(String msg) {
                showToast(getString(R.string.open_bluetooth_permission));
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }

            @Override
            public void onSuccess() {
                if (isConnect){
                    kitHelper.connectSteelyard(devices);
                }
            }
        });
    }


    private void showDeviceDialog() {
        if (deviceList.isEmpty()){
            showToast(getString(R.string.steelyard_port_not_connect));
            return;
        }
        // The dialog and its listener are built once. The listener reads the deviceList field at
        // click time, so it sees the list that is current then.
        if (deviceDialog == null) {
            deviceDialog = new SelectListDialog();
            deviceDialog.setBatchPrintListener(new SelectListDialog.SelectListener() {
                @Override
                public void onItemListener(int position) {
                    ConnectDeviceInfo deviceInfo = deviceList.get(position);
                    // Same three-part layout that initData restores from preferences: type,
                    // address, device mark.
                    String[] devices = new String[]{connectType + "", deviceInfo.getAddress(), deviceInfo.getDeviceMark()};
                    defaultDevice = deviceInfo;
                    kitHelper.connectSteelyard(devices);
                }
            });
        }

        // Dialog rows are names in list order, so the clicked position indexes deviceList
        // directly.
        ArrayList<String> deviceNames = deviceList.stream().map(info -> {
            return info.getName();
        }).collect(Collectors.toCollection(ArrayList::new));

        deviceDialog.showDialog(this, getString(R.string.select_device_connect), deviceNames);
    }

    /**
     * Maps a type code back to its radio button; any other value leaves the selection unchanged.
     */
    private void connectTypeChecked(int type){
        if (type == 2000) {
            binding.radioUsb.setChecked(true);
        } else if (type == 2001)
        {
            binding.radioSerialPort.setChecked(true);
        }else if (type == 2002)
        {
            binding.radioUsbPort.setChecked(true);
        }else if (type == 2003)
        {
            binding.radioBluetooth.setChecked(true);
        }
    }

    /**
     * Switches between the connected view (status with address, disconnect button, value shown)
     * and the disconnected view (scan button, value cleared and hidden).
     */
    private void connectStatusTv(boolean isConnect, String address){
        if (isConnect){
            binding.connectStatusTv.setText(getString(R.string.connected));
            binding.steelyardStatusTv.setText(String.format("%s：%s", getString(R.string.connected), address));
            binding.steelyardBtn.setText(getString(R.string.disconnect));
            binding.steelyardValueTv.setVisibility(View.VISIBLE);
        }else {
            binding.connectStatusTv.setText(getString(R.string.disconnected));
            binding.steelyardStatusTv.setText(getString(R.string.disconnected));
            binding.steelyardBtn.setText(getString(R.string.scan_device));
            binding.steelyardValueTv.setText("");
            binding.steelyardValueTv.setVisibility(View.GONE);
        }
    }
    @Override
    public void connectMsg(boolean isConnect, int devType) {
        this.isConnect = isConnect;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getString(R.string.steelyard) + AppUtils.getDeveiceResourcesString(SteelyardConnectActivity.this, devType));
                // The status line shows whatever kitHelper.getWeek returns for the current type.
                connectStatusTv(isConnect, kitHelper.getWeek(connectType));
                if (isConnect){
                    if (defaultDevice != null){
                        // 保存串口地址
                        SharePreferenceUtils.putString("steelyard_address",
                                (connectType +  "0#" + defaultDevice.getAddress() + "0#" + defaultDevice.getDeviceMark()));
                    }
                    kitHelper.readDataStart();
                }
            }
        });
    }

    private final class SteelyardReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only non-empty "data" extras update the value; empty ones leave the last reading
            // shown.
            if ("steelyard".equals(intent.getAction())){
                String data = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(data)){
                    String steelyard = getString(R.string.steelyard_data);
                    binding.steelyardValueTv.setText("(" + steelyard +":" + data + ")");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Reading is stopped before the receiver is removed and before the superclass teardown.
        kitHelper.stopReadData();
        unregisterReceiver(receiver);
        super.onDestroy();
    }



}
