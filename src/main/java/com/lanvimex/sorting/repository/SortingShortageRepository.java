package com.lanvimex.sorting.repository;

/**
 * @Description: 商品
 */
public interface SortingShortageRepository {
    /**
     * 商品分类。
     */
    void getCategory();

    /**
     * 客户分组。
     */
    void getCustomerGroups();

    /**
     * 获取订单属性
     */
    void geOrderAttributes();

    /**
     * 商品数量。
     */
    void getProductSize();

    /**
     * 商品列表查询。
     */
    void getSortingProductList();

}
