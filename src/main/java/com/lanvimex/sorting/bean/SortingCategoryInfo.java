/*
 * Node of a product category tree: an id and name, child nodes of the same type, and two separate
 * flags, one for a tick and one for highlight.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * 商品分类(一级分类的 children 为二级分类)
 */
public class SortingCategoryInfo {

    /**
     * 分类Id
     */
    private String productCategoryId;
    /**
     * 分类名称
     */
    private String categoryName;
    /**
     * 子分类
     */
    private List<SortingCategoryInfo> children;
    /**
     * 是否勾选
     */
    private boolean isCheck;
    /**
     * 是否选中(高亮)
     */
    private boolean isSelect;

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the child list itself, null until set; nothing here limits the tree to two levels.
     */
    public List<SortingCategoryInfo> getChildren() {
        return children;
    }

    public void setChildren(List<SortingCategoryInfo> children) {
        this.children = children;
    }

    /**
     * isCheck and isSelect are independent: setting one never changes the other, and neither is
     * passed on to the children.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
