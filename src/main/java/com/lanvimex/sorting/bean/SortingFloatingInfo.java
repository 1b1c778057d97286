/*
 * Holds the sorting range settings as a plain bean: an on or off flag, percentage strings for a
 * single range and for separate up and down bounds, and a decimal place count for weighed items.
 * It does no parsing and no range checks.
 */
package com.lanvimex.sorting.bean;

public class SortingFloatingInfo {

    /**
     * 是否开启指定范围装箱
     */
    private Boolean isOpenSortingRange = false;

    /**
     * 订货数量上下浮动范围百分比
     */
    private String sortingRangePercentage;

    /**
     * 是否限制终端装箱范围内浮动百分比
     */
    private Boolean isLimitSortingRangePercentage;

    /**
     * 散装商品是否可输入最小允许单位
     */
    private Boolean weightProductCanInput;

    /**
     * 终端指定装箱向上范围浮动百分比
     */
    private String sortingRangePercentageUp;

    /**
     * 终端指定装箱向下范围浮动百分比
     */
    private String sortingRangePercentageDown;

    /**
     * 称重商品允许的小数位数
     */
    private Integer sortingWeighSkuDecimalPlace;

    /**
     * Null until set, so callers need their own fallback before using it as a scale.
     */
    public Integer getSortingWeighSkuDecimalPlace() {
        return sortingWeighSkuDecimalPlace;
    }

    public void setSortingWeighSkuDecimalPlace(Integer sortingWeighSkuDecimalPlace) {
        this.sortingWeighSkuDecimalPlace = sortingWeighSkuDecimalPlace;
    }

    /**
     * Returns false on a new instance because of the field initializer, but after
     * setOpenSortingRange(null) it returns null, and unboxing that throws NullPointerException.
     */
    public Boolean getOpenSortingRange() {
        return isOpenSortingRange;
    }

    public void setOpenSortingRange(Boolean openSortingRange) {
        isOpenSortingRange = openSortingRange;
    }

    /**
     * Percentages are stored as unparsed strings with no bound, so "150" or "abc" is accepted as
     * given.
     */
    public String getSortingRangePercentage() {
        return sortingRangePercentage;
    }

    public void setSortingRangePercentage(String sortingRangePercentage) {
        this.sortingRangePercentage = sortingRangePercentage;
    }

    public Boolean getLimitSortingRangePercentage() {
        return isLimitSortingRangePercentage;
    }

    public void setLimitSortingRangePercentage(Boolean limitSortingRangePercentage) {
        isLimitSortingRangePercentage = limitSortingRangePercentage;
    }

    public Boolean getWeightProductCanInput() {
        return weightProductCanInput;
    }

    public void setWeightProductCanInput(Boolean weightProductCanInput) {
        this.weightProductCanInput = weightProductCanInput;
    }

    /**
     * The up and down values are independent of each other and of sortingRangePercentage, and no
     * setter updates another.
     */
    public String getSortingRangePercentageUp() {
        return sortingRangePercentageUp;
    }

    public void setSortingRangePercentageUp(String sortingRangePercentageUp) {
        this.sortingRangePercentageUp = sortingRangePercentageUp;
    }

    public String getSortingRangePercentageDown() {
        return sortingRangePercentageDown;
    }

    public void setSortingRangePercentageDown(String sortingRangePercentageDown) {
        this.sortingRangePercentageDown = sortingRangePercentageDown;
    }
}
