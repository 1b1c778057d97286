/*
 * Groups a list of product details under one sub-category, with two view flags for expanded and
 * image-shown that default to false.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * 分拣分段产品信息
 */
public class SortingTaskProductInfo {
    private SortingCategoryInfo subProductCategory;
    private List<SortingTaskProductDetailInfo> products;
    /**
     * The field is named isExpand, but the accessors are isExpand and setExpand. The bean property
     * derived from them is therefore expand, not isExpand.
     */
    private boolean isExpand;
    private boolean showImg;

    public SortingCategoryInfo getSubProductCategory() {
        return subProductCategory;
    }

    public void setSubProductCategory(SortingCategoryInfo subProductCategory) {
        this.subProductCategory = subProductCategory;
    }

    public List<SortingTaskProductDetailInfo> getProducts() {
        return products;
    }

    public void setProducts(List<SortingTaskProductDetailInfo> products) {
        this.products = products;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isShowImg() {
        return showImg;
    }

    public void setShowImg(boolean showImg) {
        this.showImg = showImg;
    }
}
