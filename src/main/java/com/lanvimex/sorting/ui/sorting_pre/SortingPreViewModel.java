/*
 * Backs the pre-sorting screens by turning requests into LiveData updates. Most request methods
 * set loading, call the SortingPreModel singleton with a BaseObserver, and route success, error
 * and completion into LiveData fields. Save, invalidate and basket operations share successType,
 * with codes 0 to 4 telling the outcomes apart. User data, floating data, weight ratios and the
 * auto-open-box flag are read from SharedPreferences. A two-second interval timer posts ticks to
 * taskLong until stopPollingTask or detachView disposes it; detachView also detaches the shared
 * model.
 */
package com.lanvimex.sorting.ui.sorting_pre;

import androidx.lifecycle.MutableLiveData;

import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.base_ui.base.BaseViewModel;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.bean.PageList;
import com.lanvimex.sorting.bean.PreSortingDataCombineInfo;
import com.lanvimex.sorting.bean.PreSortingProductsInfo;
import com.lanvimex.sorting.bean.PreSortingRecordInfo;
import com.lanvimex.sorting.bean.PrintParam;
import com.lanvimex.sorting.bean.ProductSkuInfo;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.bean.SortingFloatingInfo;
import com.lanvimex.sorting.bean.UserInfo;
import com.lanvimex.sorting.bean.WeightInfo;
import com.lanvimex.sorting.repository.SortingPreRepository;
import com.lanvimex.sorting.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SortingPreViewModel extends BaseViewModel<List<PreSortingProductsInfo>> implements SortingPreRepository {
    protected MutableLiveData<List<ProductSkuInfo>> productList = new MutableLiveData<>();
    protected MutableLiveData<List<SortingBasketInfo>> basketList = new MutableLiveData<>();
    protected MutableLiveData<List<PreSortingRecordInfo>> pageList = new MutableLiveData<>();
    protected MutableLiveData<PreSortingDataCombineInfo> combineInfo = new MutableLiveData<>();
    protected MutableLiveData<List<String>> sortingList = new MutableLiveData<>();//操作分拣成功后响应列表，用于打印
    protected MutableLiveData<List<PrintParam>> printLabel = new MutableLiveData<>();
    protected MutableLiveData<Long> taskLong = new MutableLiveData<>();
    /**
     * Holds the interval subscription from startPollingTask; it is null whenever no polling is
     * running, which lets stopPollingTask tell the two states apart.
     */
    private Disposable disposable = null;

    @Override
    public void getPreSortingList(String skuId, String startDate, String endDate, String pageType) {
        // Loading is raised before the request and lowered in onCompleted, so the indicator covers
        // the whole call.
        loading.setValue(true);
        SortingPreModel.getInstance().getPreSortingList(skuId, startDate, endDate, pageType, new BaseObserver<List<PreSortingProductsInfo>>() {
            @Override
            public void onSuccess(List<PreSortingProductsInfo> data) {
                // Publishes to the base class's data LiveData, whose type is fixed by the generic
                // argument List<PreSortingProductsInfo>.
                SortingPreViewModel.this.data.setValue(data);
            }

            @Override
            public void onError(String errorInfo) {
                error.setValue(errorInfo);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public void getProductSkuIdsList(String keywords) {
        loading.setValue(true);
        SortingPreModel.getInstance().getProductSkuIdsList(keywords, new BaseObserver<List<ProductSkuInfo>>() {
            @Override
            public void onSuccess(List<ProductSkuInfo> data) {
                productList.setValue(data);
            }

            @Override
            public void onError(String errorInfo) {
                error.setValue(errorInfo);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public void getSortingBasketList(String notBasket) {
        // Unlike the other loaders this one never raises loading, and notBasket is not sent to the
        // server; it is only used as the label of the placeholder entry.
        SortingPreModel.getInstance().getSortingBasketList(new BaseObserver<List<SortingBasketInfo>>() {
            @Override
            public void onSuccess(List<SortingBasketInfo> data) {
                // Prepends a "no basket" placeholder with the caller's label and a null id, so
                // index 0 of basketList always means no basket; e.g. a server reply [A, B] becomes
                // [notBasket, A, B]. The server's list is modified in place.
                SortingBasketInfo basketInfo = new SortingBasketInfo();
                basketInfo.setName(notBasket);
                basketInfo.setSortingBasketId(null);
                data.add(0, basketInfo);
                basketList.setValue(data);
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
    public void getPreSortingRecordList(String skuId, String startDate, String endDate) {
        // Does not raise loading itself but lowers it on completion, which also ends the loading
        // state left raised by getPreSortingInvalid when that method calls this one as a refresh.
        SortingPreModel.getInstance().getPreSortingRecordList(skuId, startDate, endDate, new BaseObserver<PageList<PreSortingRecordInfo>>() {
            @Override
            public void onSuccess(PageList<PreSortingRecordInfo> data) {
                // Only the result rows of the page are published; the rest of the PageList wrapper
                // is dropped.
                pageList.setValue(data.getResultList());
            }

            @Override
            public void onError(String errorInfo) {
                error.setValue(errorInfo);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public void getPrepareListDetail(String productSkuId, String startDate, String endDate) {
        loading.setValue(true);
        SortingPreModel.getInstance().getPrepareListDetail(productSkuId, startDate, endDate, new BaseObserver<PreSortingDataCombineInfo>() {
            @Override
            public void onSuccess(PreSortingDataCombineInfo data) {
                combineInfo.setValue(data);
            }

            @Override
            public void onError(String errorInfo) {
                error.setValue(errorInfo);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public void getPreSortingSave(ProductSkuInfo skuInfo, String quantity, int sortingType) {
        loading.setValue(true);
        // Only the SKU id is sent; the full skuInfo and the quantity string are kept for building
        // print labels.
        SortingPreModel.getInstance().getPreSortingSave(skuInfo.getProductSkuId(), quantity, sortingType, new BaseObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // A non-empty id list means records were created (successType 0, then printing may
                // follow); an empty list gives successType 1 and nothing is printed.
                if (!data.isEmpty()) {
                    sortingList.setValue(data);
                    // When the "sorting_open_box" preference is true the method returns here, so
                    // labels are produced only when auto open box is off.
                    successType.setValue(0);
                    //判断是否启用自动开箱
                    if (SharePreferenceUtils.getBoolean("sorting_open_box")) return;
                    //打印
                    print(quantity, skuInfo, data);
                } else {
                    successType.setValue(1);
                }
            }

            @Override
            public void onError(String errorInfo) {
                error.setValue(errorInfo);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    /**
     * Builds one label per returned sorting id, each carrying the same product data and quantity
     * with printCount 1; e.g. ids ["a","b"] and quantity "2.5" give two labels, each with
     * completedQuantity 2.5. new BigDecimal throws NumberFormatException if quantity is not
     * numeric.
     */
    protected void print(String quantity, ProductSkuInfo skuInfo, List<String> data) {
        List<PrintParam> printParamList = new ArrayList<>();
        for (String id : data) {
            PrintParam param = new PrintParam();
            // The stored user JSON is re-read for every id; when no user is saved, the staff name,
            // tenant and company stay unset on the label.
            String userStr = SharePreferenceUtils.getString("user_key");
            if (userStr != null) {
                UserInfo userInfo = JsonUtils.jsonToObject(userStr, UserInfo.class);
                param.setSortingStaffName(userInfo.getRealName());
                param.setTenantId(userInfo.getTenantId());
                param.setCompany(userInfo.getCompanyName());
            }
            // Product name and custom name are both the product name and SKU name joined with no
            // separator; e.g. "Apple" and "500g" become "Apple500g".
            param.setProductName(skuInfo.getProductName() + skuInfo.getSkuName());
            param.setCustomProductName(skuInfo.getProductName() + skuInfo.getSkuName());
            param.setProductAlias(skuInfo.getProductAlias());
            param.setCompletedQuantity(new BigDecimal(quantity));
            param.setSortingDataId(id);
            param.setSkuBarCode(skuInfo.getSkuBarCode());
            param.setSkuCode(skuInfo.getSkuCode());
            // The customer code is filled with the SKU bar code, the same value as skuBarCode
            // above.
            param.setCustomerCode(skuInfo.getSkuBarCode());
            param.setSortingUnit(skuInfo.getSortingUnit());
            param.setPrintCount(1);
            printParamList.add(param);
        }
        LogUtil.objToString(printParamList);
        // Publishing the whole list at once hands every label of this save to printLabel observers
        // in a single update.
        printLabel.setValue(printParamList);
    }

    @Override
    public void getPreSortingInvalid(String sortingId, String productSkuId, String startDate, String endDate) {
        loading.setValue(true);
        // On success, successType becomes 2 and the record list for the same SKU and date range is
        // reloaded; loading stays raised until that reload completes. onCompleted is empty here,
        // so onError has to lower loading itself.
        SortingPreModel.getInstance().delPreSortingInvalid(sortingId, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                successType.setValue(2);
                getPreSortingRecordList(productSkuId, startDate, endDate);
            }

            @Override
            public void onError(String errorInfo) {
                error.setValue(errorInfo);
                loading.setValue(false);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void operateSortingBasket(int defaultType, String basketId, String taskIds, String sortingIds, int quantity) {
        loading.setValue(true);
        SortingPreModel.getInstance().operateSortingBasket(defaultType, basketId, taskIds, sortingIds, quantity, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Maps the operation to an outcome code: defaultType 2 gives 4, and any other
                // value gives 3.
                successType.setValue(defaultType == 2 ? 4 : 3);
            }

            @Override
            public void onError(String errorInfo) {
                error.setValue(errorInfo);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public SortingFloatingInfo getSortingFloating() {
        // Returns null when no floating data is saved; otherwise the saved JSON is parsed into a
        // SortingFloatingInfo.
        String floatingStr = SharePreferenceUtils.getString("floating_data");
        if (floatingStr != null) {
            return JsonUtils.jsonToObject(floatingStr, SortingFloatingInfo.class);
        }
        return null;
    }

    /**
     * Returns the conversion multiple for the given unit from the saved weight data, defaulting to
     * 1 when nothing is saved, the list is null or empty, or no entry matches; e.g. an entry for
     * unit "u1" with multiple 1000 yields 1000 for "u1" and 1 for any other unit. The first
     * matching entry wins.
     */
    @Override
    public BigDecimal getWeightInfoList(String productUnitId) {
        String weightStr = SharePreferenceUtils.getString("weight_data");
        BigDecimal ratio = new BigDecimal(1);
        if (weightStr != null) {
            List<WeightInfo> infoList = JsonUtils.jsonToList(weightStr, WeightInfo.class);
            if (infoList == null || infoList.isEmpty()) return ratio;
            for (WeightInfo info : infoList) {
                if (info.getProductUnitId().equals(productUnitId)) {
                    ratio = new BigDecimal(info.getMatrixingMultiple());
                    break;
                }
            }
        }
        return ratio;
    }

    public void startPollingTask() {
        // Observable.interval emits 0, 1, 2, … with the first tick at once and then every two
        // seconds on RxJava's computation scheduler. That is off the main thread, so postValue is
        // used instead of setValue.
        disposable = Observable.interval(0, 2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                LogUtil.e("time=" + aLong);
                taskLong.postValue(aLong);
            }
        });
    }

    /**
     * Disposing and then clearing the field makes repeated calls harmless.
     */
    protected void stopPollingTask() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void detachView() {
        // Stops the timer first so no ticks arrive after teardown, then detaches the shared
        // SortingPreModel singleton.
        stopPollingTask();
        SortingPreModel.getInstance().detachModel();
    }

}
