/*
 * Login screen that prefills company code, account and, if remembered, password from the
 * "user_key" JSON cache, and shows the build's app name and the current language. On a button
 * press it validates the input and passes it to LoginViewModel.login. The view model's loading,
 * error and data LiveData drive a progress dialog, toasts and, when a user arrives in data, the
 * switch to MainActivity with this activity finished. The language picker clears the
 * "labelShowJson" print cache and restarts the app through LanguageUtils after a delay.
 */
package com.lanvimex.sorting.ui.login;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvimex.base_ui.BaseBindVMFragment;
import com.lanvimex.base_ui.utils.LanguageUtils;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.BuildConfig;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.UserInfo;
import com.lanvimex.sorting.databinding.LoginFragmentBinding;
import com.lanvimex.sorting.ui.LoadingActivity;
import com.lanvimex.sorting.ui.home.MainActivity;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.widget.MyListPopupWindow;

import java.util.Objects;

public class LoginFragment extends BaseBindVMFragment<LoginFragmentBinding, LoginViewModel> {


    @Override
    protected LoginFragmentBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return LoginFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViewObservable() {
        binding.loginBtn.setOnClickListener(this::login);
        binding.loginLanguage.setOnClickListener(this::changeLanguage);

        // error and loading are observed with the view lifecycle owner, while data below uses the
        // fragment itself as owner.
        viewModel.error.observe(this.getViewLifecycleOwner(), message -> showToast(message));
        viewModel.loading.observe(this.getViewLifecycleOwner(), isLoading -> {
            if (isLoading) showLoadingDialog(getString(R.string.login_load));
            else dismissLoadDialog();
        });
        // Any value posted to data triggers navigation; the user object itself is not read here.
        viewModel.data.observe(this, userInfo -> {
            openActivity(MainActivity.class);
            requireActivity().finish();
        });
    }

    @Override
    protected void initData() {
        String appName = getString(R.string.app_name);
        // APP_TYPE values 2 to 8 select a branded name, and any other value keeps the default
        // app_name.
        switch (BuildConfig.APP_TYPE) {
            case 2:
                appName = getString(R.string.app_name_lin);
                break;
            case 3:
                appName = getString(R.string.app_name_nfb);
                break;
            case 4:
                appName = getString(R.string.app_name_hj);
                break;
            case 5:
                appName = getString(R.string.app_name_ryd);
                break;
            case 6:
                appName = getString(R.string.app_name_fg);
                break;
            case 7:
                appName = getString(R.string.app_name_ys);
                break;
            case 8:
                appName = getString(R.string.app_name_ssh);
                break;
            default:
                break;
        }
        binding.loginTitle.setText(appName);

        //本地保存登录信息
        String userKey = SharePreferenceUtils.getString("user_key");
        // Only null is checked, so the stored string must be valid UserInfo JSON. The remember box
        // is ticked only when rememberPwd was saved as true.
        if (userKey != null) {
            UserInfo userInfo = JsonUtils.jsonToObject(userKey, UserInfo.class);
            binding.loginCode.setText(userInfo.getTenantCode());
            binding.loginName.setText(userInfo.getEmployeeAccount());
            //记住密码
            if (userInfo.isRememberPwd()) {
                // This is the password LoginViewModel stored from the typed input, not the hashed
                // value sent to the server.
                binding.loginPassword.setText(userInfo.getPwd());
                binding.loginRemember.setChecked(true);
            }
        }
        //多语言设置
        String language = SharePreferenceUtils.getString("language");
        String[] languageKey = new String[]{getString(R.string.chines), getString(R.string.english), getString(R.string.traditional)};
        // A missing value or "zh-Hans" shows the first label. An unrecognized value leaves the
        // label as set in the layout.
        if (TextUtils.isEmpty(language) || language.equals("zh-Hans")) {
            binding.loginLanguage.setText(languageKey[0]);
        } else if (language.equals("english")) {
            binding.loginLanguage.setText(languageKey[1]);
        } else if (language.equals("zh_Hant")) {
            binding.loginLanguage.setText(languageKey[2]);
        }
    }

    /**
     * 登录
     *
     * @param view 点击控件
     */
    private void login(View view) {
        // Fields are trimmed, and requireNonNull throws if a field returns null text. The checks
        // below run in the order code, account, password, and the first empty field shows its hint
        // and stops the login.
        String code = Objects.requireNonNull(binding.loginCode.getText()).toString().trim();
        String account = Objects.requireNonNull(binding.loginName.getText()).toString().trim();
        String pwd = Objects.requireNonNull(binding.loginPassword.getText()).toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.input_company_code_hint));
            return;
        }
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.input_phone_num_hint));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.input_password_hint));
            return;
        }
        // The remember flag lets the view model decide whether the password is kept in the cached
        // user.
        viewModel.login(code, account, pwd, binding.loginRemember.isChecked());
    }

    /**
     * 修改多语言切换
     *
     * @param view 点击控件
     */
    private void changeLanguage(View view) {
        String[] languageKey = new String[]{getString(R.string.chines), getString(R.string.english), getString(R.string.traditional)};
        // The values line up with the labels by index, so the clicked position selects both the
        // label and the value.
        String[] languageValue = new String[]{"zh-Hans", "english", "zh_Hant"};
        MyListPopupWindow popupWindow = new MyListPopupWindow(getContext(), languageKey, view.getWidth());
        popupWindow.setPopupClickListener(new MyListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int position, String text) {
                binding.loginLanguage.setText(text);
                //显示提示
                showToast(getString(R.string.language_change_tip));
                //延迟重启应用
                binding.loginLanguage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the label cache makes getPrintConfig rebuild the labels from
                        // the arrays it is next given.
                        SharePreferenceUtils.putString("labelShowJson", null);
                        LanguageUtils.switchLanguage(languageValue[position], requireActivity(), LoadingActivity.class);
                    }
                }, 2000);
            }
        });
        // The popup is as wide as the language button and drops down below it.
        popupWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
    }
}
