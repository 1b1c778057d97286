/*
 * Exposes one LiveData per kind of data on the customer sorting screen and fills each one from a
 * SortingCustomerModel request or from values cached in shared preferences. Some state passes
 * between calls. getSortingTask stores the ids under "sorting_date_ids", and getCategory later
 * reads them back. searchSellOrderIds stores order ids that later customer and product list
 * requests add to their parameters. Setting isRefresh to true tells observers to reload, and the
 * customer list request sets it back to false when it completes. Line data and order attributes
 * are read from the cache first and fetched from the network only when the cache is empty.
 */
package com.lanvimex.sorting.ui.sorting_customer;

import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.base_ui.base.BaseViewModel;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.bean.CustomerGroupInfo;
import com.lanvimex.sorting.bean.CustomerSortingInfo;
import com.lanvimex.sorting.bean.LineInfo;
import com.lanvimex.sorting.bean.OrderAttributeInfo;
import com.lanvimex.sorting.bean.PageList;
import com.lanvimex.sorting.bean.SortingCategoryInfo;
import com.lanvimex.sorting.bean.SortingTaskInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;
import com.lanvimex.sorting.bean.WarehouseInfo;
import com.lanvimex.sorting.repository.SortingCustomerRepository;
import com.lanvimex.sorting.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SortingCustomerViewModel extends BaseViewModel<List<CustomerSortingInfo>> implements SortingCustomerRepository {
    protected MutableLiveData<List<SortingCategoryInfo>> categoryList = new MutableLiveData<>();
    /**
     * Set to true after a sorting task fetch or an order id search, and set to false when a
     * customer list request completes.
     */
    protected MutableLiveData<Boolean> isRefresh = new MutableLiveData<>();
    /**
     * Result of the last searchSellOrderIds; a non-empty value is added to every later customer
     * and product list request.
     */
    protected MutableLiveData<List<String>> sellOrderIds = new MutableLiveData<>();
    protected MutableLiveData<List<LineInfo>> lineList = new MutableLiveData<>();
    protected MutableLiveData<List<CustomerGroupInfo>> customerList = new MutableLiveData<>();
    protected MutableLiveData<List<OrderAttributeInfo>> orderAttributeList = new MutableLiveData<>();
    protected MutableLiveData<List<SortingTaskProductDetailInfo>> productList = new MutableLiveData<>();

    public SortingCustomerViewModel() {
    }

    @Override
    public void getSortingTask(List<String> categoryIds) {
        loading.setValue(true);
        // The category ids are joined with commas, so ids 4 and 9 are sent as "4,9".
        SortingCustomerModel.getInstance().getSortingTask(String.join(",", categoryIds), new BaseObserver<List<SortingTaskInfo>>() {
            @Override
            public void onSuccess(List<SortingTaskInfo> data) {
                // Writes only when the result is non-empty; an empty result leaves the ids saved
                // by an earlier call for getCategory to use.
                if (!data.isEmpty()) {
                    SharePreferenceUtils.putString("sorting_date_ids", String.join(",", data.stream().map(SortingTaskInfo::getSortingId).collect(Collectors.toList())));
                }
                // Success leaves loading set; only the error branch clears it in this method.
                isRefresh.setValue(true);
            }

            @Override
            public void onError(String msg) {
                loading.setValue(false);
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void getCustomerTaskList(ArrayMap<String, Object> params) {
        loading.setValue(true);
        if (sellOrderIds.getValue() != null && !sellOrderIds.getValue().isEmpty()) {
            params.put("sellOrderIds", sellOrderIds.getValue());
        }
        params.put("sortord", 0);
        SortingCustomerModel.getInstance().getCustomerTaskList(params, new BaseObserver<PageList<CustomerSortingInfo>>() {
            @Override
            public void onSuccess(PageList<CustomerSortingInfo> data) {
                if (data != null) {
                    // A null page is skipped, which leaves the previous list on screen.
                    SortingCustomerViewModel.this.data.setValue(data.getResultList());
                }
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
                // Clearing isRefresh here ends the refresh that getSortingTask or
                // searchSellOrderIds started.
                loading.setValue(false);
                isRefresh.setValue(false);
            }
        });
    }

    @Override
    public void getCategory() {
        // Depends on getSortingTask having stored the sorting ids earlier; this method itself
        // never fetches them.
        SortingCustomerModel.getInstance().getSortingCategory(SharePreferenceUtils.getString("sorting_date_ids"), new BaseObserver<List<SortingCategoryInfo>>() {
            @Override
            public void onSuccess(List<SortingCategoryInfo> data) {
                categoryList.setValue(data);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void searchSellOrderIds(String startDate, String endDate, String startTime, String endTime) {
        // Date and time are joined with one space, so a date D and a time T are sent as "D T".
        String startTimeString = startDate + " " + startTime;
        String endTimeString = endDate + " " + endTime;
        SortingCustomerModel.getInstance().searchSellOrderIds(startTimeString, endTimeString, new BaseObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                sellOrderIds.setValue(data);
                isRefresh.setValue(true);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void getLineData() {
        // Checks the cached lines first; when they are present, no request is made.
        String lineData = SharePreferenceUtils.getString("sorting_line_data");
        if (lineData != null) {
            lineList.setValue(JsonUtils.jsonToList(lineData, LineInfo.class));
        } else {
            String warehouseData = SharePreferenceUtils.getString("warehouse_data");
            // When neither the line cache nor the warehouse data exists, nothing is loaded and
            // lineList keeps its value.
            if (warehouseData != null) {
                WarehouseInfo warehouseInfo = JsonUtils.jsonToObject(warehouseData, WarehouseInfo.class);
                SortingCustomerModel.getInstance().getLine(warehouseInfo.getWarehouseId(), new BaseObserver<PageList<LineInfo>>() {
                    @Override
                    public void onSuccess(PageList<LineInfo> data) {
                        String json = null;
                        if (data != null && !data.getResultList().isEmpty()) {
                            lineList.setValue(data.getResultList());
                            // The cache receives copies that hold only the line name and id, so a
                            // later call that reads from the cache gets lines with just those two
                            // fields, unlike the full objects posted here.
                            List<LineInfo> lineInfos = new ArrayList<>();
                            data.getResultList().forEach(e -> {
                                LineInfo info = new LineInfo();
                                info.setLineName(e.getLineName());
                                info.setLineId(e.getLineId());
                                lineInfos.add(info);
                            });
                            json = JsonUtils.objectToJson(lineInfos);
                        }
                        // Runs even when the result is null or empty, and in that case it stores a
                        // null value.
                        SharePreferenceUtils.putString("sorting_line_data", json);
                    }

                    @Override
                    public void onError(String msg) {
                        error.setValue(msg);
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
        SortingCustomerModel.getInstance().getCustomerGroup(new BaseObserver<PageList<CustomerGroupInfo>>() {
            @Override
            public void onSuccess(PageList<CustomerGroupInfo> data) {
                // An empty or null result is not posted, so observers keep the previous groups.
                if (data != null && !data.getResultList().isEmpty()) {
                    customerList.setValue(data.getResultList());
                }
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void getOrderAttributes() {
        String orderAttributeData = SharePreferenceUtils.getString("sorting_order_attribute");
        // Uses the same cache-first pattern as getLineData, except that the full attribute list is
        // cached rather than trimmed copies.
        if (orderAttributeData != null) {
            orderAttributeList.setValue(JsonUtils.jsonToList(orderAttributeData, OrderAttributeInfo.class));
        } else {
            SortingCustomerModel.getInstance().getOrderAttributes(new BaseObserver<List<OrderAttributeInfo>>() {
                @Override
                public void onSuccess(List<OrderAttributeInfo> data) {
                    String json = null;
                    if (data != null && !data.isEmpty()) {
                        json = JsonUtils.objectToJson(data);
                        orderAttributeList.setValue(data);
                    }
                    // Runs even when the result is null or empty, and in that case it stores a
                    // null value without posting to orderAttributeList.
                    SharePreferenceUtils.putString("sorting_order_attribute", json);
                }

                @Override
                public void onError(String msg) {
                    error.setValue(msg);
                }

                @Override
                public void onCompleted() {
                }
            });
        }
    }

    @Override
    public void getSortingProductList(ArrayMap<String, Object> params) {
        loading.setValue(true);
        if (sellOrderIds.getValue() != null && !sellOrderIds.getValue().isEmpty()) {
            params.put("sellOrderIds", sellOrderIds.getValue());
        }
        // These flags join the caller's map; the model then overwrites pageNum and pageSize in the
        // same map.
        params.put("needSellOrderDetail", false);
        params.put("needPage", true);
        params.put("sortord", 0);
        SortingCustomerModel.getInstance().getSortingProductList(params, new BaseObserver<List<SortingTaskProductDetailInfo>>() {
            @Override
            public void onSuccess(List<SortingTaskProductDetailInfo> data) {
                productList.setValue(data);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    public String getCheckCategoryId(List<SortingCategoryInfo> list) {
        // Keeps only the checked entries and joins their category ids with commas, so three items
        // with ids 3, 5 and 7 where 3 and 7 are checked give "3,7", and no checked items give an
        // empty string.
        return String.join(",", list.stream().filter(SortingCategoryInfo::isCheck).map(SortingCategoryInfo::getProductCategoryId).collect(Collectors.toList()));
    }

    @Override
    public void detachView() {
        // If the model was already detached, getInstance first builds a new one, which this call
        // then detaches at once.
        SortingCustomerModel.getInstance().detachModel();
    }
}
