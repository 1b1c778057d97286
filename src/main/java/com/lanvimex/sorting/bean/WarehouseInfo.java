/*
 * Holds one warehouse's id and display name. Both are null until their setters run.
 */
package com.lanvimex.sorting.bean;

/**
 * 仓库
 */
public class WarehouseInfo {

    /**
     * Kept as text; nothing here parses it as a number.
     */
    private String warehouseId;
    private String warehouseName;

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
