/*
 * Wraps the zqebsdk scale SDK as a lazily created singleton that connects, polls the weight and
 * broadcasts it. init creates the SDK object and stores port and baud rate, openSerialPort
 * connects with a "port:baud" string and reports the outcome through the callback, and
 * readDataStart starts a background thread that polls about every 300 ms. Each reading is sent as
 * an Intent with action "steelyard". init must run before openSerialPort, because openSerialPort
 * calls the static SDK field that init fills. closeSerialPort stops polling, disconnects, and
 * clears both the SDK and the singleton.
 */
package com.lanvimex.steelyard_library.serialport;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.lanvimex.steelyard_library.ConnectCallback;
import com.zqebsdk.zqebsdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SerialPortUtilsV2 implements SerialPortBase {
    private static final String TAG = "SerialPort";
    /**
     * Defaults apply only until init, which overwrites both.
     */
    private String serialPort = "ttyS1"; // 串口号
    private int baudrate = 9600; // 串口波特率
    private OutputStream mOutputStream = null;
    private InputStream mInputStream = null;
    private ConnectCallback callback = null;
    private WeightThread weightThread = null;
    private boolean isOpened = false;

    private static volatile SerialPortUtilsV2 mInstance = null;
    private Context mContext;

    public SerialPortUtilsV2(Context mContext){
            this.mContext=mContext;
    }

    /**
     * Double-checked locking: only the first caller's context is kept, until closeSerialPort
     * clears mInstance.
     */
    public static SerialPortUtilsV2 getInstance(Context context)
    {
        if (mInstance == null) {
            synchronized (com.lanvimex.steelyard_library.serialport.SerialPortUtilsV2.class)
            {
                if (mInstance == null) {
                    mInstance = new SerialPortUtilsV2(context);
                }
            }
        }
        return mInstance;
    }
    @Override
    public void init(String port, int baudRate) {
        // Each call replaces the SDK object in the static field, which every instance shares.
        zqebsdk = new zqebsdk();
        this.serialPort = port;
        this.baudrate = baudRate;
    }

    public static zqebsdk zqebsdk;


    @Override
    public void openSerialPort() {

        // With the defaults the connection string is "ttyS1:9600". A return of 0 counts as success
        // and any other value as failure, and the callback fires before isOpened is updated.
        if(zqebsdk.EB_Connect(String.format("%s:%s", serialPort, baudrate),mContext)==0){
            connectSuccess();
            isOpened = true;
        } else {
            connectFailed();
            isOpened = false;
        }
    }

    @Override
    public void readDataStart() {
         // Does nothing while the SDK is null, that is before init or after closeSerialPort.
         if(zqebsdk!=null){
             if (weightThread == null) {
                 weightThread = new WeightThread();
             }
             // A Thread may be started only once, so a thread that is already running is not
             // started again.
             if (!weightThread.isAlive()) {
                 weightThread.start();
             }
         }
    }


    @Override
    public void stopReadPortData() {
        // Clearing the flag ends the loop after the current pass. The reference is dropped so the
        // next readDataStart builds a new thread, because a stopped Thread cannot be restarted.
        if (weightThread != null) {
            weightThread.shutdownThread();
            weightThread.interrupt();
            weightThread = null;
        }
    }

    @Override
    public void closeSerialPort() {
        // Polling stops before the SDK is disconnected and nulled below.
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
        if (zqebsdk != null) {
            zqebsdk.EB_ClearTare();
            zqebsdk.EB_Disconnect();
        }
        zqebsdk =null;
        callback = null;
        isOpened = false;
        // Clearing the singleton makes the next getInstance build a new object with that caller's
        // context.
        mInstance= null;
    }

    @Override
    public void setCallback(ConnectCallback callback) {
        this.callback = callback;
    }

    /**
     * These helpers each send connectStateChanged(2001, n): 3 here, then 1, 2, 0 and 4 in the
     * helpers below. Each returns quietly when no callback is set.
     */
    private void connectFailed() {
        if (callback == null) {
            return;
        }
        callback.connectStateChanged(2001, 3);
    }

    private void connecting() {
        if (callback == null) {
            return;
        }
        callback.connectStateChanged(2001, 1);
    }

    private void connectSuccess() {
        if (callback == null) {
            return;
        }
        callback.connectStateChanged(2001, 2);
    }

    private void isConnect() {
        if (callback == null) {
            return;
        }
        callback.connectStateChanged(2001, 0);
    }

    private void portError() {
        if (callback == null) {
            return;
        }
        callback.connectStateChanged(2001, 4);
    }

    /**
     * 新开线程， 由总开关监视
     */
    private final class WeightThread extends Thread {
        /**
         * volatile so the write in shutdownThread is seen by the polling loop.
         */
        private volatile boolean isConnect = true;

        /**
         * Returns the first decimal number in s, for example "W 12.50kg" gives "12.50". Returns
         * null when there is none, and a plain integer such as "12" does not match.
         */
        private String matchValue(String s) {
            Pattern pattern = Pattern.compile("\\d+\\.\\d+");
            Log.d("TmpTag", "buffer: " + s);
            Matcher matcher = pattern.matcher(s);
            String deviceWeight = null;
            if (matcher.find()) {
                try {
                    deviceWeight = matcher.group();
                    return deviceWeight;
                } catch (IllegalStateException e) {
                    return "matcher_error";
                }
            }
            return deviceWeight;
        }

        private void readData() {
            String[] mReadData = null;
            if (zqebsdk!=null){
                mReadData = zqebsdk.EB_GetWeightTare();
            }

            Log.v("mygod",String.format("%s,%s,%s", mReadData[0], mReadData[1], mReadData[2]));
            // Index 0 is parsed as a command number, index 1 holds the weight and index 2 the
            // tare. For example ["1","0.50","0.00"] broadcasts "0.50".
            int Cmd = Integer.parseInt(mReadData[0]);
            String deviceWeight = "";
            String deviceTare = "";
            switch (Cmd){
                case 0:
                    deviceWeight = mReadData[1];
                    deviceTare = mReadData[2];
                    break;
                case 1:
                    deviceWeight = mReadData[1];
                    deviceTare = mReadData[2];
                    break;
                case 2:
                    deviceWeight = mReadData[1];
                    deviceTare = mReadData[2];
                    break;
                    // Any other command leaves deviceWeight empty, so matchValue returns null and
                    // the broadcast carries a null extra.
                    default:
                        break;
            }

            Intent intent = new Intent("steelyard");
            intent.putExtra("data", matchValue(deviceWeight));
            mContext.sendBroadcast(intent);
        }


        @Override
        public void run() {
            super.run();
            // When readData throws, the exception is logged and the 300 ms sleep is skipped, so
            // the next read follows at once.
            while (isConnect) {
                try {
                    readData();
                    SystemClock.sleep(300);
                } catch (Exception e) {
                    Log.e(TAG, "串口读取Exception=", e);
                }
            }
        }

        private void shutdownThread() {
            isConnect = false;
        }
    }
}
