/*
 * Drives a weighing scale over an Android serial port and also carries static byte, hex and binary
 * string helpers. A constructor fixes the port path and line settings (defaults /dev/ttyUSB0, 9600
 * baud, 8 data bits, parity 'N', 1 stop bit). open() gets access through su if needed and then
 * opens the streams. readDataStart() sends the zero-clear frame and starts a thread that polls for
 * the weight frame and logs the parsed value. open() must succeed before readDataStart() or the
 * exec methods do anything, and close() clears the thread flag and closes the port. The static
 * helpers do not depend on the port state.
 */
package com.lanvimex.steelyard_library.serialport;

import android.os.SystemClock;
import android.util.Log;

import android_serialport_api.SerialPort;

import com.lanvimex.steelyard_library.utils.FormatUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidSerialportApi {

    //启动标记
    private boolean isOpened;

    public static final String TAG = "Android_SerialPort";

    /**
     * Checked first; /system/xbin/su is used when this file is absent and the device needs its
     * permissions changed.
     */
    private String suPath = "/system/bin/su";
    private final String def_serial_port="/dev/ttyUSB0";
    private final int def_baudrate = 9600;
    private final int def_data_bits = 8;
    private final char def_parity = 'N';
    private final int def_stop_bit = 1;

    //串口对象
    private SerialPort mSerialPort;

    //输出流，用于发送串口数据
    private OutputStream mOutputStream;

    //输入流，用于接收串口数据
    private InputStream mInputStream;

    //重量数据读取线程
    private WeightThread weightThread = null;

    /**
     * Frames are STX (0x02), ASCII command letters, then ETX (0x03). readDataStart() sends this
     * one once before polling, and the weight request below is sent on every poll.
     */
    private byte[]  cmd_zero_clear = {0x02,(byte)'A',(byte)'Z',0x03};
    private byte[] cmd_get_weight = {0x02,(byte)'A',(byte)'N',(byte)'1',0x03};

    //参数
    private String serialPort;
    private int baudrate ;
    private char parity;
    private int dataBits;
    private int stopBit ;





    public AndroidSerialportApi() {
        this.serialPort = def_serial_port;
        this.baudrate = def_baudrate;
        this.parity = def_parity;
        this.dataBits = def_data_bits;
        this.stopBit = def_stop_bit;
    }


    public AndroidSerialportApi(String serialPort, int baudrate) {
        this.serialPort = serialPort;
        this.baudrate = baudrate;
        this.parity = def_parity;
        this.dataBits = def_data_bits;
        this.stopBit = def_stop_bit;
    }

    /**
     * No range checks are done here; the values go straight to the SerialPort constructor in
     * open().
     */
    public AndroidSerialportApi(String serialPort, int baudrate, char parity,int dataBits,int stopBit) {
        this.serialPort = serialPort;
        this.baudrate = baudrate;
        this.parity = parity;
        this.dataBits = dataBits;
        this.stopBit = stopBit;
    }


    /**
     * 串口打开
     *
     * @return 1 成功，-1 失败
     */
    public int open() {
        // Repeated calls reuse the port already opened and report success.
        if (isOpened) {
            return 1;
        }

        File device = new File(serialPort);
        /* 检查访问权限 */
        if (!device.canRead() || !device.canWrite()) {
            // Without read and write access, the device path is set to mode 777 by a root shell. A
            // failed chmod is only logged and the open below is still tried, while an exception
            // starting su returns -1.
            try {
                Process su;
                if((new File(suPath)).exists()){
                    su = Runtime.getRuntime().exec(suPath);
                }else{
                    su = Runtime.getRuntime().exec("/system/xbin/su");
                }

                // The quoted path stays one shell argument even with spaces or quotes in it; exit
                // ends the su shell so waitFor() can return.
                String cmd = "chmod 777 " + shellQuote(device.getAbsolutePath()) + "\n" + "exit\n";
                su.getOutputStream().write(cmd.getBytes());
                su.getOutputStream().flush();
                su.getOutputStream().close();
                if ((su.waitFor() != 0) || !device.canRead() || !device.canWrite()) {
                    Log.e(TAG, "串口权限不足：" + serialPort);
                }
                su.destroy();
            } catch (Exception e) {
                Log.d(TAG, "打开串口失败：" + serialPort,e);
                return -1;
            }
        }
        /* 打开设备 */
        try {
            mSerialPort = new SerialPort(device, baudrate,dataBits, stopBit, parity);
            mOutputStream = mSerialPort.getOutputStream();
            mInputStream = mSerialPort.getInputStream();
            isOpened = true;
            return 1;
        } catch (Exception e) {
            Log.d(TAG, "打开串口失败：" + serialPort,e);
            return -1;
        }
    }

    /**
     * Wraps the value in single quotes and turns each embedded ' into '\'' (close quote, escaped
     * quote, reopen), e.g. a'b becomes 'a'\''b'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    //判断协议数据是否正确
    private boolean checkDataProtocol(byte[] buffer){

        // Only the STX first byte and ETX last byte are tested, not the length or the content
        // between them.
        if(buffer[0] == 0x02 && buffer[buffer.length -1 ] == 0x03){
            return  true;
        }
        return false;
    }

    /**
     * 发送串口指令，不读取响应数据
     */
    public void execWithEmpty(byte[] data) throws Exception {
        // Does nothing unless open() succeeded; the data is not flushed and no reply is awaited.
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
        if (mSerialPort != null) {
            if (mOutputStream != null) {
                mOutputStream.write(data);
                mOutputStream.flush();     // 确保所有数据已发送

                // 等待响应
                Thread.sleep(100);

                // 读取数据
                if (mInputStream.available() > 0) {
                    // Sized from available() after the fixed 100 ms wait. Bytes arriving later
                    // stay buffered for the next call, and when nothing is buffered the method
                    // returns null.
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
     * 开始读取串口数据
     */
    public void readDataStart() {
        // Does nothing unless open() has set up the port and its input stream.
        if (mSerialPort != null) {
            if (mInputStream == null) {
            } else {
                // The same thread object is reused while the field is set. close() drops it, so a
                // later call builds a fresh one, since a finished Thread cannot be started again.
                if (weightThread == null) {
                    weightThread = new WeightThread();
                }
                //先重置一下
                try{
                    // The zero-clear frame goes out before polling; a write failure is only logged
                    // and polling still starts.
                    execWithEmpty(cmd_zero_clear);
                 } catch(Exception e) {
                    Log.e(TAG, "串口称重清零异常Exception=",e);
                }

                // isAlive() keeps a second call from starting the running thread again.
                if(!weightThread.isAlive()) {
                    weightThread.start();
                }
            }
        }
    }

    //读串口数据的线程
    private final class WeightThread extends Thread {



        /**
         * Volatile so that shutdownThread() called from another thread is seen by the loop, which
         * ends after its current pass.
         */
        private volatile boolean isConnect = true;

        @Override
        public void run() {
            super.run();
            // Holds the 7 weight bytes; it is replaced by the array from FormatUtil.reverse on
            // each pass.
            byte[] valueBit = new byte[7];
            while (isConnect) {
                try{

                            // Each pass sends the weight request and waits about 100 ms inside
                            // execWithResponse plus 200 ms below, giving roughly one poll every
                            // 300 ms.
                            byte[] dataBaseValue = execWithResponse(cmd_get_weight);
                            if (dataBaseValue!=null){

                                if (checkDataProtocol(dataBaseValue)){
                                    // The weight is taken from bytes 3 through 9 of the reply, so
                                    // a frame needs at least 10 bytes. A shorter one throws, the
                                    // catch logs it, and the 200 ms sleep is not reached for that
                                    // pass.
                                    System.arraycopy(dataBaseValue, 3, valueBit, 0, 7);
                                    valueBit = FormatUtil.reverse(valueBit, valueBit.length);

                                    // The value is decoded with the platform default charset and
                                    // only logged; nothing is returned or passed on.
                                    Log.d("TmpTag", "Weighing: " + new String(valueBit,0,valueBit.length));
                                }

                            }
                       sleep(200);
                } catch(Exception e) {
                    Log.e(TAG, "串口读取Exception=",e);
                }
            }
        }

        private void shutdownThread() {
            isConnect = false;
        }
    }

    /**
     * 关闭串口
     */
    public void close() {
        // Clearing the flag lets the thread finish its current pass; the thread is not
        // interrupted.
        if (weightThread != null) {
            weightThread.shutdownThread();
            weightThread = null;
        }
        // The stream fields stay set, but with mSerialPort null and isOpened false, execWithEmpty
        // does nothing and execWithResponse returns null.
        if (mSerialPort != null) {
            mSerialPort.close();
            mSerialPort = null;
        }
        isOpened=false;

    }

    public boolean isOpened() {
        return isOpened;
    }

    /**
     * 向串口写数据，不做任何回复处理
     *
     * @param data
     * @throws IOException
     */
    public void write(byte[] data) throws IOException {
        // mOutputStream is used directly without an open check, so open() must come first; each
        // write is logged as hex and followed by a 150 ms pause.
        Log.d(TAG, "write：" + ByteArrToHex(data));
        mOutputStream.write(data);
        SystemClock.sleep(150);
    }


    //16进制转成int
    public static int HexToInt(String hex)
    {
        // Parses base 16, e.g. "ff" gives 255; non-hex text throws NumberFormatException.
        return Integer.parseInt(hex, 16);
    }

    //16进制转Byte
    public static byte HexToByte(String hex)
    {
        // Keeps only the low 8 bits, so "FF" gives -1, and "1FF" gives -1 as well.
        return (byte)Integer.parseInt(hex, 16);
    }

    public static int byte2Int(byte b){
        // Unsigned value of the byte, e.g. (byte)0xF0 gives 240 instead of -16.
        return b & 0xFF;
    }


    //字节转成16进制字符串
    public static String Byte2Hex(Byte value)
    {
        // Formatter prints a negative Byte as its value plus 256, so -1 becomes "FF", while 10
        // becomes "0A".
        return String.format("%02x", new Object[] { value }).toUpperCase();

    }

    //字节数组转成16进制字符串
    public static String ByteArrToHex(byte[] bytes)
    {
        StringBuilder  builder = new StringBuilder();
        int length = bytes.length;
        // Each byte becomes two uppercase hex digits plus a space, so {0x02, 0x41} gives "02 41 "
        // with a trailing space.
        for (int j = 0; j < length; j++)
        {
            Byte value = Byte.valueOf(bytes[j]);

            builder.append(Byte2Hex(value));
            builder.append(" ");
        }
        return builder.toString();

    }

//字节数组转成16进制字符串
    public static String ByteArrToHex(byte[] bytes,int start,int end)
    {
        StringBuilder builder = new StringBuilder();
        int i = start;
        // end is exclusive and no separator is added: {0x02, 0x41, 0x03} with 0 and 2 gives
        // "0241".
        for (;i < end ; i++)
        {
                builder.append(Byte2Hex(bytes[i]));
        }
        return builder.toString();

    }


    //16进制字符串转成字节数组
    public static byte[] HexToByteArr(String hex)
    {
        int length = hex.length();
        int odd = isOdd(length);
        byte[] result;
        int total;

        int next;

        // An odd-length string gets a leading 0 so it splits into pairs: "ABC" becomes "0ABC" and
        // yields {0x0A, (byte)0xBC}.
        if(odd == 1){
            result = new byte[(length+1) / 2];
            hex = "0" + hex;
            total = hex.length();
        }else{
            result = new byte[length / 2 ];
            total = length;
        }

        int index = 0;
        int pos = 0;

        while (pos < total)
        {
            // Each two-character pair goes through HexToByte, so values above 7F come back
            // negative.
            String str = hex.substring(pos, pos+2);
            byte t = HexToByte(str);
            result[index] = t;
            index++;
            next = pos + 2;
            pos = next;
        }
        return result;
    }


    public static short hex2short(String h1,String h2) throws Exception {

        // Each argument must be exactly one byte written in hex; they are joined high byte first.
        if (h1.length() != 2 || h2.length() != 2){
            throw new Exception("hexString lenght must be 2");
        }

        byte b1 = HexToByte(h1);
        byte b2 = HexToByte(h2);

        String  binStr1 = byte2BinaryString(b1);
        String  binStr2 = byte2BinaryString(b2);


        // E.g. "12" and "34" give 0001001000110100, which binaryToShort turns into 4660 (0x1234);
        // "FF" and "FF" give 65535, narrowed to -1.
        String  binStrTotal = binStr1 + binStr2;
        return binaryToShort(binStrTotal);

    }

    public static  String[] short2hex(short normalNumber){
        // The int shifts leave the high byte in h and the low byte in l: 0x1234 gives {"12","34"},
        // and -1 gives {"FF","FF"}.
        byte h = (byte) (normalNumber >> 8);
        byte l = (byte) (normalNumber << 8 >> 8);
        String hex_high = Byte2Hex(h);
        String hex_low = Byte2Hex(l);

       return  new String[]{hex_high,hex_low};
    }


    /**
     * Always returns 8 digits: 5 becomes 261, which is 100000101, and dropping the leading 1
     * leaves 00000101.
     */
    public static String byte2BinaryString(byte num){
        int temp = num&0xff;// 转为无符号值
        temp += 0x100;// 将第9位置为1,以便于转换为字符串后可以截取后8位
        String str = Integer.toBinaryString(temp);
        return str.substring(1);
    }

    public static short binaryToShort(String src) {
        // The int is narrowed to 16 bits, so 65535 becomes -1.
        return (short) binaryToInt(src);
    }

    public static int binaryToInt(String src){
        if(src == null){
            System.out.println("can't input null ！");
        }
        if(src.isEmpty()){
            System.out.println("you input is Empty !");
        }

        int srcLength = src.length();
        int count = 0;
        long sum = 0;
        // Leading zeros are stripped first, so "00101" becomes "101", and an all-zero string
        // becomes empty and gives 0.
        if(srcLength>=2 && src.startsWith("0")){
            for(int i=0;i<src.length();i++){
                if(src.charAt(i)=='0'){
                    count++;
                }else{
                    break;
                }
            }
            if (count==0){
                src = src.substring(srcLength-1,srcLength);
            }else{
                src = src.substring(count, srcLength);
            }
        }
        int sLength = src.length();
        // Each character adds c-48 times its power of two counted from the right, e.g. "101" gives
        // 4+0+1 = 5; characters are not checked to be 0 or 1.
        if(sLength<32){
            //这里没有采用从第一位遍历，而是从最后一位遍历，是为了方便之后所乘的2的多少次方。
            for(int i=sLength;i>0;i--){
                char c = src.charAt(i-1);
                int radix = c-48;
                sum += radix*Math.pow(2,sLength-i);

            }
        }else if(sLength == 32){
            // With exactly 32 digits, the first of which is 1 after stripping, the lower 31 bits
            // are summed and the top bit adds -2^31 as in two's complement. Strings longer than 32
            // digits leave sum at 0.
            for(int i=sLength;i>1;i--){
                char c = src.charAt(i-1);
                int radix = c-48;
                sum += radix*Math.pow(2,sLength-i);

            }
            //这一位算负号
            sum += -2147483648L;

        }
        Long l=new Long(sum);
        // intValue() keeps the low 32 bits of the long sum.
        return l.intValue();
    }

    public static int isOdd(int num) {
        // Returns 1 for odd and 0 for even, negatives included, since two's complement keeps the
        // low bit: -3 gives 1.
        return num & 1;
    }



}
