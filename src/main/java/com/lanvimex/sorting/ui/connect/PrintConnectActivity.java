/*
 * Shows a printer connection screen where a radio group picks USB (2000) or Bluetooth (2003). A
 * search fills deviceList, and the user picks a device from SelectListDialog. PrintKitHelper makes
 * the connection and reports back through connectMsg, which updates the status views. On success,
 * connectMsg saves "type0#address0#mark" under "print_address". On startup a saved address is
 * restored, and Bluetooth permission is requested first for type 2003. connectType, deviceList,
 * isConnect and defaultDevice are shared by the search, dialog and callback paths.
 */
package com.lanvimex.sorting.ui.connect;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.lanvimex.base_ui.BaseActivity;
import com.lanvimex.base_ui.base.BaseView;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.databinding.ConnectPrintActivityBinding;
import com.lanvimex.sorting.db.KitConnectCallback;
import com.lanvimex.sorting.db.PrintKitHelper;
import com.lanvimex.sorting.utils.AppUtils;
import com.lanvimex.sorting.utils.PermissionUtils;
import com.lanvimex.sorting.widget.SelectListDialog;
import com.lanvimex.steelyard_library.bean.BluetoothPrintDevice;
import com.lanvimex.steelyard_library.bean.ConnectDeviceInfo;
import com.lanvimex.steelyard_library.bluetooth.BluetoothSearchHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * describe 打印机连接
 */
public class PrintConnectActivity extends BaseActivity<ConnectPrintActivityBinding> implements View.OnClickListener, KitConnectCallback {
    private PrintKitHelper printKitHelper = null;
    private BluetoothSearchHelper bluetoothSearchHelper = null;
    private List<ConnectDeviceInfo> deviceList = new ArrayList<>();
    private SelectListDialog deviceDialog = null;
    /**
     * Starts as USB, matching the default radio choice; searches, dialog picks and the saved
     * address all use it.
     */
    private int connectType = 2000;
    /**
     * Updated by connectMsg and read by the search button to choose between disconnecting and
     * searching.
     */
    private boolean isConnect = false;
    /**
     * Set only by a dialog pick; connectMsg saves an address only while it is non-null, so a
     * restored connection is not saved again.
     */
    private ConnectDeviceInfo defaultDevice = null;

