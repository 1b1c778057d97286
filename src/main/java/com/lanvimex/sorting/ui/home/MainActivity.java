/*
 * Drives the sorting home screen: it shows the signed-in user, the current warehouse, a date range
 * and progress counts per sorting category, and routes taps to the sorting, device-connection and
 * settings screens. Data arrives through MainViewModel's LiveData, observed in initViewObservable,
 * while initData and onResume start the loads. The chosen date range is kept in shared preferences
 * under sorting_date_start and sorting_date_end, so onResume restores it, and each change reloads
 * sorting tasks for every date in the range. Printer and scale connections start while observers
 * are set up, and the printer helper is released in onDestroy.
 */
package com.lanvimex.sorting.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanvimex.base_ui.BaseBindVMActivity;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.UserInfo;
import com.lanvimex.sorting.bean.WarehouseInfo;
import com.lanvimex.sorting.databinding.ActivityMainBinding;
import com.lanvimex.sorting.databinding.MainMenuLayoutBinding;
import com.lanvimex.sorting.db.PrintKitHelper;
import com.lanvimex.sorting.db.SteelyardKitHelper;
import com.lanvimex.sorting.ui.connect.PrintConnectActivity;
import com.lanvimex.sorting.ui.connect.SteelyardConnectActivity;
import com.lanvimex.sorting.ui.product_split.ProductSplittingActivity;
import com.lanvimex.sorting.ui.setting.SettingActivity;
import com.lanvimex.sorting.ui.sorting_customer.SortingCustomerActivity;
import com.lanvimex.sorting.ui.sorting_detail.SortingDetailActivity;
import com.lanvimex.sorting.ui.sorting_group.SortingGroupActivity;
import com.lanvimex.sorting.ui.sorting_pre.SortingPreListActivity;
import com.lanvimex.sorting.ui.sorting_weight.SortingWeightActivity;
import com.lanvimex.sorting.utils.AppUtils;
import com.lanvimex.sorting.utils.DateUtils;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.utils.PermissionUtils;
import com.lanvimex.sorting.widget.MyListPopupWindow;
import com.lanvimex.sorting.widget.WidgetUtils;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Description: 分拣管理主页
 */
