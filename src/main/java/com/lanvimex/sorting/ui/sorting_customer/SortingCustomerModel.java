/*
 * Wraps the Api interface for the customer sorting screen in a lazily created singleton. Each
 * method turns its arguments into the query values the request sends and passes the resulting
 * call, with its observer, to the inherited addDisposable. getInstance must run before any request
 * because that is where api gets built. detachModel drops both static fields.
 */
package com.lanvimex.sorting.ui.sorting_customer;

import android.util.ArrayMap;

import com.lanvimex.base_ui.base.BaseModel;
import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.sorting.bean.CustomerGroupInfo;
import com.lanvimex.sorting.bean.CustomerSortingInfo;
import com.lanvimex.sorting.bean.LineInfo;
import com.lanvimex.sorting.bean.OrderAttributeInfo;
import com.lanvimex.sorting.bean.PageList;
import com.lanvimex.sorting.bean.SortingCategoryInfo;
import com.lanvimex.sorting.bean.SortingTaskInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;
import com.lanvimex.sorting.constant.Constant;
import com.lanvimex.sorting.repository.Api;

import java.util.List;

public class SortingCustomerModel extends BaseModel {

    private static SortingCustomerModel instance;
    private static Api api;

    /**
     * Synchronized so two threads cannot both see a null instance and build separate models; api
     * is created in the same branch, so it exists whenever instance does.
     */
    public static synchronized SortingCustomerModel getInstance() {
        if (instance == null) {
            instance = new SortingCustomerModel();
            api = retrofitService.createRs(Api.class);
        }
        return instance;
    }

    public void getSortingTask(String sortingIds, BaseObserver<List<SortingTaskInfo>> observer) {
        addDisposable(api.getDeliverySortingList(sortingIds), observer);
    }

    /**
     * Writes the paging keys into the caller's own map, overwriting any pageNum or pageSize
     * already there, so each call asks for page 1 sized Constant.MAX_SIZE.
     */
    public void getCustomerTaskList(ArrayMap<String, Object> params, BaseObserver<PageList<CustomerSortingInfo>> observer) {
        params.put("pageNum", 1);
        params.put("pageSize", String.valueOf(Constant.MAX_SIZE));
        addDisposable(api.getSortingCustomerList(params), observer);
    }

    /**
     * Applies the same paging overrides as getCustomerTaskList to the caller's map.
     */
    public void getSortingProductList(ArrayMap<String, Object> params, BaseObserver<List<SortingTaskProductDetailInfo>> observer) {
        params.put("pageNum", 1);
        params.put("pageSize", String.valueOf(Constant.MAX_SIZE));
        addDisposable(api.getSortingProductList(params), observer);
    }

    public void getSortingCategory(String sortingIds, BaseObserver<List<SortingCategoryInfo>> observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("sortingIds", sortingIds);
        addDisposable(api.getSortingCategoryList(params), observer);
    }

    /**
     * Uses a string-valued map, so every parameter, the page number included, is sent as text;
     * status is always "1".
     */
    public void getLine(String warehouseId, BaseObserver<PageList<LineInfo>> observer) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("status", "1");
        params.put("warehouseId", warehouseId);
        params.put("pageNum", "1");
        params.put("pageSize", String.valueOf(Constant.MAX_SIZE));
        addDisposable(api.getLine(params), observer);
    }

    public void getCustomerGroup(BaseObserver<PageList<CustomerGroupInfo>> observer) {
        addDisposable(api.getCustomerGroup(1, Constant.MAX_SIZE), observer);
    }

    public void getOrderAttributes(BaseObserver<List<OrderAttributeInfo>> observer) {
        addDisposable(api.geOrderAttributes("ORDER_ATTRIBUTE"), observer);
    }

    public void searchSellOrderIds(String startTime, String endTime, BaseObserver<List<String>> observer) {
        addDisposable(api.searchSellOrderIds(startTime, endTime), observer);
    }

    @Override
    public void detachModel() {
        super.detachModel();
        // With both static fields cleared, the next getInstance call builds a new model and a new
        // Api.
        instance = null;
        api = null;
    }
}
