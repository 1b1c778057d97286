/*
 * Fragment base that ties a view binding and a ViewModel to the view lifecycle: onCreateView
 * inflates the subclass's binding and returns its root, and onViewCreated creates the loading
 * dialog, obtains V, then calls initViewObservable and initData. Dialogs and started activities
 * use the host activity through requireActivity. onDestroyView detaches and drops the view model
 * and clears the dialog and binding, so each new view repeats the set-up.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lanvimex.base_ui.base.BaseViewModel;
import com.lanvimex.base_ui.loading.LoadingDialog;
import com.lanvimex.base_ui.utils.LogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBindVMFragment<DB extends ViewBinding, V extends BaseViewModel<?>> extends Fragment {

    protected volatile DB binding = null;

    protected V viewModel = null;

    private LoadingDialog loadingDialog = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initBinding receives the container so it can inflate against it, and it must return a
        // non-null binding because its root is returned at once.
        binding = initBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initLoading();

        // The fragment itself is the owner, not the host activity, so V is not shared with the
        // activity or with sibling fragments.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(getTypeClass());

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
            // requireActivity throws IllegalStateException when the fragment has no attached
            // activity.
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

    protected abstract DB initBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initViewObservable();

    protected abstract void initData();

    /**
     * Index 1 of the direct superclass's type arguments gives V, so the concrete fragment must
     * extend this class directly with concrete types.
     */
    public Class<V> getTypeClass() {
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        if (parameterizedType != null) {
            return (Class<V>) parameterizedType.getActualTypeArguments()[1];
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        if (viewModel != null) {
            viewModel.detachView();
            viewModel = null;
        }
        loadingDialog = null;
        binding = null;
        super.onDestroyView();
    }

}
