/*
 * Contract for a scale's serial link: a state callback, port name and baud rate, open and close,
 * start and stop of reading.
 */
package com.lanvimex.steelyard_library.serialport;

import com.lanvimex.steelyard_library.ConnectCallback;

public interface SerialPortBase {

    void setCallback(ConnectCallback cb);

    void init(String serialPort, int baudrate);

    void closeSerialPort();

    void openSerialPort();

    void readDataStart();

    void stopReadPortData();


}
