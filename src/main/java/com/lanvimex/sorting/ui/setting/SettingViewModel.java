/*
 * Settings view model whose shown work is releasing the shared settings model on detach.
 */
package com.lanvimex.sorting.ui.setting;

import com.lanvimex.base_ui.base.BaseViewModel;

public class SettingViewModel extends BaseViewModel<String> {

    protected void getCustomSortingField(){

    }

    @Override
    public void detachView() {
        SettingModel.getInstance().detachModel();
    }

}
