/*
 * Loads the sorting group list through the SortingGroupModel singleton. It publishes progress on
 * loading, the result on data and failure text on error, and SortingGroupActivity observes all
 * three.
 */
package com.lanvimex.sorting.ui.sorting_group;

import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.base_ui.base.BaseViewModel;
import com.lanvimex.sorting.bean.GroupSortingInfo;
import com.lanvimex.sorting.repository.SortingGroupRepository;

import java.util.List;

public class SortingGroupViewModel extends BaseViewModel<List<GroupSortingInfo>> implements SortingGroupRepository {
    @Override
    public void getSortingGroupList() {
        // Loading is set to true before the request starts and set back to false in onCompleted.
        loading.setValue(true);
        SortingGroupModel.getInstance().getSortingGroupList(new BaseObserver<List<GroupSortingInfo>>() {
            @Override
            public void onSuccess(List<GroupSortingInfo> list) {
                data.setValue(list);
            }

            @Override
            public void onError(String error) {
                // The outer-class qualifier is needed because the parameter named error hides the
                // inherited LiveData field.
                SortingGroupViewModel.this.error.setValue(error);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public void detachView() {
        // This drops the shared model singleton and its Api, so a later request goes through a
        // newly created model.
        SortingGroupModel.getInstance().detachModel();
    }
}
