/*
 * Lazily created singleton wrapping the Api Retrofit interface for the weighing-sort screens. Each
 * method gets an Observable from api, sometimes after building a parameter map with fixed filters,
 * and hands it with the caller's observer to BaseModel's addDisposable. detachModel clears both
 * static fields, so the next getInstance call rebuilds the instance and the api.
 */
package com.lanvimex.sorting.ui.sorting_weight;

import android.util.ArrayMap;

import com.lanvimex.base_ui.base.BaseModel;
import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.net_library.bean.BaseResponse;
import com.lanvimex.sorting.bean.CustomerGroupInfo;
import com.lanvimex.sorting.bean.LineInfo;
import com.lanvimex.sorting.bean.OrderAttributeInfo;
import com.lanvimex.sorting.bean.PageList;
import com.lanvimex.sorting.bean.SortingCategoryInfo;
import com.lanvimex.sorting.bean.SortingTaskInfo;
import com.lanvimex.sorting.bean.SortingTaskProductInfo;
import com.lanvimex.sorting.constant.Constant;
import com.lanvimex.sorting.repository.Api;

import io.reactivex.Observable;

import java.util.List;

public class SortingWeightModel extends BaseModel {

    private static SortingWeightModel instance;
    private static Api api;

    /**
     * Synchronized so that concurrent first calls create only one instance; api is created in the
     * same step through BaseModel's retrofitService, which keeps the two fields in step.
     */
    public static synchronized SortingWeightModel getInstance() {
        if (instance == null) {
            instance = new SortingWeightModel();
            api = retrofitService.createRs(Api.class);
        }
        return instance;
    }

    public void getSortingTask(String sortingIds, BaseObserver<List<SortingTaskInfo>> observer) {
        // sortingIds is expected as one comma-joined string; SortingWeightViewModel.getSortingTask
        // builds it that way.
        Observable<BaseResponse<List<SortingTaskInfo>>> observable = api.getDeliverySortingList(sortingIds);
        addDisposable(observable, observer);
    }


    public void getSortingTaskList(ArrayMap<String, Object> map, BaseObserver<List<SortingTaskProductInfo>> observer) {
        Observable<BaseResponse<List<SortingTaskProductInfo>>> observable = api.getSortingTaskList(map);
        addDisposable(observable, observer);
    }

    public void getSortingProdCategory(
            String dateIds,
            boolean isWeigh,
            BaseObserver<List<SortingCategoryInfo>> observer) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The dateIds argument is sent under the key "sortingIds", together with the weigh flag.
        map.put("sortingIds", dateIds);
        map.put("isWeigh", isWeigh);
        Observable<BaseResponse<List<SortingCategoryInfo>>> observable = api.getSortingCategoryList(map);
        addDisposable(observable, observer);
    }

    public void getLine(String warehouseId, BaseObserver<PageList<LineInfo>> observer) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Fixed filters ask for status "1" lines of one warehouse, first page only, with page size
        // Constant.MAX_SIZE, so a single request returns at most that many lines.
        map.put("status", "1");
        map.put("warehouseId", warehouseId);
        map.put("pageNum", "1");
        map.put("pageSize", String.valueOf(Constant.MAX_SIZE));
        Observable<BaseResponse<PageList<LineInfo>>> observable = api.getLine(map);
        addDisposable(observable, observer);
    }


    public void getCustomerGroup(BaseObserver<PageList<CustomerGroupInfo>> observer) {
        // Same single-page approach: page 1 with Constant.MAX_SIZE entries.
        Observable<BaseResponse<PageList<CustomerGroupInfo>>> observable = api.getCustomerGroup(1, Constant.MAX_SIZE);
        addDisposable(observable, observer);
    }

    public void getOrderAttributes(BaseObserver<List<OrderAttributeInfo>> observer) {
        // The attribute type key is fixed to "ORDER_ATTRIBUTE".
        Observable<BaseResponse<List<OrderAttributeInfo>>> observable = api.geOrderAttributes("ORDER_ATTRIBUTE");
        addDisposable(observable, observer);
    }

    public void searchSellOrderIds(String billStartDate, String billEndDate, BaseObserver<List<String>> observer) {
        Observable<BaseResponse<List<String>>> observable = api.searchSellOrderIds(billStartDate, billEndDate);
        addDisposable(observable, observer);
    }

    @Override
    public void detachModel() {
        super.detachModel();
        // Clearing the statics after the base cleanup means the next getInstance starts from a new
        // instance and a new api.
        instance = null;
        api = null;
    }
}
