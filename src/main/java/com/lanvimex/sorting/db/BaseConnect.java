/*
 * Wraps four scale connection helpers behind the ConnectService calls, chosen by an integer type:
 * 2000 USB, 2001 serial port, 2002 USB serial and 2003 Bluetooth. initConnect fetches the helper
 * singleton for a type and registers this object as its ConnectCallback. connect runs initConnect
 * and then opens the link, while disconnect acts on the helper named by connectType. getDeviceList
 * builds ConnectDeviceInfo entries whose address and deviceMark take the form connect expects.
 * Subclasses supply isConnect and the callback handling.
 */
package com.lanvimex.sorting.db;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.lanvimex.sorting.R;
import com.lanvimex.sorting.utils.AppUtils;
import com.lanvimex.steelyard_library.ConnectCallback;
import com.lanvimex.steelyard_library.bean.ConnectDeviceInfo;
import com.lanvimex.steelyard_library.bluetooth.BluetoothUtils;
import com.lanvimex.steelyard_library.serialport.SerialPortBase;
import com.lanvimex.steelyard_library.serialport.SerialPortUtils;
import com.lanvimex.steelyard_library.serialport.SerialPortUtilsV2;
import com.lanvimex.steelyard_library.usb.UsbUtilsV2;
import com.lanvimex.steelyard_library.usb_serial.UsbSerialUtils;
import com.lanvimex.steelyard_library.usb_serial.driver.UsbSerialPort;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public abstract class BaseConnect implements ConnectService, ConnectCallback {
    //USB工具类
    protected UsbUtilsV2 usbUtils = null;
    //串口工具类
    protected SerialPortBase serialPortUtils = null;
    //USB串口工具类
    protected UsbSerialUtils usbSerialUtils = null;
    //蓝牙工具类
    protected BluetoothUtils bluetoothUtils = null;

    /**
     * Type code of the current link. It is 0 until initConnect runs, and disconnect and the
     * subclass read methods branch on it, so with 0 or an unknown code they do nothing.
     */
    protected int connectType = 0;

    protected Context mContext;

    public BaseConnect(Context context) {
        this.mContext = context;
    }

    /**
     * Each branch takes the shared helper for the type and registers this object as its callback,
     * so state reports come back here. An unknown type only records connectType and touches no
     * helper.
     */
    @Override
    public void initConnect(int type) {
        this.connectType = type;

        if (type == 2000) {
            //USB连接
            usbUtils = UsbUtilsV2.getInstance(mContext);
            usbUtils.setCallback(this);

        } else if (type == 2001) {
            //串口连接
            if (AppUtils.getDeviceModel().toLowerCase().contains("zhiq") || AppUtils.getDeviceModel().toLowerCase().contains("zhiqi")) {
                // Models whose lowercase name contains "zhiq" get SerialPortUtilsV2, and every
                // other model gets SerialPortUtils, both used through SerialPortBase.
                serialPortUtils = SerialPortUtilsV2.getInstance(mContext);
            } else {
                serialPortUtils = SerialPortUtils.getInstance(mContext);
            }

            serialPortUtils.setCallback(this);

        } else if(type == 2002) {
            //USB串口连接
            usbSerialUtils = UsbSerialUtils.getInstance(mContext);
            usbSerialUtils.setCallback(this);

        } else if (type == 2003) {
            //蓝牙
            bluetoothUtils = BluetoothUtils.getInstance(mContext);
            bluetoothUtils.setCallback(this);
        }
    }

    /**
     * Needs the helper for connectType to be set, which holds after connect or initConnect. The
     * USB and USB serial branches stop reading before they disconnect.
     */
    @Override
    public void disconnect() {
        if (connectType == 2000) {
            //USB连接
            usbUtils.stopReadUsbData();
            usbUtils.disConnect();

        } else if (connectType == 2001) {
            //串口连接
            serialPortUtils.closeSerialPort();

        } else if(connectType == 2002) {
            //USB串口连接
            usbSerialUtils.stopReadUsbData();
            usbSerialUtils.disConnect();

        } else if (connectType == 2003) {
            //蓝牙
            bluetoothUtils.disconnectBlue();
        }
    }

    @Override
    public void connect(int type, String address, String deviceMark) {
        initConnect(type);

        if (type == 2000) {
            //USB连接
            usbUtils.connect(address, deviceMark);

        } else if (type == 2001) {
            //串口连接
            serialPortUtils.init(address, Integer.parseInt(deviceMark));
            // The port is opened only after init has taken the device name and the baud rate
            // parsed from deviceMark. A non-numeric deviceMark makes Integer.parseInt throw
            // NumberFormatException before the port is touched.
            serialPortUtils.openSerialPort();

        } else if(type == 2002) {
            //USB串口连接
            usbSerialUtils.connect(address, deviceMark);

        } else if (type == 2003) {
            //蓝牙
            bluetoothUtils.connectRead(address);
        }
    }

    /**
     * Maps a type code to its localized name from string resources. Any other code, 0 included,
     * yields an empty string.
     */
    @Override
    public String getWeek(int type) {
        switch (type) {
            case 2000:
                return mContext.getString(R.string.usb);
            case 2003:
                return mContext.getString(R.string.bluetooth);
            case 2001:
                return mContext.getString(R.string.serial_port);
            case 2002:
                return mContext.getString(R.string.usb_port);
        }
        return "";
    }

    @Override
    public List<ConnectDeviceInfo> getDeviceList(int type) {
        // Serial ports are listed from /dev without a helper. Any other type gets its helper here,
        // while connectType, and with it the helper that disconnect acts on, is kept.
        if (type != 2001) {
            int current = connectType;
            initConnect(type);
            connectType = current;
        }

        List<ConnectDeviceInfo> openUsbDeviceList = new ArrayList<>();
        if (type == 2000) {
            List<UsbDevice>  usbDeviceList = usbUtils.getUSBSteelyardDeviceList();
            // A null or empty list from the helper yields an empty result. Otherwise the address
            // is the vendor ID in decimal, so vendor ID 0x1A86 becomes "6790", and only USB
            // entries carry the UsbDevice itself.
            if (usbDeviceList != null && !usbDeviceList.isEmpty()) {
                for (UsbDevice usbDevice : usbDeviceList) {
                    ConnectDeviceInfo usbDeviceInfo = new ConnectDeviceInfo();
                    usbDeviceInfo.setAddress(String.valueOf(usbDevice.getVendorId()));
                    usbDeviceInfo.setName(usbDevice.getDeviceName() + "_" + usbDevice.getProductName());
                    usbDeviceInfo.setSteelyardType(2000);
                    usbDeviceInfo.setDeviceMark(usbDevice.getSerialNumber());
                    usbDeviceInfo.setDevice(usbDevice);
                    openUsbDeviceList.add(usbDeviceInfo);
                }
            }
        } else if (type == 2002) {
            //USB-串口枚举
            List<UsbSerialPort> usbDeviceList = usbSerialUtils.search();
            for (UsbSerialPort usbSerialPort : usbDeviceList) {
                UsbDevice usbDevice = usbSerialPort.getDriver().getDevice();
                ConnectDeviceInfo usbDeviceInfo = new ConnectDeviceInfo();
                usbDeviceInfo.setAddress(String.valueOf(usbDevice.getVendorId()));
                usbDeviceInfo.setName(usbDevice.getDeviceName() + "_" + usbDevice.getProductName());
                usbDeviceInfo.setSteelyardType(2002);
                // USB serial entries use the Android device ID in decimal as their mark, where
                // plain USB entries use the serial number.
                usbDeviceInfo.setDeviceMark(String.valueOf(usbDevice.getDeviceId()));
                openUsbDeviceList.add(usbDeviceInfo);
            }

        } else if (type == 2001) {
            //串口
            File[] devices = new File(System.getProperty("lanvimex.serial.devroot", "/dev")).listFiles();
            // The directory comes from the system property lanvimex.serial.devroot, or /dev when
            // it is unset. If listFiles returns null, the result is an empty list.
            for (File device : devices == null ? new File[0] : devices) {
                if (device.getName().startsWith("ttyS")) {
                    ConnectDeviceInfo usbDeviceInfo = new ConnectDeviceInfo();
                    String[] pathParts = device.getAbsolutePath().split("/");
                    // The address is the last path segment, so /dev/ttyS3 gives ttyS3, and every
                    // serial entry gets the mark 9600 as its baud rate.
                    usbDeviceInfo.setAddress(pathParts[pathParts.length - 1]);
                    usbDeviceInfo.setName(device.getAbsolutePath());
                    usbDeviceInfo.setSteelyardType(2001);
                    usbDeviceInfo.setDeviceMark("9600");
                    openUsbDeviceList.add(usbDeviceInfo);
                }
            }

            //按地址排序，从小到大排列
            openUsbDeviceList = openUsbDeviceList.stream().sorted(Comparator.comparing(ConnectDeviceInfo::getAddress)).collect(Collectors.toList());
        }

        // Serial entries come back in plain string order of the address, so ttyS10 comes before
        // ttyS2. USB lists keep the helpers' order, and an unknown type returns an empty list.
        return openUsbDeviceList;
    }

    /**
     * Releases each helper that exists and clears its field, so a later initConnect fetches it
     * again. connectType keeps its last value.
     */
    @Override
    public void destroy() {
        if(usbUtils != null) {
            usbUtils.unInitUSBPrintHelper();
            usbUtils = null;
        }

        if(usbSerialUtils != null) {
            usbSerialUtils.unInitUSBPrintHelper();
            usbSerialUtils = null;
        }

        if(serialPortUtils != null) {
            serialPortUtils.closeSerialPort();
            serialPortUtils = null;
        }

        if(bluetoothUtils != null) {
            bluetoothUtils.unInstallBlue();
            bluetoothUtils = null;
        }
    }
}
