/*
 * Single shared gateway from the print edit screen to the Api service: getInstance creates the
 * instance and the api together, and each request is registered through addDisposable with its
 * observer.
 */
package com.lanvimex.sorting.ui.print_edit;

import com.lanvimex.base_ui.base.BaseModel;
import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.sorting.repository.Api;

public class PrintEditModel extends BaseModel {
    private static PrintEditModel instance;
    private static Api api;
    //单例，返回一个实例
    public static synchronized PrintEditModel getInstance() {
        if (instance == null) {
            instance = new PrintEditModel();
            api = retrofitService.createRs(Api.class);
        }
        return instance;
    }

    /**添加标签**/
    protected void addAutoLabel(String data, BaseObserver<String> observer) {
        addDisposable(api.setCustomSortingField(data), observer);
    }

    /**获取标签**/
    protected void getCustomSortingField(BaseObserver<String> observer) {
        addDisposable(api.getCustomSortingField(), observer);
    }

    @Override
    public void detachModel() {
        super.detachModel();
        // Clearing both statics makes the next getInstance build a new instance and service.
        instance = null;
        api = null;
    }
}
