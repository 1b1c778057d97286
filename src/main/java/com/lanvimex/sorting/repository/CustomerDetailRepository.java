/*
 * Data operations for sorting one customer's products: floating scale info, batch selection, reset
 * and boxing, categories, weight range hints, single and batch saves, baskets and PC print
 * settings. Only getSortingFloating and getWeightInfoList return a value, so results of the other
 * methods reach callers through the implementation.
 */
package com.lanvimex.sorting.repository;

import android.util.ArrayMap;

import com.lanvimex.sorting.bean.CustomerSortingInfo;
import com.lanvimex.sorting.bean.ProductsInfo;
import com.lanvimex.sorting.bean.SortingFloatingInfo;

import java.math.BigDecimal;
import java.util.List;

public interface CustomerDetailRepository {

    /**
     * 获取电子秤悬浮关键信息
     */
    SortingFloatingInfo getSortingFloating();

    /**
     * 分拣任务选取批次
     */
    void getSortingProductList(ArrayMap<String, Object> params);

    void resetBatch(String sortingProdIds,ArrayMap<String, Object> params);

    void addBox(String sortingProdIds,String box,ArrayMap<String, Object> params);

    /**
     * 获取分拣产品分类
     */
    void getCategory();

    /**
     * 获取提示重量
     */
    void getSortingRangePercentageList(String productSkuIds);

    /**
     * 获取提示重量
     */
    BigDecimal getWeightInfoList(String productSkuIds);

    /**
     * 保存分拣数据
     */
    void saveOperation(ArrayMap<String, Object> params,ArrayMap<String, Object> validMap, CustomerSortingInfo sortingInfo, ProductsInfo productInfo);

    /**
     * 批量保存分拣数据
     */
    void saveBatch(boolean isNeedReset,CustomerSortingInfo sortingInfo,  List<ProductsInfo> productList,ArrayMap<String, Object> params);

    /**
     * 获取筐数据
     */
    void getSortingBasketList(String productId);

    /**
     * 操作分拣筐
     */
    void operateSortingBasket(int type, String operateId, String basketId, String weight, int accuracy);

    /**
     * 获取当前电脑打印配置
     */
    void getPCPrintData();
}
