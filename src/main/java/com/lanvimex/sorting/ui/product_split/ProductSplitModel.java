/*
 * Wraps the Retrofit Api calls for product splits and sorting baskets in a lazily created
 * singleton. Each method turns its arguments into request parameters and hands the call to
 * addDisposable with the caller's observer. Results arrive only through that observer. detachModel
 * clears both static fields, so the next getInstance builds a new model and Api.
 */
package com.lanvimex.sorting.ui.product_split;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.lanvimex.base_ui.base.BaseModel;
import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.sorting.bean.PageList;
import com.lanvimex.sorting.bean.PreSortingRecordInfo;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.bean.SplitProductInfo;
import com.lanvimex.sorting.repository.Api;

import java.util.List;

public class ProductSplitModel extends BaseModel {

    /**
     * instance and api are set together in getInstance and cleared together in detachModel, so api
     * is only usable while instance is non-null.
     */
    private static ProductSplitModel instance;
    private static Api api;

    /**
     * Synchronized so that two callers cannot both see null and each create their own instance and
     * Api.
     */
    protected static synchronized ProductSplitModel getInstance() {
        if (instance == null) {
            instance = new ProductSplitModel();
            api = retrofitService.createRs(Api.class);
        }
        return instance;
    }

    protected void getSplitProductList(String beginDate, String endDate, String skuDistinguish, BaseObserver<List<SplitProductInfo>> baseObserver) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // keyWord is sent only when a search term is given; both dates are always sent.
        if (!TextUtils.isEmpty(skuDistinguish)) {
            map.put("keyWord", skuDistinguish);
        }
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        addDisposable(api.getSplitProductList(map), baseObserver);
    }

    protected void postSplitProduct(String sortingProductSkuId, String productSkuIdList, BaseObserver<List<String>> baseObserver) {
        addDisposable(api.postSplitProduct(sortingProductSkuId, productSkuIdList), baseObserver);
    }

    protected void getSplitRecordList(ArrayMap<String, String> map, BaseObserver<PageList<PreSortingRecordInfo>> baseObserver) {
        addDisposable(api.getSplitRecordList(map), baseObserver);
    }

    protected void delProductSplitInvalid(String sortingProductSkuId, BaseObserver<String> baseObserver) {
        addDisposable(api.delPreSortingInvalid(sortingProductSkuId), baseObserver);
    }

    protected void getSortingBasketList(BaseObserver<List<SortingBasketInfo>> baseObserver) {
        addDisposable(api.getSortingBasketList(), baseObserver);
    }

    // optType: 0 = add, 1 = edit, 2 = delete
    protected void operateSortingBasket(int optType, String sortingBasketId, String name, String weight, int weightType, BaseObserver<String> baseObserver) {
        // Add passes the fields as separate arguments, while edit puts them in a map that also
        // carries the basket id. An optType other than 0, 1 or 2 makes no request, so the observer
        // is never called.
        if (optType == 0) {
            addDisposable(api.addSortingBasket(name, weight, weightType), baseObserver);
        } else if (optType == 1) {
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("sortingBasketId", sortingBasketId);
            map.put("name", name);
            map.put("weight", weight);
            map.put("weightType", String.valueOf(weightType));

            addDisposable(api.updateSortingBasket(map), baseObserver);
        } else if (optType == 2) {
            addDisposable(api.delSortingBasket(sortingBasketId), baseObserver);
        }
    }

    @Override
    public void detachModel() {
        super.detachModel();
        // Clearing the statics lets the next getInstance start over after detach.
        instance = null;
        api = null;
    }
}
