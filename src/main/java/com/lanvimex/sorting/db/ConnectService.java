package com.lanvimex.sorting.db;

import com.lanvimex.steelyard_library.bean.ConnectDeviceInfo;

import java.util.List;

/**
 * Type codes are 2000 USB, 2001 serial port, 2002 USB-serial and 2003 Bluetooth.
 */
public interface ConnectService{
    /**
     * 设置连接模式
     */
    void initConnect(int type);

    /**
     * 断开连接
     */
    void disconnect();

    /**
     * 连接
     */
    void connect(int type, String address, String deviceMark);

    /**
     * @param type 连接方式
     * @return 连接方式名称
     */
    String getWeek(int type);


    /**
     * @param type 连接方式
     * @return 获取设备列表
     */
    List<ConnectDeviceInfo> getDeviceList(int type);

    /**
     * 连接状态
     */
    boolean isConnect();

    /**
     * 清空缓存
     */
    void destroy();

}
