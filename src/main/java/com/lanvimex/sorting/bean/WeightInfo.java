/*
 * Describes a unit setup: unit id and name, a conversion multiple, a status id with its text, a
 * creation time, and three flags (isSystem, isUpdate, isWeigh). All values are stored as given.
 * The multiple stays a string, and nothing here applies it to any quantity.
 */
package com.lanvimex.sorting.bean;

/**
 * 称重模板信息
 */
public class WeightInfo {

    private String creationTime;
    /**
     * Text, so using it as a factor means parsing it first; for example, "1000" parsed and
     * multiplied by 2 gives 2000.
     */
    private String matrixingMultiple;
    private String productUnitId;
    /**
     * Defaults to 0 when never set, and nothing keeps statusText in step with it.
     */
    private int statusId;
    private String statusText;
    /**
     * Each flag field carries an is prefix, while its accessors are isSystem and setSystem and so
     * on. The derived bean properties are therefore system, update and weigh.
     */
    private boolean isSystem;
    private boolean isUpdate;
    private String unitName;
    private boolean isWeigh;

    public String getProductUnitId() {
        return productUnitId;
    }

    public void setProductUnitId(String productUnitId) {
        this.productUnitId = productUnitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public boolean isWeigh() {
        return isWeigh;
    }

    public void setWeigh(boolean weigh) {
        isWeigh = weigh;
    }

    public String getMatrixingMultiple() {
        return matrixingMultiple;
    }

    public void setMatrixingMultiple(String matrixingMultiple) {
        this.matrixingMultiple = matrixingMultiple;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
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
}
