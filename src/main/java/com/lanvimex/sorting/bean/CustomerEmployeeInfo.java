/*
 * Plain holder of a customer contact's id and real name, each with a getter and setter.
 */
package com.lanvimex.sorting.bean;

/**
 * 客户联系人
 */
public class CustomerEmployeeInfo {

    /**
     * The id is kept as a String, not a number.
     */
    private String customerEmployeeId;
    private String realName;

    public String getCustomerEmployeeId() {
        return customerEmployeeId;
    }

    public void setCustomerEmployeeId(String customerEmployeeId) {
        this.customerEmployeeId = customerEmployeeId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
