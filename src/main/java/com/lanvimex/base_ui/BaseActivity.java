/*
 * Gives activities a shared set-up order: onCreate builds the loading dialog, asks the subclass
 * for its view binding and sets the binding's root as content, then calls initViewObservable and
 * initData in that order. Subclasses supply the three abstract hooks and use the protected helpers
 * for loading dialogs, navigation and toasts. Every resource lookup re-applies AutoSize density
 * conversion, and the base context is passed through LanguageUtils before it is attached.
 * onDestroy drops the dialog and binding references.
 */
package com.lanvimex.base_ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.lanvimex.base_ui.loading.LoadingDialog;
import com.lanvimex.base_ui.utils.LanguageUtils;
import com.lanvimex.base_ui.utils.LogUtil;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseActivity<DB extends ViewBinding> extends AppCompatActivity {

    protected volatile DB binding = null;

    private LoadingDialog loadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLoading();

        // initBinding must return a non-null binding, because its root is read on the next line.
        binding = initBinding();
        setContentView(binding.getRoot());

        // Observers are set up before initData runs, so results that initData triggers already
        // have listeners in place.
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
        // runOnUiThread posts the toast to the main thread when called from a worker thread, and
        // runs it at once when already on the main thread.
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
        // Density conversion is re-applied on each lookup, so dimensions read through these
        // resources follow the AutoSize-adapted density.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

    /**
     * attachBaseContext 适配
     * @param newBase newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity attaches to the context returned by LanguageUtils, so its resources resolve
        // through that context rather than through newBase directly.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase));
    }

    @Override
    protected void onDestroy() {
        // After this, showLoadingDialog and dismissLoadDialog do nothing because of their null
        // checks, and subclasses must not read binding.
        loadingDialog = null;
        binding = null;
        super.onDestroy();
    }

}
