package com.lanvimex.sorting.repository;

import java.math.BigDecimal;

/**
 * @Description: 商品拆分
 */
public interface ProductSplitRepository {
    /**
     * 状态。重称秤格式
     */
    int getSortingFloatingPlace();

    /**
     * 出筐、入筐
     */
    void operateSortingBasket(int outOrIn, String allQuantity, String warehouseSortingExceptionRecordId, String sortingTaskId, int scanBasketSn);

    /**
     * 筐管理
     */
    void getSortingBasketList(String scanBasketSn);

    /**
     * 电子秤数据
     */
    BigDecimal getWeightInfoList(String macAddress);

    /**
     * 拆分商品
     */
    void postSplitProduct(String oldBatchId, String param);

    /**
     * 拆分记录列表查询。
     *
     * @param locationId        //
     * @param skuId             //
     * @param batchId           //
     * @param warehouseSortingExceptionRecordId
     */
    void getSplitRecordList(String locationId, String skuId, String batchId, String warehouseSortingExceptionRecordId);

    /**
     * 商品列表查询。
     *
     * @param locationId
     * @param skuId
     * @param batchId
     */
    void getSplitProductList(String locationId, String skuId, String batchId);

    /**
     * 作废
     */
    void delProductSplitInvalid(String ids);

}
