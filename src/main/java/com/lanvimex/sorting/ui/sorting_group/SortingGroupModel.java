/*
 * Lazily created singleton that fetches the sorting group list through Api. getInstance creates
 * the instance and the Api together. detachModel clears both, so the next getInstance builds fresh
 * ones.
 */
package com.lanvimex.sorting.ui.sorting_group;

import com.lanvimex.base_ui.base.BaseModel;
import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.sorting.bean.GroupSortingInfo;
import com.lanvimex.sorting.repository.Api;

import java.util.List;

public class SortingGroupModel extends BaseModel {
    private static SortingGroupModel instance;
    private static Api api;

    /**
     * It is synchronized so that concurrent first calls cannot create two instances or two Api
     * objects.
     */
    public static synchronized SortingGroupModel getInstance() {
        if (instance == null) {
            instance = new SortingGroupModel();
            api = retrofitService.createRs(Api.class);
        }
        return instance;
    }

    public void getSortingGroupList(BaseObserver<List<GroupSortingInfo>> observer) {
        // The request and its observer are handed to BaseModel's addDisposable.
        addDisposable(api.getSortingGroupList(), observer);
    }

    @Override
    public void detachModel() {
        super.detachModel();
        instance = null;
        api = null;
    }
}
