/*
 * Drives the home screen by calling the MainModel singleton and pushing results into LiveData
 * fields that the view observes, with every failure message sent to the shared error field. A
 * typical chain runs from changeWareHouse to getCurrentWarehouse and getSortingTask, which expands
 * a saved or current date range. getSortingTask then calls getSortingWarehouseStats with the
 * joined task ids, and its result lands in data. Shared preferences carry state between calls:
 * "sorting_date_ids", written by getSortingTask, is reread on every polling tick, and
 * "labelShowJson" caches the print label list across getPrintConfig calls. detachView stops the
 * polling and detaches the model.
 */
package com.lanvimex.sorting.ui.home;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.base_ui.base.BaseViewModel;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.bean.SortingTaskInfo;
import com.lanvimex.sorting.bean.SortingWarehouseCountInfo;
import com.lanvimex.sorting.bean.WarehouseInfo;
import com.lanvimex.sorting.repository.HomeRepository;
import com.lanvimex.sorting.utils.DateUtils;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.steelyard_library.bean.PrintLabelContentInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class MainViewModel extends BaseViewModel<SortingWarehouseCountInfo> implements HomeRepository {

    /**
     * Set only when the current-warehouse lookup returns a non-null result, right after the same
     * object is saved as JSON.
     */
    protected MutableLiveData<WarehouseInfo> warehouseInfoData = new MutableLiveData<>();

    protected MutableLiveData<List<WarehouseInfo>> warehouseList = new MutableLiveData<>();

    /**
     * Starts as false, so observers see split as off until isOpenProductSplit succeeds.
     */
    protected MutableLiveData<Boolean> isOpenSplit = new MutableLiveData<>(false);

    /**
     * Holds the polling subscription from sortingTaskPolling; detachView disposes it and sets it
     * back to null.
     */
    private Disposable disposable = null;

    @Override
    public void getSortingTask(List<String> sortingDates) {
        // The dates become one comma-separated string, so two dates a and b are sent as "a,b".
        MainModel.getInstance().getSortingTask(String.join(",", sortingDates), new BaseObserver<List<SortingTaskInfo>>() {
            @Override
            public void onSuccess(List<SortingTaskInfo> sortingTaskInfos) {
                // An empty task list leaves the saved "sorting_date_ids" and the current stats as
                // they were, so polling keeps using the previous ids.
                if (!sortingTaskInfos.isEmpty()) {
                    // Task ids 11 and 12 become "11,12". The string is saved for the polling loop
                    // and also used at once to load the stats.
                    String join = String.join(",", sortingTaskInfos.stream().map(item -> item.getSortingId()).collect(Collectors.toList()));
                    SharePreferenceUtils.putString("sorting_date_ids", join);
                    getSortingWarehouseStats(join);
                }
            }

            @Override
            public void onError(String message) {
                error.setValue(message);
            }

            @Override
            public void onCompleted() {
                // These two requests are made from the completion callback, whether or not any
                // tasks were found.
                MainModel.getInstance().getWeightList();//获取物理电子秤配置
                MainModel.getInstance().getSortingFloating();
            }
        });
    }

    @Override
    public void getSortingWarehouseStats(String sortingId) {
        MainModel.getInstance().getSortingWarehouseStats(sortingId, new BaseObserver<SortingWarehouseCountInfo>() {
            @Override
            public void onSuccess(SortingWarehouseCountInfo warehouseCountInfo) {
                // A null result is dropped, so observers keep the last stats they received.
                if (warehouseCountInfo != null) data.setValue(warehouseCountInfo);
            }

            @Override
            public void onError(String message) {
                error.setValue(message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void getCurrentWarehouse() {
        // Loading is switched off only in this observer's onCompleted.
        loading.setValue(true);
        MainModel.getInstance().getCurrentWarehouse(new BaseObserver<WarehouseInfo>() {
            @Override
            public void onSuccess(WarehouseInfo warehouseInfo) {
                if (warehouseInfo != null) {
                    //保存当前仓库信息
                    String json = JsonUtils.objectToJson(warehouseInfo);
                    SharePreferenceUtils.putString("warehouse_data", json);
                    warehouseInfoData.setValue(warehouseInfo);
                }
            }

            @Override
            public void onError(String message) {
                error.setValue(message);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public void getEmployeeWarehouseList() {
        MainModel.getInstance().getEmployeeWarehouseList(new BaseObserver<List<WarehouseInfo>>() {
            @Override
            public void onSuccess(List<WarehouseInfo> warehouseInfos) {
                warehouseList.setValue(warehouseInfos);
            }

            @Override
            public void onError(String message) {
                error.setValue(message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void changeWareHouse(String warehouseCode) {
        // This observer's onCompleted does nothing. Loading is cleared later by the onCompleted of
        // the getCurrentWarehouse call made on success.
        loading.setValue(true);
        MainModel.getInstance().changeWareHouse(warehouseCode, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                //获取当前仓库
                getCurrentWarehouse();
                //加载分拣数据
                String startDate = SharePreferenceUtils.getString("sorting_date_start");
                String endDate = SharePreferenceUtils.getString("sorting_date_end");
                // Only the start date is checked. When it is empty, both ends fall back to today,
                // giving a one-day range. A set start with an empty end is passed on unchanged.
                if (TextUtils.isEmpty(startDate)) {
                    startDate = DateUtils.getCurrentDate();
                    endDate = DateUtils.getCurrentDate();
                }
                // The range is expanded into its individual days, and the task list and then the
                // stats are reloaded for the new warehouse.
                List<String> dates = DateUtils.getBetweenDates(startDate, endDate);
                getSortingTask(dates);
            }

            @Override
            public void onError(String message) {
                error.setValue(message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void isOpenProductSplit() {
        MainModel.getInstance().isOpenProductSplit(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean isOpen) {
                isOpenSplit.setValue(isOpen);
            }

            @Override
            public void onError(String message) {
                error.setValue(message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void sortingTaskPolling() {
        // The initial delay is zero, so the first tick fires right away and then every three
        // minutes. An error is only logged, and the interval stream ends after it.
        disposable = Observable.interval(0, 3, TimeUnit.MINUTES).subscribe(aLong -> {
            LogUtil.e("time=" + aLong);
            // The ids are read again on every tick, so a later getSortingTask changes what gets
            // polled without restarting the interval.
            getSortingWarehouseStats(SharePreferenceUtils.getString("sorting_date_ids"));
        }, throwable -> LogUtil.e("polling error=" + throwable.getMessage()));
    }

    /**
     * The four arrays are read in parallel by index up to names.length, so each of the others must
     * be at least that long.
     */
    @Override
    public void getPrintConfig(String[] names, String[] printNames, String[] labelCodes, String[] values) {
        List<PrintLabelContentInfo> list = new ArrayList<>();
        String json = SharePreferenceUtils.getString("labelShowJson");
        // With no cache, defaults are built from the arrays. With a cache, entries flagged as
        // fields are dropped and the custom fields from the server are appended below.
        if (TextUtils.isEmpty(json)) {
            for (int i = 0; i < names.length; i++) {
                PrintLabelContentInfo info = new PrintLabelContentInfo();
                info.setIndex(i);
                info.setLabelCode(labelCodes[i]);
                info.setName(names[i]);
                // For example, "skuBarCode" becomes BARCODE, "OCP" becomes QRCODE and
                // "customerName" becomes TXT.
                info.setPrintType(getPrintType(labelCodes[i]));
                info.setPrintName(printNames[i]);
                info.setValue(values[i]);
                info.setFontSize(5);
                info.setCheck(getDefaultPrint(labelCodes[i]));//是否默认选中
                list.add(info);
            }
        } else {
            List<PrintLabelContentInfo> cache = JsonUtils.jsonToList(json, PrintLabelContentInfo.class);
            list.addAll(cache.stream().filter(item -> !item.isField()).collect(Collectors.toList()));
        }

        // The combined list is published through no LiveData. It only reaches the cache written in
        // onCompleted, which the else branch above reads on the next call.
        MainModel.getInstance().getCustomSortingField(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    List<PrintLabelContentInfo> contentInfos = JsonUtils.jsonToList(s, PrintLabelContentInfo.class);
                    list.addAll(contentInfos);
                }
            }

            @Override
            public void onError(String message) {
                error.setValue(message);
            }

            @Override
            public void onCompleted() {
                //保存到缓存中
                String json = JsonUtils.objectToJson(list);
                SharePreferenceUtils.putString("labelShowJson", json);
            }
        });
    }

    @Override
    public void logout() {
        MainModel.getInstance().logout(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // Success is broadcast as true on the "LOGIN_AGAIN" event-bus key instead of
                // through this view model's LiveData.
                LiveEventBus.get("LOGIN_AGAIN").post(true);
            }

            @Override
            public void onError(String message) {
                error.setValue(message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 获取打印类型
     *
     * @param labelCode 标签code
     * @return 打印类型
     */
    private String getPrintType(String labelCode) {
        // Only "skuBarCode" maps to barcode and "OCP" or "PR" map to QR code; every other code
        // prints as text. A null code throws on the equals call.
        if (labelCode.equals("skuBarCode")) {
            return "BARCODE";
        } else if (labelCode.equals("OCP") || labelCode.equals("PR")) {
            return "QRCODE";
        } else return "TXT";
    }

    /**
     * 获取默认打印项
     *
     * @param labelCode 标签code
     */
    private boolean getDefaultPrint(String labelCode) {
        // These five codes start checked and every other label starts unchecked.
        return labelCode.equals("customerName") || labelCode.equals("productNameNoSku")
                || labelCode.equals("completedQuantity") || labelCode.equals("currentDate")
                || labelCode.equals("realName");
    }

    @Override
    public void detachView() {
        // Setting the field to null after disposing makes a second detach skip the dispose.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        MainModel.getInstance().detachModel();
    }
}