    @Override
    protected ConnectPrintActivityBinding initBinding() {
        return ConnectPrintActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        binding.titleLayout.tvTitle.setText(getString(R.string.printer_connect));
        binding.titleLayout.llBack.setOnClickListener(this);
        binding.printTest.setOnClickListener(this);
        binding.searchBtn.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each type switch drops the previous results. Choosing Bluetooth asks for
                // permission without connecting.
                deviceList.clear();
                if (checkedId == R.id.radio_usb) {
                    connectType = 2000;
                } else if (checkedId == R.id.radio_bluetooth) {
                    connectType = 2003;
                    bluetoothPermission(false, null);
                }
            }
        });
    }

    @Override
    protected void initData() {
        printKitHelper = PrintKitHelper.getInstance(this);
        printKitHelper.setPrintCallback(this);
        String deviceStr = SharePreferenceUtils.getString("print_address");
        if (!TextUtils.isEmpty(deviceStr)) {
            LogUtil.e("print_device=" + deviceStr);
            String[] connect = deviceStr.split("0#");
            // Throws if the first field is not numeric. The whole split array is handed on, in the
            // same field order that connectMsg saves.
            connectType = Integer.parseInt(connect[0]);
            connectTypeChecked(connectType);
            if (connectType == 2003) {//蓝牙权限判断
                bluetoothPermission(true, connect);
            } else {
                printKitHelper.connectPrint(connect);
            }
        }
        //蓝牙连接
        bluetoothSearchHelper = new BluetoothSearchHelper(this);
        // Each found device is appended to deviceList as "name_mac" with type 2003. The finish
        // callback only closes the loading dialog, because the list is shown by the timer in
        // bluetoothSearch.
        bluetoothSearchHelper.setCallback(new BluetoothSearchHelper.BluetoothConnectCallback() {
            @Override
            public void bluetoothDeviceCallback(BluetoothPrintDevice device) {
                ConnectDeviceInfo info = new ConnectDeviceInfo();
                info.setAddress(device.getMacAddress());
                info.setName(device.getName() + "_" + device.getMacAddress());
                info.setSteelyardType(2003);
                deviceList.add(info);
            }

            @Override
            public void bluetoothSearchFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            finish();
        } else if (viewId == R.id.search_btn) {
            if (isConnect) {
                // The screen is reset here at once rather than waiting for connectMsg.
                printKitHelper.disconnect();
                connectStatusTv(false, "");
                isConnect = false;
            } else {
                searchDevice();
            }
        } else if (viewId == R.id.print_test) {
            if (PermissionUtils.isFastDoubleClick()) {
                printKitHelper.testPrint(getString(R.string.printer) + getString(R.string.connect_success) + "!");
            }
        }
    }

    private void searchDevice() {
        deviceList.clear();
        if (connectType == 2003) {
            bluetoothSearch();
        } else {
            showLoadingDialog(getString(R.string.device_search));
            // After 1.5 s the list is replaced by PrintKitHelper's result. The null check covers
            // onDestroy having cleared printKitHelper during the delay.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (printKitHelper == null) {
                        return;
                    }
                    deviceList = printKitHelper.getDeviceList(connectType);
                    dismissLoadDialog();
                    showDeviceDialog();
                }
            }, 1500);
        }
    }

    private void bluetoothSearch() {
        if (!bluetoothSearchHelper.isPermissionBlue()) {
            showToast(getString(R.string.bluetooth_available));
            return;
        }
        if (!bluetoothSearchHelper.isOpen()) {
            // If Bluetooth is off, this only tries to turn it on and does not search; the user
            // must press search again. A toast appears only when openBluetooth returns false.
            if (!bluetoothSearchHelper.openBluetooth()) {
                showToast(getString(R.string.manually_open_bluetooth));
            }
        } else {
            showLoadingDialog(getString(R.string.device_search));
            bluetoothSearchHelper.searchBluetoothDevice();
            // Scanning runs for 6 s before it is stopped and whatever was found is shown. The null
            // check covers the activity being destroyed before then.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bluetoothSearchHelper == null) {
                        return;
                    }
                    bluetoothSearchHelper.stopSearch();
                    showDeviceDialog();
                }
            }, 6000);
        }
    }

    /**
     * The parameter isConnect shadows the field and means "connect after the grant", which is true
     * only on the restore path. If permission is refused, the screen shows a toast and closes
     * after 500 ms.
     */
    private void bluetoothPermission(boolean isConnect, String[] connect) {
        PermissionUtils.openPermissions(this, PermissionUtils.getBluePermission(), new BaseView() {
            @Override
            public void showMsg(String msg) {
                PrintConnectActivity.this.showToast(getString(R.string.open_bluetooth_permission));
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }

            @Override
            public void onSuccess() {
                if (isConnect) {
                    printKitHelper.connectPrint(connect);
                }
            }
        });
    }

    private void showDeviceDialog() {
        if (deviceList.isEmpty()) {
            showToast(getString(R.string.printer_not_connect));
        } else {
            // Built once and reused. Its listener reads deviceList and connectType at click time,
            // so it follows later searches and type changes.
            if (deviceDialog == null) {
                deviceDialog = new SelectListDialog();
                deviceDialog.setBatchPrintListener(new SelectListDialog.SelectListener() {
                    @Override
                    public void onItemListener(int position) {
                        ConnectDeviceInfo info = deviceList.get(position);
                        // The fields follow the saved order of type, address and mark. For type
                        // 2003, address "X" and mark "Y", the string saved later is "20030#X0#Y",
                        // which splits back into the same three fields.
                        String[] connect = new String[]{connectType + "", info.getAddress(), info.getDeviceMark()};
                        defaultDevice = info;
                        printKitHelper.connectPrint(connect);
                    }
                });
            }
            // Names are taken in deviceList order, so a dialog position indexes deviceList
            // directly.
            ArrayList<String> items = deviceList.stream()
                    .map(deviceInfo -> deviceInfo.getName())
                    .collect(Collectors.toCollection(ArrayList::new));
            deviceDialog.showDialog(this, getString(R.string.select_device_connect), items);
        }
    }

    /**
     * Values other than 2000 and 2003 leave the radio group unchanged.
     */
    private void connectTypeChecked(int connectType) {
        if (connectType == 2000) {
            binding.radioUsb.setChecked(true);
        } else if (connectType == 2003) {
            binding.radioBluetooth.setChecked(true);
        }
    }

    private void connectStatusTv(boolean isConnect, String msg) {
        if (isConnect) {
            binding.connectStatusTv.setText(getString(R.string.connected));
            // Adds the text from PrintKitHelper.getWeek for the current type after the connected
            // label. The test button is visible only while connected.
            binding.printStatusTv.setText(String.format("%s：%s", getString(R.string.connected), msg));
            binding.printTest.setVisibility(View.VISIBLE);
        } else {
            binding.connectStatusTv.setText(getString(R.string.disconnected));
            binding.printStatusTv.setText(getString(R.string.disconnected));
            binding.printTest.setVisibility(View.GONE);
        }
    }

    @Override
    public void connectMsg(boolean isConnect, int status) {
        // Set on the callback's thread before the UI post, so the search button sees the new state
        // even before the views change.
        this.isConnect = isConnect;
        LogUtil.e("connectMsg=" + status);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Turns the status code into a message through AppUtils; the status also appears
                // in the log above.
                String serviceMsg = AppUtils.getDeveiceResourcesString(PrintConnectActivity.this, status);
                showToast(getString(R.string.printer) + serviceMsg);
                connectStatusTv(isConnect, PrintKitHelper.getInstance(PrintConnectActivity.this).getWeek(connectType));
                if (isConnect && defaultDevice != null) {
                    SharePreferenceUtils.putString("print_address",
                            connectType + "0#" + defaultDevice.getAddress() + "0#" + defaultDevice.getDeviceMark());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (bluetoothSearchHelper != null) {
            bluetoothSearchHelper.uninstallBluetooth();
            bluetoothSearchHelper = null;
        }
        // Nulling the helpers makes any pending delayed search runnables return early instead of
        // using them after destruction.
        printKitHelper = null;
        defaultDevice = null;
        super.onDestroy();
    }
}
