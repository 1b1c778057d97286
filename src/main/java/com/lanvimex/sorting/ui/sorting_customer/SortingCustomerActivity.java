/*
 * Shows a four-column grid of customers who have sorting tasks, lets the user filter and pick
 * customers, and starts sorting either by product or by customer. initData fills the date fields
 * and requests the line, customer-group and order-attribute lists. onResume, the refresh flag, the
 * filter popups and the search controls all call getData, which sends the current filters to the
 * view model. The data observer refills dataList, which the adapter shares, and restores earlier
 * selections. Check flags on the items are the source of truth, and getSelList rebuilds selList
 * from them after every change.
 */
package com.lanvimex.sorting.ui.sorting_customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.base_ui.BaseBindVMActivity;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.CustomerSortingAdapter;
import com.lanvimex.sorting.bean.CustomerGroupInfo;
import com.lanvimex.sorting.bean.CustomerSortingInfo;
import com.lanvimex.sorting.bean.LineInfo;
import com.lanvimex.sorting.bean.OrderAttributeInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;
import com.lanvimex.sorting.constant.Constant;
import com.lanvimex.sorting.databinding.CustomerSortingActivityBinding;
import com.lanvimex.sorting.ui.sorting_customer_detail.CustomerSortingDetailActivity;
import com.lanvimex.sorting.ui.sorting_detail.SortingDetailActivity;
import com.lanvimex.sorting.utils.DateUtils;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.widget.GridSpacingItemDecoration;
import com.lanvimex.sorting.widget.MyListPopupWindow;
import com.lanvimex.sorting.widget.WidgetUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SortingCustomerActivity extends BaseBindVMActivity<CustomerSortingActivityBinding, SortingCustomerViewModel> implements View.OnClickListener {

    //客户信息
    private CustomerSortingAdapter customerAdapter = null;
    /**
     * The adapter receives this same list instance in initAdapter, so it is only changed in place
     * (clear/addAll) and then the adapter is notified; assigning a new list would leave the
     * adapter showing stale rows.
     */
    private final List<CustomerSortingInfo> dataList = new ArrayList<>();

    // 选中的客户 id
    private final ArrayList<String> selList = new ArrayList<>();

    // 线路 默认全部
    private int lineIndex = 0;
    // 分拣状态 默认全部
    private int status = -1;
    // 订单属性 默认全部
    private int orderIndex = 0;
    // 客户组 默认全部
    private int customerIndex = 0;


    @Override
    protected CustomerSortingActivityBinding initBinding() {
        return CustomerSortingActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        initClick();
        initAdapter();
        viewModel.error.observe(this, this::showToast);
        viewModel.loading.observe(this, isShow -> {
            if (isShow) {
                showLoadingDialog("");
            } else {
                dismissLoadDialog();
            }
        });
        // A true refresh flag reloads the customer list with whatever filters are currently
        // selected; false is ignored.
        viewModel.isRefresh.observe(this, flag -> {
            if (flag) {
                getData();
            }
        });

        viewModel.data.observe(this, new Observer<List<CustomerSortingInfo>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(List<CustomerSortingInfo> list) {
                // dataList is emptied first, so an empty result clears the grid and only the
                // placeholder view is shown.
                dataList.clear();
                if (list.isEmpty()) {
                    binding.emptyLlView.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyLlView.setVisibility(View.GONE);
                    dataList.addAll(list);
                }
                // Selection survives a reload by matching customer ids: an item is checked if
                // select-all is on or its id was in selList before the reload. Customers missing
                // from the new list drop out when getSelList runs next, so with selList [A, B] and
                // a new list [B, C], only B stays selected.
                for (CustomerSortingInfo task : list) {
                    if (binding.sortingAllCheck.isChecked() || selList.contains(task.getCustomerId())) {
                        task.setCheck(true);
                    }
                }
                getSelList();
                binding.sortingCheckNum.setText(String.valueOf(selList.size()));
                customerAdapter.notifyDataSetChanged();
                // The title shows the number of customers loaded, not the number selected; that
                // count is shown in sortingCheckNum.
                String title =  getString(R.string.customer_sorting) + "(" + dataList.size() + ")";
                binding.titleLayout.tvTitle.setText(title);
            }
        });

        // Receives the product list requested by sorting(true). A null or empty result shows the
        // select-customer toast. Otherwise it opens the product sorting screen with weight type 0,
        // the product sku ids, the comma-joined selected customer ids and, when a specific line is
        // chosen, that line's id.
        viewModel.productList.observe(this, list -> {
            if (list != null && !list.isEmpty()) {
                Intent intent = new Intent(this, SortingDetailActivity.class);
                intent.putExtra("weightType", 0);
                if (lineIndex != 0 && viewModel.lineList.getValue() != null) {
                    // Popup lists put "all" at position 0, so the line list index is lineIndex -
                    // 1; for example, lineIndex 2 reads lineList.get(1).
                    intent.putExtra("lineId", viewModel.lineList.getValue().get(lineIndex - 1).getLineId());
                }
                ArrayList<String> skuIds = list.stream().map(SortingTaskProductDetailInfo::getProductSkuId).collect(Collectors.toCollection(ArrayList::new));
                intent.putStringArrayListExtra("skuIds", skuIds);
                intent.putExtra("customerIds", String.join(",", selList));
                openIntent(intent);
            } else {
                showToast(getString(R.string.customer_sel_sorting));
            }
        });
    }


    @Override
    protected void initData() {
        // Saved dates are restored from preferences, and each one falls back to the current date
        // when empty. The task list itself is not requested here; onResume does that.
        binding.titleLayout.tvTitle.setText(getString(R.string.customer_sorting));
        String date_start = SharePreferenceUtils.getString("sorting_date_start");
        String date_end = SharePreferenceUtils.getString("sorting_date_end");
        date_start = TextUtils.isEmpty(date_start) ? DateUtils.getCurrentDate() : date_start;
        date_end = TextUtils.isEmpty(date_end) ? DateUtils.getCurrentDate() : date_end;
        binding.tvStartDate.setText(date_start);
        binding.tvEndDate.setText(date_end);
        // 获取线路
        viewModel.getLineData();
        //获取客户组
        viewModel.getCustomerGroups();
        //获取订单属性
        viewModel.getOrderAttributes();
    }

    /**
     * 获取客户分拣任务
     */
    private void getData() {
        // The sorting ids come from preferences under the same key sorting() reads, so both
        // requests use the same id set.
        String sortingIds = SharePreferenceUtils.getString("sorting_date_ids");
        String customerName = Objects.requireNonNull(binding.tvCustomerName.getText()).toString().trim();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("sortingIds", sortingIds);
        // The keyword is trimmed and only sent when something remains, so blank input means no
        // keyword filter.
        if (!TextUtils.isEmpty(customerName)) {
            map.put("keyword", customerName);
        }
        // status is the popup position minus one, so -1 means "all" and sends no status. The value
        // 3 is sent as status 1 together with needZero = true; for example, popup position 4 gives
        // status 3, which gives {status: 1, needZero: true}.
        if (status != -1) {
            map.put("status", status == 3 ? 1 : status);
        }
        if (status == 3) {
            map.put("needZero", true);
        }
        if (lineIndex != 0 && viewModel.lineList.getValue() != null) {
            String lineId = viewModel.lineList.getValue().get(lineIndex - 1).getLineId();
            // A line whose id is the marker "needNotLine" is sent as the boolean flag needNotLine
            // instead of a lineId.
            if ("needNotLine".equals(lineId)) {
                map.put("needNotLine", true);
            } else {
                map.put("lineId", viewModel.lineList.getValue().get(lineIndex - 1).getLineId());
            }
        }
        // The order attribute and customer group filters use the same offset as the line filter:
        // index 0 is "all", and otherwise the entry at index - 1 supplies the id.
        if (orderIndex != 0 && viewModel.orderAttributeList.getValue() != null) {
            map.put("orderAttributeId", viewModel.orderAttributeList.getValue().get(orderIndex - 1).getSystemSettingId());
        }
        if (customerIndex != 0 && viewModel.customerList.getValue() != null) {
            map.put("customerGroupId", viewModel.customerList.getValue().get(customerIndex - 1).getCustomerGroupId());
        }
        viewModel.getCustomerTaskList(map);
    }

    @Override
    protected void onResume() {
        // Runs every time the screen becomes visible, including on return from a detail screen, so
        // the list and check states are reloaded from the server.
        super.onResume();
        getData();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            finish();
        }
        // 开始日期
        else if (viewId == R.id.tv_start_date) {
            setDate(true);
        }
        //结束日期
        else if (viewId == R.id.tv_end_date) {
            setDate(false);
        }
        // 今日
        else if (viewId == R.id.btn_today) {
            // Sets both dates to today, marks the Today button as active and Tomorrow as inactive,
            // then saves the dates and requests tasks for them.
            String today = DateUtils.getCurrentDate();
            binding.tvStartDate.setText(today);
            binding.tvEndDate.setText(today);
            binding.btnToday.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.btnTomorrow.setTextColor(ContextCompat.getColor(this, R.color.primary));
            binding.btnToday.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button));
            binding.btnTomorrow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_normal));
            getStoringIds();
        }
        // 明日
        else if (viewId == R.id.btn_tomorrow) {
            // Mirrors the Today branch with tomorrow's date and the button styles swapped.
            String tomorrow = DateUtils.afterDay();
            binding.tvStartDate.setText(tomorrow);
            binding.tvEndDate.setText(tomorrow);
            binding.btnToday.setTextColor(ContextCompat.getColor(this, R.color.primary));
            binding.btnTomorrow.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.btnToday.setBackgroundResource(R.drawable.gray_button_normal);
            binding.btnTomorrow.setBackgroundResource(R.drawable.gray_button);
            getStoringIds();
        }
        // 开始 时分
        else if (viewId == R.id.tv_start_time) {
            setTime(true);
        }
        //结束 时分
        else if (viewId == R.id.tv_end_time) {
            setTime(false);
        }
        //线路
        else if (viewId == R.id.sorting_spinner_line) {
            // "All" goes first so that a popup position maps straight to lineIndex, and the names
            // follow lineList order so that position - 1 indexes lineList. If the line list has
            // not loaded yet, only "All" is offered.
            List<String> arrayList = new ArrayList<>();
            arrayList.add(getString(R.string.all));
            if (viewModel.lineList.getValue() != null) {
                List<String> lineList = viewModel.lineList.getValue().stream().map(LineInfo::getLineName).collect(Collectors.toList());
                arrayList.addAll(lineList);
            }
            showSortingPop(0, view, arrayList);
        }
        //状态
        else if (viewId == R.id.sorting_spinner_status) {
            // The status labels come from Constant.SORTING_STATUS with no extra "all" entry, so
            // their order decides the status codes through status = position - 1.
            showSortingPop(1, view, Arrays.asList(Constant.SORTING_STATUS));
        }
        //订单
        else if (viewId == R.id.sorting_spinner_order) {
            List<String> arrayList = new ArrayList<>();
            arrayList.add(getString(R.string.all));
            if (viewModel.orderAttributeList.getValue() != null) {
                List<String> settingValues = viewModel.orderAttributeList.getValue().stream().map(OrderAttributeInfo::getSettingValue).collect(Collectors.toList());
                arrayList.addAll(settingValues);
            }
            showSortingPop(2, view, arrayList);
        }
        //客户组
        else if (viewId == R.id.sorting_spinner_user) {
            List<String> arrayList = new ArrayList<>();
            arrayList.add(getString(R.string.all));
            if (viewModel.customerList.getValue() != null) {
                List<String> customerGroupNames = viewModel.customerList.getValue().stream().map(CustomerGroupInfo::getCustomerGroupName).collect(Collectors.toList());
                arrayList.addAll(customerGroupNames);
            }
            showSortingPop(3, view, arrayList);
        }
        //清空搜索
        else if (viewId == R.id.img_close) {
            // Nothing happens when the search box is already empty, which avoids a needless
            // reload.
            String content = Objects.requireNonNull(binding.tvCustomerName.getText()).toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            binding.tvCustomerName.setText("");
            getData();
        }
        //点击查询
        else if (viewId == R.id.btn_search) {
            getData();
        }
        //按货品分拣
        else if (viewId == R.id.btn_sorting_product) {
            sorting(true);
        }
        //按客户分拣
        else if (viewId == R.id.btn_sorting_customer) {
            sorting(false);
        }
    }

    private void sorting(boolean type) {
        // An empty list and an empty selection show different toasts. Nothing is requested in
        // either case.
        if (dataList.isEmpty()) {
            showToast(getString(R.string.not_sorting_customer));
            return;
        }
        if (selList.isEmpty()) {
            showToast(getString(R.string.customer_sel_sorting));
        } else {
            //按货品分拣
            if (type) {
                // The product list is requested for the same stored sorting ids plus the
                // comma-joined selected customer ids. The response arrives through the productList
                // observer, which opens the next screen.
                String sortingIds = SharePreferenceUtils.getString("sorting_date_ids");
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("sortingIds", sortingIds);
                map.put("customerIds", String.join(",", selList));
                viewModel.getSortingProductList(map);
            }
            //按客户分拣
            else {
                // The checked items themselves are serialized to JSON, so the customer detail
                // screen receives full records, not just ids. The selected line id is added in the
                // same way as for product sorting.
                List<CustomerSortingInfo> els = dataList.stream().filter(CustomerSortingInfo::isCheck).collect(Collectors.toList());
                Intent intent = new Intent(this, CustomerSortingDetailActivity.class);
                intent.putExtra("customerList", JsonUtils.objectToJson(els));
                if (lineIndex != 0 && viewModel.lineList.getValue() != null) {
                    intent.putExtra("lineId", viewModel.lineList.getValue().get(lineIndex - 1).getLineId());
                }
                startActivity(intent);
            }

        }
    }

    private void getStoringIds() {
        // The dates are saved so initData can restore them later. The range is then expanded into
        // a list of dates with DateUtils.getBetweenDates and passed to getSortingTask.
        String start = binding.tvStartDate.getText().toString();
        String end = binding.tvEndDate.getText().toString();
        SharePreferenceUtils.putString("sorting_date_start", start);
        SharePreferenceUtils.putString("sorting_date_end", end);
        List<String> dateList = DateUtils.getBetweenDates(start, end);
        viewModel.getSortingTask(dateList);
    }

    private void initAdapter() {
        customerAdapter = new CustomerSortingAdapter(this, dataList);
        // Four columns, with the same column count passed to the spacing decoration so the item
        // spacing matches the grid.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        int mSpacing = getResources().getDimensionPixelSize(com.lanvimex.base_ui.R.dimen.dp10);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, mSpacing, true));
        binding.recyclerView.setAdapter(customerAdapter);
        customerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // A tap toggles only that item's flag and redraws only that item. selList is then
                // rebuilt from all flags, so the count stays correct whichever item was tapped.
                CustomerSortingInfo sortingInfo = dataList.get(i);
                sortingInfo.setCheck(!sortingInfo.isCheck());
                customerAdapter.notifyItemChanged(i);
                getSelList();
                binding.sortingCheckNum.setText(String.valueOf(selList.size()));
            }
        });
    }

    private void initClick() {
        binding.titleLayout.llBack.setOnClickListener(this);
        binding.tvStartDate.setOnClickListener(this);
        binding.tvEndDate.setOnClickListener(this);
        binding.btnToday.setOnClickListener(this);
        binding.btnTomorrow.setOnClickListener(this);
        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
        binding.sortingSpinnerLine.setOnClickListener(this);
        binding.sortingSpinnerStatus.setOnClickListener(this);
        binding.sortingSpinnerOrder.setOnClickListener(this);
        binding.sortingSpinnerUser.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        binding.btnSortingProduct.setOnClickListener(this);
        binding.btnSortingCustomer.setOnClickListener(this);
        // Select-all writes the same flag to every loaded item. When it is switched off, the count
        // is set to "0" directly, which matches the rebuilt selList because every flag is now
        // false.
        binding.sortingAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (CustomerSortingInfo item : dataList) {
                    item.setCheck(b);
                }
                customerAdapter.notifyDataSetChanged();
                getSelList();
                binding.sortingCheckNum.setText(b ? String.valueOf(selList.size()) : "0");
            }
        });
    }


    private void setDate(boolean start) {
        // Both dates are read once when the dialog opens, so the picked value is checked against
        // these snapshots, not the current text.
        String start_date = binding.tvStartDate.getText().toString();
        String end_date = binding.tvEndDate.getText().toString();
        WidgetUtils.getDatePickerDialog(this, start ? start_date : end_date, new WidgetUtils.WidgetChange() {
            @Override
            public void showData(String time) {
                if (start) {
                    // A new start date is rejected with the date_gt toast when
                    // DateUtils.isBeforeDate(time, end_date) holds. A new end date is rejected
                    // with date_lt when isBeforeDate(start_date, time) holds. In both cases the
                    // old value stays.
                    if (DateUtils.isBeforeDate(time, end_date)) {
                        showToast(getString(R.string.date_gt));
                        return;
                    }
                    binding.tvStartDate.setText(time);
                } else {
                    if (DateUtils.isBeforeDate(start_date, time)) {
                        showToast(getString(R.string.date_lt));
                        return;
                    }
                    binding.tvEndDate.setText(time);
                }
                // Only an accepted date reaches this point; it saves both dates and requests the
                // tasks for the new range.
                getStoringIds();
            }
        });
    }


    private void setTime(boolean start) {
        // Times follow the same snapshot and rejection pattern as setDate, using isBeforeTime and
        // the time_gt and time_lt messages.
        String start_time = binding.tvStartTime.getText().toString();
        String end_time = binding.tvEndTime.getText().toString();
        WidgetUtils.getTimePickerDialog(this, start ? start_time : end_time, new WidgetUtils.WidgetChange() {
            @Override
            public void showData(String time) {
                if (start) {
                    if (DateUtils.isBeforeTime(time, end_time)) {
                        showToast(getString(R.string.time_gt));
                        return;
                    }
                    binding.tvStartTime.setText(time);
                } else {
                    if (DateUtils.isBeforeTime(start_time, time)) {
                        showToast(getString(R.string.time_lt));
                        return;
                    }
                    binding.tvEndTime.setText(time);
                }
                // Unlike a date change, a time change does not save anything to preferences. It
                // sends both dates and both times to searchSellOrderIds.
                String date_start = binding.tvStartDate.getText().toString();
                String date_end = binding.tvEndDate.getText().toString();
                // From here on, start is this local time string and no longer the boolean
                // parameter; the branch above has already used the boolean.
                String start = binding.tvStartTime.getText().toString();
                String end = binding.tvEndTime.getText().toString();
                viewModel.searchSellOrderIds(date_start, date_end, start, end);
            }
        });
    }


    private void showSortingPop(int type, View view, List<String> data) {
        // The popup is as wide as the view it drops down from.
        MyListPopupWindow mSortingPopup = new MyListPopupWindow(this, data, view.getWidth());
        mSortingPopup.setPopupClickListener(new MyListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int position, String content) {
                // Position 0 is the "all" entry for the line, order and customer-group lists, so
                // the spinner label is cleared instead of showing "All". For the status list it
                // gives status -1.
                if (position == 0) {
                    content = "";
                }
                // type says which filter was opened (0 line, 1 status, 2 order attribute, 3
                // customer group), and the matching index is stored before getData reads it.
                if (type == 0) {
                    binding.sortingSpinnerLine.setText(content);
                    lineIndex = position;
                } else if (type == 1) {
                    binding.sortingSpinnerStatus.setText(content);
                    status = position - 1;
                } else if (type == 2) {
                    binding.sortingSpinnerOrder.setText(content);
                    orderIndex = position;
                } else if (type == 3) {
                    binding.sortingSpinnerUser.setText(content);
                    customerIndex = position;
                }
                getData();
            }
        });
        mSortingPopup.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
    }

    /**
     * 获取选中客户
     */
    private void getSelList() {
        // selList is rebuilt from scratch in dataList order, so it holds exactly the ids of the
        // checked items, with no stale entries.
        selList.clear();
        for (CustomerSortingInfo f : dataList) {
            if (f.isCheck()) {
                selList.add(f.getCustomerId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
