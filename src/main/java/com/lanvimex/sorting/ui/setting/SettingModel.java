/*
 * Keeps one shared settings model, whose Api client is made on the first getInstance call.
 * detachModel clears both, so the next getInstance builds fresh ones.
 */
package com.lanvimex.sorting.ui.setting;

import com.lanvimex.base_ui.base.BaseModel;
import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.sorting.repository.Api;

public class SettingModel extends BaseModel {
    private static Api api;
    private static SettingModel instance;

    public static synchronized SettingModel getInstance() {
        if (instance == null) {
            instance = new SettingModel();
            api = retrofitService.createRs(Api.class);
        }
        return instance;
    }

    /**
     * Relies on getInstance having set api; the request and observer go to addDisposable.
     */
    public void getCustomSortingField(BaseObserver<String> subscriber) {
        addDisposable(api.getCustomSortingField(), subscriber);
    }

    @Override
    public void detachModel() {
        super.detachModel();
        instance = null;
        api = null;
    }
}
