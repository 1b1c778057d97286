/*
 * Mutable holder for one route record. It holds identifiers, the creator, status as both a numeric
 * id and a text label, creation time, region and customer counts, the owning warehouse as both an
 * id and a nested WarehouseInfo, and a default deliverer name. Each field has only a getter and
 * setter, and nothing is validated or derived.
 */
package com.lanvimex.sorting.bean;

/**
 * 路线
 */
public class LineInfo {

    private String lineId;
    private String lineName;
    private String warehouseId;
    private String creatorEmployeeId;
    /**
     * statusId and statusText are set separately and nothing maps one to the other, so a caller
     * that supplies one must also supply the matching other.
     */
    private int statusId;
    private String statusText;
    private String creationTime;
    /**
     * Both counts default to 0 until set; they are stored figures, not counted from any list here.
     */
    private int regionCount;
    private int customerCount;
    /**
     * This object and warehouseId are stored independently, so setting one does not update the
     * other. The reference is kept as passed, without copying.
     */
    private WarehouseInfo warehouse;
    private String defaultDeliverName;

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getCreatorEmployeeId() {
        return creatorEmployeeId;
    }

    public void setCreatorEmployeeId(String creatorEmployeeId) {
        this.creatorEmployeeId = creatorEmployeeId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public int getRegionCount() {
        return regionCount;
    }

    public void setRegionCount(int regionCount) {
        this.regionCount = regionCount;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public WarehouseInfo getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(WarehouseInfo warehouse) {
        this.warehouse = warehouse;
    }

    public String getDefaultDeliverName() {
        return defaultDeliverName;
    }

    public void setDefaultDeliverName(String defaultDeliverName) {
        this.defaultDeliverName = defaultDeliverName;
    }
}
