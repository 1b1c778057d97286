/*
 * Password-change screen that checks the old, new and repeated new password before calling
 * LoginViewModel.updatePassword. A true isUpdateSuccess shows a toast and closes the screen. The
 * back button and confirm button share one click handler that dispatches on view id.
 */
package com.lanvimex.sorting.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.lanvimex.base_ui.BaseBindVMActivity;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.databinding.UserUpdateActivityBinding;

import java.util.Objects;

public class UpdatePwdActivity extends BaseBindVMActivity<UserUpdateActivityBinding, LoginViewModel> implements View.OnClickListener {

    @Override
    protected void initData() {

    }

    @Override
    protected UserUpdateActivityBinding initBinding() {
        return UserUpdateActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        binding.titleLayout.tvTitle.setText(getString(R.string.update_password));
        binding.titleLayout.llBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        viewModel.error.observe(this, message -> showToast(message));
        viewModel.loading.observe(this, isLoading -> {
            if (isLoading) showLoadingDialog("");
            else dismissLoadDialog();
        });
        // Only a true value closes the screen; errors arrive through the error observer instead.
        viewModel.isUpdateSuccess.observe(this, isSuccess -> {
            if (isSuccess) {
                showToast(getString(R.string.password_success));
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            finish();
        } else if (viewId == R.id.btn_confirm) {
            confirm();
        }
    }

    /**
     * 修改密码
     */
    private void confirm() {
        // Each field is trimmed, and requireNonNull throws if its text is null.
        String oldPwd = Objects.requireNonNull(binding.passwordTvOld.getText()).toString().trim();
        String newPwd = Objects.requireNonNull(binding.passwordTvNew0.getText()).toString().trim();
        String confirmPwd = Objects.requireNonNull(binding.passwordTvNew1.getText()).toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            showToast(getString(R.string.input_please) + getString(R.string.old_password));
            return;
        }
        // If either new field is empty, only the new_password string is shown as the prompt.
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
            showToast(getString(R.string.new_password));
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            showToast(getString(R.string.password_update_tip));
            return;
        }
        // confirmPwd equals newPwd at this point; the view model hashes both passwords before
        // sending.
        viewModel.updatePassword(oldPwd, confirmPwd);
    }
}
