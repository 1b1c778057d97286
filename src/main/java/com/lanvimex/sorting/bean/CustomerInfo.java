/*
 * Plain holder of a customer: id, name, short name, code and group id, all Strings with a getter
 * and setter each and no logic.
 */
package com.lanvimex.sorting.bean;

/**
 * 客户
 */
public class CustomerInfo {

    /**
     * Every field here is a String and starts null until it is set.
     */
    private String customerId;
    private String customerName;
    /**
     * 简称
     */
    private String shortName;
    /**
     * Code and id are separate values; this class never derives one from the other.
     */
    private String customerCode;
    /**
     * 客户分组Id
     */
    private String customerGroupId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerGroupId() {
        return customerGroupId;
    }

    public void setCustomerGroupId(String customerGroupId) {
        this.customerGroupId = customerGroupId;
    }
}
