/*
 * Backs the weighing-sort task list and its filters through SortingWeightModel, publishing results
 * as LiveData. isRefresh is set true after getSortingTask or searchSellOrderIds succeed and false
 * when getSortingTaskList completes, signalling when the list should reload. Sell order ids found
 * by searchSellOrderIds are added to later task-list requests. The "sorting_date_ids" preference
 * written by getSortingTask feeds getCategory. Lines and order attributes are cached in
 * SharedPreferences as JSON and served from that cache when present.
 */
package com.lanvimex.sorting.ui.sorting_weight;

import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.base_ui.base.BaseViewModel;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.bean.CustomerGroupInfo;
import com.lanvimex.sorting.bean.LineInfo;
import com.lanvimex.sorting.bean.OrderAttributeInfo;
import com.lanvimex.sorting.bean.PageList;
import com.lanvimex.sorting.bean.SortingCategoryInfo;
import com.lanvimex.sorting.bean.SortingTaskInfo;
import com.lanvimex.sorting.bean.SortingTaskProductInfo;
import com.lanvimex.sorting.bean.WarehouseInfo;
import com.lanvimex.sorting.repository.SortingWeightRepository;
import com.lanvimex.sorting.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SortingWeightViewModel extends BaseViewModel<List<SortingTaskProductInfo>> implements SortingWeightRepository {
    protected MutableLiveData<List<SortingCategoryInfo>> categoryList = new MutableLiveData<>();
    /**
     * True when the task list should be reloaded, false once a task-list load has completed.
     */
    protected MutableLiveData<Boolean> isRefresh = new MutableLiveData<>();
    protected MutableLiveData<List<String>> sellOrderIds = new MutableLiveData<>();
    protected MutableLiveData<List<LineInfo>> lineList = new MutableLiveData<>();
    protected MutableLiveData<List<CustomerGroupInfo>> customerList = new MutableLiveData<>();
    protected MutableLiveData<List<OrderAttributeInfo>> orderAttributeList = new MutableLiveData<>();

    @Override
    public void getSortingTask(List<String> taskIds) {
        loading.setValue(true);
        // Task ids travel as one comma-joined string; e.g. ["t1","t2"] becomes "t1,t2".
        String ids = String.join(",", taskIds);
        SortingWeightModel.getInstance().getSortingTask(ids, new BaseObserver<List<SortingTaskInfo>>() {
            @Override
            public void onSuccess(List<SortingTaskInfo> data) {
                // Only a non-empty reply overwrites the saved sorting ids, so an empty reply keeps
                // the previous ones; a refresh is signalled either way.
                if (!data.isEmpty()) {
                    List<String> sortIds = data.stream().map(SortingTaskInfo::getSortingId).collect(Collectors.toList());
                    String sortIdStr = String.join(",", sortIds);
                    SharePreferenceUtils.putString("sorting_date_ids", sortIdStr);
                }
                isRefresh.setValue(true);
            }

            @Override
            public void onError(String errorInfo) {
                error.setValue(errorInfo);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    @Override
    public void getSortingTaskList(ArrayMap<String, Object> map) {
        loading.setValue(true);
        // The caller's map is modified in place. sellOrderIds is added only when a non-empty
        // search result is held, and needSellOrderDetail and sortord are always set, replacing any
        // caller values.
        if (sellOrderIds.getValue() != null && !sellOrderIds.getValue().isEmpty()) {
            map.put("sellOrderIds", sellOrderIds.getValue());
        }
        map.put("needSellOrderDetail", true);
        map.put("sortord", 0);
        SortingWeightModel.getInstance().getSortingTaskList(map, new BaseObserver<List<SortingTaskProductInfo>>() {
            @Override
            public void onSuccess(List<SortingTaskProductInfo> data) {
                SortingWeightViewModel.this.data.setValue(data);
            }

            @Override
            public void onError(String errorInfo) {
                error.setValue(errorInfo);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
                isRefresh.setValue(false);
            }
        });
    }

    @Override
    public void getCategory(boolean isTabFlag) {
        // Uses the ids saved by getSortingTask; the value may be null if nothing has been saved
        // yet.
        String sortingDateIds = SharePreferenceUtils.getString("sorting_date_ids");
        SortingWeightModel.getInstance().getSortingProdCategory(sortingDateIds, isTabFlag,
                new BaseObserver<List<SortingCategoryInfo>>() {
                    @Override
                    public void onSuccess(List<SortingCategoryInfo> data) {
                        categoryList.setValue(data);
                    }

                    @Override
                    public void onError(String errorInfo) {
                        error.setValue(errorInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void getSortingProductList() {

    }

    @Override
    public void searchSellOrderIds(String startDay, String endDay, String startTime, String endTime) {
        // Day and time are joined with a single space to form each bound of the billing range.
        String billStartDate = startDay + " " + startTime;
        String billEndDate = endDay + " " + endTime;
        SortingWeightModel.getInstance().searchSellOrderIds(billStartDate, billEndDate, new BaseObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // Stores the ids so the next getSortingTaskList request includes them, then
                // signals a refresh.
                sellOrderIds.setValue(data);
                isRefresh.setValue(true);
            }

            @Override
            public void onError(String errorInfo) {
                error.setValue(errorInfo);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void getLineData() {
        // The cache is checked first; the network is used only when no cache exists and warehouse
        // data is saved. If neither exists, lineList is not updated.
        String lineStr = SharePreferenceUtils.getString("sorting_line_data");
        if (lineStr != null) {
            List<LineInfo> infoList = JsonUtils.jsonToList(lineStr, LineInfo.class);
            lineList.setValue(infoList);
        } else {
            String warehouseStr = SharePreferenceUtils.getString("warehouse_data");
            if (warehouseStr != null) {
                WarehouseInfo info = JsonUtils.jsonToObject(warehouseStr, WarehouseInfo.class);
                SortingWeightModel.getInstance().getLine(info.getWarehouseId(), new BaseObserver<PageList<LineInfo>>() {
                    @Override
                    public void onSuccess(PageList<LineInfo> data) {
                        String json = null;
                        // When lines are returned, the full list is published but the cached copy
                        // keeps only each line's name and id.
                        if (data != null && !data.getResultList().isEmpty()) {
                            lineList.setValue(data.getResultList());
                            List<LineInfo> infoList = new ArrayList<>();
                            for (LineInfo item : data.getResultList()) {
                                LineInfo lineInfo = new LineInfo();
                                lineInfo.setLineName(item.getLineName());
                                lineInfo.setLineId(item.getLineId());
                                infoList.add(lineInfo);
                            }
                            json = JsonUtils.objectToJson(infoList);
                        }
                        SharePreferenceUtils.putString("sorting_line_data", json);
                    }

                    @Override
                    public void onError(String errorInfo) {
                        error.setValue(errorInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
            }
        }
    }

    @Override
    public void getCustomerGroups() {
        SortingWeightModel.getInstance().getCustomerGroup(new BaseObserver<PageList<CustomerGroupInfo>>() {
            @Override
            public void onSuccess(PageList<CustomerGroupInfo> data) {
                // An empty result publishes nothing, so customerList keeps its previous value.
                if (data != null && !data.getResultList().isEmpty()) {
                    customerList.setValue(data.getResultList());
                }
            }

            @Override
            public void onError(String errorInfo) {
                error.setValue(errorInfo);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void getOrderAttributes() {
        // Same cache-first pattern as getLineData, but here the full attribute objects are cached.
        String orderAttributeStr = SharePreferenceUtils.getString("sorting_order_attribute");
        if (orderAttributeStr != null) {
            List<OrderAttributeInfo> infoList = JsonUtils.jsonToList(orderAttributeStr, OrderAttributeInfo.class);
            orderAttributeList.setValue(infoList);
        } else {
            SortingWeightModel.getInstance().getOrderAttributes(new BaseObserver<List<OrderAttributeInfo>>() {
                @Override
                public void onSuccess(List<OrderAttributeInfo> data) {
                    String json = null;
                    if (data != null && !data.isEmpty()) {
                        json = JsonUtils.objectToJson(data);
                        orderAttributeList.setValue(data);
                    }
                    SharePreferenceUtils.putString("sorting_order_attribute", json);

                }

                @Override
                public void onError(String errorInfo) {
                    error.setValue(errorInfo);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }

    /**
     * Returns the comma-joined category ids of the checked entries; e.g. checked ids 3 and 7 with
     * one unchecked entry between them give "3,7", and no checked entry gives "".
     */
    public String getCheckCategoryId(List<SortingCategoryInfo> categoryList) {
        List<String> categoryIds = categoryList.stream().filter(SortingCategoryInfo::isCheck)
                .map(SortingCategoryInfo::getProductCategoryId).collect(Collectors.toList());
        return String.join(",", categoryIds);
    }

    @Override
    public void detachView() {
        // Only the shared SortingWeightModel singleton is detached; nothing else in this view
        // model needs cleanup.
        SortingWeightModel.getInstance().detachModel();
    }

}
