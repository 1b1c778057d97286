/*
 * Holds progress counts: totals paired with completed counts for customers, all products, weighed
 * products and unweighed products, plus a group count and a shortage count. Every count is a
 * String, and each starts null. Nothing here checks that a completed count stays at or below its
 * total, or that the weighed and unweighed counts add up to the product count.
 */
package com.lanvimex.sorting.bean;

/**
 * 各类型信息数量
 */
public class SortingWarehouseCountInfo {
    /**
     * 客户数
     */
    private String customerCount;
    /**
     * 客户完成数
     */
    private String customerCompletedCount;
    /**
     * 需要分拣商品数
     */
    private String prodCount;
    /**
     * 分拣完成数
     */
    private String prodCompletedCount;
    /**
     * 需要称重商品数
     */
    private String weighProdCount;
    /**
     * 称重完成数
     */
    private String weighCompletedCount;
    /**
     * 不需要称重商品数
     */
    private String notWeighProdCount;
    /**
     * 不需要称重完成数
     */
    private String notWeighCompletedCount;
    /**
     * 合并数
     */
    private String groupCount;

    /**
     * Starts null and is stored exactly as given, like the other counts.
     */
    private String shortageProdCount;

    public String getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public String getCustomerCompletedCount() {
        return customerCompletedCount;
    }

    public void setCustomerCompletedCount(String customerCompletedCount) {
        this.customerCompletedCount = customerCompletedCount;
    }

    /**
     * Remaining work has to be computed outside this class. For example, prodCount "12" and
     * prodCompletedCount "9" must both be parsed before subtracting to get 3, and a null or
     * non-numeric value fails that parse.
     */
    public String getProdCount() {
        return prodCount;
    }

    public void setProdCount(String prodCount) {
        this.prodCount = prodCount;
    }

    public String getProdCompletedCount() {
        return prodCompletedCount;
    }

    public void setProdCompletedCount(String prodCompletedCount) {
        this.prodCompletedCount = prodCompletedCount;
    }

    public String getWeighProdCount() {
        return weighProdCount;
    }

    public void setWeighProdCount(String weighProdCount) {
        this.weighProdCount = weighProdCount;
    }

    public String getWeighCompletedCount() {
        return weighCompletedCount;
    }

    public void setWeighCompletedCount(String weighCompletedCount) {
        this.weighCompletedCount = weighCompletedCount;
    }

    public String getNotWeighProdCount() {
        return notWeighProdCount;
    }

    public void setNotWeighProdCount(String notWeighProdCount) {
        this.notWeighProdCount = notWeighProdCount;
    }

    public String getNotWeighCompletedCount() {
        return notWeighCompletedCount;
    }

    public void setNotWeighCompletedCount(String notWeighCompletedCount) {
        this.notWeighCompletedCount = notWeighCompletedCount;
    }

    public String getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }

    public String getShortageProdCount() {
        return shortageProdCount;
    }

    public void setShortageProdCount(String shortageProdCount) {
        this.shortageProdCount = shortageProdCount;
    }
}
