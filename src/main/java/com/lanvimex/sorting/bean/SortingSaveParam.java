/*
 * Pairs the id of a sorting product with the quantity actually entered for it, both as strings,
 * with no parsing or checks.
 */
package com.lanvimex.sorting.bean;

/**
 * 确认用参数
 */
public class SortingSaveParam {

    private String sortingProdId;
    private String actualQuantity;

    public String getSortingProdId() {
        return sortingProdId;
    }

    public void setSortingProdId(String sortingProdId) {
        this.sortingProdId = sortingProdId;
    }

    public String getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(String actualQuantity) {
        this.actualQuantity = actualQuantity;
    }
}
