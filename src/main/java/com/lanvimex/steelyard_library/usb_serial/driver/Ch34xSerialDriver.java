package com.lanvimex.steelyard_library.usb_serial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * WCH CH340/CH341 (vendor 0x1A86): vendor requests write the chip's baud divisor and line control
 * registers.
 */
public class Ch34xSerialDriver implements UsbSerialDriver {
    public static final int VENDOR_ID = 0x1A86;

    private static final int REQUEST_TYPE_OUT = UsbConstants.USB_TYPE_VENDOR | UsbConstants.USB_DIR_OUT;
    private static final int REQUEST_SERIAL_INIT = 0xA1;
    private static final int REQUEST_WRITE_REGISTER = 0x9A;
    private static final int REGISTER_BAUD = 0x1312;
    private static final int REGISTER_LINE_CONTROL = 0x2518;
    private static final int BAUD_BASE_FACTOR = 1532620800;

    private final UsbDevice mDevice;
    private final UsbSerialPort mPort;

    public Ch34xSerialDriver(UsbDevice device) {
        mDevice = device;
        mPort = new Ch34xSerialPort(this);
    }

    @Override
    public UsbDevice getDevice() {
        return mDevice;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(mPort);
    }

    private static class Ch34xSerialPort extends UsbSerialPort {

        Ch34xSerialPort(UsbSerialDriver driver) {
            super(driver);
        }

        /**
         * Serial init, then the baud register (factor = 1532620800 / baud, shifted by 3 while
         * above 0xFFF0 with the divisor counting down from 3; 9600 gives 0xB282) and the line
         * control register (RX and TX on, data bits - 5, parity, 2 stop bits flag).
         */
        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            controlOut(REQUEST_TYPE_OUT, REQUEST_SERIAL_INIT, 0, 0, null);
            int factor = BAUD_BASE_FACTOR / baudRate;
            int divisor = 3;
            while (factor > 0xFFF0 && divisor > 0) {
                factor >>= 3;
                divisor--;
            }
            factor = 0x10000 - factor;
            controlOut(REQUEST_TYPE_OUT, REQUEST_WRITE_REGISTER, REGISTER_BAUD, (factor & 0xFF00) | divisor | 0x80, null);
            int lineControl = 0xC0 | (dataBits - 5);
            if (parity != PARITY_NONE) {
                // odd 1 -> 0x08, even 2 -> 0x18, mark 3 -> 0x28, space 4 -> 0x38
                lineControl |= 0x08 | ((parity - 1) << 4);
            }
            if (stopBits != STOPBITS_1) {
                lineControl |= 0x04;
            }
            controlOut(REQUEST_TYPE_OUT, REQUEST_WRITE_REGISTER, REGISTER_LINE_CONTROL, lineControl, null);
        }
    }
}
