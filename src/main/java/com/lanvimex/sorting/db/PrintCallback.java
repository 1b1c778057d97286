package com.lanvimex.sorting.db;

/**
 * Receives text messages from the print side.
 */
public interface PrintCallback {
    /**
     * @param msg 消息内容
     */
    void onMessage(String msg);
}
