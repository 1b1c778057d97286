/*
 * Holds a label template together with the customer groups and customers it applies to; the
 * template itself stays a text string.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * PC端标签模板
 */
public class PrintPCLabelInfo {

    /**
     * 适用的客户分组Id
     */
    private List<String> customerGroupIds;
    /**
     * 适用的客户Id
     */
    private List<String> customerIds;
    /**
     * 模板内容(SortingLabelTemplate 的 JSON 字符串)
     */
    private String fontSetting;

    /**
     * Both id lists are null until set and are handed out as the same list, not a copy.
     */
    public List<String> getCustomerGroupIds() {
        return customerGroupIds;
    }

    public void setCustomerGroupIds(List<String> customerGroupIds) {
        this.customerGroupIds = customerGroupIds;
    }

    public List<String> getCustomerIds() {
        return customerIds;
    }

    public void setCustomerIds(List<String> customerIds) {
        this.customerIds = customerIds;
    }

    /**
     * No parsing happens here.
     */
    public String getFontSetting() {
        return fontSetting;
    }

    public void setFontSetting(String fontSetting) {
        this.fontSetting = fontSetting;
    }
}
