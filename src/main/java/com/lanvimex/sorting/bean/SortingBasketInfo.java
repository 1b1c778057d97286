/*
 * Plain holder of a sorting basket: id, name, weight, and weight unit as both an id and a display
 * text.
 */
package com.lanvimex.sorting.bean;

/**
 * 分拣筐
 */
public class SortingBasketInfo {

    /**
     * 筐Id(占位项"无筐"为 null)
     */
    private String sortingBasketId;
    private String name;
    /**
     * 筐重
     */
    private String weight;
    /**
     * 重量单位 0:斤
     */
    private int weightTypeId;
    /**
     * 重量单位名称
     */
    private String weightTypeText;

    public String getSortingBasketId() {
        return sortingBasketId;
    }

    public void setSortingBasketId(String sortingBasketId) {
        this.sortingBasketId = sortingBasketId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The weight is kept as text, so a caller must parse it before doing arithmetic.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * An int starts at 0, so a basket whose unit was never set reads as unit 0.
     */
    public int getWeightTypeId() {
        return weightTypeId;
    }

    public void setWeightTypeId(int weightTypeId) {
        this.weightTypeId = weightTypeId;
    }

    public String getWeightTypeText() {
        return weightTypeText;
    }

    public void setWeightTypeText(String weightTypeText) {
        this.weightTypeText = weightTypeText;
    }
}
