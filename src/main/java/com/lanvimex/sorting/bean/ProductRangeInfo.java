/*
 * Holds the fields of one record as a mutable bean: three id strings, two BigDecimal values named
 * rangePercentage and rangePercentageDown, an operator name and a creation time string. The
 * accessors only store and return values, with no calculation or check.
 */
package com.lanvimex.sorting.bean;

import java.math.BigDecimal;

public class ProductRangeInfo {
    private String psssId;
    private String warehouseId;
    private String productSkuId;
    private BigDecimal rangePercentage;
    /**
     * Set separately from rangePercentage; nothing here requires either value to be non-null,
     * non-negative or ordered relative to the other.
     */
    private BigDecimal rangePercentageDown;
    private String operatorEmployeeName;
    /**
     * Held as a String rather than a date type, so no parsing or format check happens when it is
     * set.
     */
    private String creationTime;


    public String getPsssId() {
        return psssId;
    }

    public void setPsssId(String psssId) {
        this.psssId = psssId;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public BigDecimal getRangePercentage() {
        return rangePercentage;
    }

    public void setRangePercentage(BigDecimal rangePercentage) {
        this.rangePercentage = rangePercentage;
    }

    public BigDecimal getRangePercentageDown() {
        return rangePercentageDown;
    }

    public void setRangePercentageDown(BigDecimal rangePercentageDown) {
        this.rangePercentageDown = rangePercentageDown;
    }

    public String getOperatorEmployeeName() {
        return operatorEmployeeName;
    }

    public void setOperatorEmployeeName(String operatorEmployeeName) {
        this.operatorEmployeeName = operatorEmployeeName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }
}
