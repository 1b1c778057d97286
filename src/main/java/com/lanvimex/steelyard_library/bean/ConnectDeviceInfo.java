/*
 * Describes one device offered for connection: display name, address, device mark, connection type
 * code and, for USB, the UsbDevice handle. The fields are plain, with getters and setters, and
 * nothing checks that steelyardType is one of the listed codes.
 */
package com.lanvimex.steelyard_library.bean;

import android.hardware.usb.UsbDevice;

/**
 * 可连接的设备
 */
public class ConnectDeviceInfo {

    private String name;
    private String address;
    /**
     * 设备标识
     */
    private String deviceMark;
    /**
     * 连接方式 2000:USB 2001:串口 2002:USB转串口 2003:蓝牙
     */
    private int steelyardType;
    /**
     * Stays null until setDevice is called, so code handling non-USB entries gets null here.
     */
    private UsbDevice device;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeviceMark() {
        return deviceMark;
    }

    public void setDeviceMark(String deviceMark) {
        this.deviceMark = deviceMark;
    }

    public int getSteelyardType() {
        return steelyardType;
    }

    public void setSteelyardType(int steelyardType) {
        this.steelyardType = steelyardType;
    }

    public UsbDevice getDevice() {
        return device;
    }

    public void setDevice(UsbDevice device) {
        this.device = device;
    }
}
