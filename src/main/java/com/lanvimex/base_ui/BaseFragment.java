/*
 * Fragment base for screens that need only a binding: onCreateView inflates the subclass's binding
 * and returns its root, and onViewCreated creates the loading dialog and then calls
 * initViewObservable and initData. The helpers reach the host activity through requireActivity for
 * dialogs, navigation and posting toasts to the UI thread. onDestroyView clears the dialog and
 * binding once the view is gone.
 */
package com.lanvimex.base_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lanvimex.base_ui.loading.LoadingDialog;
import com.lanvimex.base_ui.utils.LogUtil;

/**
 * Fragment基类
 */
public abstract class BaseFragment<DB extends ViewBinding> extends Fragment {

    protected volatile DB binding = null;

    private LoadingDialog loadingDialog = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding follows the view lifecycle: it is set here and cleared in onDestroyView.
        binding = initBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initLoading();

        // Observers are registered before initData, so anything initData triggers already has
        // listeners.
        initViewObservable();

        initData();
    }

    /**
     * 初始化Loading
     */
    private void initLoading() {
        loadingDialog = new LoadingDialog();
    }

    /**
     * 展示Loading
     */
    protected void showLoadingDialog(String msg) {
        if (loadingDialog != null) {
            loadingDialog.showLoadingDialog(requireActivity(), msg);
        }
    }

    /**
     * 隐藏Loading
     */
    protected void dismissLoadDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideLoadingDialog();
        }
    }

    /**
     * 跳转Activity
     */
    protected void openActivity(Class<?> cls) {
        openIntent(new Intent(requireActivity(), cls));
    }

    /**
     * 跳转Intent
     */
    protected void openIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * 显示Toast
     * @param msg Toast消息
     */
    protected void showToast(String msg) {
        LogUtil.showToast(msg);
    }

    /**
     * 子线程中Toast
     */
    protected void showToastThread(final String msg) {
        // Posts through the host activity; requireActivity throws IllegalStateException when no
        // activity is attached.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }

    protected abstract DB initBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initViewObservable();

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        // Here super.onDestroyView runs before the references are cleared, and the loading helpers
        // then do nothing until the next onViewCreated.
        super.onDestroyView();
        loadingDialog = null;
        binding = null;
    }

}
