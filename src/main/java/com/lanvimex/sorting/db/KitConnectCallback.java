/*
 * Listener for scale connection results: connectMsg reports whether the link is up, together with
 * one of the state codes declared here.
 */
package com.lanvimex.sorting.db;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface KitConnectCallback {
    /**
     * @param connect 是否连接成功
     * @param state   连接状态
     */
    void connectMsg(boolean connect, int state);

    int STATE_CONNECT = 0;
    int STATE_CONNECTING = 1;
    int STATE_SUCCESS = 2;
    int STATE_DISCONNECT = 3;

    @Retention(RetentionPolicy.SOURCE)
    @interface ConnectType {
    }
}