public class MainActivity extends BaseBindVMActivity<ActivityMainBinding, MainViewModel>
        implements View.OnClickListener {

    @Override
    protected ActivityMainBinding initBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    /**
     * Registers click handlers and starts the device connections before observing, then maps view
     * model state to the UI: error messages become toasts and the loading flag shows or hides the
     * blocking dialog.
     */
    @Override
    protected void initViewObservable() {
        initClick();
        initConnect();
        viewModel.error.observe(this, this::showToast);
        viewModel.loading.observe(this, loading -> {
            if (loading) {
                showLoadingDialog(getString(R.string.loading));
            } else {
                dismissLoadDialog();
            }
        });
        viewModel.warehouseInfoData.observe(this, warehouseInfo -> binding.mainTvWarehouse.setText(warehouseInfo.getWarehouseName()));
        // Each counter reads as progress label, completed count, slash, total, unit; with 3 of 10
        // weighed items the weighed label becomes "(" + progress + "3/10" + piece + ")". Customer
        // counts use the bit unit instead of piece.
        viewModel.data.observe(this, countInfo -> {
            String progress = getString(R.string.progress);
            String piece = getString(R.string.piece);
            String bit = getString(R.string.bit);
            binding.mainWeightSortingTv.setText(String.format("(%s%s/%s%s)", progress, countInfo.getWeighCompletedCount(),
                    countInfo.getWeighProdCount(), piece));
            binding.mainStandardSortingTv.setText(String.format("(%s%s/%s%s)", progress, countInfo.getNotWeighCompletedCount(),
                    countInfo.getNotWeighProdCount(), piece));
            binding.mainShortageSortingTv.setText(String.format("(%s%s/%s%s)", progress, countInfo.getShortageProdCount(),
                    countInfo.getShortageProdCount(), piece));
            binding.mainCustomerSortingTv.setText(String.format("(%s%s/%s%s)", progress, countInfo.getCustomerCompletedCount(),
                    countInfo.getCustomerCount(), bit));
        });
        // Five seconds after setup the view model is asked to start task polling; the null check
        // skips the call if viewModel is null when the delayed task runs.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewModel != null) {
                    viewModel.sortingTaskPolling();
                }
            }
        }, 5000);
    }

    /**
     * Fills the header and drawer from the user JSON stored under user_key, watches for forced
     * re-login, and starts the warehouse, split-feature and print-config requests.
     */
    @Override
    protected void initData() {
        String user = SharePreferenceUtils.getString("user_key");
        if (user != null) {
            UserInfo userInfo = JsonUtils.jsonToObject(user, UserInfo.class);
            binding.mainTvName.setText(userInfo.getRealName());
            binding.mainDrawerLayout.mainUserName.setText(userInfo.getRealName());
            // The avatar is loaded only when a URL is present. While it loads, the mine
            // placeholder shows, and the result is cropped to a circle.
            if (!TextUtils.isEmpty(userInfo.getRedirectUrl())) {
                Glide.with(this).load(userInfo.getRedirectUrl())
                        .placeholder(R.mipmap.mine)
                        .transform(new CircleCrop())
                        .into(binding.mainDrawerLayout.mainUserImg);
            }
            List<String> identityList = userInfo.getIdentitys();
            // Supplier accounts get the customer-sorting and group tiles styled as disabled and
            // tagged "close"; onClick reads that tag and shows a not-supported toast instead of
            // opening those screens.
            if (userInfo.getIdentitys() != null && !identityList.isEmpty() && identityList.contains("IDENTITY_SUPPLIER")) {
                binding.mainLlCustomerSorting.setBackgroundResource(R.drawable.bg_small_enabled);
                binding.mainLlCustomerSorting.setTag("close");
                binding.mainLlGroup.setBackgroundResource(R.drawable.bg_small_enabled);
                binding.mainLlGroup.setTag("close");
            }
        }
        // When a LOGIN_AGAIN event carries true, the user is told to log in again. 800 ms later
        // the token and the saved sorting filters are removed, and finishAffinity closes this
        // activity and those below it in the task, which leaves the toast time to show.
        LiveEventBus.get("LOGIN_AGAIN", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                showToast(getString(R.string.login_rework));
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharePreferenceUtils.remove("app_token");
                        SharePreferenceUtils.remove("sorting_date_start");
                        SharePreferenceUtils.remove("sorting_date_end");
                        SharePreferenceUtils.remove("sorting_order_attribute");
                        SharePreferenceUtils.remove("sorting_line_data");
                        SharePreferenceUtils.remove("labelShowJson");
                        finishAffinity();
                    }
                }, 800);
            }
        });
        viewModel.getCurrentWarehouse();
        viewModel.getEmployeeWarehouseList();
        viewModel.isOpenProductSplit();
        // The four string arrays are handed to getPrintConfig together; any pairing between them
        // is handled by the view model.
        String[] labelValue = getResources().getStringArray(R.array.label_value);
        String[] labelPrints = getResources().getStringArray(R.array.label_print_value);
        String[] labelKey = getResources().getStringArray(R.array.label_key);
        String[] labelTestValues = getResources().getStringArray(R.array.label_test_values);
        viewModel.getPrintConfig(labelValue, labelPrints, labelKey, labelTestValues);
    }

    /**
     * Reloading here, not only in initData, refreshes the tasks each time the screen comes back to
     * the foreground, such as after a sorting screen closes.
     */
    @Override
    protected void onResume() {
        initStoringData();
        super.onResume();
    }

    /***
     * 初始化日期并获取分拣任务
     */
    private void initStoringData() {
        String startDate = SharePreferenceUtils.getString("sorting_date_start");
        String endDate = SharePreferenceUtils.getString("sorting_date_end");
        // A missing start or end date falls back to today on its own, so a stored start with no
        // stored end gives a range from that start to today.
        if (TextUtils.isEmpty(startDate)) {
            startDate = DateUtils.getCurrentDate();
        }
        if (TextUtils.isEmpty(endDate)) {
            endDate = DateUtils.getCurrentDate();
        }
        binding.mainStartDate.setText(startDate);
        binding.mainEndDate.setText(endDate);
        // The range is expanded into a list of single dates, and the task request is made for that
        // list.
        List<String> dateList = DateUtils.getBetweenDates(startDate, endDate);
        viewModel.getSortingTask(dateList);
    }

    /**
     * Dispatches the registered views by id. Drawer items close the drawer after starting their
     * screen, and tiles that can be disabled check their state first.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.main_user_ll) {
            binding.main.openDrawer(GravityCompat.START);
        } else if (viewId == R.id.main_menu_edit) {
            binding.main.closeDrawer(GravityCompat.START);
        } else if (viewId == R.id.main_tv_warehouse) {
            // Nothing happens until the view model holds a non-empty warehouse list. Names are
            // mapped in list order, so a popup position points at the same index in warehouseList.
            List<WarehouseInfo> warehouseInfoList = viewModel.warehouseList.getValue();
            if (warehouseInfoList != null && !warehouseInfoList.isEmpty()) {
                List<String> list = warehouseInfoList.stream().map(WarehouseInfo::getWarehouseName).collect(Collectors.toList());
                showSortingPop(v, list);
            }
        } else if (viewId == R.id.main_menu_exit) {
            binding.main.closeDrawer(GravityCompat.START);
            // Logout runs only after the user confirms in the exit dialog.
            WidgetUtils.exitDialog(this, () -> viewModel.logout());
        } else if (viewId == R.id.main_start_date) {
            setDate(true);
        } else if (viewId == R.id.main_end_date) {
            setDate(false);
        } else if (viewId == R.id.main_btn_today) {
            //选择日期
            String currentDate = DateUtils.getCurrentDate();
            binding.mainStartDate.setText(currentDate);
            binding.mainEndDate.setText(currentDate);
            // The today and tomorrow buttons act as a pair: the chosen one gets white text on
            // gray_button, and the other gets primary text on gray_button_normal.
            binding.mainBtnToday.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.mainBtnTomorrow.setTextColor(ContextCompat.getColor(this, R.color.primary));
            binding.mainBtnToday.setBackgroundResource(R.drawable.gray_button);
            binding.mainBtnTomorrow.setBackgroundResource(R.drawable.gray_button_normal);
            // getStoringIds saves the new one-day range and reloads the tasks for it.
            getStoringIds();
        } else if (viewId == R.id.main_btn_tomorrow) {
            //选择日期
            String tomorrow = DateUtils.afterDay();
            binding.mainStartDate.setText(tomorrow);
            binding.mainEndDate.setText(tomorrow);
            binding.mainBtnToday.setTextColor(ContextCompat.getColor(this, R.color.primary));
            binding.mainBtnTomorrow.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.mainBtnToday.setBackgroundResource(R.drawable.gray_button_normal);
            binding.mainBtnTomorrow.setBackgroundResource(R.drawable.gray_button);
            getStoringIds();
        } else if (viewId == R.id.main_ll_connect_steelyard || viewId == R.id.main_menu_steelyard) {
            openActivity(SteelyardConnectActivity.class);
            binding.main.closeDrawer(GravityCompat.START);
        } else if (viewId == R.id.main_ll_connect_print || viewId == R.id.main_menu_print) {
            openActivity(PrintConnectActivity.class);
            binding.main.closeDrawer(GravityCompat.START);
        } else if (viewId == R.id.main_ll_setting || viewId == R.id.main_menu_setting) {
            openActivity(SettingActivity.class);
            binding.main.closeDrawer(GravityCompat.START);
        } else if (viewId == R.id.main_ll_weight_sorting) {
            // Weighed and standard sorting open the same screen; only the weighed tile sets the
            // isWeight extra to true, and the standard tile opens it without that extra.
            Intent confirmWeight = new Intent(this, SortingWeightActivity.class);
            confirmWeight.putExtra("isWeight", true);
            openIntent(confirmWeight);
        } else if (viewId == R.id.main_ll_standard_sorting) {
            openActivity(SortingWeightActivity.class);
        } else if (viewId == R.id.main_ll_shortage_sorting) {
            Intent confirmShortage = new Intent(this, SortingDetailActivity.class);
            confirmShortage.putExtra("isShortage", true);
            openIntent(confirmShortage);
        } else if (viewId == R.id.main_ll_customer_sorting) {
            // A tile with no tag compares as an empty string and opens normally; only the "close"
            // tag set in initData blocks it.
            String close = binding.mainLlCustomerSorting.getTag() != null ?
                    binding.mainLlCustomerSorting.getTag().toString() : "";
            if (close.equals("close")) {
                showToast(getString(R.string.not_supported));
                return;
            }
            openActivity(SortingCustomerActivity.class);
        } else if (viewId == R.id.main_ll_pre) {
            openActivity(SortingPreListActivity.class);
        } else if (viewId == R.id.main_ll_group) {
            String close = binding.mainLlGroup.getTag() != null ?
                    binding.mainLlGroup.getTag().toString() : "";
            if (close.equals("close")) {
                showToast(getString(R.string.not_supported));
                return;
            }
            openActivity(SortingGroupActivity.class);
        } else if (viewId == R.id.main_ll_split) {
            // A null isOpenSplit value counts as false, so the split screen opens only after the
            // view model has posted true.
            boolean isOpenSplit = Boolean.TRUE.equals(viewModel.isOpenSplit.getValue());
            if (isOpenSplit) {
                openActivity(ProductSplittingActivity.class);
            } else {
                showToast(getString(R.string.app_not_activated));
            }

        }
    }

    /**
     * 保存日期并获取分拣任务
     */
    private void getStoringIds() {
        // Persists the displayed range so initStoringData restores it on the next onResume, then
        // expands it into dates and requests the tasks.
        String startDate = binding.mainStartDate.getText().toString();
        String endDate = binding.mainEndDate.getText().toString();
        SharePreferenceUtils.putString("sorting_date_start", startDate);
        SharePreferenceUtils.putString("sorting_date_end", endDate);
        List<String> dateList = DateUtils.getBetweenDates(startDate, endDate);
        viewModel.getSortingTask(dateList);
    }

    /***
     * 选择日期
     * @param isStart true:开始日期 false:结束日期
     */
    private void setDate(boolean isStart) {
        // Both dates are read when the dialog opens, so the check in the callback compares the
        // picked date with these captured values rather than with whatever the fields show later.
        String startDate = binding.mainStartDate.getText().toString();
        String endDate = binding.mainEndDate.getText().toString();
        String date = isStart ? startDate : endDate;
        WidgetUtils.getDatePickerDialog(this, date, new WidgetUtils.WidgetChange() {
            @Override
            public void showData(String selectDate) {
                // A picked date that fails the isBeforeDate check against the other end of the
                // range shows a toast and returns before getStoringIds, so the fields, the saved
                // range and the task list stay unchanged.
                if (isStart) {
                    if (DateUtils.isBeforeDate(selectDate, endDate)) {
                        showToast(getString(R.string.date_gt));
                        return;
                    } else {
                        binding.mainStartDate.setText(selectDate);
                    }
                } else {
                    if (DateUtils.isBeforeDate(startDate, selectDate)) {
                        showToast(getString(R.string.date_lt));
                        return;
                    } else {
                        binding.mainEndDate.setText(selectDate);
                    }
                }
                getStoringIds();
            }
        });
    }

    /**
     * Every view wired here shares onClick, which tells them apart by view id.
     */
    private void initClick() {
        MainMenuLayoutBinding mainMenuLayoutBinding = binding.mainDrawerLayout;
        mainMenuLayoutBinding.mainMenuEdit.setOnClickListener(this);
        mainMenuLayoutBinding.mainMenuSteelyard.setOnClickListener(this);
        mainMenuLayoutBinding.mainMenuPrint.setOnClickListener(this);
        mainMenuLayoutBinding.mainMenuSetting.setOnClickListener(this);
        mainMenuLayoutBinding.mainMenuExit.setOnClickListener(this);

        binding.mainUserLl.setOnClickListener(this);
        binding.mainTvWarehouse.setOnClickListener(this);
        binding.mainStartDate.setOnClickListener(this);
        binding.mainEndDate.setOnClickListener(this);

        binding.mainBtnToday.setOnClickListener(this);
        binding.mainBtnTomorrow.setOnClickListener(this);

        binding.mainSortingHistory.setOnClickListener(this);
        binding.mainLlWeightSorting.setOnClickListener(this);
        binding.mainLlCustomerSorting.setOnClickListener(this);
        binding.mainLlShortageSorting.setOnClickListener(this);
        binding.mainLlStandardSorting.setOnClickListener(this);
        binding.mainLlPre.setOnClickListener(this);
        binding.mainLlGroup.setOnClickListener(this);
        binding.mainLlSplit.setOnClickListener(this);

        binding.mainLlConnectSteelyard.setOnClickListener(this);
        binding.mainLlConnectPrint.setOnClickListener(this);
        binding.mainLlSetting.setOnClickListener(this);
    }

    /**
     * Description:  连接秤，连接打印机
     */
    private void initConnect() {
        // The printer connection starts at once. Its status callback is moved onto the main thread
        // before it shows a toast made of the printer label and the message resource for
        // messageId.
        PrintKitHelper.getInstance(this)
                .setPrintCallback((isConnect, messageId) -> runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(getString(R.string.printer) + AppUtils.getDeveiceResourcesString(MainActivity.this, messageId));
                    }
                }))
                .initPrintConnect();
        // The scale connection starts one second later on the same pattern, with a toast prefixed
        // by the steelyard label.
        binding.mainLlConnectSteelyard.postDelayed(new Runnable() {
            @Override
            public void run() {
                SteelyardKitHelper.getInstance(MainActivity.this)
                        .setSteelyardCallback((isConnect, messageId) -> runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(getString(R.string.steelyard) + AppUtils.getDeveiceResourcesString(MainActivity.this, messageId));
                            }
                        }))
                        .initSteelyardConnect();
            }
        }, 1000);
    }

    /**
     * The popup is as wide as the tapped view and opens under it. Picking an item updates the
     * label at once and sends the warehouse id at the same position in warehouseList to
     * changeWareHouse.
     */
    private void showSortingPop(View v, List<String> list) {
        MyListPopupWindow popupWindow = new MyListPopupWindow(this, list, v.getWidth());
        popupWindow.setPopupClickListener(new MyListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                binding.mainTvWarehouse.setText(value);
                viewModel.changeWareHouse(Objects.requireNonNull(viewModel.warehouseList.getValue()).get(position).getWarehouseId());
            }
        });
        popupWindow.showAsDropDown(v, 0, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onDestroy() {
        // Releases the printer helper and the PermissionUtils state before the base class tears
        // down.
        PrintKitHelper.getInstance(this).destroy();
        PermissionUtils.recycle();
        super.onDestroy();
    }

}
