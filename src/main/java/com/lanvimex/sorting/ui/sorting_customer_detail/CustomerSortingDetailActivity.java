/*
 * Runs the per-customer sorting screen: a list of customers on the left, a two-column grid of the
 * selected customer's products on the right, and an optional strip of box labels. Scale readings
 * arrive as "steelyard" broadcasts; updateValue turns each one into weightValue, and handleWeight
 * subtracts the basket tare, shows the result in the chosen unit and derives inputValue for the
 * selected product. Taps, dialogs and menus call view-model save, reset, box and print methods
 * with the shared arrayMap of filters, and the LiveData observers set up in initViewObservable
 * redraw the lists from the results. initData uses the adapters that initAdapter creates, so it
 * has to run after initViewObservable.
 */
package com.lanvimex.sorting.ui.sorting_customer_detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.base_ui.BaseBindVMActivity;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.CustomerBoxAdapter;
import com.lanvimex.sorting.adapter.CustomerDetailLeftAdapter;
import com.lanvimex.sorting.adapter.CustomerDetailRightAdapter;
import com.lanvimex.sorting.bean.BoxInfo;
import com.lanvimex.sorting.bean.CustomerEmployeeInfo;
import com.lanvimex.sorting.bean.CustomerSortingInfo;
import com.lanvimex.sorting.bean.PrintParam;
import com.lanvimex.sorting.bean.ProductRangeInfo;
import com.lanvimex.sorting.bean.ProductsInfo;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.bean.SortingFloatingInfo;
import com.lanvimex.sorting.databinding.CustomerSortingDetailActivityBinding;
import com.lanvimex.sorting.db.PrintKitHelper;
import com.lanvimex.sorting.db.SteelyardKitHelper;
import com.lanvimex.sorting.utils.AppUtils;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.utils.NumberUtils;
import com.lanvimex.sorting.widget.BasketListPopupWindow;
import com.lanvimex.sorting.widget.BoxOperationDialog;
import com.lanvimex.sorting.widget.CategoryChildCheckPopupWindow;
import com.lanvimex.sorting.widget.EditBasketDialog;
import com.lanvimex.sorting.widget.GridSpacingItemDecoration;
import com.lanvimex.sorting.widget.MyDividerItemDecoration;
import com.lanvimex.sorting.widget.MyListPopupWindow;
import com.lanvimex.sorting.widget.NumberKeyboardDialog;
import com.lanvimex.sorting.widget.SortingOperationDialog;
import com.lanvimex.sorting.widget.WidgetUtils;
import com.lanvimex.steelyard_library.Constant;
import com.lanvimex.steelyard_library.utils.ESCCommand;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 *  分拣客户详情
 */
public class CustomerSortingDetailActivity extends BaseBindVMActivity<CustomerSortingDetailActivityBinding, CustomerDetailViewModel> implements View.OnClickListener {
    /**
     * Registered in initViewObservable and unregistered in onDestroy; it is the only path by which
     * scale readings reach weightValue.
     */
    private SteelyardDataReceiver receiver = null;
    /**
     * The four dialogs are created the first time they are needed and then reused, so each
     * listener is attached once and reads fields such as selProduct when it fires rather than when
     * it is created.
     */
    private NumberKeyboardDialog numberKeyboardDialog = null;
    private EditBasketDialog editBasketDialog = null;
    private SortingOperationDialog sortingOperationDialog = null;
    private BoxOperationDialog boxOperationDialog = null;

    //左侧列表
    private CustomerDetailLeftAdapter leftAdapter = null;
    /**
     * Set only by bindLeftNotifyData; while it is null, getData loads nothing.
     */
    private CustomerSortingInfo selCustomer = null;
    /**
     * Replaced on every child-view click in the product grid; the keyboard, operation and box
     * handlers and handleWeight all act on whatever product was tapped last.
     */
    private ProductsInfo selProduct = null;

    //右侧列表
    private CustomerDetailRightAdapter rightAdapter = null;
    /**
     * The backing list of rightAdapter. The data observer clears and refills it in place so the
     * adapter keeps the same list reference.
     */
    private final List<ProductsInfo> rightData = new ArrayList<>();
    //左侧客户
    private final List<CustomerSortingInfo> leftData = new ArrayList<>();

    //箱号列表
    private final List<BoxInfo> boxData = new ArrayList<>();
    /**
     * Shows boxData; its click handler keeps exactly one entry checked and points selBox at it.
     */
    private CustomerBoxAdapter boxAdapter = null;
    //选中的箱号
    private BoxInfo selBox = null;

    /**
     * Built once, from the category list present on first open; later changes to categoryList do
     * not rebuild it.
     */
    private CategoryChildCheckPopupWindow checkPopupWindow = null;

    /**
     * Index into leftData of the highlighted customer; the data observer writes the loaded product
     * count back into this row.
     */
    private int selIndex = 0;
    /**
     * Taken from the launching intent; getData adds it as a filter only when it is non-empty.
     */
    private String lineId = null;
    //排序方式
    private int sortIndex = 0;
    //单位
    private int unitIndex = 1;
    //状态
    private int status = -1;

    //当前选中的分拣框(默认：不使用分拣框)
    private SortingBasketInfo currentBasket = null;
    //分拣称位数
    private int sortingWeighPlace = 2;
    //是否设置了分拣范围
    private boolean isSortingRange = false;
    //是否限制分拣范围百分比
    private boolean isLimitSortingRangePercentage = false;
    //是否启用装箱
    private boolean showBox = false;

    /**
     * Total basket tare: one basket's weight times the basket count, or zero when no basket
     * applies. handleWeight subtracts it from every reading.
     */
    private BigDecimal basketWeightValue = new BigDecimal(BigInteger.ZERO);
    /**
     * The latest scale reading as a plain decimal string after updateValue has converted it;
     * "0.00" until the first broadcast arrives.
     */
    private String weightValue = "0.00";
    /**
     * Quantity that handleWeight derives for selProduct. It prefills the keyboard and is used by
     * the quick-sort tap, and it is reset to zero when the customer changes.
     */
    private BigDecimal inputValue = BigDecimal.ZERO;

    /**
     * Shared query filters. getData rewrites some keys, the popups add or remove others, and the
     * same map goes to the save, reset and box calls so those calls can reload with the current
     * filters.
     */
    private final ArrayMap<String, Object> arrayMap = new ArrayMap<>();

