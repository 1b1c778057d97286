/*
 * Declares the calls a sorting-detail screen makes: category and product list loading, with a
 * separate refresh call taking the same parameter map; print data; scale state and a weight
 * reading looked up by MAC address; basket in/out; saving and resetting batches; operation
 * logging; and the range-percentage and basket lists. Only getSortingFloating and
 * getWeightInfoList return a value. Every other method returns void, so it hands nothing back to
 * its caller directly.
 */
package com.lanvimex.sorting.repository;

import android.util.ArrayMap;

import com.lanvimex.sorting.bean.ProductsInfo;
import com.lanvimex.sorting.bean.SortingFloatingInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;

import java.math.BigDecimal;
import java.util.List;

public interface SortingDetailRepository {
    /**
     * isSorted and customerGroupId are the only inputs that narrow the category request.
     */
    void getCategory(boolean isSorted, String customerGroupId);

    /**
     * Takes no arguments, so the print data it asks for is not narrowed by any caller value.
     */
    void getPCPrintData();

    /**
     * 称重秤的状态
     */
    SortingFloatingInfo getSortingFloating();

    /**
     * 称重结果
     */
    BigDecimal getWeightInfoList(String macAddress);

    /**
     * 商品列表查询。
     */
    void getSortingProductList(ArrayMap<String, Object> paramMap);

    /**
     * 商品列表查询。
     * <p>
     * 刷新接口。
     */
    void refreshSortingProductList(ArrayMap<String, Object> paramMap);

    /**
     * 出筐、入筐
     */
    void operateSortingBasket(int operatingType, String basketCode, String pickBatchId, String taskGroupId, int customerGroupId);

    /**
     * 保存分拣
     */
    void saveBatch(boolean saveAll, SortingTaskProductDetailInfo defaultInfo, List<ProductsInfo> selectedList, ArrayMap<String, Object> paramMap);

    /**
     * 重置批次
     */
    void resetBatch(String batchId, ArrayMap<String, Object> paramMap);

    /**
     * 保存写入日志。
     */
    void saveOperation(ArrayMap<String, Object> operationParams,
                       ArrayMap<String, Object> paramMap,
                       SortingTaskProductDetailInfo selectInfo,
                       ProductsInfo selectedProduct);

    /**
     * 区间范围百分比
     */
    void getSortingRangePercentageList(String taskGroupId);

    /**
     * 筐管理
     */
    void getSortingBasketList(String scanBasketSn);
}
