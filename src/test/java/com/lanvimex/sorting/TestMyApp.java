package com.lanvimex.sorting;

import com.lanvimex.base_ui.base.BaseModel;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.ui.home.MainModel;
import com.lanvimex.sorting.ui.login.LoginModel;
import com.lanvimex.sorting.ui.print_edit.PrintEditModel;
import com.lanvimex.sorting.ui.product_split.ProductSplitModel;
import com.lanvimex.sorting.ui.setting.SettingModel;
import com.lanvimex.sorting.ui.sorting_customer.SortingCustomerModel;
import com.lanvimex.sorting.ui.sorting_customer_detail.CustomerDetailModel;
import com.lanvimex.sorting.ui.sorting_detail.SortingDetailModel;
import com.lanvimex.sorting.ui.sorting_group.SortingGroupModel;
import com.lanvimex.sorting.ui.sorting_pre.SortingPreModel;
import com.lanvimex.sorting.ui.sorting_weight.SortingWeightModel;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/**
 * MyApp for tests (robolectric.properties): it points the app at the in-process tenant API stand-in before MyApp
 * reads the URL, and after each test it ends the requests still in flight, as leaving the screens does
 * (detachModel), so that no late reply reaches the next test's main looper.
 */
public class TestMyApp extends MyApp implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        Server.start();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        for (Class<?> model : new Class<?>[]{MainModel.class, LoginModel.class, PrintEditModel.class,
                ProductSplitModel.class, SettingModel.class, SortingCustomerModel.class, CustomerDetailModel.class,
                SortingDetailModel.class, SortingGroupModel.class, SortingPreModel.class, SortingWeightModel.class}) {
            BaseModel instance = ReflectionHelpers.getStaticField(model, "instance");
            if (instance != null) {
                instance.detachModel();
            }
        }
    }
}
