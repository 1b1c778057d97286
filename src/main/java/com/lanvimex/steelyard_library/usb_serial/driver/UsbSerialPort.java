/*
 * Holds one adapter's open UsbDeviceConnection and read endpoint; subclasses supply only
 * setParameters and send their requests through controlOut. mConnection being null marks the port
 * as closed: open refuses a second open, and read and close refuse a closed port. The expected
 * order is open, setParameters, any number of reads, then close.
 */
package com.lanvimex.steelyard_library.usb_serial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;

/**
 * One serial port of a USB-serial adapter. open claims every interface of the device and takes
 * the first bulk IN endpoint (the scale is only read); the driver sets the line (baud, data bits, stop bits,
 * parity) in setParameters.
 */
public abstract class UsbSerialPort {
    /**
     * Passed straight into the drivers' line settings, e.g. CDC-ACM writes 8 as the data-bits byte
     * and maps STOPBITS_1 to 0.
     */
    public static final int DATABITS_8 = 8;
    public static final int STOPBITS_1 = 1;
    public static final int PARITY_NONE = 0;

    private static final int CONTROL_TIMEOUT = 5000;

    protected final UsbSerialDriver mDriver;
    /**
     * Both fields are set by open and cleared together by abortOpen and close.
     */
    protected UsbDeviceConnection mConnection = null;
    protected UsbEndpoint mReadEndpoint = null;

    protected UsbSerialPort(UsbSerialDriver driver) {
        mDriver = driver;
    }

    public UsbSerialDriver getDriver() {
        return mDriver;
    }

    /**
     * The connection comes from UsbManager.openDevice and is closed by close().
     */
    public void open(UsbDeviceConnection connection) throws IOException {
        // A second open throws without touching the new connection, which stays the caller's to
        // close.
        if (mConnection != null) {
            throw new IOException("Already open");
        }
        mConnection = connection;
        UsbDevice device = mDriver.getDevice();
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            // force true detaches any kernel driver bound to the interface; one refused claim
            // undoes every claim made so far.
            if (!connection.claimInterface(usbInterface, true)) {
                abortOpen(connection);
                throw new IOException("Could not claim interface " + i);
            }
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                // Only the first bulk IN endpoint across all interfaces is kept. On a CDC-ACM
                // device, the interrupt endpoint of the comm interface is skipped and the bulk IN
                // endpoint of the data interface is taken.
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                        && endpoint.getDirection() == UsbConstants.USB_DIR_IN && mReadEndpoint == null) {
                    mReadEndpoint = endpoint;
                }
            }
        }
        if (mReadEndpoint == null) {
            abortOpen(connection);
            throw new IOException("No bulk IN endpoint");
        }
    }

    /**
     * Releases the claims but leaves the connection open for the caller to close.
     */
    private void abortOpen(UsbDeviceConnection connection) {
        UsbDevice device = mDriver.getDevice();
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            connection.releaseInterface(device.getInterface(i));
        }
        mConnection = null;
        mReadEndpoint = null;
    }

    public abstract void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    /**
     * Bytes read, or 0 when nothing arrived within the timeout.
     */
    public int read(byte[] dest, int timeoutMillis) throws IOException {
        UsbDeviceConnection connection = mConnection;
        if (connection == null) {
            throw new IOException("Not open");
        }
        // bulkTransfer is negative on timeout or error; clamping to 0 makes the two cases look the
        // same, e.g. -1 becomes 0. At most dest.length bytes are read.
        return Math.max(connection.bulkTransfer(mReadEndpoint, dest, dest.length, timeoutMillis), 0);
    }

    /**
     * Releases the interfaces and closes the connection.
     */
    public void close() throws IOException {
        UsbDeviceConnection connection = mConnection;
        if (connection == null) {
            throw new IOException("Already closed");
        }
        // Cleared first, so a read on another thread throws "Not open" from its next call.
        mConnection = null;
        UsbDevice device = mDriver.getDevice();
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            connection.releaseInterface(device.getInterface(i));
        }
        connection.close();
        mReadEndpoint = null;
    }

    protected void controlOut(int requestType, int request, int value, int index, byte[] data) throws IOException {
        // A null data array sends a request with no data stage, as the CH34x register writes do,
        // with value and index carrying the payload. A negative result becomes an IOException that
        // names the request.
        int result = mConnection.controlTransfer(requestType, request, value, index, data, data == null ? 0 : data.length, CONTROL_TIMEOUT);
        if (result < 0) {
            throw new IOException("Control request " + request + " failed: " + result);
        }
    }
}
