/*
 * Lazily created singleton that wraps the Api service for login and password change, registering
 * each call's observable with the caller's observer through addDisposable. detachModel clears both
 * static fields, so the next getInstance builds a new model and Api.
 */
package com.lanvimex.sorting.ui.login;

import com.lanvimex.base_ui.base.BaseModel;
import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.sorting.bean.UserInfo;
import com.lanvimex.sorting.repository.Api;

public class LoginModel extends BaseModel {

    private static LoginModel instance;
    private static Api api;

    /**
     * Synchronized so that instance and api are created together, only once per detach cycle.
     */
    public static synchronized LoginModel getInstance() {
        if (instance == null) {
            instance = new LoginModel();
            api = retrofitService.createRs(Api.class);
        }
        return instance;
    }

    public void login(String companyCode, String phone, String pwd, String language, BaseObserver<UserInfo> observer) {
        addDisposable(api.login(companyCode, phone, pwd, "120", "5", language), observer);
    }

    public void updatePassword(String oldPwd, String newPwd, BaseObserver<UserInfo> observer) {
        addDisposable(api.updatePassword(oldPwd, newPwd), observer);
    }

    @Override
    public void detachModel() {
        super.detachModel();
        instance = null;
        api = null;
    }
}