    @Override
    protected CustomerSortingDetailActivityBinding initBinding() {
        return CustomerSortingDetailActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Clicks and adapters are set up before any observer is registered, so the first data emission
     * always finds rightAdapter, leftAdapter and boxAdapter in place.
     */
    @Override
    protected void initViewObservable() {
        initClick();
        initAdapter();
        receiver = new SteelyardDataReceiver();
        IntentFilter filter = new IntentFilter("steelyard");
        // On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so only
        // broadcasts from this app's own package reach it; older releases have no such flag.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        viewModel.loading.observe(this, isShow -> {
            if (isShow) {
                showLoadingDialog(getString(R.string.loading));
            } else {
                dismissLoadDialog();
            }
        });
        viewModel.error.observe(this, msg -> {
            showToast(msg);
        });
        // A new basket list resets the choice to "no basket", because the earlier selection may no
        // longer be in it; setBasketWeightValue then brings the tare back to zero and redraws the
        // reading.
        viewModel.basketList.observe(this, basketList -> {
            if (basketList != null) {
                currentBasket = null;
                binding.sortingSpinnerBasket.setText(getString(R.string.not_basket));
                setBasketWeightValue();
            }
        });
        // Code 4 shows a delete message, -1 stays silent and any other code shows a generic
        // success. Codes 3 and 4 also reload the basket list so the popup reflects the change.
        viewModel.successType.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                if (type == 4) {
                    showToast(getString(R.string.delete) + getString(R.string.success));
                } else if (type != -1) {
                    showToast(getString(R.string.success_operate));
                }
                if (type == 3 || type == 4) {
                    //操作分拣框 重新请求一次分拣框
                    viewModel.getSortingBasketList(getString(R.string.not_basket));
                }
            }
        });
        // Every product load ends the pull-to-refresh spinner and unchecks select-all. When
        // select-all was checked, that listener clears the choose flags on the old rows before
        // they are dropped.
        viewModel.data.observe(this, products -> {
            binding.swipeRefresh.setRefreshing(false);
            binding.sortingCheckAll.setChecked(false);
            rightData.clear();
            if (products == null || products.isEmpty()) {
                //没有数据
                binding.emptyView.setVisibility(View.VISIBLE);
                rightAdapter.notifyDataSetChanged();
                return;
            }
            binding.emptyView.setVisibility(View.GONE);
            //按照状态进行排序，状态为1的排在最后
            products.sort(Comparator.comparing(it -> it.getStatusId() == 1));
            rightData.addAll(products);
            // Updates the selected customer's count from the reloaded list, e.g. 12 products gives
            // "12" on that row.
            leftData.get(selIndex).setSortingNum(String.valueOf(rightData.size()));
            leftAdapter.notifyItemChanged(selIndex);
            List<String> skuIds = rightData.stream()
                    .map(ProductsInfo::getProductSkuId)
                    .collect(Collectors.toList());
            if (skuIds.isEmpty()) {
                rightAdapter.notifyDataSetChanged();
            } else {
                // Sku ids are joined with commas, e.g. "a,b,c". The grid is redrawn when
                // skuIdRangeMap answers rather than here.
                viewModel.getSortingRangePercentageList(String.join(",", skuIds));
            }
            binding.sortingDetailTvNum.setText(String.format("%s%s", getString(R.string.sorting_total_progress), viewModel.getProgressAll(leftData)));
            //过滤箱号
            if (showBox) {
                boxData.clear();
                boxData.addAll(viewModel.getProductBoxData(getString(R.string.box_num), rightData));
                if (selBox != null) {
                    for (int i = 0; i < boxData.size(); i++) {
                        BoxInfo boxInfo = boxData.get(i);
                        if (boxInfo.getBox().equals(selBox.getBox())) {
                            boxInfo.setCheck(true);
                            selBox = boxInfo;
                            break;
                        }
                    }
                } else {
                    //默认选中第一个
                    boxData.get(0).setCheck(true);
                    selBox = boxData.get(0);
                }
                boxAdapter.notifyDataSetChanged();
            }
        });
        // The map is keyed by sku id. The adapter uses it both to draw ranges and to answer
        // completedQuantityIsInSortingRangePercentage.
        viewModel.skuIdRangeMap.observe(this, new Observer<ArrayMap<String, ProductRangeInfo>>() {
            @Override
            public void onChanged(ArrayMap<String, ProductRangeInfo> stringProductRangeInfoArrayMap) {
                rightAdapter.setMapSkuRange(stringProductRangeInfoArrayMap);
                rightAdapter.notifyDataSetChanged();
            }
        });
        // Rows whose completed quantity is not above zero are never printed. If some are dropped,
        // the user first confirms a message with both counts, e.g. 5 rows with 2 zero gives
        // "filtered 2 … continue 3". The PC list is passed when the "sorting_pc_printed"
        // preference is on and printPCList is non-empty; requireNonNull throws if printPCList has
        // no value.
        viewModel.printLabel.observe(this, products -> {
            if (PrintKitHelper.getInstance(this).isConnect()) {
                boolean isPC = SharePreferenceUtils.getBoolean("sorting_pc_printed");
                List<PrintParam> lstWeightZero = products.stream()
                        .filter(item -> NumberUtils.isGtZero(item.getCompletedQuantity()))
                        .collect(Collectors.toList());
                if (products.size() != lstWeightZero.size()) {
                    int filterNumber = products.size() - lstWeightZero.size();
                    String title = getString(R.string.filter_zero_tip) + filterNumber + getString(R.string.item) + "," + getString(R.string.continue_print) + lstWeightZero.size() + getString(R.string.item);
                    WidgetUtils.messageDialog(this, title, new WidgetUtils.DialogChange() {
                        @Override
                        public void isConfirm() {
                            if (isPC && !Objects.requireNonNull(viewModel.printPCList.getValue()).isEmpty()) {
                                PrintKitHelper.getInstance(CustomerSortingDetailActivity.this).printStoring(lstWeightZero, viewModel.printPCList.getValue());
                            } else {
                                PrintKitHelper.getInstance(CustomerSortingDetailActivity.this).printStoring(lstWeightZero);
                            }
                        }
                    });
                } else {
                    if (isPC && !Objects.requireNonNull(viewModel.printPCList.getValue()).isEmpty()) {
                        PrintKitHelper.getInstance(this).printStoring(products, viewModel.printPCList.getValue());
                    } else {
                        PrintKitHelper.getInstance(this).printStoring(products);
                    }
                }
            } else {
                showToast(getString(R.string.printer_disconnect));
            }
        });
        // Box tags print only while the printer reports a connection; otherwise a toast is shown
        // and nothing is queued.
        viewModel.printBox.observe(this, boxCountList -> {
            if (PrintKitHelper.getInstance(this).isConnect()) {
                PrintKitHelper.getInstance(this).printBoxTag(getString(R.string.product_name), getString(R.string.sorting_number), getString(R.string.delivery_date), boxCountList);
            } else {
                showToast(getString(R.string.printer_disconnect));
            }
        });
    }

    /**
     * Reads the display unit, shows the starting reading, starts the scale, loads customers from
     * the intent and selects the first one, applies the range settings, then makes the first
     * product, category, basket and PC-print requests.
     */
    @Override
    protected void initData() {
        unitIndex = SharePreferenceUtils.getInt("steelyard_unit_show", 1);
        String unit = AppUtils.getWeightUnit(this)[unitIndex];
        binding.steelyardValue.setText(String.format("%s：%s", getString(R.string.read), weightValue + unit));
        binding.sortingDetailTvUnit.setText(unit);
        // showBox was already read from preferences by initAdapter, which runs inside
        // initViewObservable.
        binding.sortingAddBox.setVisibility(showBox ? View.VISIBLE : View.GONE);
        if (SteelyardKitHelper.getInstance(this).isConnect()) {
            SteelyardKitHelper.getInstance(this).readDataStart();
        } else {
            showToast(getString(R.string.steelyard_not_connect));
        }
        Intent intent = getIntent();
        lineId = intent.getStringExtra("lineId");
        String customerList = intent.getStringExtra("customerList");
        if (TextUtils.isEmpty(customerList)) {
            showToast(getString(R.string.not_data));
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            List<CustomerSortingInfo> list = JsonUtils.jsonToList(customerList, CustomerSortingInfo.class);
            //排一下序，已完成的排在后面
            list.sort(Comparator.comparing(it -> it.getProdCount() == it.getCompletedCount()));
            leftData.addAll(list);
            // The full parsed list is kept in the view model so that clearing a search can restore
            // it after leftData has been narrowed.
            viewModel.customerList.setValue(list);
            // Selects the first customer without loading; getData runs later in this method, after
            // the range settings are read.
            bindLeftNotifyData(0);
            binding.sortingDetailTvNum.setText(String.format("%s%s", getString(R.string.sorting_total_progress), viewModel.getProgressAll(leftData)));
        }

        SortingFloatingInfo sortingFloatingInfo = viewModel.getSortingFloating();
        if (sortingFloatingInfo != null) {
            // With no configured decimal places, quantities and weights round to 2 places.
            sortingWeighPlace = sortingFloatingInfo.getSortingWeighSkuDecimalPlace() == null ? 2 : sortingFloatingInfo.getSortingWeighSkuDecimalPlace();
            // Limiting by range percentage only counts when the range feature is switched on; both
            // flags must be true for inputConfirmSorting and the operation dialog to check bounds.
            if (sortingFloatingInfo.getOpenSortingRange()) {
                isLimitSortingRangePercentage = sortingFloatingInfo.getLimitSortingRangePercentage();
                isSortingRange = true;
            }
        }
        getData();
        viewModel.getCategory();
        //获取分拣框的列表
        viewModel.getSortingBasketList(getString(R.string.not_basket));
        viewModel.getPCPrintData();
    }

    /**
     * Builds the shared query map and reloads the product list. The map lives across calls, so
     * keys set elsewhere (category, customerEmployeeId) stay until removed. The same map goes to
     * the save, reset and box calls so they can reload with the same filters. Nothing is loaded
     * until bindLeftNotifyData has set selCustomer.
     */
    private void getData() {
        if (selCustomer == null) {
            binding.swipeRefresh.setRefreshing(false);
            return;
        }
        arrayMap.put("customerId", selCustomer.getCustomerId());
        arrayMap.put("basket", selCustomer.getBasket());
        // -1 means all statuses, so the key is dropped; any other value is translated by
        // getSortingStatusStr. Status 3 also sends needZero, which no other status does.
        if (status == -1) {
            arrayMap.remove("status");
        } else {
            arrayMap.put("status", viewModel.getSortingStatusStr(status));
        }
        if (status == 3) {
            arrayMap.put("needZero", true);
        } else {
            arrayMap.remove("needZero");
        }
        // lineId does not change for the life of the screen, so once added the key never needs
        // removing.
        if (!TextUtils.isEmpty(lineId)) {
            arrayMap.put("lineId", lineId);
        }
        //是否只看超出分拣范围的商品
        arrayMap.put("onlyLookOutOfRange", binding.sortingDetailRange.isChecked());
        //0= 默认排序 5 = 按订单顺序
        arrayMap.put("sortord", sortIndex == 1 ? 5 : 0);
        arrayMap.put("basket", selCustomer.getBasket());
        viewModel.getSortingProductList(arrayMap);
    }

    /**
     * Dispatches by view id. Popups reuse showSortingPop with a type code: 0 sort order, 1 unit, 2
     * sub-customer, 3 the "more" menu.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {//返回
            finish();
        } else if (id == R.id.sorting_detail_category) {//分类
            if (viewModel.categoryList.getValue() == null || viewModel.categoryList.getValue().isEmpty()) {
                showToast(getString(R.string.not_data));
            } else {
                showCategoryPop(v);
            }
        } else if (id == R.id.sorting_detail_sort) {//排序
            List<String> sortData = new ArrayList<>();
            sortData.add(getString(R.string.default_sort));
            sortData.add(getString(R.string.order_sort));
            showSortingPop(0, v, sortData);
        } else if (id == R.id.sorting_detail_ll_unit) {//单位
            // The index picked here becomes unitIndex, which handleWeight uses to choose the
            // conversion.
            showSortingPop(1, v, Arrays.asList(AppUtils.getWeightUnit(this)));
        } else if (id == R.id.sorting_spinner_basket) {//选择分拣框
            showBasket(v);
        } else if (id == R.id.tv_add) {//数量加
            addNum(true);
        } else if (id == R.id.tv_subtract) {//数量减
            addNum(false);
        } else if (id == R.id.img_close) {//清除搜索客户
            String content = Objects.requireNonNull(binding.tvName.getText()).toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            binding.tvName.setText("");
            leftData.clear();
            leftData.addAll(viewModel.customerList.getValue());
            bindLeftNotifyData(0);
            getData();
        } else if (id == R.id.sorting_add_box) {//添加箱号
            addBox();
        } else if (id == R.id.btn_search) {//搜索客户
            String keyword = Objects.requireNonNull(binding.tvName.getText()).toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                showToast(getString(R.string.input_query_customer));
                return;
            }
            // Searches within the current leftData, so a second search narrows the previous result
            // instead of the full list.
            List<CustomerSortingInfo> filterData = viewModel.getSearchData(keyword, leftData);
            if (filterData.isEmpty()) {
                showToast(getString(R.string.not_query_customer));
                return;
            }
            leftData.clear();
            leftData.addAll(filterData);
            bindLeftNotifyData(0);
            getData();
        } else if (id == R.id.sorting_detail_sub_customer) {//子客户
            // Entry 0 of the popup is a "sub customers" placeholder that clears the filter, so
            // popup index i stands for employee i-1.
            if (selCustomer == null || selCustomer.getCustomerEmployees().isEmpty()) {
                showToast(getString(R.string.customer_not_sub));
                return;
            }
            List<String> subList = viewModel.getSubCustomerList(selCustomer.getCustomerEmployees());
            subList.add(0, getString(R.string.sub_customers));
            showSortingPop(2, v, subList);
        } else if (id == R.id.sorting_btn_more) {//标记缺货、重置、标记箱号
            List<String> moreData = new ArrayList<>();
            //分拣失败
            moreData.add(getString(R.string.mark_shortage));
            //重置
            moreData.add(getString(R.string.batch_reset));
            if (showBox) {//是否启用装箱号
                //标记箱号
                moreData.add(getString(R.string.mark_box));
            }
            showSortingPop(3, v, moreData);
        } else if (id == R.id.sorting_btn_batch_print) {//批量打印
            // Which rows count as eligible depends on the mode passed to getChooseProduct: 3 for
            // printing here, 0 for sorting below.
            List<ProductsInfo> lstChecked = viewModel.getChooseProduct(3, rightData);
            if (lstChecked.isEmpty()) {
                showToast(getString(R.string.choose_one));
                return;
            }
            String msg = getString(R.string.all_total) + lstChecked.size() + getString(R.string.print_sure);
            // Type 1 makes the confirmed action print rather than save.
            showConfirmDialog(msg, 1, lstChecked);
        } else if (id == R.id.sorting_btn) {//批量分拣
            List<ProductsInfo> lstChecked = viewModel.getChooseProduct(0, rightData);
            if (lstChecked.isEmpty()) {
                showToast(getString(R.string.choose_one_not_sorting));
                return;
            }
            String msg = getString(R.string.all_total) + lstChecked.size() + getString(R.string.sorting_sure);
            showConfirmDialog(msg, 0, lstChecked);
        }
    }


    /**
     * Keeps the basket count shown in tvNum between 0 and 5 inclusive. The count is parsed back
     * from the text, so tvNum must always hold a plain integer.
     */
    private void addNum(boolean add) {
        int showSum = Integer.parseInt(binding.tvNum.getText().toString());
        if (add) {
            if (showSum == 5) {
                showToast(getString(R.string.max_5));
                return;
            }
            showSum += 1;
        } else {
            if (showSum == 0) {
                showToast(getString(R.string.min_0));
                return;
            }
            showSum -= 1;
        }
        binding.tvNum.setText(String.valueOf(showSum));
        //重新计算分拣框数量
        setBasketWeightValue();
    }


    /**
     * position is both the selection mode for getChooseProduct and, plus 2, the confirm type: 0
     * becomes shortage (2), 1 reset (3), 2 box marking (4).
     */
    private void showPopMore(int position) {
        List<ProductsInfo> lstChecked = viewModel.getChooseProduct(position, rightData);
        String error = null;
        String msg = null;
        if (position == 0) {//分拣失败
            error = getString(R.string.choose_one_not_sorting);
            msg = getString(R.string.all_total) + lstChecked.size() + getString(R.string.shortage_sure);
        } else if (1 == position) {//重置
            error = getString(R.string.choose_one_sorting_product);
            msg = getString(R.string.all_total) + lstChecked.size() + getString(R.string.reset_sure);
        } else if (2 == position) {//标记箱号
            error = getString(R.string.choose_one_box_product);
            msg = getString(R.string.all_total) + lstChecked.size() + getString(R.string.box_sure);
        }
        // An empty selection shows that mode's own hint and opens no dialog.
        if (lstChecked.isEmpty()) {
            showToast(error);
            return;
        }
        showConfirmDialog(msg, position + 2, lstChecked);
    }


    /**
     * Nothing is sent until the user confirms. Types: 0 batch sort, 1 print, 2 mark shortage, 3
     * reset, 4 mark box. Saves, resets and box marks pass arrayMap so the list reloads with the
     * current filters.
     */
    private void showConfirmDialog(String msg, int type, List<ProductsInfo> lstChecked) {
        WidgetUtils.messageDialog(this, msg, new WidgetUtils.DialogChange() {
            @Override
            public void isConfirm() {
                if (type == 0) {
                    //全部分拣
                    viewModel.saveBatch(false, selCustomer, lstChecked, arrayMap);
                } else if (type == 1) {
                    //打印
                    viewModel.print(1, selCustomer, lstChecked);
                } else if (type == 2) {
                    //分拣失败
                    viewModel.saveBatch(true, selCustomer, lstChecked, arrayMap);
                } else if (type == 3) {
                    //重置
                    List<String> lstIds = lstChecked.stream()
                            .map(ProductsInfo::getSortingProdId)
                            .collect(Collectors.toList());
                    // Resets take one comma-joined id string, e.g. "11,12".
                    viewModel.resetBatch(String.join(",", lstIds), arrayMap);
                } else if (type == 4) {
                    //标记箱号
                    List<String> lstIds = lstChecked.stream()
                            .map(ProductsInfo::getSortingProdId)
                            .collect(Collectors.toList());
                    // Marks every selected row with the currently selected box label, so selBox
                    // must already be set; the data observer sets it whenever boxes are enabled.
                    viewModel.addBox(String.join(",", lstIds), selBox.getBox(), arrayMap);
                }
            }
        });
    }

    /**
     * Computes everything from weightValue and basketWeightValue. Example: reading 3.50, tare
     * 0.40, net 3.10; unitIndex 0 shows 6.20. inputValue comes from the net value, not the
     * displayed one, so it does not depend on the display unit.
     */
    private void handleWeight() {
        //判断是否使用分拣框
        boolean isSortingBasket = NumberUtils.isGtZero(basketWeightValue);
        if (isSortingBasket) {
            binding.sortingLlBasket.setVisibility(View.VISIBLE);
            // The tare line is always labelled in kg and rounded to sortingWeighPlace.
            String basketWeight = NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, basketWeightValue).toString() + getString(R.string.kg);
            binding.sortingBasketTv.setText(basketWeight);
        } else {
            binding.sortingLlBasket.setVisibility(View.GONE);
            binding.sortingBasketTv.setText("");
        }
        String unit = AppUtils.getWeightUnit(this)[unitIndex];
        // The label changes from the raw reading to net weight whenever a tare is subtracted.
        String label = getString(isSortingBasket ? R.string.net_weight : R.string.read);
        //读数减去分拣框重量
        BigDecimal netValue = NumberUtils.subtract(new BigDecimal(weightValue), basketWeightValue);
        //按所选单位换算展示的值
        BigDecimal newValue = netValue;
        if (unitIndex == 0) {
            //斤
            newValue = NumberUtils.multiply(netValue, new BigDecimal(2));
        } else if (unitIndex == 2) {
            // Units 2 and 3 divide by their constants at scale 6 before the value is rounded for
            // display.
            newValue = NumberUtils.divide(6, netValue, Constant.SMJ_VALUE);
        } else if (unitIndex == 3) {
            newValue = NumberUtils.divide(6, netValue, Constant.BANG_VALUE);
        }
        binding.steelyardValue.setText(String.format("%s：%s", label, NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, newValue).toString() + unit));
        if (selProduct == null) return;
        //规格通过称计算
        if (selProduct.isWeigh()) {
            BigDecimal quantity;
            quantity = NumberUtils.multiply(netValue, viewModel.getWeightInfoList(selProduct.getSortingUnitId()));
            inputValue = NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, quantity);
        } else {
            //规格通过现货，不用计算
            inputValue = NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, selProduct.getPlannedQuantity());
        }
    }


    /**
     * The tare is zero when no basket is chosen, the entry has no id or weight, or the count is 0.
     * For a weightTypeId 0 basket the weight is halved to 3 places: "1.2" with 2 baskets gives
     * 0.600 × 2 = 1.200.
     */
    private void setBasketWeightValue() {
        int num = Integer.parseInt(binding.tvNum.getText().toString());
        //存在分拣框且个数大于0
        if (currentBasket == null || currentBasket.getSortingBasketId() == null || TextUtils.isEmpty(currentBasket.getWeight()) || num <= 0) {
            basketWeightValue = BigDecimal.ZERO;
        } else {
            BigDecimal value = new BigDecimal(currentBasket.getWeight());
            //0斤   转成公斤
            if (currentBasket.getWeightTypeId() == 0) {
                value = NumberUtils.divide(3, value, new BigDecimal(2));
            }
            //总个数*重量
            LogUtil.e(value.toString());
            basketWeightValue = value.multiply(BigDecimal.valueOf(num));
        }
        // Redraws at once so the new tare shows in the reading and in inputValue.
        handleWeight();
    }


    /**
     * Refuses products with status 1 and a zero completed quantity. handleWeight runs first so the
     * prefill reflects the current reading for this product.
     */
    private void showKeyboard() {
        if (selProduct.getStatusId() == 1 && NumberUtils.isZero(selProduct.getCompletedQuantity())) {
            showToast(selProduct.getCustomerProductName() + getString(R.string.shortage_sorting_end));
            return;
        }
        handleWeight();
        if (numberKeyboardDialog == null) {
            numberKeyboardDialog = new NumberKeyboardDialog();
            numberKeyboardDialog.setKeyboardListener(new NumberKeyboardDialog.NumberKeyboardListener() {
                @Override
                public void numberConfirm(boolean isEdit, String number) {
                    // Zero or negative entries are rejected with a toast; accepted ones are
                    // rounded to sortingWeighPlace before the range check.
                    if (NumberUtils.isGtZero(number)) {
                        inputConfirmSorting(isEdit, NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, new BigDecimal(number)));
                    } else {
                        LogUtil.showToastB(getString(R.string.sorting_gt));
                    }
                }
            });
        }
        String inputStr = "";
        // Only weighed products with a positive reading get a prefill; the rest open with an empty
        // field.
        if (selProduct.isWeigh() && NumberUtils.isGtZero(inputValue)) {
            inputStr = inputValue.toPlainString();
        }
        numberKeyboardDialog.showDialog(this, true, inputStr);
    }


    /**
     * Checks bounds only when both range flags are set. Element 0 of the returned pair is the
     * minimum and element 1 the maximum. Example: bounds 9 and 11 with 0 completed; 8.5 is refused
     * unless editing, 11.2 is always refused.
     */
    private void inputConfirmSorting(boolean isEdit, BigDecimal actualQuantity) {
        //1、判断是否配置了分拣范围
        if (isSortingRange && isLimitSortingRangePercentage) {

            BigDecimal[] sortQuantity = rightAdapter.completedQuantityIsInSortingRangePercentage(selProduct.getPlannedQuantity(), selProduct.getProductSkuId());

            //已经完成的数量加上本次的数量
            BigDecimal completedQuantity = NumberUtils.add(selProduct.getCompletedQuantity(), actualQuantity);

            //非编辑时，小于最小范围
            boolean isEditNum = !isEdit && NumberUtils.isGt(sortQuantity[0], completedQuantity);
            if (isEditNum) {
                LogUtil.showToastB(getString(R.string.sorting_min_range));
                return;
            }
            //判断已完成的数量加物体的重量大于最大范围
            boolean maxRange = NumberUtils.isGt(completedQuantity, sortQuantity[1]);
            if (maxRange) {
                LogUtil.showToastB(getString(R.string.sorting_max_range));
                return;
            }
        }
        // The keyboard closes only after the range check passes, so a refused value can be
        // corrected in place.
        if (numberKeyboardDialog != null) numberKeyboardDialog.dismiss();
        // Edits and products with status 1 go through saveOperation marked complete. sortingWay is
        // 1 when nothing was completed yet, otherwise 3. The local map holds the request and
        // this.arrayMap carries the reload filters.
        if (isEdit || selProduct.getStatusId() == 1) {
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            arrayMap.put("sortingProdId", selProduct.getSortingProdId());
            //新的重量
            arrayMap.put("actualQuantity", actualQuantity);
            //称、直接
            arrayMap.put("sortingWay", NumberUtils.isZero(selProduct.getCompletedQuantity()) ? 1 : 3);
            //直接完成
            arrayMap.put("sortingComplete", true);
            viewModel.saveOperation(arrayMap, this.arrayMap, selCustomer, selProduct);
        } else {
            //保存一次
            sortingCurrent(false, actualQuantity);
        }
    }

    /**
     * Overwrites the shown product's completed quantity with the given amount before sending it as
     * a one-item batch; isFail marks the item as a shortage.
     */
    private void sortingCurrent(boolean isFail, BigDecimal actualQuantity) {
        List<ProductsInfo> lst = new ArrayList<>();
        selProduct.setCompletedQuantity(actualQuantity);
        lst.add(selProduct);
        viewModel.saveBatch(isFail, selCustomer, lst, arrayMap);
    }


    /**
     * A new popup is built on every open from the current basket list. Type 0 selects the basket,
     * 1 edits the entry at index, and any other type opens an empty form for a new basket.
     */
    private void showBasket(View parent) {
        BasketListPopupWindow basketListPopupWindow = new BasketListPopupWindow(this, viewModel.basketList.getValue());
        basketListPopupWindow.setPopupClickListener(new BasketListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int index, int type) {
                if (type == 0) {
                    currentBasket = Objects.requireNonNull(viewModel.basketList.getValue()).get(index);
                    // The label adds the weight and its unit text only when the basket has a
                    // weight.
                    String content = currentBasket.getName() + (TextUtils.isEmpty(currentBasket.getWeight()) ? "" : "　" + currentBasket.getWeight() + currentBasket.getWeightTypeText());
                    binding.sortingSpinnerBasket.setText(content);
                    setBasketWeightValue();
                } else {
                    showAddBasket(type == 1 ? Objects.requireNonNull(viewModel.basketList.getValue()).get(index) : null);
                }
            }
        });
        basketListPopupWindow.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);

    }

    private void showAddBasket(SortingBasketInfo basket) {
        if (editBasketDialog == null) {
            editBasketDialog = new EditBasketDialog();
            editBasketDialog.setEditBasketListener(new EditBasketDialog.EditBasketListener() {
                @Override
                public void onConfirm(String id, String name, String weight, int weightTypeId) {
                    // Operation 0 adds a basket when the dialog returns no id, 1 updates an
                    // existing one and 2 deletes.
                    viewModel.operateSortingBasket(id == null ? 0 : 1, id, name, weight, weightTypeId);
                }

                @Override
                public void onDelete(String id) {
                    viewModel.operateSortingBasket(2, id, null, null, 0);
                }
            });
        }
        editBasketDialog.showDialog(this, basket);
    }

    /**
     * The unit popup is half the anchor's width; the "more" menu (type 3) opens above its anchor
     * and the others drop below.
     */
    private void showSortingPop(int type, View parent, List<String> dataList) {
        int width = type == 1 ? parent.getWidth() / 2 : parent.getWidth();
        MyListPopupWindow popupWindow = new MyListPopupWindow(this, dataList, width);
        popupWindow.setPopupClickListener(new MyListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int index, String itemStr) {
                if (type == 0) {
                    binding.sortingDetailSort.setText(itemStr);
                    sortIndex = index;
                    getData();
                } else if (type == 1) {
                    binding.sortingDetailTvUnit.setText(itemStr);
                    unitIndex = index;
                    handleWeight();
                } else if (type == 2) {
                    binding.sortingDetailSubCustomer.setText(itemStr);
                    // The employee filter is cleared first, so picking the placeholder at index 0
                    // leaves no sub-customer filter.
                    arrayMap.remove("customerEmployeeId");
                    if (index != 0 && !selCustomer.getCustomerEmployees().isEmpty()) {
                        CustomerEmployeeInfo customerEmployee = selCustomer.getCustomerEmployees().get(index - 1);
                        arrayMap.put("customerEmployeeId", customerEmployee.getCustomerEmployeeId());
                    }
                    getData();
                } else if (type == 3) {
                    showPopMore(index);
                }
            }
        });
        if (type == 3) {
            popupWindow.showTopLocation(parent);
        } else {
            popupWindow.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);
        }
    }

    private void showCategoryPop(View parent) {
        if (checkPopupWindow == null) {
            checkPopupWindow = new CategoryChildCheckPopupWindow(this, viewModel.categoryList.getValue());
            checkPopupWindow.setPopupClickListener(new CategoryChildCheckPopupWindow.PopupClickListener() {
                @Override
                public void onItemClick(String firstId, String childrenId, String text) {
                    // An empty text shows "all". An empty first id drops both category keys; a
                    // child id is sent only when it is non-empty.
                    if (TextUtils.isEmpty(text)) {
                        binding.sortingDetailCategory.setText(getString(R.string.all));
                    } else {
                        binding.sortingDetailCategory.setText(text);
                    }
                    if (TextUtils.isEmpty(firstId)) {
                        arrayMap.remove("firstCategoryIds");
                        arrayMap.remove("secondCategoryIds");
                    } else {
                        arrayMap.put("firstCategoryIds", firstId);
                    }
                    if (TextUtils.isEmpty(childrenId)) {
                        arrayMap.remove("secondCategoryIds");
                    } else {
                        arrayMap.put("secondCategoryIds", childrenId);
                    }
                    getData();
                }
            });

        }
        checkPopupWindow.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);
    }

    /**
     * Actions: 0 marks a shortage with zero quantity, 1 completes directly, 2 records a partial
     * amount, 3 resets, 4 prints value copies. Only the maximum bound is checked here.
     */
    private void showOperation(String name, int status) {
        if (sortingOperationDialog == null) {
            sortingOperationDialog = new SortingOperationDialog();
            sortingOperationDialog.setOperationListener(new SortingOperationDialog.OperationListener() {
                @Override
                public void onActionListener(int action, BigDecimal value) {
                    if (AppUtils.isSoftShowing(CustomerSortingDetailActivity.this)) {
                        hideSoftInput();
                    }
                    if (action == 0) {
                        //分拣失败
                        sortingCurrent(true, BigDecimal.ZERO);
                    } else if (action == 1 || action == 2) {
                        //直接（当前输入的数量）,未完成（当前输入的数量,更新当前的已分拣的数量）
                        BigDecimal completed = selProduct.getCompletedQuantity() == null ? BigDecimal.ZERO : selProduct.getCompletedQuantity();
                        //判断是配置了分拣范围
                        if (isSortingRange && isLimitSortingRangePercentage) {
                            //分拣范围的数据
                            BigDecimal[] sortQuantity = rightAdapter.completedQuantityIsInSortingRangePercentage(selProduct.getPlannedQuantity(), selProduct.getProductSkuId());
                            //已经完成的数量+当前录入的数量
                            BigDecimal currentCompleted = NumberUtils.add(completed, value);
                            //判断已完成的数量加物体的重量大于最大范围
                            boolean maxRange = NumberUtils.isGt(currentCompleted, sortQuantity[1]);
                            if (maxRange) {
                                LogUtil.showToastB(getString(R.string.sorting_max_range));
                                // Returning here skips the dismiss below, so the dialog stays open
                                // for another value.
                                return;
                            }
                        }
                        //未完成的数量
                        BigDecimal uncompletedQuantity = NumberUtils.subtract(selProduct.getPlannedQuantity(), selProduct.getCompletedQuantity(), value);
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("sortingProdId", selProduct.getSortingProdId());
                        map.put("actualQuantity", value);
                        map.put("sortingWay", NumberUtils.isZero(completed) ? 1 : 2);
                        //当前选择直接完成 || 未完成没有数量了 设置完成
                        map.put("sortingComplete", action == 1 || !NumberUtils.isGtZero(uncompletedQuantity));
                        //数量 作用：更新当前的已分拣的数量
                        map.put("uncompletedQuantity", uncompletedQuantity.toPlainString());
                        viewModel.saveOperation(map, arrayMap, selCustomer, selProduct);
                    } else if (action == 3) {
                        //重置
                        viewModel.resetBatch(selProduct.getSortingProdId(), arrayMap);
                    } else if (action == 4) {
                        //打印
                        selProduct.setPrintCount(value.intValue());
                        viewModel.print(1, selCustomer, Collections.singletonList(selProduct));
                    }
                    sortingOperationDialog.dismiss();
                }
            });
        }
        sortingOperationDialog.showDialog(this, name, status);
    }

    /**
     * Radio buttons map to status -1 (all), 0, 3, 2 and 1, and each change reloads with the new
     * filter. The range checkbox also reloads.
     */
    private void initClick() {
        binding.llBack.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
        binding.tvSubtract.setOnClickListener(this);
        binding.sortingSpinnerBasket.setOnClickListener(this);
        binding.sortingDetailCategory.setOnClickListener(this);
        binding.sortingDetailSort.setOnClickListener(this);
        binding.sortingDetailLlUnit.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        binding.sortingDetailSubCustomer.setOnClickListener(this);
        binding.sortingAddBox.setOnClickListener(this);
        binding.sortingBtnMore.setOnClickListener(this);
        binding.sortingBtnBatchPrint.setOnClickListener(this);
        binding.sortingBtn.setOnClickListener(this);
        binding.sortingDetailGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                if (i == R.id.radio_0) {
                    status = -1;
                } else if (i == R.id.radio_1) {
                    status = 0;
                } else if (i == R.id.radio_2) {
                    status = 3;
                } else if (i == R.id.radio_3) {
                    status = 2;
                } else if (i == R.id.radio_4) {
                    status = 1;
                }
                getData();
            }
        });

        binding.sortingDetailRange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getData();
            }
        });
        // Also fires when the data observer unchecks it programmatically; it sets every row's
        // choose flag and shows the count, e.g. "(8)".
        binding.sortingCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (ProductsInfo productsInfo : rightData) {
                    productsInfo.setChoose(isChecked);
                }
                rightAdapter.notifyDataSetChanged();
                String content = getString(R.string.all_choose) + " (" + (isChecked ? rightData.size() : 0) + ")";
                binding.sortingCheckAll.setText(content);
            }
        });
    }

    /**
     * showBox is read here, before the right adapter is built with it and before initData hides or
     * shows the add-box button.
     */
    private void initAdapter() {
        showBox = SharePreferenceUtils.getBoolean("sorting_open_box");
        //初始化左侧客户
        binding.recyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerLeft.addItemDecoration(new MyDividerItemDecoration(2));
        leftAdapter = new CustomerDetailLeftAdapter(this, leftData);
        binding.recyclerLeft.setAdapter(leftAdapter);

        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the customer already selected does nothing, so no reload is sent.
                if (selIndex == position) return;
                //设置当前选中，并且通知左侧列表改变
                bindLeftNotifyData(position);
                //刷新客户，清空已选中的
                inputValue = BigDecimal.ZERO;
                getData();
            }
        });
        //配置下拉刷新
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        binding.swipeRefresh.setColorSchemeResources(
                R.color.dark_primary,
                R.color.primary,
                R.color.light_primary,
                R.color.light_light_primary
        );
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });


        //初始化右侧
        rightAdapter = new CustomerDetailRightAdapter(this, showBox, viewModel.getSortingFloating(), rightData);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        int halfSpaceDp = getResources().getDimensionPixelSize(com.lanvimex.base_ui.R.dimen.dp8);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, halfSpaceDp, true));
        rightAdapter.addChildClickViewIds(
                R.id.item_num_storing,
                R.id.btn_input,
                R.id.btn_operation,
                R.id.item_tv_basket,
                R.id.btn_box
        );
        binding.recyclerView.setAdapter(rightAdapter);

        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A plain tap only toggles the row's choose flag; the label count comes from
                // getChooseNum over all rows.
                ProductsInfo productsInfo = rightData.get(position);
                rightData.get(position).setChoose(!productsInfo.isChoose());
                rightAdapter.notifyItemChanged(position);
                String content = getString(R.string.all_choose) + " (" + viewModel.getChooseNum(rightData) + ")";
                binding.sortingCheckAll.setText(content);
            }
        });
        rightAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                // selProduct is set before the branch, so every handler below works on the tapped
                // row.
                selProduct = rightData.get(position);
                if (id == R.id.btn_input) {
                    //录入数量
                    showKeyboard();
                } else if (id == R.id.btn_operation) {
                    //其他操作
                    showOperation(selProduct.getProductName(), selProduct.getStatusId());
                } else if (id == R.id.btn_box || id == R.id.item_tv_basket) {
                    //箱号
                    showBoxDialog();
                } else if (id == R.id.item_num_storing) {
                    // Quick sort applies only to status 0. Status 1 shows who sorted it and when;
                    // other statuses return silently.
                    if (selProduct.getStatusId() != 0) {
                        String userName = SharePreferenceUtils.getString("user_name");
                        String sortingTime = TextUtils.isEmpty(selProduct.getSortingTime()) ? "" : "在" + selProduct.getSortingTime();
                        String msg = (TextUtils.isEmpty(userName) ? "分拣员" : userName) + sortingTime + getString(R.string.has_sorted) + "该商品";
                        if (selProduct.getStatusId() == 1) {
                            WidgetUtils.messageDialog(CustomerSortingDetailActivity.this, msg, null);
                        }
                        return;
                    }
                    // A weighed product with a positive net reading goes through the range-checked
                    // path. Anything else saves its planned quantity directly, with no range
                    // check.
                    handleWeight();
                    if (selProduct.isWeigh() && NumberUtils.isGtZero(inputValue)) {
                        inputConfirmSorting(false, inputValue);
                    } else {
                        sortingCurrent(false, selProduct.getPlannedQuantity());
                    }
                }
            }
        });

        boxAdapter = new CustomerBoxAdapter(boxData);
        boxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Keeps a single box checked and makes it the target for later box marking.
                for (int i = 0; i < boxData.size(); i++) {
                    boxData.get(i).setCheck(i == position);
                }
                selBox = boxData.get(position);
                boxAdapter.notifyDataSetChanged();
            }
        });
        binding.recyclerBox.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerBox.addItemDecoration(new MyDividerItemDecoration(10));
        binding.recyclerBox.setHasFixedSize(true);
        binding.recyclerBox.setAdapter(boxAdapter);
    }

    /**
     * Marks exactly one customer checked and records its index and object. The sub-customer label
     * and employee filter are cleared because employees belong to the previous customer. Loading
     * is left to the caller.
     */
    private void bindLeftNotifyData(int position) {
        for (int i = 0; i < leftData.size(); i++) {
            leftData.get(i).setCheck(i == position);
        }
        selIndex = position;
        leftAdapter.notifyDataSetChanged();
        //记录当前点中的客户
        selCustomer = leftData.get(position);
        binding.sortingDetailSubCustomer.setText("");
        arrayMap.remove("customerEmployeeId");
    }


    /**
     * Every box is unchecked, then the box returned by viewModel.addBox is appended and becomes
     * the selection.
     */
    private void addBox() {
        //1、全部取消选中
        for (BoxInfo box : boxData) {
            box.setCheck(false);
        }
        selBox = viewModel.addBox(getString(R.string.box_num), boxData);
        boxData.add(selBox);
        boxAdapter.notifyDataSetChanged();
    }

    /**
     * Converts a raw reading by the scale's own unit preference, which is separate from the
     * display unit. Type 0 is halved to 3 places ("5" becomes 2.500), types 2 and 3 are multiplied
     * by their constants, and type 1 is kept as read.
     */
    private void updateValue(String weight) {
        int step = SharePreferenceUtils.getInt("steelyard_unit_type", 1);
        BigDecimal value = new BigDecimal(weight);
        if (step == 0) {
            //斤，展示的是公斤
            value = NumberUtils.divide(3, new BigDecimal(weight.trim()), new BigDecimal(2));
        } else if (step == 2) {
            value = NumberUtils.multiply(new BigDecimal(weight.trim()), Constant.SMJ_VALUE);
        } else if (step == 3) {
            //磅
            value = NumberUtils.multiply(new BigDecimal(weight.trim()), Constant.BANG_VALUE);
        }
        weightValue = value.toPlainString();
    }


    /**
     * A product without a box is put straight into the selected box, so selBox must be set.
     * Otherwise the dialog lists every loaded product that shares this product's box.
     */
    private void showBoxDialog() {
        if (TextUtils.isEmpty(selProduct.getBox())) {
            viewModel.addBox(selProduct.getSortingProdId(), selBox.getBox(), arrayMap);
            return;
        }
        if (boxOperationDialog == null) {
            boxOperationDialog = new BoxOperationDialog();
            boxOperationDialog.setBatchPrintListener(new BoxOperationDialog.BoxOperationListener() {
                @Override
                public void onBoxItemListener(String box) {
                    // Calls addBox with the value the dialog reports and an empty box label.
                    viewModel.addBox(box, "", arrayMap);
                }

                @Override
                public void onPrintBox(boolean isBatchPrint, List<ProductsInfo> lst) {
                    String box = getString(R.string.all_num) + boxData.size() + getString(R.string.box_num);
                    String count = getString(R.string.product_num);
                    List<Bitmap> shortNameList = new ArrayList<>();
                    // Spaces are stripped and the result is stored back on the customer. Names
                    // over 5 characters print as two images, e.g. 8 characters split into 5 and 3.
                    if (!TextUtils.isEmpty(selCustomer.getShortName())) {
                        String shortName = selCustomer.getShortName().replace(" ", "");
                        selCustomer.setShortName(shortName);
                        if (shortName.length() > 5) {//大于5截取5
                            shortNameList.add(toPrintBoxBitmap(shortName.substring(0, 5)));
                            shortNameList.add(toPrintBoxBitmap(shortName.substring(5)));
                        } else {
                            shortNameList.add(toPrintBoxBitmap(shortName));
                        }
                    }
                    if (isBatchPrint) {
                        // The "N boxes" label is left empty when there is only one box. A single
                        // print uses the box that matches the first product in lst.
                        viewModel.printBox(boxData.size() == 1 ? "" : box, count, shortNameList, selCustomer, boxData, rightData);
                    } else {
                        boxData.stream()
                                .filter(box1 -> box1.getBox().equals(lst.get(0).getBox()))
                                .findFirst()
                                .ifPresent(box1 -> viewModel.printBox(boxData.size() == 1 ? "" : box, count, shortNameList, selCustomer, Collections.singletonList(box1), lst));
                    }
                }
            });
        }
        List<ProductsInfo> boxList = rightData.stream()
                .filter(item -> selProduct.getBox().equals(item.getBox()))
                .collect(Collectors.toList());
        String boxNumStr = getString(R.string.all_num) + boxData.size() + getString(R.string.box_num);
        boxOperationDialog.showDialog(this, selProduct.getSortingProdId(), selProduct.getBox(), boxNumStr, boxList);
    }


    /**
     * Renders the short name into the box layout and converts that view into a bitmap for the
     * printer.
     */
    private Bitmap toPrintBoxBitmap(String shortName) {
        View view = View.inflate(this, R.layout.print_box_layout, null);
        AppCompatTextView textView = view.findViewById(R.id.tv_short_name);
        textView.setText(shortName);
        return ESCCommand.convertViewToBitmap(view);
    }


    /**
     * Empty payloads are ignored; each reading is converted and the display redrawn at once.
     */
    private final class SteelyardDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("steelyard".equals(intent.getAction())) {
                String data = intent.getStringExtra("data");
                if (TextUtils.isEmpty(data)) return;
                updateValue(data);
                handleWeight();
            }
        }
    }

    /**
     * Drops the dialog references, stops receiving broadcasts and stops the scale before the base
     * class tears down.
     */
    @Override
    protected void onDestroy() {
        editBasketDialog = null;
        numberKeyboardDialog = null;
        sortingOperationDialog = null;
        unregisterReceiver(receiver);
        SteelyardKitHelper.getInstance(this).stopReadData();
        super.onDestroy();
    }
}
