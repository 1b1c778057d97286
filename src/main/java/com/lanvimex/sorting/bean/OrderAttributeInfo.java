/*
 * Plain holder of one order attribute: an id and its display value, both Strings with a getter and
 * setter.
 */
package com.lanvimex.sorting.bean;

/**
 * 订单属性
 */
public class OrderAttributeInfo {

    /**
     * 订单属性Id
     */
    private String systemSettingId;
    /**
     * 订单属性名称
     */
    private String settingValue;

    public String getSystemSettingId() {
        return systemSettingId;
    }

    public void setSystemSettingId(String systemSettingId) {
        this.systemSettingId = systemSettingId;
    }

    /**
     * Returned as stored, with no trimming or lookup.
     */
    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }
}
