/*
 * Shows a wire-connection test screen for a serial scale and a USB printer, and stores each
 * working address in shared preferences as fields joined by "0#". The scale is opened through
 * SerialPortUtils. Its callback updates the screen and saves the address, and a "steelyard"
 * broadcast receiver shows incoming weight values. The printer is found through UsbUtils and
 * picked from a dialog when there are several. This activity is its own printer callback, which
 * saves the vendor id and serial number. On startup, initData reconnects both from the saved
 * strings. onDestroy stops reading, clears both callbacks and unregisters the receiver.
 */
package com.lanvimex.sorting.ui.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;
import android.view.View;

import android_serialport_api.SerialPortFinder;

import androidx.appcompat.app.AlertDialog;

import com.lanvimex.base_ui.BaseActivity;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.databinding.LineConnectActivityBinding;
import com.lanvimex.sorting.utils.DateUtils;
import com.lanvimex.sorting.utils.PermissionUtils;
import com.lanvimex.steelyard_library.ConnectCallback;
import com.lanvimex.steelyard_library.serialport.SerialPortUtils;
import com.lanvimex.steelyard_library.usb.UsbUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * describe:连接调试
 */
public class LineConnectActivity extends BaseActivity<LineConnectActivityBinding> implements View.OnClickListener, ConnectCallback {
    /**
     * Registered in initViewObservable and unregistered in onDestroy, so both methods must keep
     * running in pairs.
     */
    private LineConnectReceiver receiver = null;
    private SerialPortUtils portUtils = null;
    private UsbUtils usbUtils = null;
    /**
     * Holds the last USB scan; dialog indexes for type 2000 refer to this list, so it must not
     * change while the chooser is open.
     */
    private List<UsbDevice> usbList = new ArrayList<>();
    /**
     * Set only when the user connects from this screen; the printer callback saves an address only
     * while it is non-null.
     */
    private UsbDevice defaultDevice = null;

    /**
     * Sample receipt lines for the test print; lines with a "^{...}" prefix are handed unchanged
     * to toPrintByteData.
     */
    private List<String> printDataList = new ArrayList<>();

