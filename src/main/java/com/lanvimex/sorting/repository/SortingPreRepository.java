/*
 * Declares the calls a pre-weighing sorting flow needs. Records are fetched, saved, listed and
 * invalidated by task group id, product id and batch id. Product search takes a vendor id. The
 * scale reading by MAC address, the scale state, basket in/out and the basket list match the calls
 * in the detail repository. Only getWeightInfoList and getSortingFloating return values.
 */
package com.lanvimex.sorting.repository;

import com.lanvimex.sorting.bean.ProductSkuInfo;
import com.lanvimex.sorting.bean.SortingFloatingInfo;

import java.math.BigDecimal;

/**
 * operateSortingBasket here has the same parameter types as the detail repository's version, but
 * its arguments are named as a count, task, SKU and basket number.
 */
public interface SortingPreRepository {
    /**
     * 预称版。预称TAB列表请求：任务id、商品id
     */
    void getPrepareListDetail(String taskId, String skuId, String batchNumber);

    /**
     * 搜索商品
     */
    void getProductSkuIdsList(String vendorId);

    /**
     * 商品列表查询
     */
    void getPreSortingList(String pickTaskGroupId, String productId, String batchId, String keyword);

    /**
     * 保存分拣
     */
    void getPreSortingSave(ProductSkuInfo mainCheckItem, String pickTaskGroupId, int totalCount);

    /**
     * 预称版。删除重称列表。
     * 传参：任务id、商品id、分拣批次、订单详情id
     */
    void getPreSortingInvalid(String taskGroupId, String pickProductId, String batchId, String orderDetailId);

    /**
     * 预称版。分拣列表
     * 传参：任务组id、商品id、分拣批次
     */
    void getPreSortingRecordList(String taskGroupId, String pickProductId, String batchId);

    /**
     * 电子秤数据
     */
    BigDecimal getWeightInfoList(String macAddress);

    /**
     * 状态
     */
    SortingFloatingInfo getSortingFloating();

    /**
     * 出筐、入筐
     */
    void operateSortingBasket(int operatingType, String allCount, String taskId, String skuId, int basketNum);

    /**
     * 筐管理
     */
    void getSortingBasketList(String scanBasketSn);

}
