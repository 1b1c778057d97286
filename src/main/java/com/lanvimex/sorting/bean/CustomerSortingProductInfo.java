/*
 * Mutable holder pairing one CustomerInfo with a delivery date, a latest sorting time, the
 * customer's product list and a check flag. It only stores and returns what the setters give it,
 * with no validation or derivation.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * 配货单客户
 */

public class CustomerSortingProductInfo {

    private CustomerInfo  customer;
    private String deliveryDate; // 配送日期
    private String lastSortingTime; // 最晚配货日期
    /**
     * The getter returns the stored list reference itself, so edits made by a caller change this
     * object. The list stays null until setProducts runs.
     */
    private List<ProductsInfo> products;
    private boolean isCheck;



    public CustomerInfo getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerInfo customer) {
        this.customer = customer;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getLastSortingTime() {
        return lastSortingTime;
    }

    public void setLastSortingTime(String lastSortingTime) {
        this.lastSortingTime = lastSortingTime;
    }

    public List<ProductsInfo> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsInfo> products) {
        this.products = products;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