    @Override
    protected LineConnectActivityBinding initBinding() {
        return LineConnectActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        binding.llBack.setOnClickListener(this);
        binding.lineSteelyardBtn.setOnClickListener(this);
        binding.linePrintBtn.setOnClickListener(this);
        binding.linePrintTest.setOnClickListener(this);
        binding.lineSteelyardZero.setOnClickListener(this);
        //串口连接
        portUtils = SerialPortUtils.getInstance(this);
        // Runs on whatever thread SerialPortUtils reports from, so UI work is posted with
        // runOnUiThread.
        portUtils.setCallback(new ConnectCallback() {
            @Override
            public void connectStateChanged(int i, int state) {
                // Reading starts for state 2 (connected) or 0 (already open) before switching to
                // the UI thread; state 3 (failed) offers the port chooser.
                if (state == 0 || state == 2) {
                    portUtils.readDataStart();
                }
                // States other than 0, 2 and 3 leave the screen unchanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (state == 0 || state == 2) {
                            showToast("电子秤连接成功");
                            connect(10000);
                            // Split on "0#" in initData, this value gives "2001", "ttyS1" and
                            // "9600": serial mode, port and baud rate, as every reader expects.
                            SharePreferenceUtils.putString("steelyard_address", "20010#ttyS10#9600");
                        } else if (state == 3) {
                            showToast("有线连接失败");
                            //手动选择地址
                            SerialPortFinder serialPortFinder = new SerialPortFinder();
                            String[] devices = serialPortFinder.getAllDevicesPath();
                            showDivide("选择有线连接端口", 2001, devices);
                            // Resets the scale widgets to "not connected" and clears the last
                            // weight while the user picks a port.
                            connectNull(10000);
                        }
                    }
                });
            }
        });
        //串口广播监听
        receiver = new LineConnectReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("steelyard");
        registerReceiver(receiver, filter);
        //打印机连接
        usbUtils = UsbUtils.getInstance(this);
        usbUtils.setCallback(this);
        //创建打印数据
        printDataList = new ArrayList<>();
        printDataList.add("商品名称：示例商品");
        printDataList.add("单价：100.00/公斤");
        printDataList.add("重量：5公斤");
        printDataList.add("金额：￥500.00");
        printDataList.add("示例--示例区示例广场店");
        printDataList.add("^{_R}创建时间：" + DateUtils.getCurrentDate());
        printDataList.add("^{^FL}-");
        printDataList.add("^{^BC[60]}NO.6666666666");
        printDataList.add("^{^QRC}www.baidu.com");
    }

    @Override
    protected void initData() {
        // Collects every /dev entry whose path starts with "/dev/tty" only for the log; nothing
        // else reads the list.
        List<String> nodes = new ArrayList<>();
        File dev = new File("/dev");
        File[] files = dev.listFiles();
        // listFiles returns null when /dev cannot be listed, so an empty array keeps the loop
        // valid.
        if (files == null) {
            files = new File[0];
        }
        for (File file : files) {
            if (file.getAbsolutePath().startsWith("/dev/tty")) {
                nodes.add(file.getAbsolutePath());
            }
        }
        LogUtil.objToString(nodes);

        // 保存的地址以 "0#" 分隔：类型、参数、路径/序列号
        String steelyard = SharePreferenceUtils.getString("steelyard_address");
        if (!TextUtils.isEmpty(steelyard)) {
            // Needs at least three fields with a numeric first field, or connectSteelyard throws.
            connectSteelyard(steelyard.split("0#"));
        }
        String printData = SharePreferenceUtils.getString("print_address");
        if (!TextUtils.isEmpty(printData)) {
            connectPrint(printData.split("0#"));
        }
        LogUtil.e("steelyard=" + steelyard);
        LogUtil.e("printData=" + printData);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            finish();
        } else if (viewId == R.id.line_steelyard_btn) {
            //连接电子秤
            new Thread(new Runnable() {
                @Override
                public void run() {
                    portUtils.init("ttyS1", 9600);
                    portUtils.openSerialPort();
                }
            }).start();
        } else if (viewId == R.id.line_steelyard_zero) {
            portUtils.resetZero();
        } else if (viewId == R.id.line_print_btn) {
            usbConnect();
        } else if (viewId == R.id.line_print_test) {
            // The test print runs only when isFastDoubleClick returns true, and it runs on a new
            // thread so the byte conversion and write do not block the UI.
            if (PermissionUtils.isFastDoubleClick()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        usbUtils.print(usbUtils.toPrintByteData(printDataList));
                    }
                }).start();
            }
        }
    }

    /**
     * Handles three cases: no devices shows a toast, exactly one is connected at once, and several
     * open a chooser. defaultDevice is set before connect so the success callback can save it.
     */
    private void usbConnect() {
        usbList = usbUtils.getUSBDeviceList();
        if (usbList.isEmpty()) {
            showToast("当前打印设备无连接,请检查USB是否接入");
        } else if (usbList.size() == 1) {
            defaultDevice = usbList.get(0);
            usbUtils.connect(defaultDevice);
        } else {
            List<String> connectNames = new ArrayList<>();
            for (UsbDevice device : usbList) {
                // Entries read "deviceName_productName" in usbList order, so the dialog's "which"
                // index maps straight back to usbList.
                connectNames.add(device.getDeviceName() + "_" + device.getProductName());
            }
            showDivide("打印设备连接", 2000, connectNames.toArray(new String[]{}));
        }
    }

    private void bluetoothConnect() {
        showLoadingDialog("设备连接中请稍后~");
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                usbConnect();
            }
        }, 200);
    }

    /**
     * The type decides what a pick means: 2000 selects from usbList and 2001 opens a path from
     * dataArrays. The dialog is dismissed after either.
     */
    private void showDivide(String title, int type, String[] dataArrays) {
        new AlertDialog.Builder(this).setTitle(title)
                .setItems(dataArrays, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 2000) {
                            defaultDevice = usbList.get(which);
                            usbUtils.connect(defaultDevice);
                        } else if (type == 2001) {
                            // The chosen path, such as "/dev/ttyS3", is opened by its name at
                            // 9600 baud, off the UI thread as the connect button does.
                            String port = new File(dataArrays[which]).getName();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    portUtils.init(port, 9600);
                                    portUtils.openSerialPort();
                                }
                            }).start();
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Mode 10000 updates the scale widgets, and any other value, 10001 here, updates the printer
     * widgets.
     */
    private void connect(int mode) {
        if (mode == 10000) {
            binding.lineSteelyardStatus.setText("已连接");
            binding.lineSteelyardZero.setVisibility(View.VISIBLE);
        } else {
            binding.linePrintStatus.setText("已连接");
            binding.linePrintTest.setVisibility(View.VISIBLE);
        }
    }

    private void connectNull(int mode) {
        if (mode == 10000) {
            binding.lineSteelyardStatus.setText("未连接");
            binding.lineSteelyardValue.setText("");
            binding.lineSteelyardZero.setVisibility(View.GONE);
        } else {
            binding.linePrintStatus.setText("未连接");
            binding.linePrintTest.setVisibility(View.GONE);
        }
    }

    /**
     * Printer state from UsbUtils; the mode argument is ignored and only the state code picks the
     * branch.
     */
    @Override
    public void connectStateChanged(int mode, int state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state == 2 || state == 0) {
                    connect(10001);
                    showToast("打印机连接成功");
                    if (defaultDevice != null) {
                        // For vendor id 1155 and serial "ABC" this stores "20000#11550#ABC", which
                        // splits on "0#" into "2000", "1155" and "ABC" for connectPrint.
                        SharePreferenceUtils.putString("print_address",
                                2000 + "0#" + defaultDevice.getVendorId() + "0#" + defaultDevice.getSerialNumber());
                    }
                } else if (state == 3) {
                    showToast("有线连接失败,请重新连接");
                    connectNull(10001);
                }
            }
        });
    }

    private void connectSteelyard(String[] connect) {
        // Expects the fields type, then path or port, then baud rate. Type 2000 goes to USB with
        // both as strings, and other types are ignored.
        int steelyardMode = Integer.parseInt(connect[0]);
        String socketPath = connect[1];
        String baudRate = connect[2];
        if (steelyardMode == 2000) {
            usbUtils.connect(socketPath, baudRate);
        } else if (steelyardMode == 2001) {
            // For serial, the second field is the port and the third the baud rate, for example
            // "ttyS1" and "9600".
            portUtils.init(socketPath, Integer.parseInt(baudRate));
            // Unlike the button handler, this opens the port on the calling thread.
            portUtils.openSerialPort();
        }
    }

    private void connectPrint(String[] connect) {
        // Only type 2000 is handled. The second and third fields, the vendor id and serial number
        // saved by connectStateChanged, are passed in that order.
        int steelyardMode = Integer.parseInt(connect[0]);
        String baudRate = connect[1];
        String socketPath = connect[2];
        if (steelyardMode == 2000) {
            usbUtils.connect(baudRate, socketPath);
        }
    }

    @Override
    protected void onDestroy() {
        // Reading stops and both callbacks are cleared before the receiver is unregistered, so
        // later state changes are not routed to this activity's methods.
        portUtils.stopReadPortData();
        usbUtils.stopReadUsbData();
        portUtils.setCallback(null);
        usbUtils.setCallback(null);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Ignores other actions and empty "data" extras, so the last shown weight stays until a
     * non-empty value arrives.
     */
    private class LineConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("steelyard".equals(action)) {
                String value = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(value)) {
                    binding.lineSteelyardValue.setText("(电子秤数值:" + value + ")");
                }
            }
        }
    }
}
