/*
 * Holds one Bluetooth device that came from a scan or from the paired list: its name, MAC address,
 * major device class and the platform BluetoothDevice object. Plain getters and setters with no
 * checks set and read these values.
 */
package com.lanvimex.steelyard_library.bean;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙外部设备实体类
 */
public class BluetoothPrintDevice {
    /**
     * 名称
     */
    private String name;
    /**
     * 蓝牙的MAC地址
     */
    private String macAddress;
    /**
     * 设备的主类型(BluetoothClass.getMajorDeviceClass)
     */
    private int majorDeviceClass;
    /**
     * 当前蓝牙BluetoothDevice对象
     */
    private BluetoothDevice device;

    /**
     * Fields stay null and majorDeviceClass stays 0 until they are set, which is how paired-list
     * entries end up with class 0.
     */
    public BluetoothPrintDevice() {
    }

    /**
     * Leaves device null, so callers that need the platform object must call setDevice afterwards.
     */
    public BluetoothPrintDevice(String name, String macAddress, int majorDeviceClass) {
        this.name = name;
        this.macAddress = macAddress;
        this.majorDeviceClass = majorDeviceClass;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getMajorDeviceClass() {
        return majorDeviceClass;
    }

    public void setMajorDeviceClass(int majorDeviceClass) {
        this.majorDeviceClass = majorDeviceClass;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }
}
