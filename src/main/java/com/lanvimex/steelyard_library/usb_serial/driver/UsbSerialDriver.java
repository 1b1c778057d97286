package com.lanvimex.steelyard_library.usb_serial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/**
 * A USB-serial chip family bound to one attached device.
 */
public interface UsbSerialDriver {

    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
