package com.lanvimex.steelyard_library.usb_serial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * USB CDC-ACM (communications class 2 with a data interface of class 10): the line is set with
 * the class request SET_LINE_CODING.
 */
public class CdcAcmSerialDriver implements UsbSerialDriver {
    private static final int USB_RT_ACM = UsbConstants.USB_TYPE_CLASS | 0x01; // host to device, interface
    private static final int SET_LINE_CODING = 0x20;

    private final UsbDevice mDevice;
    private final UsbSerialPort mPort;

    public CdcAcmSerialDriver(UsbDevice device) {
        mDevice = device;
        mPort = new CdcAcmSerialPort(this);
    }

    @Override
    public UsbDevice getDevice() {
        return mDevice;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(mPort);
    }

    private static class CdcAcmSerialPort extends UsbSerialPort {

        CdcAcmSerialPort(UsbSerialDriver driver) {
            super(driver);
        }

        /**
         * Line coding: baud (4 bytes, little endian), stop bits (0 = 1, 2 = 2), parity, data bits;
         * sent to the communications interface (the first one when none has class 2).
         */
        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            byte[] lineCoding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                    (byte) (stopBits == STOPBITS_1 ? 0 : 2), (byte) parity, (byte) dataBits};
            UsbDevice device = mDriver.getDevice();
            int controlIndex = 0;
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                    controlIndex = device.getInterface(i).getId();
                    break;
                }
            }
            controlOut(USB_RT_ACM, SET_LINE_CODING, 0, controlIndex, lineCoding);
        }
    }
}
