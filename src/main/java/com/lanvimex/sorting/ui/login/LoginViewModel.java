/*
 * Turns login and password-change requests into LoginModel calls, hashing passwords with
 * JsonUtils.getMD5 first. Results are exposed through data, isUpdateSuccess, loading and error.
 */
package com.lanvimex.sorting.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.base_ui.base.BaseViewModel;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.bean.UserInfo;
import com.lanvimex.sorting.repository.LoginRepository;
import com.lanvimex.sorting.utils.JsonUtils;

public class LoginViewModel extends BaseViewModel<UserInfo> implements LoginRepository {

    public MutableLiveData<Boolean> isUpdateSuccess = new MutableLiveData<>();

    @Override
    public void login(String code, String phone, String pwd, boolean isRemember) {
        loading.setValue(true);
        String md5Pwd = JsonUtils.getMD5(pwd);
        String lan = SharePreferenceUtils.getString("language");
        // Only "zh_Hant" maps to "zh_TW"; any other value, including null, sends "zh_CN".
        String mLanguage = lan != null && lan.equals("zh_Hant") ? "zh_TW" : "zh_CN";
        LoginModel.getInstance().login(code, phone, md5Pwd, mLanguage, new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                //本地缓存登录信息
                if (isRemember) {
                    // When remember is ticked, the typed password rather than its hash is stored,
                    // so LoginFragment can refill the field.
                    userInfo.setPwd(pwd);
                    userInfo.setRememberPwd(true);
                }
                // Token, tenant id and name are saved before data is set, so the screen opened by
                // the data observer can already read them.
                SharePreferenceUtils.putString("app_token", userInfo.getToken());
                SharePreferenceUtils.putString("user_id", userInfo.getTenantId());
                SharePreferenceUtils.putString("user_name", userInfo.getRealName());
                //缓存登录信息
                String userInfoString = JsonUtils.objectToJson(userInfo);
                SharePreferenceUtils.putString("user_key", userInfoString);

                data.setValue(userInfo);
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
    public void updatePassword(String oldPwd, String newPwd) {
        loading.setValue(true);
        LoginModel.getInstance().updatePassword(JsonUtils.getMD5(oldPwd), JsonUtils.getMD5(newPwd), new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo s) {
                isUpdateSuccess.setValue(true);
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
    public void detachView() {
        // Detaching resets the LoginModel singleton, so the next call creates a new one.
        LoginModel.getInstance().detachModel();
    }
}
