/*
 * Connects to a scale over a serial port, reports connection state to a ConnectCallback and
 * broadcasts each weight reading as an Intent. The expected order is getInstance or the
 * constructor, then setCallback, init, openSerialPort and readDataStart; stopReadPortData and
 * closeSerialPort undo these steps. The port and its streams sit in static fields, so every
 * instance shares the port last opened. A background thread reads raw text, pulls out the first
 * decimal number and sends it under the action "steelyard" with the extra "data".
 */
package com.lanvimex.steelyard_library.serialport;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import android_serialport_api.SerialPort;

import com.lanvimex.steelyard_library.ConnectCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SerialPortUtils  implements SerialPortBase {


    private static final String TAG = "SerialPort";

    private final String suPath = "/system/bin/su";
    private final int def_data_bits = 8;
    private final char def_parity = 'N';
    private final int def_stop_bit = 1;

    //串口对象
    public static SerialPort mSerialPort;

    //输出流，用于发送串口数据
    public static OutputStream mOutputStream;

    //输入流，用于接收串口数据
    public static InputStream mInputStream;

    //参数
    private String serialPort = "ttyS1";
    private int baudrate = 9600;

    private byte[] cmd_get_weight = {0x02, (byte) 'A', (byte) 'N', (byte) '1', 0x03};
    private byte[] cmd_zero_clear = {0x02, (byte) 'A', (byte) 'Z', 0x03};
    //单位设置为KG
    private byte[] cmd_set_uint = {0x02, (byte) 'A', (byte) 'H', (byte) '1', 0x03};
    //获取秤最大量程
    private byte[] cmd_get_maxweight = {0x02, (byte) 'A', (byte) 'S', 0x03};

    /**
     * closeSerialPort clears this, so setCallback must be called again before a reopen can report
     * state.
     */
    private ConnectCallback callback = null;

    /**
     * Volatile for the double-checked lock in getInstance.
     */
    private static volatile SerialPortUtils mInstance;

    private WeightThread weightThread = null;

    private boolean isOpened = false;
    public int maxWeight;

    private Context mContext;

    public SerialPortUtils(Context context) {
        mContext = context;
    }

    /**
     * The second null test inside the lock stops two threads from both creating an instance. Later
     * calls ignore their context argument and return the first object.
     */
    public static SerialPortUtils getInstance(Context context) {

        if (mInstance == null) {
            synchronized (SerialPortUtils.class) {
                if (mInstance == null) {
                    mInstance = new SerialPortUtils(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void init(String serialPort, int baudrate) {
        // Takes effect only on the next openSerialPort after a close, because an open port is kept
        // as it is.
        this.serialPort = serialPort;
        this.baudrate = baudrate;
    }


    @Override
    public void openSerialPort() {
        Log.e(TAG, "openSerialPort：" + serialPort + "------" + baudrate);
        if (isOpened) {
            // Reports state 0 and returns; the port already open is kept.
            isConnect();
            return;
        }

        // The root comes from the system property lanvimex.serial.devroot, defaulting to /dev, so
        // the default name gives /dev/ttyS1.
        File device = new File(System.getProperty("lanvimex.serial.devroot", "/dev") + "/" + serialPort);
        /* 检查访问权限 */
        if (!device.canRead() || !device.canWrite()) {
            try {
                Process su;

                String chmodValue;
                File suFile = new File(suPath);
                // /system/bin/su sets mode 666 and the /system/xbin/su fallback sets 777. A chmod
                // that fails or leaves access missing is only logged and the open is still tried,
                // while an exception here reports state 3 and returns.
                if (suFile.exists()) {
                    su = Runtime.getRuntime().exec("/system/bin/su");
                    chmodValue = "666";
                } else {
                    su = Runtime.getRuntime().exec("/system/xbin/su");
                    chmodValue = "777";
                }

                String cmd = "chmod " + chmodValue + " " + shellQuote(device.getAbsolutePath()) + "\n" + "exit\n";
                su.getOutputStream().write(cmd.getBytes());
                if ((su.waitFor() != 0) || !device.canRead() || !device.canWrite()) {
                    Log.e(TAG, "串口权限不足：" + serialPort);
                }
            } catch (Exception e) {
                Log.e(TAG, "打开串口失败：" + serialPort, e);
                connectFailed();
                return;
            }
        }
        /* 打开设备 */
        try {
            // Line settings are fixed at 8 data bits, 1 stop bit and parity 'N'; success reports
            // state 2 and any failure reports state 3.
            mSerialPort = new SerialPort(device, baudrate, def_data_bits, def_stop_bit, def_parity);
            mOutputStream = mSerialPort.getOutputStream();
            mInputStream = mSerialPort.getInputStream();
            isOpened = true;
            Log.e(TAG, "打开串口成功");
            connectSuccess();
        } catch (Exception e) {
            Log.e(TAG, "打开串口失败：" + serialPort, e);
            connectFailed();
        }
    }

    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    //判断协议数据是否正确
    private boolean checkDataProtocol(byte[] buffer) {
        // Only the first byte 0x02 and the last byte 0x03 are tested.
        return buffer[0] == 0x02 && buffer[buffer.length - 1] == 0x03;
    }

    /**
     * 发送串口指令，不读取响应数据
     */
    public void execWithEmpty(byte[] data) throws Exception {
        // Does nothing unless openSerialPort succeeded; the write is not flushed.
        if (mSerialPort != null) {
            if (isOpened) {
                mOutputStream.write(data);
            }
        }
    }

    /**
     * 发送串口指令并返回响应数据，无响应数据返回null
     */
    public byte[] execWithResponse(byte[] data) throws Exception {
        if (mSerialPort != null && mOutputStream != null) {
            // The lock is a string literal, which Java interns, so every call in the process
            // synchronizes on one shared object.
            synchronized ("SerialPort_LOCK") {
                //写数据
                mOutputStream.write(data);
                mOutputStream.flush();     // 确保所有数据已发送


                // 读取数据
                if (mInputStream.available() > 0) {
                    byte[] buffer = new byte[mInputStream.available()];
                    int bytesRead = mInputStream.read(buffer);
                    if (bytesRead > 0) {
                        return buffer;
                    } else {
                        throw new Exception("串口无响应或操作失败");
                    }
                }
            }
        }
        return null;
    }


    /**
     * The data argument is never written; the method only drains what is buffered. With nothing
     * available the array has length 0, read returns 0 and the exception is thrown.
     */
    public byte[] execWithResponseNull(byte[] data) throws Exception {
        if (mSerialPort != null && mInputStream != null) {
            byte[] buffer = new byte[mInputStream.available()];
            int bytesRead = mInputStream.read(buffer);
            if (bytesRead > 0) {
                return buffer;
            } else {
                throw new Exception("串口无响应或操作失败");
            }
        }
        return null;
    }


    @Override
    public void readDataStart() {
        if (mSerialPort != null) {
            if (mInputStream == null) {
            } else {
                if (weightThread == null) {
                    weightThread = new WeightThread();
                }

                // isAlive() keeps a running thread from being started twice; stopReadPortData
                // drops the reference so a later call builds a new thread.
                if (!weightThread.isAlive()) {
                    weightThread.start();
                }
            }
        }
    }

    @Override
    public void stopReadPortData() {
        if (weightThread != null) {
            weightThread.shutdownThread();
            // interrupt() is sent along with the flag, and the reference is dropped so
            // readDataStart makes a fresh thread.
            weightThread.interrupt();
            weightThread = null;
        }
    }

    /**
     * Sends the zero-clear frame without waiting for a reply; failures are only logged.
     */
    public void resetZero() {
        try {
            execWithEmpty(cmd_zero_clear);
        } catch (Exception e) {
            Log.e(TAG, "串口称重清零异常Exception=", e);
        }
    }

    //读串口数据的线程
    private final class WeightThread extends Thread {


        private volatile boolean isConnect = true;

        @Override
        public void run() {
            super.run();
            while (isConnect) {
                try {
                    // A fresh 512-byte buffer is made on each pass, and the whole buffer, trailing
                    // zeros included, is decoded below with the default charset.
                    byte[] dataBaseValue = new byte[512];

                    // closeSerialPort sets the stream to null, which ends the thread here.
                    if (mInputStream == null) return;
                    if (mInputStream.read(dataBaseValue) > 0) {
                        String result = matchValue(new String(dataBaseValue));
                        Log.d("TmpTag", "Weighing: " + result);

                        // result is null when no decimal number is found, so the broadcast extra
                        // can be null.
                        Intent intent = new Intent("steelyard");
                        intent.putExtra("data",result);
                        mContext.sendBroadcast(intent);

                    }else{
                        Log.e("TmpTag", "Weighing: exception");
                    }
                    SystemClock.sleep(300);
                } catch (Exception e) {
                    Log.e(TAG, "串口读取Exception=", e);
                    // The 300 ms pause also follows an exception, so a failing read does not loop
                    // without delay.
                    SystemClock.sleep(300);
                }
            }
        }

        private void shutdownThread() {
            isConnect = false;
        }

        private String matchValue(String input) {
            // Matches digits, a dot, then digits: "ST,GS, 12.345kg" gives "12.345", while an
            // integer such as "12" with no dot does not match.
            Pattern floatPattern = Pattern.compile("\\d+\\.\\d+"); // 匹配浮点数

            Log.d("TmpTag", "buffer: " + input);
            Matcher matcher = floatPattern.matcher(input);

            String result = null;
            if (matcher.find()) {
                try {
                    result = matcher.group();
                } catch (IllegalStateException e) {
                    return "matcher_error";
                }
            }
            return result;
        }

    }


    @Override
    public void closeSerialPort() {
        // The reader thread is stopped first, then the input stream, the output stream and the
        // port; a stream that fails to close keeps its reference.
        stopReadPortData();
        if (mInputStream != null) {
            try {
                mInputStream.close();
                mInputStream = null;
            } catch (IOException e) {
                Log.e(TAG, "串口关闭Exception=", e);
            }
        }

        if (mOutputStream != null) {
            try {
                mOutputStream.close();
                mOutputStream = null;
            } catch (IOException e) {
                Log.e(TAG, "串口关闭Exception=", e);
            }
        }

        if (mSerialPort != null) {
            mSerialPort.close();
            mSerialPort = null;
        }

        callback = null;
        isOpened = false;
        // Clearing the singleton makes the next getInstance create a new object with the context
        // it is given.
        mInstance = null;
    }

    @Override
    public void setCallback(ConnectCallback cb) {
        this.callback = cb;
    }

    /**
     * Each state goes out with code 2001: 0 already open, 1 connecting, 2 opened, 3 failed, 4 port
     * error; nothing is sent while no callback is set.
     */
    private void connectFailed() {

        if (callback != null) {
            callback.connectStateChanged(2001, 3);
        }
    }

    private void connecting() {

        if (callback != null) {
            callback.connectStateChanged(2001, 1);
        }
    }

    private void connectSuccess() {

        if (callback != null) {
            callback.connectStateChanged(2001, 2);
        }
    }

    private void isConnect() {

        if (callback != null) {
            callback.connectStateChanged(2001, 0);
        }
    }

    private void portError() {

        if (callback != null) {
            callback.connectStateChanged(2001, 4);
        }
    }

}
