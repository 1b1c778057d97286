/*
 * Activity base that adds a ViewModel to the binding set-up: onCreate builds the loading dialog,
 * sets the subclass's binding as content, obtains V from a ViewModelProvider using the class read
 * from the subclass's generic type arguments, then calls initViewObservable and initData.
 * Protected helpers cover loading dialogs, navigation, toasts and hiding the soft keyboard.
 * Resources are density-adapted by AutoSize on each lookup, and the base context passes through
 * LanguageUtils. onDestroy detaches and drops the view model, then clears the dialog and binding.
 */
package com.lanvimex.base_ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lanvimex.base_ui.base.BaseViewModel;
import com.lanvimex.base_ui.loading.LoadingDialog;
import com.lanvimex.base_ui.utils.LanguageUtils;
import com.lanvimex.base_ui.utils.LogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseBindVMActivity<DB extends ViewBinding, V extends BaseViewModel<?>> extends AppCompatActivity {

    protected volatile DB binding = null;

    protected V viewModel = null;

    private LoadingDialog loadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLoading();

        binding = initBinding();
        setContentView(binding.getRoot());

        // NewInstanceFactory builds V through its no-argument constructor, unless this activity's
        // ViewModelStore already holds a V for the same class. It is created after the binding and
        // before both hooks, so initViewObservable and initData can use viewModel.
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
            loadingDialog.showLoadingDialog(this, msg);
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
        openIntent(new Intent(this, cls));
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
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }

    protected abstract DB initBinding();

    protected abstract void initViewObservable();

    protected abstract void initData();

    /**
     * getResources 适配
     * @return res
     */
    @Override
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

    /**
     * attachBaseContext 适配
     * @param newBase newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase));
    }

    /**
     * Reads the type arguments of the runtime class's direct superclass. For example, a class Foo
     * extends BaseBindVMActivity<FooBinding, FooViewModel> yields FooViewModel at index 1. The
     * concrete activity must therefore extend this class directly and name concrete types there.
     */
    public Class<V> getTypeClass() {
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        if (parameterizedType != null) {
            return (Class<V>) parameterizedType.getActualTypeArguments()[1];
        }
        return null;
    }

    //隐藏软键盘
    public void hideSoftInput(){
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null){
            // The decor view's window token is used, so the keyboard is hidden whichever view in
            // the window has focus; flag 0 requests no extra hide options.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // detachView runs before the reference is dropped and before super.onDestroy.
        if (viewModel != null) {
            viewModel.detachView();
            viewModel = null;
        }
        loadingDialog = null;
        binding = null;
        super.onDestroy();
    }

}
