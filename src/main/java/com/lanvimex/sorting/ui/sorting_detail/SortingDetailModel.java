/*
 * Holds one shared instance that sends the sorting-detail network requests through a
 * Retrofit-created Api and hands each response stream to a BaseObserver via addDisposable from
 * BaseModel. Each method maps one caller request onto one Api call. Callers reach it through
 * getInstance(). detachModel clears the instance and the Api, so the next getInstance() call
 * builds both again.
 */
package com.lanvimex.sorting.ui.sorting_detail;

import android.util.ArrayMap;

import com.lanvimex.base_ui.base.BaseModel;
import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.sorting.bean.PrintPCLabelInfo;
import com.lanvimex.sorting.bean.ProductRangeInfo;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.bean.SortingCategoryInfo;
import com.lanvimex.sorting.bean.SortingOperationResultInfo;
import com.lanvimex.sorting.bean.SortingSaveResultInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;
import com.lanvimex.sorting.repository.Api;

import java.util.List;

public class SortingDetailModel extends BaseModel {

    private static SortingDetailModel instance;
    private static Api api;

    /**
     * The Api is created only in the same branch as the instance, so the two are always set or
     * cleared together. Synchronized so concurrent first calls cannot build two instances.
     */
    public static synchronized SortingDetailModel getInstance() {
        if (instance == null) {
            instance = new SortingDetailModel();
            api = retrofitService.createRs(Api.class);
        }
        return instance;
    }

    public void getSortingProductList(ArrayMap<String, Object> param, BaseObserver<List<SortingTaskProductDetailInfo>> observer) {
        addDisposable(api.getSortingTaskProductList(param), observer);
    }

    public void getSortingRangePercentageListBySkus(String skus, BaseObserver<ArrayMap<String, ProductRangeInfo>> observer) {
        addDisposable(api.getSortingRangePercentageListBySkus(skus), observer);
    }

    public void getSortingBasketList(BaseObserver<List<SortingBasketInfo>> observer) {
        addDisposable(api.getSortingBasketList(), observer);
    }

    public void saveBatch(String param, BaseObserver<SortingSaveResultInfo> observer) {
        addDisposable(api.saveBatch(param), observer);
    }

    public void saveOperation(ArrayMap<String, Object> param, BaseObserver<SortingOperationResultInfo> observer) {
        addDisposable(api.saveSortingOperation(param), observer);
    }

    public void reset(String batchId, BaseObserver<String> observer) {
        addDisposable(api.resetBatch(batchId), observer);
    }

    /**
     * type picks the operation: 0 adds a basket, 1 updates one, 2 deletes by basketId. Any other
     * value makes no request, so the observer gets no callback.
     */
    public void operateSortingBasket(int type, String basketId, String name, String weight, int weightType, BaseObserver<String> observer) {
        if (type == 0) {
            addDisposable(api.addSortingBasket(name, weight, weightType), observer);
        } else if (type == 1) {
            // The update sends every value as a string, so weightType is converted with
            // String.valueOf.
            ArrayMap<String, String> param = new ArrayMap<>();
            param.put("sortingBasketId", basketId);
            param.put("name", name);
            param.put("weight", weight);
            param.put("weightType", String.valueOf(weightType));
            addDisposable(api.updateSortingBasket(param), observer);
        } else if (type == 2) {
            addDisposable(api.delSortingBasket(basketId), observer);
        }
    }

    protected void getPrintDataPC(BaseObserver<List<PrintPCLabelInfo>> observer) {
        addDisposable(api.getSortingLabelTemplate(), observer);
    }

    protected void getSortingProdCategory(ArrayMap<String, Object> param, BaseObserver<List<SortingCategoryInfo>> observer) {
        addDisposable(api.getSortingCategoryList(param), observer);
    }

    @Override
    public void detachModel() {
        super.detachModel();
        instance = null;
        api = null;
    }
}
