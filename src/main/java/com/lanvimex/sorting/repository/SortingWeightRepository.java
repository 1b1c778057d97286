/*
 * Declares the calls a weighing task screen needs: categories filtered by sorted state, customer
 * groups, order attributes, order cycles, order search by date range and keyword, and task and
 * product lists. Every method returns void.
 */
package com.lanvimex.sorting.repository;

import android.util.ArrayMap;

import java.util.List;

/**
 * getSortingTask takes a list of ids, while getSortingTaskList takes a parameter map.
 */
public interface SortingWeightRepository {
    /**
     * 商品分类。
     */
    void getCategory(boolean isSorted);

    /**
     * 客户分组。
     */
    void getCustomerGroups();

    /**
     * 获取订单属性
     */
    void getOrderAttributes();

    /**
     * 下单周期
     */
    void getLineData();

    /**
     * 搜索订单。
     */
    void searchSellOrderIds(String startDate, String endDate, String keyword, String category);

    /**
     * 分拣任务列表
     */
    void getSortingTaskList(ArrayMap<String, Object> paramMap);

    /**
     * 客户分拣-客户列表
     */
    void getSortingTask(List<String> idList);

    /**
     * 商品列表查询
     */
    void getSortingProductList();
}
