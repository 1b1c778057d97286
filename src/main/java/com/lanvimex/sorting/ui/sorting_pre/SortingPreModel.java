/*
 * Lazily created singleton that wraps the pre-sorting Api calls: the product list, SKU lookup,
 * basket list and basket add/update/delete, records, detail, save and deletion of invalid entries.
 * Each method builds its arguments and hands the Api call with its observer to BaseModel's
 * addDisposable. getInstance and detachModel create and clear the instance and the Api together.
 */
package com.lanvimex.sorting.ui.sorting_pre;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.lanvimex.base_ui.base.BaseModel;
import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.sorting.bean.PageList;
import com.lanvimex.sorting.bean.PreSortingDataCombineInfo;
import com.lanvimex.sorting.bean.PreSortingProductsInfo;
import com.lanvimex.sorting.bean.PreSortingRecordInfo;
import com.lanvimex.sorting.bean.ProductSkuInfo;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.constant.Constant;
import com.lanvimex.sorting.repository.Api;

import java.util.List;

public class SortingPreModel extends BaseModel {
    private static SortingPreModel instance;
    private static Api api;

    public static synchronized SortingPreModel getInstance() {
        if (instance == null) {
            instance = new SortingPreModel();
            api = retrofitService.createRs(Api.class);
        }
        return instance;
    }

    /**
     * Only non-empty filters go into the map. With everything null the map is empty; with only
     * productName "apple" it holds just productName=apple.
     */
    public void getPreSortingList(String firstProductCategoryId, String secondProductCategoryId, String productName, String orderNo, BaseObserver<List<PreSortingProductsInfo>> observer) {
        ArrayMap<String, String> param = new ArrayMap<>();
        if (!TextUtils.isEmpty(firstProductCategoryId)) {
            param.put("firstProductCategoryId", firstProductCategoryId);
        }
        if (!TextUtils.isEmpty(secondProductCategoryId)) {
            param.put("secondProductCategoryId", secondProductCategoryId);
        }
        if (!TextUtils.isEmpty(productName)) {
            param.put("productName", productName);
        }
        if (!TextUtils.isEmpty(orderNo)) {
            // The order number is sent under the key "sortingId", not "orderNo".
            param.put("sortingId", orderNo);
        }
        addDisposable(api.getPreSortingList(param), observer);
    }

    public void getProductSkuIdsList(String skuIds, BaseObserver<List<ProductSkuInfo>> observer) {
        addDisposable(api.getProductSkuIdsList(skuIds), observer);
    }

    public void getSortingBasketList(BaseObserver<List<SortingBasketInfo>> observer) {
        addDisposable(api.getSortingBasketList(), observer);
    }

    /**
     * All four keys are always put, even when a value is null. The request asks for page 1 with
     * Constant.MAX_SIZE items, so only that single page is fetched.
     */
    public void getPreSortingRecordList(String productSkuId, String startTime, String endTime, BaseObserver<PageList<PreSortingRecordInfo>> observer) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("productSkuId", productSkuId);
        param.put("beginDate", startTime);
        param.put("endDate", endTime);
        param.put("pageNum", "1");
        param.put("pageSize", String.valueOf(Constant.MAX_SIZE));
        addDisposable(api.getPreSortingRecordList(param), observer);
    }

    /**
     * The parameters match the record list exactly; only the endpoint and the combined result type
     * differ.
     */
    public void getPrepareListDetail(String productSkuId, String startTime, String endTime, BaseObserver<PreSortingDataCombineInfo> observer) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("productSkuId", productSkuId);
        param.put("beginDate", startTime);
        param.put("endDate", endTime);
        param.put("pageNum", "1");
        param.put("pageSize", String.valueOf(Constant.MAX_SIZE));
        addDisposable(api.getPrepareListDetail(param), observer);
    }

    /**
     * The basket list string and the count are passed to the Api unchanged.
     */
    public void getPreSortingSave(String productSkuId, String basketList, int num, BaseObserver<List<String>> observer) {
        addDisposable(api.addPreSorting(productSkuId, basketList, num), observer);
    }

    public void delPreSortingInvalid(String filterSkuIds, BaseObserver<String> observer) {
        addDisposable(api.delPreSortingInvalid(filterSkuIds), observer);
    }

    /**
     * The type selects the operation: 0 adds a basket, 1 updates one through a parameter map, and
     * 2 deletes by basketId. Any other type sends no request and never hands the observer on.
     */
    public void operateSortingBasket(int type, String basketId, String basketName, String weight, int status, BaseObserver<String> observer) {
        if (0 == type) {
            // Adding uses the name, weight and status only; basketId is ignored.
            addDisposable(api.addSortingBasket(basketName, weight, status), observer);
        } else if (1 == type) {
            ArrayMap<String, String> param = new ArrayMap<>();
            param.put("sortingBasketId", basketId);
            param.put("name", basketName);
            param.put("weight", weight);
            // For an update, the status value is sent under the key "weightType".
            param.put("weightType", String.valueOf(status));
            addDisposable(api.updateSortingBasket(param), observer);
        } else if (2 == type) {
            addDisposable(api.delSortingBasket(basketId), observer);
        }
    }

    @Override
    public void detachModel() {
        super.detachModel();
        instance = null;
        api = null;
    }
}
