/*
 * Stand-in for the vendor scale SDK com.zqebsdk.zqebsdk of "zhiqi" terminals, which no registry
 * serves and whose frame format is vendor-internal. It talks to the scale through
 * android_serialport_api.SerialPort (so "lanvimex.device.dir" applies: <dir>/ttyS1.rx, .tx) with
 * its own line format: the scale sends "status,weight,tare\n" lines (e.g. "0,12.50,0.00\n") and
 * EB_ClearTare sends "T\n".
 */
package com.zqebsdk;

import android.content.Context;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class zqebsdk {
    private SerialPort mSerialPort = null;
    private final StringBuilder pending = new StringBuilder();
    private String[] lastFrame = {"-1", "", ""};

    public zqebsdk() {
    }

    /**
     * "port:baud", e.g. "ttyS1:9600"; 0 when the port opens, else -1.
     */
    public int EB_Connect(String portAndBaud, Context context) {
        String[] parts = portAndBaud.split(":");
        try {
            mSerialPort = new SerialPort(new File("/dev/" + parts[0]), Integer.parseInt(parts[1]), 8, 1, 'N');
            return 0;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    /**
     * {status, weight, tare} of the last complete line; waits up to 100 ms for new bytes and
     * repeats the last frame when none came; {"-1", "", ""} before the first.
     */
    public String[] EB_GetWeightTare() {
        if (mSerialPort != null) {
            try {
                InputStream in = mSerialPort.getInputStream();
                for (int i = 0; i < 10 && in.available() == 0; i++) {
                    Thread.sleep(10);
                }
                byte[] buffer = new byte[in.available()];
                int length = buffer.length == 0 ? 0 : in.read(buffer);
                pending.append(new String(buffer, 0, Math.max(length, 0), StandardCharsets.US_ASCII));
                int end;
                while ((end = pending.indexOf("\n")) >= 0) {
                    String[] fields = pending.substring(0, end).trim().split(",", -1);
                    pending.delete(0, end + 1);
                    if (fields.length == 3) {
                        lastFrame = fields;
                    }
                }
            } catch (IOException e) {
                // 端口已关闭，返回上一帧
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return lastFrame.clone();
    }

    public void EB_ClearTare() {
        if (mSerialPort != null) {
            try {
                mSerialPort.getOutputStream().write("T\n".getBytes(StandardCharsets.US_ASCII));
            } catch (IOException ignored) {
                // 端口已关闭
            }
        }
    }

    public void EB_Disconnect() {
        if (mSerialPort != null) {
            mSerialPort.close();
            mSerialPort = null;
        }
    }
}
