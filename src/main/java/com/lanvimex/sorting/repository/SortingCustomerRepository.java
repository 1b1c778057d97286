package com.lanvimex.sorting.repository;

import android.util.ArrayMap;

import java.util.List;

/**
 * @Description: 客户信息
 */
public interface SortingCustomerRepository {
    /**
     * 获取商品分类
     */
    void getCategory();

    /**
     * 获取客户分组
     */
    void getCustomerGroups();

    /**
     * 下单周期
     */
    void getLineData();

    /**
     * 获取订单属性
     */
    void getOrderAttributes();

    /**
     * 客户分拣-客户列表
     */
    void getSortingTask(List<String> idList);

    /**
     * 分拣-客户列表
     */
    void getCustomerTaskList(ArrayMap<String, Object> paramMap);

    /**
     * 商品列表查询。
     */
    void getSortingProductList(ArrayMap<String, Object> paramMap);

    /**
     * 分拣-搜索订单
     *
     * @param startDate
     * @param endDate
     * @param keyword
     * @param type
     */
    void searchSellOrderIds(String startDate, String endDate, String keyword, String type);

}
