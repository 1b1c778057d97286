/*
 * Splash screen that shows a build-specific image and checks the MANAGE_EXTERNAL_STORAGE
 * permission. If the permission is granted, it waits 1.5 s before routing. Otherwise it asks
 * through PermissionUtils: a reported message ends the activity, and success routes at once.
 * Routing sends users without a stored "app_token" to the login fragment and everyone else to
 * MainActivity.
 */
package com.lanvimex.sorting.ui.login;

import android.Manifest;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lanvimex.base_ui.BaseFragment;
import com.lanvimex.base_ui.base.BaseView;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.BuildConfig;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.databinding.WelcomeFragmentBinding;
import com.lanvimex.sorting.ui.home.MainActivity;
import com.lanvimex.sorting.utils.PermissionUtils;

public class WelcomeFragment extends BaseFragment<WelcomeFragmentBinding> {

    private NavController navController = null;

    @Override
    protected void initData() {
        // The controller is looked up here from the binding root, and toLogin skips the navigation
        // if it is null.
        navController = Navigation.findNavController(binding.getRoot());

        String[] permissions = new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        //向申请权限
        if (PermissionUtils.isGranted(requireActivity(), permissions)) {
            // The 1500 ms delay keeps the splash image on screen before routing.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toLogin();
                }
            }, 1500);
        } else {
            PermissionUtils.openPermissions(requireActivity(), permissions, new BaseView() {
                @Override
                public void showMsg(String msg) {
                    // Any message from the permission helper is shown and then closes the
                    // activity.
                    showToast(msg);
                    requireActivity().finish();
                }

                @Override
                public void onSuccess() {
                    toLogin();
                }
            });
        }
    }

    /**
     * 跳转登录注册
     */
    private void toLogin() {
        // Any non-empty token counts as logged in; it is not checked with the server here.
        if (TextUtils.isEmpty(SharePreferenceUtils.getString("app_token"))) {
            if (navController != null) {
                navController.navigate(R.id.action_firstFragment_to_loginFragment);
            }
        } else {
            openActivity(MainActivity.class);
            requireActivity().finish();
        }
    }

    @Override
    protected WelcomeFragmentBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return WelcomeFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViewObservable() {
        int loadPicture = R.mipmap.loading_lanvimex;
        // APP_TYPE values 2 to 8 pick a branded splash image, and any other value keeps the
        // default.
        switch (BuildConfig.APP_TYPE) {
            case 2:
                loadPicture = R.mipmap.loading_linli;
                break;
            case 3:
                loadPicture = R.mipmap.loading_nfb;
                break;
            case 4:
                loadPicture = R.mipmap.loading_hj;
                break;
            case 5:
                loadPicture = R.mipmap.loading_rongyida;
                break;
            case 6:
                loadPicture = R.mipmap.loading_fg;
                break;
            case 7:
                loadPicture = R.mipmap.loading_ys;
                break;
            case 8:
                loadPicture = R.mipmap.loading_ssmc;
                break;
            default:
                break;
        }
        binding.welcomeImg.setImageResource(loadPicture);
    }
}
