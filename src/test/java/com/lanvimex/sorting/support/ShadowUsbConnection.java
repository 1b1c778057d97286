/*
 * Stands in for UsbDeviceConnection so the app's USB code runs without hardware. Bulk IN reads
 * take byte chunks that a test pushes onto feed. Bulk OUT writes are copied into transfers for the
 * test to check. Control, claim and release calls report success. Both collections are static, so
 * every connection shares them.
 */
package com.lanvimex.sorting.support;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/** Test shadow of UsbDeviceConnection: IN transfers return fed bytes, OUT transfers are kept, set-up calls succeed. */
@Implements(UsbDeviceConnection.class)
public class ShadowUsbConnection {
    /**
     * Chunks waiting to be read, taken from the head; a chunk that was only partly read has its
     * rest pushed back to the head, so it is read next.
     */
    static final LinkedBlockingDeque<byte[]> feed = new LinkedBlockingDeque<>();
    /**
     * Holds a copy of each OUT transfer in order. The list is synchronized so that the writer's
     * thread and the test can both use it.
     */
    static final List<byte[]> transfers = Collections.synchronizedList(new ArrayList<>());

    /** IN: the next fed bytes (up to length) within timeout ms, else -1; OUT: kept, returns length. */
    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            // Only the first length bytes are copied, so later reuse of the caller's buffer cannot
            // change what was kept; a 64-byte buffer sent with length 10 keeps 10 bytes.
            transfers.add(Arrays.copyOf(buffer, length));
            return length;
        }
        try {
            // Waits up to timeout ms; null means nothing was fed in time, which is reported as -1.
            byte[] chunk = feed.poll(timeout, TimeUnit.MILLISECONDS);
            if (chunk == null) {
                return -1;
            }
            // With length 4 and a 6-byte chunk: 4 bytes are copied, the last 2 go back to the head
            // of feed, and 4 is returned.
            int count = Math.min(length, chunk.length);
            System.arraycopy(chunk, 0, buffer, 0, count);
            if (count < chunk.length) {
                feed.offerFirst(Arrays.copyOfRange(chunk, count, chunk.length));
            }
            return count;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that poll cleared.
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
        // Reports every requested byte as transferred without touching the buffer.
        return length;
    }

    @Implementation
    protected boolean claimInterface(UsbInterface usbInterface, boolean force) {
        return true;
    }

    @Implementation
    protected boolean releaseInterface(UsbInterface usbInterface) {
        return true;
    }
}
