package com.lanvimex.steelyard_library.usb_serial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;

/**
 * Picks the driver for an attached device: CH34x by vendor id, CDC-ACM by interface class.
 */
public class UsbSerialProber {

    /**
     * null when no driver fits.
     */
    public static UsbSerialDriver probeDevice(UsbDevice device) {
        if (device.getVendorId() == Ch34xSerialDriver.VENDOR_ID) {
            return new Ch34xSerialDriver(device);
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            int interfaceClass = device.getInterface(i).getInterfaceClass();
            if (interfaceClass == UsbConstants.USB_CLASS_COMM || interfaceClass == UsbConstants.USB_CLASS_CDC_DATA) {
                return new CdcAcmSerialDriver(device);
            }
        }
        return null;
    }
}
