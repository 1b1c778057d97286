/*
 * Mutable data holder for one customer row of a sorting list. It carries the customer's identity
 * and contacts, the assigned sorting employee, progress counts, the delivery window, route and
 * region labels, and the customer's employees and products as nested lists. Every member is a
 * plain getter and setter pair. No method computes, validates or links one field to another, so
 * callers must keep related values consistent themselves. References start as null, ints as 0 and
 * booleans as false until a setter runs.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * 配货单客户列表
 */

public class CustomerSortingInfo {
    private String sortingId;
    private String customerId;
    private String customerName;
    private String customerCode;
    private String shortName;
    private String customerPrincipalMobile;
    private String customerEmployeeId;
    private String realName;

    private String sortingEmployeeId;//配货人Id
    private String sortingEmployeeName;//配货人
    /**
     * prodCount and completedCount are independent ints. Nothing here derives one from the other
     * or from the products list, so a fresh instance reports 0 and 0 until both setters are
     * called.
     */
    private int prodCount;
    private int completedCount;
    /**
     * Held as a String, unlike the two int counts above, so it must be parsed before any
     * arithmetic and may be null.
     */
    private String zeroCount;
    private String basket;
    private String orderRemarks;// 备注
    /**
     * Both delivery times are raw Strings with no parsing or ordering check, so an end time
     * earlier than the start time is stored exactly as given.
     */
    private String deliveryStartTime;
    private String deliveryEndTime;
    private String sellOrderId;
    private String lineName;
    private String customerRegionName;
    private String dist;
    private String sortingNum;

    /**
     * Under JavaBeans naming, the accessor pair isCheck()/setCheck(boolean) exposes this field as
     * the property "check", while the field itself is named isCheck. Tools that map by field name
     * and tools that map by accessor therefore see different names.
     */
    private boolean isCheck;
    /**
     * Changed only through setSortingComplete and kept apart from completedCount and prodCount;
     * the class never recomputes it from those counts.
     */
    private boolean sortingComplete;//配货完成状态

    /**
     * The setters store the list reference passed in and the getters return that same reference,
     * so a caller that mutates a returned list changes this object's contents. A null list is
     * stored as is.
     */
    private List<CustomerEmployeeInfo> customerEmployees;
    private List<ProductsInfo> products;


    public String getSortingId() {
        return sortingId;
    }

    public void setSortingId(String sortingId) {
        this.sortingId = sortingId;
    }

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

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCustomerPrincipalMobile() {
        return customerPrincipalMobile;
    }

    public void setCustomerPrincipalMobile(String customerPrincipalMobile) {
        this.customerPrincipalMobile = customerPrincipalMobile;
    }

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

    public String getSortingEmployeeId() {
        return sortingEmployeeId;
    }

    public void setSortingEmployeeId(String sortingEmployeeId) {
        this.sortingEmployeeId = sortingEmployeeId;
    }

    public String getSortingEmployeeName() {
        return sortingEmployeeName;
    }

    public void setSortingEmployeeName(String sortingEmployeeName) {
        this.sortingEmployeeName = sortingEmployeeName;
    }

    public int getProdCount() {
        return prodCount;
    }

    public void setProdCount(int prodCount) {
        this.prodCount = prodCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public String getZeroCount() {
        return zeroCount;
    }

    public void setZeroCount(String zeroCount) {
        this.zeroCount = zeroCount;
    }

    public String getBasket() {
        return basket;
    }

    public void setBasket(String basket) {
        this.basket = basket;
    }

    public String getOrderRemarks() {
        return orderRemarks;
    }

    public void setOrderRemarks(String orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    public String getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public void setDeliveryStartTime(String deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public String getSellOrderId() {
        return sellOrderId;
    }

    public void setSellOrderId(String sellOrderId) {
        this.sellOrderId = sellOrderId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getCustomerRegionName() {
        return customerRegionName;
    }

    public void setCustomerRegionName(String customerRegionName) {
        this.customerRegionName = customerRegionName;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getSortingNum() {
        return sortingNum;
    }

    public void setSortingNum(String sortingNum) {
        this.sortingNum = sortingNum;
    }

    public List<CustomerEmployeeInfo> getCustomerEmployees() {
        return customerEmployees;
    }

    public void setCustomerEmployees(List<CustomerEmployeeInfo> customerEmployees) {
        this.customerEmployees = customerEmployees;
    }
    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through
     * getProducts.
     */
    public void setProducts(List<ProductsInfo> products) {
        this.products = products;
    }
    public List<ProductsInfo> getProducts() {
        return products;
    }
    public boolean isSortingComplete() {
        return sortingComplete;
    }

    public void setSortingComplete(boolean sortingComplete) {
        this.sortingComplete = sortingComplete;
    }
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        // Assigns the field without a this. qualifier, which works because the parameter is named
        // check rather than isCheck.
        isCheck = check;
    }
}
