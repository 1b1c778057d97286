/*
 * Callback reporting a connection type's state changes, coded as the five STATE_ constants.
 */
package com.lanvimex.steelyard_library;

public interface ConnectCallback {
    // 连接状态
    int STATE_CONNECT = 0;
    int STATE_CONNECTING = 1;
    int STATE_SUCCESS = 2;
    int STATE_DISCONNECT = 3;
    int STATE_OPEN = 4;

    void connectStateChanged(int connectType, int state);
}
