/*
 * Describes one sorting task: its id, creation and delivery dates, warehouse, remark, and two
 * product totals. Dates stay as unparsed strings, so any format or time-zone handling is up to the
 * caller.
 */
package com.lanvimex.sorting.bean;

/**
 * 分拣分段信息
 */
public class SortingTaskInfo {

    private String sortingId;
    private String creationTime;
    private String deliveryDate;
    private String warehouseId;
    /**
     * Both totals are ints that default to 0 when never set, so a zero cannot be told apart from a
     * missing value. productTotalQuantity also cannot hold fractions.
     */
    private int productCount;
    private int productTotalQuantity;
    private String remark;

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getProductTotalQuantity() {
        return productTotalQuantity;
    }

    public void setProductTotalQuantity(int productTotalQuantity) {
        this.productTotalQuantity = productTotalQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSortingId() {
        return sortingId;
    }

    public void setSortingId(String sortingId) {
        this.sortingId = sortingId;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }
}
