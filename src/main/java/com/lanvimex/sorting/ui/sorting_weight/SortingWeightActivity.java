/*
 * Shows sorting-task products grouped by category and lets the user filter them by date range,
 * time range, line, status, order attribute, customer group and product name, tick individual SKUs
 * and open the sorting detail screen with the chosen ones. initData restores the saved dates and
 * asks the view model for lines, customer groups and order attributes. Each onResume requests
 * categories, and the categoryList observer settles the selected category and calls getData.
 * getData builds the query from the filter fields, and the data observer refills productList,
 * re-applies ticks and rebuilds selList. Every filter change ends in getData, getStoringIds or
 * searchSellOrderIds, so filter state lives in the fields and is read again on each reload.
 */
package com.lanvimex.sorting.ui.sorting_weight;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.base_ui.BaseBindVMActivity;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.SortingCategoryCheckedAdapter;
import com.lanvimex.sorting.adapter.SortingExpandAdapter;
import com.lanvimex.sorting.bean.CustomerGroupInfo;
import com.lanvimex.sorting.bean.LineInfo;
import com.lanvimex.sorting.bean.OrderAttributeInfo;
import com.lanvimex.sorting.bean.SortingCategoryInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;
import com.lanvimex.sorting.bean.SortingTaskProductInfo;
import com.lanvimex.sorting.constant.Constant;
import com.lanvimex.sorting.databinding.SortingWeightActivityBinding;
import com.lanvimex.sorting.ui.sorting_detail.SortingDetailActivity;
import com.lanvimex.sorting.utils.DateUtils;
import com.lanvimex.sorting.widget.CustomerCheckPopupWindow;
import com.lanvimex.sorting.widget.MyDividerItemDecoration;
import com.lanvimex.sorting.widget.MyListPopupWindow;
import com.lanvimex.sorting.widget.WidgetUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SortingWeightActivity extends BaseBindVMActivity<SortingWeightActivityBinding, SortingWeightViewModel> implements View.OnClickListener {
    /**
     * Read from the "isWeight" intent extra. It picks the title text, is sent as the "isWeigh"
     * query flag, and becomes weightType 1 (true) or 2 (false) for the detail screen.
     */
    private boolean isWeight = false;
    private SortingCategoryCheckedAdapter categoryAdapter = null;
    private SortingExpandAdapter productAdapter = null;
    /**
     * Both lists are handed by reference to the adapters in initAdapter, so they are only cleared
     * and refilled in place, never replaced.
     */
    private final List<SortingTaskProductInfo> productList = new ArrayList<>();
    private final List<SortingCategoryInfo> categoryList = new ArrayList<>();
    /**
     * SKU ids of every ticked product, rebuilt by getSelList. It is kept across reloads, so an id
     * ticked before a reload is ticked again if it comes back, and it is passed on as "skuIds".
     */
    private final ArrayList<String> selList = new ArrayList<>();
    /**
     * Stays null until the first non-empty category list arrives and then keeps the last chosen id
     * across reloads.
     */
    private String selCategoryId = null;
    /**
     * Popup position of the chosen line, where 0 means "all". The real line is at lineIndex - 1 in
     * viewModel.lineList because the popup puts "all" first.
     */
    private int lineIndex = 0;
    /**
     * -1 means no status filter. Otherwise it is the status popup index minus one, and the value 3
     * is sent as status 1 plus needZero.
     */
    private int status = -1;
    private int orderIndex = 0;
    /**
     * Comma-joined group ids from the customer popup. A value with a comma is sent as
     * customerGroupIds, a single id as customerGroupId.
     */
    private String customerIds = null;
    /**
     * Created on first open and then reused, so the ticks in the popup persist between openings.
     */
    private CustomerCheckPopupWindow checkPopupWindow = null;

    @Override
    protected SortingWeightActivityBinding initBinding() {
        return SortingWeightActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        // Both must run before the observers are registered, because every observer below writes
        // to productAdapter or categoryAdapter, which initAdapter creates.
        initClick();
        initAdapter();

        viewModel.error.observe(this, this::showToast);
        viewModel.loading.observe(this, isLoading -> {
            if (isLoading) {
                showLoadingDialog("");
            } else {
                dismissLoadDialog();
            }
        });
        // A true value reloads categories, and that reloads products through the categoryList
        // observer.
        viewModel.isRefresh.observe(this, isRefresh -> {
            if (isRefresh) {
                viewModel.getCategory(isWeight);
            }
        });
        viewModel.data.observe(this, new Observer<List<SortingTaskProductInfo>>() {
            @Override
            public void onChanged(List<SortingTaskProductInfo> infoList) {
                productList.clear();
                if (infoList.isEmpty()) {
                    binding.emptyLlView.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyLlView.setVisibility(View.GONE);
                    productList.addAll(infoList);
                    // The show-image flag is stored only on the first group. The switch listener
                    // in initClick likewise updates only element 0.
                    productList.get(0).setShowImg(binding.sortingImgCheck.isChecked());
                }
                // Counts SKU rows over all groups for the title. For example, groups holding 3 and
                // 2 products give "(5)".
                int num = 0;
                for (SortingTaskProductInfo info : productList) {
                    num = num + info.getProducts().size();
                    for (SortingTaskProductDetailInfo item : info.getProducts()) {
                        // New rows start ticked when select-all is on or when their SKU id was
                        // ticked before the reload. getSelList then drops ids that are no longer
                        // present.
                        if (binding.sortingAllCheck.isChecked() || selList.contains(item.getProductSkuId())) {
                            item.setCheck(true);
                        }
                    }
                }
                getSelList();
                // Jumps back to the top so a new result set is not shown from the old scroll
                // offset.
                Objects.requireNonNull(binding.recyclerView.getLayoutManager()).scrollToPosition(0);
                binding.sortingCheckNum.setText(String.valueOf(selList.size()));
                productAdapter.notifyDataSetChanged();
                String str = isWeight ? getString(R.string.weight_product_sorting) : getString(R.string.product_sorting);
                binding.titleLayout.tvTitle.setText(str + "(" + num + ")");
            }
        });

        viewModel.categoryList.observe(this, new Observer<List<SortingCategoryInfo>>() {
            @Override
            public void onChanged(List<SortingCategoryInfo> infoList) {
                categoryList.clear();
                if (infoList.isEmpty()) {
                    binding.notData.setVisibility(View.VISIBLE);
                } else {
                    binding.notData.setVisibility(View.GONE);
                    categoryList.addAll(infoList);

                    // On the first load the first category is chosen. Later loads re-tick the
                    // category with the stored id, and if none matches, nothing is ticked but
                    // selCategoryId still filters the query.
                    if (TextUtils.isEmpty(selCategoryId)) {
                        categoryList.get(0).setCheck(true);
                        selCategoryId = categoryList.get(0).getProductCategoryId();
                    } else {
                        for (SortingCategoryInfo item : infoList) {
                            if (selCategoryId.equals(item.getProductCategoryId())) {
                                item.setCheck(true);
                            }
                        }
                    }
                }
                categoryAdapter.notifyDataSetChanged();
                // Runs even when the category list is empty, so products are still requested with
                // whatever category id is stored.
                getData();
            }
        });

    }

    @Override
    protected void initData() {
        isWeight = getIntent().getBooleanExtra("isWeight", false);
        String str = isWeight ? getString(R.string.weight_product_sorting) : getString(R.string.product_sorting);
        binding.titleLayout.tvTitle.setText(str);

        binding.sortingImgCheck.setChecked(SharePreferenceUtils.getBoolean("sorting_show_img"));

        String startDate = SharePreferenceUtils.getString("sorting_date_start");
        String endDate = SharePreferenceUtils.getString("sorting_date_end");
        if (TextUtils.isEmpty(startDate)) {
            startDate = DateUtils.getCurrentDate();
        }
        if (TextUtils.isEmpty(endDate)) {
            endDate = DateUtils.getCurrentDate();
        }
        binding.tvStartDate.setText(startDate);
        binding.tvEndDate.setText(endDate);

        viewModel.getLineData();
        viewModel.getCustomerGroups();
        viewModel.getOrderAttributes();
    }

    /**
     * Turns the current filter fields into the request map. Optional keys are added only when a
     * filter is set, so "all" choices leave them out entirely.
     */
    private void getData() {
        String sortingIds = SharePreferenceUtils.getString("sorting_date_ids");
        String productName = Objects.requireNonNull(binding.tvGoodsName.getText()).toString().trim();
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("sortingIds", sortingIds);
        param.put("isWeigh", isWeight);
        if (!TextUtils.isEmpty(productName)) {
            param.put("productName", productName);
        }
        if (!TextUtils.isEmpty(selCategoryId)) {
            param.put("firstCategoryIds", selCategoryId);
        }
        if (status != -1) {
            // Trace: status popup index 0 gives status -1 and nothing is sent. Index 2 gives
            // status 1, sent as 1. Index 4 gives status 3, sent as status 1 with needZero true.
            param.put("status", status == 3 ? 1 : status);
        }
        if (status == 3) {
            param.put("needZero", true);
        }
        // Example: lineIndex 2 picks lineList.get(1). The null check skips the filter when lines
        // have not loaded.
        if (lineIndex != 0 && viewModel.lineList.getValue() != null) {
            param.put("lineId", viewModel.lineList.getValue().get(lineIndex - 1).getLineId());
        }
        if (orderIndex != 0 && viewModel.orderAttributeList.getValue() != null) {
            param.put("orderAttributeId", viewModel.orderAttributeList.getValue().get(orderIndex - 1).getSystemSettingId());
        }
        if (!TextUtils.isEmpty(customerIds)) {
            if (customerIds.contains(",")) {
                param.put("customerGroupIds", customerIds);
            } else {
                param.put("customerGroupId", customerIds);
            }
        }
        viewModel.getSortingTaskList(param);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getCategory(isWeight);
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_start_date) {
            setDate(true);
        } else if (id == R.id.tv_end_date) {
            setDate(false);
        } else if (id == R.id.btn_today) {
            String currentDate = DateUtils.getCurrentDate();
            binding.tvStartDate.setText(currentDate);
            binding.tvEndDate.setText(currentDate);
            binding.btnToday.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.btnTomorrow.setTextColor(ContextCompat.getColor(this, R.color.primary));
            binding.btnToday.setBackgroundResource(R.drawable.gray_button);
            binding.btnTomorrow.setBackgroundResource(R.drawable.gray_button_normal);
            getStoringIds();
        } else if (id == R.id.btn_tomorrow) {
            String afterDate = DateUtils.afterDay();
            binding.tvStartDate.setText(afterDate);
            binding.tvEndDate.setText(afterDate);
            binding.btnToday.setTextColor(ContextCompat.getColor(this, R.color.primary));
            binding.btnTomorrow.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.btnToday.setBackgroundResource(R.drawable.gray_button_normal);
            binding.btnTomorrow.setBackgroundResource(R.drawable.gray_button);
            getStoringIds();
        } else if (id == R.id.tv_start_time) {
            setTime(true);
        } else if (id == R.id.tv_end_time) {
            setTime(false);
        } else if (id == R.id.sorting_spinner_line) {
            List<String> list = new ArrayList<>();
            if (viewModel.lineList.getValue() != null) {
                list.addAll(viewModel.lineList.getValue().stream().map(LineInfo::getLineName).collect(Collectors.toList()));
            }
            // "all" is inserted at position 0 so popup indexes line up with the lineIndex - 1
            // lookup in getData.
            list.add(0, getString(R.string.all));

            showSortingPop(0, view, list);
        } else if (id == R.id.sorting_spinner_status) {
            // The status entries are used as they are, so their first entry acts as "all": index 0
            // becomes status -1 and a blank label.
            showSortingPop(1, view, Arrays.asList(Constant.SORTING_STATUS));
        } else if (id == R.id.sorting_spinner_order) {
            List<String> list = new ArrayList<>();
            if (viewModel.orderAttributeList.getValue() != null) {
                list.addAll(viewModel.orderAttributeList.getValue().stream().map(OrderAttributeInfo::getSettingValue).collect(Collectors.toList()));
            }
            list.add(0, getString(R.string.all));

            showSortingPop(2, view, list);
        } else if (id == R.id.sorting_spinner_user) {
            showCustomerPop(view);
        } else if (id == R.id.img_close) {
            String spName = Objects.requireNonNull(binding.tvGoodsName.getText()).toString().trim();
            // An already empty name field returns early, avoiding a reload that would change
            // nothing.
            if (TextUtils.isEmpty(spName)) {
                return;
            }
            binding.tvGoodsName.setText("");
            getData();
        } else if (id == R.id.btn_search) {
            getData();
        } else if (id == R.id.btn_sorting) {
            sorting();
        }
    }

    /**
     * Needs at least one loaded product and one ticked SKU, otherwise it shows a toast.
     * selCategoryId may still be null when put in the intent.
     */
    private void sorting() {
        if (productList.isEmpty()) {
            showToast(getString(R.string.not_sorting_data));
            return;
        }
        if (selList.isEmpty()) {
            showToast(getString(R.string.product_sorting_sel));
            return;
        }

        Intent intent = new Intent(this, SortingDetailActivity.class);
        intent.putExtra("categoryId", selCategoryId);
        intent.putExtra("weightType", isWeight ? 1 : 2);
        // A line id is passed only when a specific line is chosen, using the same offset as
        // getData.
        if (lineIndex != 0 && viewModel.lineList.getValue() != null) {
            intent.putExtra("lineId", viewModel.lineList.getValue().get(lineIndex - 1).getLineId());
        }
        intent.putStringArrayListExtra("skuIds", selList);
        openIntent(intent);
    }

    /**
     * Saves the shown dates so initData restores them next time. It then expands the start to end
     * range into a list of dates for getSortingTask.
     */
    private void getStoringIds() {
        String beginTime = binding.tvStartDate.getText().toString();
        String endTime = binding.tvEndDate.getText().toString();
        SharePreferenceUtils.putString("sorting_date_start", beginTime);
        SharePreferenceUtils.putString("sorting_date_end", endTime);

        List<String> dateList = DateUtils.getBetweenDates(beginTime, endTime);
        viewModel.getSortingTask(dateList);
    }

    private void initAdapter() {
        categoryAdapter = new SortingCategoryCheckedAdapter(R.layout.category_sorting_checked_item, categoryList);
        binding.recyclerCategory.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerCategory.addItemDecoration(new MyDividerItemDecoration(RecyclerView.VERTICAL));
        binding.recyclerCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the category already ticked does nothing, so no reload happens.
                SortingCategoryInfo info = categoryList.get(position);
                if (info.isCheck()) {
                    return;
                }
                info = categoryList.get(position);
                selCategoryId = info.getProductCategoryId();
                // Keeps the selection single: only the tapped position stays ticked.
                for (int i = 0; i < categoryList.size(); i++) {
                    categoryList.get(i).setCheck(i == position);
                }
                categoryAdapter.notifyDataSetChanged();
                getData();
            }
        });

        productAdapter = new SortingExpandAdapter(this, productList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(productAdapter);
        // Called by the product adapter after a row is toggled. It rebuilds selList and updates
        // the ticked-count label.
        productAdapter.setSortingItemClickListener(() -> {
            getSelList();
            binding.sortingCheckNum.setText(String.valueOf(selList.size()));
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
        binding.btnSorting.setOnClickListener(this);

        binding.sortingImgCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the switch state that initData reads back into sortingImgCheck.
                SharePreferenceUtils.putBoolean("sorting_show_img", isChecked);
                if (!productList.isEmpty()) {
                    productList.get(0).setShowImg(isChecked);
                    productAdapter.notifyDataSetChanged();
                }
            }
        });

        // Applies the new state to every SKU in every group and then rebuilds selList. When
        // unchecked, the label shows "0", which matches the now empty selList.
        binding.sortingAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                for (SortingTaskProductInfo item : productList) {
                    for (SortingTaskProductDetailInfo info : item.getProducts()) {
                        info.setCheck(isChecked);
                    }
                }
                productAdapter.notifyDataSetChanged();
                getSelList();
                binding.sortingCheckNum.setText(isChecked ? String.valueOf(selList.size()) : "0");
            }
        });
    }

    /**
     * 选择日期
     *
     * @param isStart 是否开始时间
     */
    private void setDate(final boolean isStart) {
        // Both dates are captured when the dialog opens, and the callback compares against these
        // captured values rather than the fields' values at pick time.
        String start = binding.tvStartDate.getText().toString();
        String end = binding.tvEndDate.getText().toString();
        String showDate = isStart ? start : end;
        WidgetUtils.getDatePickerDialog(this, showDate, new WidgetUtils.WidgetChange() {
            @Override
            public void showData(final String result) {
                if (isStart) {
                    // A true result from isBeforeDate rejects the pick with a toast and leaves the
                    // field and the task list unchanged. Only accepted dates reach getStoringIds.
                    boolean isBefore = DateUtils.isBeforeDate(result, end);
                    if (isBefore) {
                        showToast(getString(R.string.date_gt));
                        return;
                    }
                    binding.tvStartDate.setText(result);
                } else {
                    boolean isBefore = DateUtils.isBeforeDate(start, result);
                    if (isBefore) {
                        showToast(getString(R.string.date_lt));
                        return;
                    }
                    binding.tvEndDate.setText(result);
                }
                getStoringIds();
            }
        });
    }

    /**
     * 选择时间
     *
     * @param isStart 是否开始时间
     */
    private void setTime(final boolean isStart) {
        // Same flow as setDate, applied to the time fields.
        String start = binding.tvStartTime.getText().toString();
        String end = binding.tvEndTime.getText().toString();
        String showTime = isStart ? start : end;
        WidgetUtils.getTimePickerDialog(this, showTime, new WidgetUtils.WidgetChange() {
            @Override
            public void showData(final String result) {
                if (isStart) {
                    boolean isBefore = DateUtils.isBeforeTime(result, end);
                    if (isBefore) {
                        showToast(getString(R.string.time_gt));
                        return;
                    }
                    binding.tvStartTime.setText(result);
                } else {
                    boolean isBefore = DateUtils.isBeforeTime(start, result);
                    if (isBefore) {
                        showToast(getString(R.string.time_lt));
                        return;
                    }
                    binding.tvEndTime.setText(result);
                }
                // An accepted time sends both dates and both times to searchSellOrderIds instead
                // of calling getStoringIds or getData.
                String startDate = binding.tvStartDate.getText().toString();
                String endDate = binding.tvEndDate.getText().toString();
                String startTime = binding.tvStartTime.getText().toString();
                String endTime = binding.tvEndTime.getText().toString();
                viewModel.searchSellOrderIds(startDate, endDate, startTime, endTime);
            }
        });
    }

    /**
     * type chooses the filter: 0 for line, 1 for status, 2 for order attribute. Each pick stores
     * its index and reloads through getData.
     */
    private void showSortingPop(int type, View view, List<String> list) {
        final MyListPopupWindow listPopupWindow = new MyListPopupWindow(this, list, view.getWidth());
        listPopupWindow.setPopupClickListener(new MyListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int index, final String title) {
                // Index 0 is the "all" entry, so the spinner label is cleared instead of showing
                // that text.
                String str = index == 0 ? "" : title;
                if (type == 0) {
                    binding.sortingSpinnerLine.setText(str);
                    lineIndex = index;
                } else if (type == 1) {
                    binding.sortingSpinnerStatus.setText(str);
                    status = index - 1;
                } else if (type == 2) {
                    binding.sortingSpinnerOrder.setText(str);
                    orderIndex = index;
                }
                getData();
            }
        });
        listPopupWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
    }

    private void showCustomerPop(View view) {
        // Without loaded customer groups the popup cannot be built, so a toast is shown instead.
        if (viewModel.customerList.getValue() == null) {
            showToast(getString(R.string.not_data));
            return;
        }
        if (checkPopupWindow == null) {
            // A ticked header entry is placed before the groups. Groups are copied in only when
            // the popup is first built, so later changes to customerList do not reach it.
            CustomerGroupInfo groupInfo = new CustomerGroupInfo();
            groupInfo.setCustomerGroupName(getString(R.string.customer_group));
            groupInfo.setCheck(true);
            List<CustomerGroupInfo> customerList = new ArrayList<>();
            customerList.add(groupInfo);
            customerList.addAll(viewModel.customerList.getValue());

            checkPopupWindow = new CustomerCheckPopupWindow(this, customerList, view.getWidth());
            checkPopupWindow.setPopupClickListener(new CustomerCheckPopupWindow.PopupClickListener() {
                @Override
                public void onItemClick(String ids, String name) {
                    binding.sortingSpinnerUser.setText(name);
                    customerIds = ids;
                    getData();
                }
            });
        }
        checkPopupWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
    }

    /**
     * Collects ticked SKU ids in group order and then product order. Callers use its size for the
     * sortingCheckNum label.
     */
    private void getSelList() {
        selList.clear();
        for (SortingTaskProductInfo item : productList) {
            for (SortingTaskProductDetailInfo info : item.getProducts()) {
                if (info.isCheck()) {
                    selList.add(info.getProductSkuId());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the reused popup reference before the activity is torn down.
        checkPopupWindow = null;
        super.onDestroy();
    }
}
