/*
 * Wraps the sorting API calls used by the home screen behind one shared instance. getInstance
 * creates the instance and the Retrofit Api proxy together on first use, and detachModel clears
 * both, so the next getInstance builds fresh ones. Most methods pass the caller's observer to
 * addDisposable along with the matching request. getWeightList and getSortingFloating instead
 * handle their own results by caching them in shared preferences.
 */
package com.lanvimex.sorting.ui.home;

import com.lanvimex.base_ui.base.BaseModel;
import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.bean.SortingFloatingInfo;
import com.lanvimex.sorting.bean.SortingTaskInfo;
import com.lanvimex.sorting.bean.SortingWarehouseCountInfo;
import com.lanvimex.sorting.bean.WarehouseInfo;
import com.lanvimex.sorting.bean.WeightInfo;
import com.lanvimex.sorting.repository.Api;
import com.lanvimex.sorting.utils.JsonUtils;

import java.util.List;

public class MainModel extends BaseModel {

    private static Api api;
    private static MainModel instance;

    /**
     * Synchronized so that concurrent first calls build a single instance and a single Api proxy.
     */
    protected static synchronized MainModel getInstance() {
        if (instance == null) {
            instance = new MainModel();
            api = retrofitService.createRs(Api.class);
        }
        return instance;
    }

    protected void getSortingTask(String groupDateStr, BaseObserver<List<SortingTaskInfo>> observer) {
        addDisposable(api.getDeliverySortingList(groupDateStr), observer);
    }

    protected void getSortingWarehouseStats(String groupDateStr, BaseObserver<SortingWarehouseCountInfo> observer) {
        addDisposable(api.getSortingWarehouseStats(groupDateStr), observer);
    }

    protected void getCurrentWarehouse(BaseObserver<WarehouseInfo> observer) {
        addDisposable(api.getCurrentWarehouse(), observer);
    }

    protected void getEmployeeWarehouseList(BaseObserver<List<WarehouseInfo>> observer) {
        addDisposable(api.getCurrentEmployeeWarehouseList(), observer);
    }

    protected void changeWareHouse(String id, BaseObserver<String> observer) {
        addDisposable(api.changeWareHouse(id), observer);
    }

    protected void isOpenProductSplit(BaseObserver<Boolean> observer) {
        addDisposable(api.isOpenProductSplit(), observer);
    }

    protected void logout(BaseObserver<String> observer) {
        addDisposable(api.logout(), observer);
    }

    /**
     * Stores the weight list as JSON under weight_data when it is not null; errors write nothing,
     * so an earlier cached list stays in place.
     */
    protected void getWeightList() {
        addDisposable(api.getWeightList(), new BaseObserver<List<WeightInfo>>() {

            @Override
            public void onSuccess(List<WeightInfo> data) {
                if (data != null) {
                    SharePreferenceUtils.putString("weight_data", JsonUtils.objectToJson(data));
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Starts two independent requests. The floating data is cached as JSON under floating_data and
     * reset to null on error, while the PC label setting is stored under sorting_pc_printed and
     * falls back to false on error. A null success body leaves the stored value unchanged in both
     * cases.
     */
    protected void getSortingFloating() {
        addDisposable(api.getSortingFloating(), new BaseObserver<SortingFloatingInfo>() {

            @Override
            public void onSuccess(SortingFloatingInfo data) {
                if (data != null) {
                    SharePreferenceUtils.putString("floating_data", JsonUtils.objectToJson(data));
                }
            }

            @Override
            public void onError(String msg) {
                SharePreferenceUtils.putString("floating_data", null);

            }

            @Override
            public void onCompleted() {

            }
        });
        addDisposable(api.getUsePCSortingLabelSetting(), new BaseObserver<Boolean>() {

            @Override
            public void onSuccess(Boolean data) {
                if (data != null) {
                    SharePreferenceUtils.putBoolean("sorting_pc_printed", data);
                }
            }

            @Override
            public void onError(String msg) {
                SharePreferenceUtils.putBoolean("sorting_pc_printed", false);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    protected void getCustomSortingField(BaseObserver<String> observer) {
        addDisposable(api.getCustomSortingField(), observer);
    }

    /**
     * Clearing the static fields after the base detach makes the next getInstance create a new
     * model and Api proxy.
     */
    @Override
    public void detachModel() {
        super.detachModel();
        instance = null;
        api = null;
    }
}
