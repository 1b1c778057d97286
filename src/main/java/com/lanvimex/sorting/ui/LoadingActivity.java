/*
 * Hosts the start-up navigation graph. When launched with the LOGIN_AGAIN extra, it moves straight
 * from the first fragment to the login fragment.
 */
package com.lanvimex.sorting.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lanvimex.base_ui.BaseActivity;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.databinding.LoadingActivityBinding;

public class LoadingActivity extends BaseActivity<LoadingActivityBinding> {

    @Override
    protected LoadingActivityBinding initBinding() {
        return LoadingActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        // A missing extra counts as false, so a normal launch stays on the graph's first fragment.
        boolean loginAgain = getIntent().getBooleanExtra("LOGIN_AGAIN", false);
        if (loginAgain) {
            // Needs container_view in the inflated layout to hold a NavHostFragment, because the
            // cast and getNavController are used without a check.
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.container_view);
            NavController navController = navHostFragment.getNavController();
            navController.navigate(R.id.action_firstFragment_to_loginFragment);
        }
        // The registered callback only logs the result code it receives.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                LogUtil.d("resultCode=" + result.getResultCode());
            }
        });
    }

    /**
     * No data is loaded here; all set-up happens in initViewObservable.
     */
    @Override
    protected void initData() {

    }

}
