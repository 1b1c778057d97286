/*
 * Runs a two-pane sorting screen: the left list shows products of a sorting task, and the right
 * two-column grid shows the per-customer lines of the selected product. Scale readings arrive as
 * "steelyard" broadcasts, are converted, have the chosen basket weight subtracted, and are shown
 * as a net reading that also prefills the quantity for weighed products. Quantities are recorded
 * through the number keyboard, the operation dialog, a tap on a line's quantity area, or the batch
 * buttons, and each of these calls the view model with the shared query map arrayMap. The view
 * model answers through LiveData, and the observers registered in initViewObservable rebuild both
 * lists from those answers. selIndex, selData and selProduct tie the panes together, so every save
 * or refresh acts on whatever they point at when it runs.
 */
package com.lanvimex.sorting.ui.sorting_detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.base_ui.BaseBindVMActivity;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.SortingDetailLeftAdapter;
import com.lanvimex.sorting.adapter.SortingDetailRightAdapter;
import com.lanvimex.sorting.bean.PrintParam;
import com.lanvimex.sorting.bean.ProductsInfo;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.bean.SortingFloatingInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;
import com.lanvimex.sorting.databinding.SortingDetailActivityBinding;
import com.lanvimex.sorting.db.PrintKitHelper;
import com.lanvimex.sorting.db.SteelyardKitHelper;
import com.lanvimex.sorting.utils.AppUtils;
import com.lanvimex.sorting.utils.NumberUtils;
import com.lanvimex.sorting.widget.BasketListPopupWindow;
import com.lanvimex.sorting.widget.CategoryCheckPopupWindow;
import com.lanvimex.sorting.widget.EditBasketDialog;
import com.lanvimex.sorting.widget.GridSpacingItemDecoration;
import com.lanvimex.sorting.widget.MyDividerItemDecoration;
import com.lanvimex.sorting.widget.MyListPopupWindow;
import com.lanvimex.sorting.widget.NumberKeyboardDialog;
import com.lanvimex.sorting.widget.SortingOperationDialog;
import com.lanvimex.sorting.widget.WidgetUtils;
import com.lanvimex.steelyard_library.Constant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Keeps both lists, the current selections, the scale state and the query map in fields that
 * clicks, dialogs, the broadcast receiver and LiveData observers all read and change on the main
 * thread.
 */
public class SortingDetailActivity extends BaseBindVMActivity<SortingDetailActivityBinding, SortingDetailViewModel>
        implements View.OnClickListener {
    /**
     * Registered in initViewObservable and unregistered in onDestroy, so the two calls must stay
     * paired.
     */
    private SteelyardDataReceiver receiver = null;
    /**
     * Built on first use and reused after that. This and the other dialog fields are set to null
     * in onDestroy.
     */
    private NumberKeyboardDialog numberKeyboardDialog = null;
    private EditBasketDialog editBasketDialog = null;
    private SortingOperationDialog sortingOperationDialog = null;

    private SortingDetailLeftAdapter leftAdapter = null;
    /**
     * Backing list handed to leftAdapter. It is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    private final List<SortingTaskProductDetailInfo> leftData = new ArrayList<>();
    /**
     * The left row whose products fill the right grid. It is kept equal to leftData at selIndex.
     */
    private SortingTaskProductDetailInfo selData = null;
    /**
     * Set on every child click in the right grid before any action runs. It stays null until the
     * first such click, and handleWeight stops before the quantity step while it is null.
     */
    private ProductsInfo selProduct = null;

    private SortingDetailRightAdapter rightAdapter = null;
    /**
     * Backing list of rightAdapter, holding the products of selData. Like leftData, it is always
     * modified in place.
     */
    private final List<ProductsInfo> rightData = new ArrayList<>();

    /**
     * Reset to 0 on every new product list, so the first row is selected after each reload.
     */
    private int selIndex = 0;
    private String customerIds = null;
    private String categoryId = null;
    private String lineId = null;
    private String groupId = null;
    /**
     * Read from the intent extra "weightType". It also decides whether the category lookup in
     * initData asks for weighed categories (value 1).
     */
    private int weightType = 0;
    /**
     * 0 sorts lines by customer code and any other value sorts them by delivery basket. It is
     * persisted under "sorting_sort_type".
     */
    private int sortIndex = 0;
    /**
     * Index into AppUtils.getWeightUnit. handleWeight uses it to pick the display conversion, and
     * the default 1 shows the net value unconverted.
     */
    private int unitIndex = 1;
    /**
     * -1 sends no status filter. Any other value goes through viewModel.getSortingStatusStr, and 3
     * also adds needZero to the query. It is set by the status radio group or forced to 3 by the
     * isShortage extra.
     */
    private int status = -1;
    /**
     * null means no basket, which makes the basket weight zero. Every basket list update from the
     * view model resets it to null.
     */
    private SortingBasketInfo currentBasket = null;
    private ArrayList<String> skuIds = null;
    /**
     * Number of decimal places used for every rounding of weights and quantities on this screen.
     * It falls back to 2 when the floating config is missing or gives no value.
     */
    private int sortingWeighPlace = 2;
    /**
     * Range limits are enforced only when both this flag and isLimitSortingRangePercentage are
     * true.
     */
    private boolean isSortingRange = false;
    private boolean isLimitSortingRangePercentage = false;

    /**
     * Weight of one basket multiplied by the basket count in tvNum. It is subtracted from the
     * scale reading and stays zero when there is no basket or the count is 0.
     */
    private BigDecimal basketWeightValue = new BigDecimal(BigInteger.ZERO); // 容器
    /**
     * Last converted scale reading as a plain string. The initial "0.00" lets handleWeight parse
     * it before any broadcast arrives.
     */
    private String weightValue = "0.00"; // 电子秤读数
    /**
     * Quantity offered in the keyboard and used by the quick tap on a line. handleWeight
     * recomputes it, and selecting a left row resets it to zero.
     */
    private BigDecimal inputValue = BigDecimal.ZERO; //商品填充数量
    /**
     * Query parameters shared by getData, setQuerySortingMap and the category popup. Keys persist
     * across calls until one of these methods overwrites or removes them.
     */
    private final ArrayMap<String, Object> arrayMap = new ArrayMap<>();

    /**
     * Created once, with the category list as it was when the popup was first opened.
     */
    private CategoryCheckPopupWindow checkPopupWindow = null;

    private boolean isSortingImg = false;

    @Override
    protected SortingDetailActivityBinding initBinding() {
        return SortingDetailActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * initClick and initAdapter run first because the observers below touch the adapters they
     * create.
     */
    @Override
    protected void initViewObservable() {
        initClick();
        initAdapter();

        receiver = new SteelyardDataReceiver();
        IntentFilter intentFilter = new IntentFilter("steelyard");
        // From API 33 the platform call accepts the not-exported flag directly. Older versions go
        // through ContextCompat, so on every version the receiver takes no broadcasts from other
        // apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        viewModel.loading.observe(this, s -> {
            if (s) {
                showLoadingDialog(getString(R.string.loading));
            } else {
                dismissLoadDialog();
            }
        });

        viewModel.error.observe(this, this::showToast);

        // Any new non-null basket list clears the basket choice and recomputes the weight, so the
        // reading stays unnetted until a basket is picked again.
        viewModel.basketList.observe(this, sortingBasketInfos -> {
            if (sortingBasketInfos != null) {
                //如果有这个数据 选择默认
                currentBasket = null;
                binding.sortingSpinnerBasket.setText(getString(R.string.not_basket));
                setBasketWeightValue();
            }
        });

        // 4 shows a delete message, -1 shows nothing and any other code shows a generic success
        // toast. Codes 3 and 4 also reload the basket list, which in turn clears the current
        // basket.
        viewModel.successType.observe(this, integer -> {
            if (integer == 4) {
                showToast(getString(R.string.delete) + getString(R.string.success));
            } else if (integer != -1) {
                showToast(getString(R.string.success_operate));
            }

            if (integer == 3 || integer == 4) {
                viewModel.getSortingBasketList(getString(R.string.not_basket));
            }
        });

        // Rebuilds both panes from a fresh product list. The right grid stays empty here and is
        // filled only when the range map arrives in the skuIdRangeMap observer.
        viewModel.data.observe(this, list -> {
            binding.swipeRefresh.setRefreshing(false);
            selIndex = 0;
            leftData.clear();
            rightData.clear();
            if (list == null || list.isEmpty()) {
                binding.emptyView.setVisibility(View.VISIBLE);
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
                binding.sortingDetailTvNum.setText("0");
                binding.sortingDetailTvTotal.setText("0");
            } else {
                binding.emptyView.setVisibility(View.GONE);
                leftData.addAll(list);
                // Sorting on a boolean puts false before true, so rows not yet fully sorted come
                // first. List.sort is stable, so the server order is kept within each group.
                leftData.sort(Comparator.comparing(data -> data.getCount() == data.getCompletedCount()));
                // Passes false because rightData is filled later by the range map observer rather
                // than here.
                sortProducts(false);
                selData = leftData.get(selIndex);
                showSortingImg(selData.getProductImg());

                leftData.get(selIndex).setCheck(true);
                leftAdapter.notifyDataSetChanged();

                binding.sortingDetailTvNum.setText(viewModel.getProgressAll(leftData));
                binding.sortingDetailTvTotal.setText(String.valueOf(leftData.size()));
                rightAdapter.setSelData(selData);

                rightData.clear();

                // The stream keeps one entry per left row, so the range lookup is requested for
                // every product SKU in the list.
                List<String> skuIdsTemp = leftData.stream().map(SortingTaskProductDetailInfo::getProductSkuId).collect(Collectors.toList());
                if (!skuIdsTemp.isEmpty()) {
                    viewModel.getSortingRangePercentageList(String.join(",", skuIdsTemp)); // 查询分拣范围
                } else {
                    rightData.addAll(selData.getProducts());
                }
            }
        });

        // Appends without clearing, relying on the data observer having emptied rightData just
        // before it requested the range lookup.
        viewModel.skuIdRangeMap.observe(this, map -> {
            rightAdapter.setMapSkuRange(map);
            rightData.addAll(selData.getProducts());
            rightAdapter.notifyDataSetChanged();
        });

        // Only lines with a completed quantity above zero are printed. For example, with 5 lines
        // of which 2 are at zero, a dialog reports 2 filtered and asks to continue with 3.
        viewModel.printLabel.observe(this, products -> {
            if (PrintKitHelper.getInstance(this).isConnect()) {  //如果打印机连接
                boolean print = SharePreferenceUtils.getBoolean("sorting_pc_printed");
                List<PrintParam> listPrint = products.stream().filter(f -> NumberUtils.isGtZero(f.getCompletedQuantity())).collect(Collectors.toList());
                if (products.size() != listPrint.size()) {
                    int count = products.size() - listPrint.size();
                    WidgetUtils.messageDialog(this, getString(R.string.filter_zero_tip) + count + getString(R.string.item) + "," + getString(R.string.continue_print) + listPrint.size() + getString(R.string.item), new WidgetUtils.DialogChange() {
                        @Override
                        public void isConfirm() {
                            // Objects.requireNonNull throws if printPCList has no value yet, so
                            // getPCPrintData, started in initData, must have posted one before a
                            // print reaches this point.
                            if (print && !Objects.requireNonNull(viewModel.printPCList.getValue()).isEmpty()) {
                                PrintKitHelper.getInstance(SortingDetailActivity.this).printStoring(listPrint, viewModel.printPCList.getValue());
                            } else {
                                PrintKitHelper.getInstance(SortingDetailActivity.this).printStoring(listPrint);
                            }
                        }
                    });
                } else {
                    if (print && !Objects.requireNonNull(viewModel.printPCList.getValue()).isEmpty()) {
                        PrintKitHelper.getInstance(SortingDetailActivity.this).printStoring(listPrint, viewModel.printPCList.getValue());
                    } else {
                        // In this branch nothing was filtered, so products and listPrint hold the
                        // same lines.
                        PrintKitHelper.getInstance(SortingDetailActivity.this).printStoring(products);
                    }
                }
            } else {
                showToast(getString(R.string.printer_disconnect));
            }
        });

        // Applies the refreshed row returned after a save. It writes to whatever selIndex points
        // at when the reply arrives.
        viewModel.selRefreshData.observe(this, data -> {
            if (data == null) {
                return;
            }
            data.setCheck(true);
            selData = data;
            leftData.set(selIndex, data);
            showSortingImg(selData.getProductImg());
            binding.sortingDetailTvNum.setText(viewModel.getProgressAll(leftData));

            leftAdapter.notifyItemChanged(selIndex);

            // Replaces each grid item with the refreshed line that has the same sortingProdId and
            // sortingId, keeping the current grid order. Items with no match stay as they were.
            for (int i = 0; i < rightData.size(); i++) {
                ProductsInfo temp = rightData.get(i);
                Optional<ProductsInfo> optional = data.getProducts().stream()
                        .filter(f -> f.getSortingProdId().equals(temp.getSortingProdId()) && f.getSortingId().equals(temp.getSortingId()))
                        .findFirst();

                if (optional.isPresent()) {
                    rightData.set(i, optional.get());
                }
            }
            rightAdapter.setSelData(selData);
            rightAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {
        // Reads the image preference before getData so showSortingImg sees it when the first list
        // arrives.
        isSortingImg = SharePreferenceUtils.getBoolean("sorting_open_img");
        unitIndex = SharePreferenceUtils.getInt("steelyard_unit_show", 1);
        // The unit label comes from the same index that handleWeight uses for the conversion, so
        // the label and the value match.
        String currentUnit = AppUtils.getWeightUnit(this)[unitIndex];
        binding.steelyardValue.setText(String.format("%s：%s", getString(R.string.read), weightValue + currentUnit));
        binding.sortingDetailTvUnit.setText(currentUnit);

        // Scale reading starts only when the scale is connected. onDestroy stops it either way.
        if (SteelyardKitHelper.getInstance(this).isConnect()) {
            SteelyardKitHelper.getInstance(this).readDataStart();
        } else {
            showToast(getString(R.string.steelyard_not_connect));
        }

        Intent intent = getIntent();
        weightType = intent.getIntExtra("weightType", 0);
        lineId = intent.getStringExtra("lineId");
        customerIds = intent.getStringExtra("customerIds");
        categoryId = intent.getStringExtra("categoryId");
        groupId = intent.getStringExtra("groupId");
        skuIds = intent.getStringArrayListExtra("skuIds");

        boolean isShortage = intent.getBooleanExtra("isShortage", false);
        // A shortage entry fixes the status filter at 3 and hides the radio group, so the filter
        // cannot be changed on this screen.
        if (isShortage) {
            status = 3;
            binding.sortingDetailGroup.setVisibility(View.GONE);
        }

        SortingFloatingInfo sort = viewModel.getSortingFloating();
        if (sort != null) {
            // A null decimal-place setting falls back to 2.
            sortingWeighPlace = sort.getSortingWeighSkuDecimalPlace() == null ? 2 : sort.getSortingWeighSkuDecimalPlace();
            if (sort.getOpenSortingRange()) {
                isLimitSortingRangePercentage = sort.getLimitSortingRangePercentage();
                isSortingRange = true;
            }
        }

        sortIndex = SharePreferenceUtils.getInt("sorting_sort_type", 0);
        binding.sortingDetailSort.setText(sortIndex == 0 ? R.string.customer_code_sort : R.string.basket_num_sort);

        // The product list, basket list and PC print data load independently. Their observers
        // handle whichever answer comes back first.
        getData();

        viewModel.getSortingBasketList(getString(R.string.not_basket));

        viewModel.getPCPrintData();

        // Categories are fetched only when a first-level category was passed, and the category
        // button refuses to open without them.
        if (!TextUtils.isEmpty(categoryId)) {
            viewModel.getCategory(weightType == 1, categoryId);
        }
    }

    /**
     * arrayMap is shared with setQuerySortingMap and the category popup. Keys are only overwritten
     * or removed explicitly, so a value from an earlier call stays in the query until something
     * replaces it; an empty name box drops the name.
     */
    private void getData() {
        // Objects.requireNonNull throws if the search box has no text object. The trimmed text
        // drives the productName key.
        String input = Objects.requireNonNull(binding.tvName.getText()).toString().trim();

        //0 不传 全部查询，1 计重，其他 计件
        if (weightType != 0) {
            arrayMap.put("isWeigh", weightType == 1);
        }
        if (!TextUtils.isEmpty(input)) {
            arrayMap.put("productName", input);
        } else {
            arrayMap.remove("productName");
        }
        if (!TextUtils.isEmpty(categoryId)) {
            arrayMap.put("firstCategoryIds", categoryId);
        }
        if (!TextUtils.isEmpty(groupId)) {
            arrayMap.put("groupId", groupId);
        }
        if (!TextUtils.isEmpty(customerIds)) {
            arrayMap.put("customerIds", customerIds);
        }
        // Removes the key on -1, so a status left by an earlier call is not sent.
        if (status == -1) {
            arrayMap.remove("status");
        } else {
            arrayMap.put("status", viewModel.getSortingStatusStr(status));
        }
        // needZero accompanies status 3 only and is removed for every other status.
        if (status == 3) {
            arrayMap.put("needZero", true);
        } else {
            arrayMap.remove("needZero");
        }
        if (!TextUtils.isEmpty(lineId)) {
            arrayMap.put("lineId", lineId);
        }
        // Rewrites or removes productSkuIds on every call, which undoes the single-product
        // narrowing left by setQuerySortingMap. pageNum and pageSize stay in the map once that
        // method has added them.
        if (skuIds != null && !skuIds.isEmpty()) {
            arrayMap.put("productSkuIds", String.join(",", skuIds));
        } else {
            arrayMap.remove("productSkuIds");
        }
        // Taken from the checkbox on every call, so it always matches the current checkbox state.
        arrayMap.put("onlyLookOutOfRange", binding.sortingDetailRange.isChecked());
        arrayMap.put("sortord", 0);
        viewModel.getSortingProductList(arrayMap);
    }

    /**
     * Dispatches every click registered in initClick by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.sorting_detail_category) {
            // Needs both a passed categoryId and a loaded, non-empty category list. Otherwise it
            // only shows a no-data toast.
            if (TextUtils.isEmpty(categoryId) || viewModel.categoryList.getValue() == null || viewModel.categoryList.getValue().isEmpty()) {
                showToast(getString(R.string.not_data));
            } else {
                showCategoryPop(v);
            }
        } else if (id == R.id.sorting_detail_sort) {
            // Item order matters: index 0 becomes the customer-code sort and index 1 the basket
            // sort in sortProducts.
            List<String> list = new ArrayList<>();
            list.add(getString(R.string.customer_code_sort));
            list.add(getString(R.string.basket_num_sort));
            showSortingPop(0, v, list);
        } else if (id == R.id.sorting_detail_ll_unit) {
            showSortingPop(1, v, Arrays.asList(AppUtils.getWeightUnit(this)));
        } else if (id == R.id.sorting_spinner_basket) {
            showBasket(v);
        } else if (id == R.id.tv_add) {
            addNum(true);
        } else if (id == R.id.tv_subtract) {
            addNum(false);
        } else if (id == R.id.img_close) {
            // Reloads only when there was text to clear, which avoids a repeated query with an
            // already empty name.
            boolean isEmpty = TextUtils.isEmpty(Objects.requireNonNull(binding.tvName.getText()).toString().trim());
            if (!isEmpty) {
                binding.tvName.setText("");
                getData();
            }
        } else if (id == R.id.btn_search) {
            getData();
        } else if (id == R.id.sorting_detail_ll_img) {
            binding.sortingDetailLlImg.setVisibility(View.GONE);
        } else if (id == R.id.sorting_btn_batch_reset) {//重置
            // getChooseProduct is called with selection mode 1 for reset, 0 for shortage and batch
            // sorting, and 2 for printing. The list then goes to showConfirmDialog with action
            // code 3, 2, 0 or 1.
            List<ProductsInfo> list = viewModel.getChooseProduct(1, rightData);
            if (list.isEmpty()) {
                showToast(getString(R.string.choose_one_customer));
            } else {
                showConfirmDialog(getString(R.string.all_total) + list.size() + getString(R.string.reset_sure), 3, list);
            }
        } else if (id == R.id.sorting_btn_shortage) {//普清缺货
            List<ProductsInfo> list = viewModel.getChooseProduct(0, rightData);
            if (list.isEmpty()) {
                showToast(getString(R.string.choose_one_not_sorting));
            } else {
                showConfirmDialog(getString(R.string.all_total) + list.size() + getString(R.string.shortage_sure), 2, list);
            }
        } else if (id == R.id.sorting_btn_batch_print) {//批量打印
            List<ProductsInfo> list = viewModel.getChooseProduct(2, rightData);
            if (list.isEmpty()) {
                showToast(getString(R.string.choose_one));
            } else {
                showConfirmDialog(getString(R.string.all_total) + list.size() + getString(R.string.print_sure), 1, list);
            }
        } else if (id == R.id.sorting_btn) {//批量分拣
            List<ProductsInfo> list = viewModel.getChooseProduct(0, rightData);
            if (list.isEmpty()) {
                showToast(getString(R.string.choose_one_not_sorting));
            } else {
                showConfirmDialog(getString(R.string.all_total) + list.size() + getString(R.string.sorting_sure), 0, list);
            }
        }
    }

    /**
     * Keeps the basket count between 0 and 5. For example, adding at 5 or subtracting at 0 only
     * shows a toast. tvNum must hold an integer, or parseInt throws.
     */
    private void addNum(boolean add) {
        int num = Integer.parseInt(binding.tvNum.getText().toString());
        if (add && num == 5) {
            showToast(getString(R.string.max_5));
            return;
        }

        if (!add && num == 0) {
            showToast(getString(R.string.min_0));
            return;
        }
        num = add ? num + 1 : num - 1;
        binding.tvNum.setText(String.valueOf(num));
        // Recomputes the basket weight right away so the net reading follows the new count.
        setBasketWeightValue();
    }

    /**
     * Action codes: 0 saves the batch, 2 saves it as a shortage, 1 prints and 3 resets. The action
     * runs only after the user confirms the dialog.
     */
    private void showConfirmDialog(String msg, int type, List<ProductsInfo> list) {
        WidgetUtils.messageDialog(this, msg, new WidgetUtils.DialogChange() {
            @Override
            public void isConfirm() {
                boolean isShortage = type == 2;
                // Narrows the query to the selected product so the reload that follows the action
                // returns its row.
                setQuerySortingMap();
                if (type == 0 || type == 2) {
                    viewModel.saveBatch(isShortage, selData, list, arrayMap);
                } else if (type == 1) {
                    viewModel.print(1, selData, list);
                } else if (type == 3) {
                    // This local list holds sortingProdId values and shadows the skuIds field,
                    // which is left unchanged.
                    List<String> skuIds = list.stream().map(ProductsInfo::getSortingProdId).collect(Collectors.toList());
                    viewModel.resetBatch(String.join(",", skuIds), arrayMap);
                }
            }
        });
    }

    /**
     * Shows the reading minus basket weight and derives inputValue. For example, reading 3.50 with
     * basket 0.50 gives 3.00, shown as 6.00 at unit index 0 or 3.00 at index 1. Indexes 2 and 3
     * divide by constants to 6 places before rounding.
     */
    private void handleWeight() {
        boolean state = NumberUtils.isGtZero(basketWeightValue);
        if (state) {
            binding.sortingLlBasket.setVisibility(View.VISIBLE);
            // The basket label always uses the kg string, whatever display unit is selected.
            String basket = NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, basketWeightValue).toString() + getString(R.string.kg);
            binding.sortingBasketTv.setText(basket);
        } else {
            binding.sortingLlBasket.setVisibility(View.GONE);
            binding.sortingBasketTv.setText("");
        }
        String currentUnit = AppUtils.getWeightUnit(this)[this.unitIndex];

        String status = getString(state ? R.string.net_weight : R.string.read);
        BigDecimal decimal = NumberUtils.subtract(new BigDecimal(weightValue), basketWeightValue);
        BigDecimal showDecimal = decimal;
        if (unitIndex == 0) {
            showDecimal = NumberUtils.multiply(decimal, new BigDecimal(2));
        } else if (unitIndex == 2) {
            showDecimal = NumberUtils.divide(6, decimal, Constant.SMJ_VALUE);
        } else if (unitIndex == 3) {
            showDecimal = NumberUtils.divide(6, decimal, Constant.BANG_VALUE);
        }
        binding.steelyardValue.setText(String.format("%s：%s", status, NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, showDecimal).toString() + currentUnit));
        if (selProduct == null) {
            return;
        }
        // The weighed or counted check reads selData, the left row, not the line. The unconverted
        // net value is multiplied by the factor the view model gives for the row's sorting unit.
        if (selData.isWeigh()) {
            decimal = NumberUtils.multiply(decimal, viewModel.getWeightInfoList(selData.getSortingUnitId()));
            inputValue = NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, decimal);
        } else {
            inputValue = NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, selProduct.getPlannedQuantity());
        }
    }

    /**
     * Example: basket weight "1.2" with weightTypeId 0 is halved to 0.600 (3 places), and 3
     * baskets give 1.800. Any other weightTypeId uses the weight as it is.
     */
    private void setBasketWeightValue() {
        int num = Integer.parseInt(binding.tvNum.getText().toString());
        if (currentBasket == null || currentBasket.getSortingBasketId() == null || num <= 0) {
            basketWeightValue = BigDecimal.ZERO;
        } else {
            // getWeight must be a numeric string here, because new BigDecimal throws on anything
            // else.
            BigDecimal decimal = new BigDecimal(currentBasket.getWeight());
            if (currentBasket.getWeightTypeId() == 0) {
                decimal = NumberUtils.divide(3, decimal, new BigDecimal(2));
            }
            LogUtil.e(decimal.toString());
            basketWeightValue = decimal.multiply(BigDecimal.valueOf(num));
        }
        handleWeight();
    }

    //实际分拣
    private void showKeyboard() {
        // Blocks entry for a line with status 1 whose completed quantity is zero.
        if (selProduct.getStatusId() == 1 && NumberUtils.isZero(selProduct.getCompletedQuantity())) {
            showToast(selData.getProductName() + getString(R.string.shortage_sorting_end));
            return;
        }

        // Recomputes inputValue for the selected line so the keyboard is prefilled with its
        // current value.
        handleWeight();
        if (numberKeyboardDialog == null) {
            numberKeyboardDialog = new NumberKeyboardDialog();
            numberKeyboardDialog.setKeyboardListener(new NumberKeyboardDialog.NumberKeyboardListener() {
                @Override
                public void numberConfirm(boolean isAppend, String v) {
                    // Only values above zero go on, rounded to sortingWeighPlace. Zero or less
                    // only shows a toast.
                    if (NumberUtils.isGtZero(v)) {
                        inputConfirmSorting(isAppend, NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, new BigDecimal(v)));
                    } else {
                        LogUtil.showToastB(getString(R.string.sorting_gt));
                    }
                }
            });
        }
        String value = "";
        // Leaves the field blank instead of showing 0.
        if (NumberUtils.isGtZero(inputValue)) {
            value = inputValue.toPlainString();
        }
        numberKeyboardDialog.showDialog(this, true, value);
    }

    /**
     * 实际分拣确定
     */
    private void inputConfirmSorting(boolean isAppend, BigDecimal inputValue) {
        //超出分拣范围的百分比
        if (isSortingRange && isLimitSortingRangePercentage) {
            // values[0] and values[1] are the lower and upper bounds from the adapter. Example:
            // completed 2 plus input 3 gives 5, which is rejected if not appending and the lower
            // bound is 6, or in either mode if the upper bound is 4.
            BigDecimal[] values = rightAdapter.completedQuantityIsInSortingRangePercentage(selProduct.getPlannedQuantity(), selProduct.getProductSkuId());
            BigDecimal addValue = NumberUtils.add(selProduct.getCompletedQuantity(), inputValue);
            if (!isAppend && NumberUtils.isGt(values[0], addValue)) {//直接确定无效
                LogUtil.showToastB(getString(R.string.sorting_min_range));
                return;
            }
            if (NumberUtils.isGt(addValue, values[1])) {//直接确定无效
                LogUtil.showToastB(getString(R.string.sorting_max_range));
                return;
            }
        }

        if (numberKeyboardDialog != null) {
            numberKeyboardDialog.dismiss();
        }
        // A plain confirm on a line with a status other than 1 overwrites its completed quantity
        // through a batch save. Appends and status-1 lines go through saveOperation instead.
        if (!isAppend && selProduct.getStatusId() != 1) {
            sortingCurrent(false, inputValue);
        } else {
            setQuerySortingMap();
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("sortingProdId", selProduct.getSortingProdId());
            map.put("actualQuantity", inputValue);
            boolean isUn = NumberUtils.isZero(selProduct.getCompletedQuantity());
            // sortingWay is 1 when nothing is completed yet and 3 otherwise. sortingComplete is
            // always true on this path.
            map.put("sortingWay", isUn ? 1 : 3);
            map.put("sortingComplete", true);
            viewModel.saveOperation(map, arrayMap, selData, selProduct);
        }
    }

    /**
     * Writes the value into selProduct before saving, so the in-memory line shows it until the
     * refreshed data replaces it.
     */
    private void sortingCurrent(boolean isShortage, BigDecimal value) {
        setQuerySortingMap();
        selProduct.setCompletedQuantity(value);
        viewModel.saveBatch(isShortage, selData, Collections.singletonList(selProduct), arrayMap);
    }

    /**
     * 左右添加
     */
    private void setQuerySortingMap() {
        // Drops the name, status and second-category filters so the post-save reload finds the
        // selected product whatever the current filters are. pageSize 24 bounds that reload.
        arrayMap.remove("productName");
        arrayMap.remove("status");
        arrayMap.remove("secondCategoryIds");
        arrayMap.put("productSkuIds", selData.getProductSkuId());
        arrayMap.put("pageNum", 1);
        arrayMap.put("pageSize", 24);
    }

    /**
     * 筐信息
     */
    private void showBasket(View v) {
        // The popup is built on every open with the current basket list.
        BasketListPopupWindow popupWindow = new BasketListPopupWindow(this, viewModel.basketList.getValue());
        popupWindow.setPopupClickListener(new BasketListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int index, int type) {
                // Popup type 0 selects the basket at index, type 1 edits it, and any other type
                // opens the dialog for a new basket.
                if (type == 0) {
                    currentBasket = Objects.requireNonNull(viewModel.basketList.getValue()).get(index);
                    // Weight and weight-type text are appended only when the basket has a weight.
                    String basketInfo = currentBasket.getName() + (TextUtils.isEmpty(currentBasket.getWeight()) ? "" : "　" + currentBasket.getWeight() + currentBasket.getWeightTypeText());
                    binding.sortingSpinnerBasket.setText(basketInfo);
                    setBasketWeightValue();
                } else {
                    showAddBasket(type == 1 ? Objects.requireNonNull(viewModel.basketList.getValue()).get(index) : null);
                }
            }
        });
        popupWindow.showAsDropDown(v, 0, 0, Gravity.BOTTOM);
    }

    /**
     * 添加 筐
     */
    private void showAddBasket(SortingBasketInfo info) {
        // Operations: 0 adds when typeId is null, 1 edits and 2 deletes. Results come back through
        // successType, which reloads the list.
        if (editBasketDialog == null) {
            editBasketDialog = new EditBasketDialog();
            editBasketDialog.setEditBasketListener(new EditBasketDialog.EditBasketListener() {
                @Override
                public void onConfirm(String typeId, String name, String weight, int weightTypeIndex) {
                    viewModel.operateSortingBasket(typeId == null ? 0 : 1, typeId, name, weight, weightTypeIndex);
                }

                @Override
                public void onDelete(String typeId) {
                    viewModel.operateSortingBasket(2, typeId, null, null, 0);
                }
            });
        }
        editBasketDialog.showDialog(this, info);
    }

    /**
     * popup 显示
     */
    private void showSortingPop(int type, View v, List<String> list) {
        // Popup type 0 is the sort menu at full view width. Type 1 is the unit menu at half width.
        int width = type == 1 ? v.getWidth() / 2 : v.getWidth();
        MyListPopupWindow popupWindow = new MyListPopupWindow(this, list, width);
        popupWindow.setPopupClickListener(new MyListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int index, String content) {
                if (type == 0) {
                    binding.sortingDetailSort.setText(content);
                    sortIndex = index;
                    // The sort choice is persisted and re-applied to every row with a grid
                    // refresh. The unit choice only changes the display until the screen is
                    // recreated.
                    SharePreferenceUtils.putInt("sorting_sort_type", sortIndex);
                    sortProducts(true);
                } else if (type == 1) {
                    binding.sortingDetailTvUnit.setText(content);
                    unitIndex = index;
                    handleWeight();
                }
            }
        });
        popupWindow.showAsDropDown(v, 0, 0, Gravity.BOTTOM);
    }

    /**
     * 分类选择
     */
    private void showCategoryPop(View v) {
        // Later changes to categoryList do not reach the popup after it is first built.
        if (checkPopupWindow == null) {
            checkPopupWindow = new CategoryCheckPopupWindow(this, viewModel.categoryList.getValue(), v.getWidth());
            checkPopupWindow.setPopupClickListener(new CategoryCheckPopupWindow.PopupClickListener() {
                @Override
                public void onItemClick(String itemId, String itemName) {
                    if (TextUtils.isEmpty(itemName)) {
                        binding.sortingDetailCategory.setText(getString(R.string.all));
                    } else {
                        binding.sortingDetailCategory.setText(itemName);
                    }
                    // An empty itemId removes the second-category filter, and the reload then
                    // covers the whole first-level category.
                    if (TextUtils.isEmpty(itemId)) {
                        arrayMap.remove("secondCategoryIds");
                    } else {
                        arrayMap.put("secondCategoryIds", itemId);
                    }
                    getData();
                }
            });
        }
        checkPopupWindow.showAsDropDown(v, 0, 0, Gravity.BOTTOM);
    }

    /**
     * 操作
     *
     * @param title 名字
     */
    private void showOperation(String title, int state) {
        // Actions: 0 records a shortage with zero, 1 and 2 record full or partial sorting, 3
        // resets the line and 4 prints with num as the copy count. The dialog closes after each
        // action, except when the range check rejects.
        if (sortingOperationDialog == null) {
            sortingOperationDialog = new SortingOperationDialog();
            sortingOperationDialog.setOperationListener(new SortingOperationDialog.OperationListener() {
                @Override
                public void onActionListener(int type, BigDecimal num) {
                    LogUtil.e("type=" + type + "====" + num);
                    if (AppUtils.isSoftShowing(SortingDetailActivity.this)) {
                        hideSoftInput();//隐藏输入法
                    }
                    // Runs before every action, so the narrowed query is used by whichever reload
                    // that action triggers.
                    setQuerySortingMap();
                    if (type == 0) {//已缺货
                        sortingCurrent(true, BigDecimal.ZERO);//实际填充为0
                    } else if (type == 1 || type == 2) {//完全 部分
                        BigDecimal completed = selProduct.getCompletedQuantity() == null ? BigDecimal.ZERO : selProduct.getCompletedQuantity();
                        // Only the upper bound is checked here, against completed plus num.
                        if (isSortingRange && isLimitSortingRangePercentage) {
                            BigDecimal[] values = rightAdapter.completedQuantityIsInSortingRangePercentage(selProduct.getPlannedQuantity(), selProduct.getProductSkuId());
                            BigDecimal totalValue = NumberUtils.add(completed, num);
                            if (NumberUtils.isGt(totalValue, values[1])) {//直接确定无效
                                LogUtil.showToastB(getString(R.string.sorting_max_range));
                                return;
                            }
                        }
                        BigDecimal un = NumberUtils.subtract(selProduct.getPlannedQuantity(), selProduct.getCompletedQuantity(), num);
                        ArrayMap<String, Object> currentMap = new ArrayMap<>();
                        currentMap.put("sortingProdId", selProduct.getSortingProdId());
                        currentMap.put("actualQuantity", num);
                        // sortingWay is 1 when nothing was completed before and 2 otherwise. A
                        // partial action is still marked complete when the remaining quantity un
                        // is not above zero.
                        currentMap.put("sortingWay", NumberUtils.isZero(completed) ? 1 : 2);
                        currentMap.put("sortingComplete", type == 1 || !NumberUtils.isGtZero(un)); //单种完全
                        currentMap.put("uncompletedQuantity", un.toPlainString());
                        viewModel.saveOperation(currentMap, arrayMap, selData, selProduct);
                    } else if (type == 3) {
                        viewModel.resetBatch(selProduct.getSortingProdId(), arrayMap);
                    } else if (type == 4) {
                        selProduct.setPrintCount(num.intValue());
                        viewModel.print(1, selData, Collections.singletonList(selProduct));
                    }
                    sortingOperationDialog.dismiss();
                }
            });
        }
        sortingOperationDialog.showDialog(this, title, state);
    }

    /**
     * Sorts every row's lines with status 1 last, then by customer code or delivery basket
     * depending on sortIndex. If building or applying that order throws, for example on a missing
     * customer, the lines are ordered by status only.
     */
    private void sortProducts(boolean up) {
        for (SortingTaskProductDetailInfo info : leftData) {
            try {
                Comparator<ProductsInfo> keyExtractor = null;
                if (sortIndex == 0) {
                    keyExtractor = Comparator.comparing(data -> data.getCustomer().getCustomerCode());
                } else {
                    keyExtractor = Comparator.comparing(ProductsInfo::getDeliveryBasket);
                }
                Comparator<ProductsInfo> keyExtractor2 = Comparator.comparing(data -> data.getStatusId() == 1);//缺货靠后
                if (keyExtractor != null && keyExtractor2 != null) {
                    info.getProducts().sort(keyExtractor2.thenComparing(keyExtractor));
                }
            } catch (Exception e) {
                info.getProducts().sort(Comparator.comparing(data -> data.getStatusId() == 1));//缺货靠后
            }
        }

        // With up set, the grid is rebuilt from the selected row so the new order shows at once.
        if (up) {
            rightData.clear();
            rightData.addAll(leftData.get(selIndex).getProducts());
            rightAdapter.notifyDataSetChanged();
        }
    }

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

        binding.sortingDetailLlImg.setOnClickListener(this);

        binding.sortingBtnBatchReset.setOnClickListener(this);//重置
        binding.sortingBtnShortage.setOnClickListener(this);//普清缺货
        binding.sortingBtnBatchPrint.setOnClickListener(this);//批量打印
        binding.sortingBtn.setOnClickListener(this);//批量分拣

        // Maps each radio button to a status value (-1 means no filter) and reloads with it.
        binding.sortingDetailGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_0) {
                status = -1;
            } else if (checkedId == R.id.radio_1) {
                status = 0;
            } else if (checkedId == R.id.radio_2) {
                status = 3;
            } else if (checkedId == R.id.radio_3) {
                status = 2;
            } else if (checkedId == R.id.radio_4) {
                status = 1;
            }
            getData();
        });

        //超出分拣范围
        binding.sortingDetailRange.setOnCheckedChangeListener((buttonView, isChecked) -> getData());

        binding.sortingDetailBottom.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });

        // Marks every grid line chosen or not chosen and shows the full count or 0 in the label.
        binding.sortingCheckAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (ProductsInfo info : rightData) {
                info.setChoose(isChecked);
            }
            rightAdapter.notifyDataSetChanged();
            String all = getString(R.string.all_choose) + " (" + (isChecked ? rightData.size() : 0) + ")";
            binding.sortingCheckAll.setText(all);
        });
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerLeft.setLayoutManager(linearLayoutManager);
        binding.recyclerLeft.addItemDecoration(new MyDividerItemDecoration(2));
        leftAdapter = new SortingDetailLeftAdapter(this, leftData);
        binding.recyclerLeft.setAdapter(leftAdapter);
        // Checks only the tapped row and clears inputValue so a weight derived for the earlier
        // product is not reused. The grid is then refilled with the new row's lines.
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selIndex = position;
                for (int i = 0; i < leftData.size(); i++) {
                    leftData.get(i).setCheck(i == position);
                }
                leftAdapter.notifyDataSetChanged();

                selData = leftData.get(position);
                inputValue = BigDecimal.ZERO;
                rightData.clear();
                rightAdapter.setSelData(selData);
                rightData.addAll(selData.getProducts());
                rightAdapter.notifyDataSetChanged();
                showSortingImg(selData.getProductImg());
            }
        });

        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        binding.swipeRefresh.setColorSchemeResources(R.color.dark_primary, R.color.primary, R.color.light_primary, R.color.light_light_primary);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // The range map is attached later, when skuIdRangeMap delivers it.
        rightAdapter = new SortingDetailRightAdapter(this, viewModel.getSortingFloating(), rightData);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        int spanCount = 2;
        int spacing = getResources().getDimensionPixelSize(com.lanvimex.base_ui.R.dimen.dp8);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));
        // Only these three child views send child clicks, and they are handled in the listener
        // below.
        rightAdapter.addChildClickViewIds(R.id.item_ll_num, R.id.btn_input, R.id.btn_operation);
        binding.recyclerView.setAdapter(rightAdapter);
        // Toggles one line's chosen flag and recounts the chosen lines through the view model for
        // the label.
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProductsInfo info = rightData.get(position);
                rightData.get(position).setChoose(!info.isChoose());
                rightAdapter.notifyItemChanged(position);
                String all = getString(R.string.all_choose) + " (" + viewModel.getChooseNum(rightData) + ")";
                binding.sortingCheckAll.setText(all);
            }
        });
        rightAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                // Set before every branch because showKeyboard, showOperation and the quick sort
                // all act on selProduct.
                selProduct = rightData.get(position);
                if (id == R.id.btn_input) {
                    showKeyboard();
                } else if (id == R.id.btn_operation) {
                    showOperation(selProduct.getCustomer().getCustomerName(), selProduct.getStatusId());
                } else if (id == R.id.item_ll_num) {
                    // Lines whose status is not 0 are never quick-sorted. Only status 1 shows a
                    // message naming the stored user name, or a default label, and the sorting
                    // time.
                    if (selProduct.getStatusId() != 0) {
                        String name = SharePreferenceUtils.getString("user_name");
                        String time = TextUtils.isEmpty(selProduct.getSortingTime()) ? "" : "在" + selProduct.getSortingTime();
                        String msg = (TextUtils.isEmpty(name) ? "分拣员" : name) + time + getString(R.string.has_sorted) + "该商品";
                        if (selProduct.getStatusId() == 1) {
                            WidgetUtils.messageDialog(SortingDetailActivity.this, msg, null);
                        }
                        return;
                    }
                    // Needed so that inputValue reflects this line before the decision below.
                    handleWeight(); //必须
                    // A weighed line with a positive net value is confirmed with that value. Any
                    // other line is sorted at its planned quantity.
                    if (selProduct.isWeigh() && NumberUtils.isGtZero(inputValue)) {
                        inputConfirmSorting(false, inputValue);
                    } else {
                        sortingCurrent(false, selProduct.getPlannedQuantity());
                    }
                }
            }
        });
    }

    /**
     * Does nothing when the preference is off or the URL is empty, so the previous image and its
     * visibility stay as they were. Tapping the image hides it.
     */
    private void showSortingImg(String img) {
        if (isSortingImg && !TextUtils.isEmpty(img)) {
            RequestOptions options = new RequestOptions().transform(new RoundedCorners(4));
            Glide.with(this).load(img).fitCenter().apply(options).error(R.mipmap.not_data).into(binding.sortingDetailCurrentImg);
            binding.sortingDetailLlImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts the raw reading according to "steelyard_unit_type": 0 halves it to 3 places (for
     * example, 7.00 becomes 3.500), 2 and 3 multiply by constants, and other values keep it.
     * NumberFormatException is left to the caller.
     */
    private void updateValue(String unValue) {
        int unitType = SharePreferenceUtils.getInt("steelyard_unit_type", 1);
        BigDecimal decimal = new BigDecimal(unValue.trim());
        if (unitType == 0) {   //斤
            decimal = NumberUtils.divide(3, new BigDecimal(unValue.trim()), new BigDecimal(2));
        } else if (unitType == 2) {
            decimal = NumberUtils.multiply(new BigDecimal(unValue.trim()), Constant.SMJ_VALUE);
        } else if (unitType == 3) {
            decimal = NumberUtils.multiply(new BigDecimal(unValue.trim()), Constant.BANG_VALUE);
        }
        weightValue = decimal.toPlainString();
    }

    /**
     * 广播接收器 获取读取到的重量数据 并展示
     */
    private final class SteelyardDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("steelyard".equals(intent.getAction())) {
                String value = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(value)) {
                    try {
                        updateValue(value);
                    } catch (NumberFormatException e) {
                        LogUtil.e("steelyard data: " + value);
                        return;
                    }
                    handleWeight();
                }
            }
        }
    }

    /**
     * Drops the dialog references, unregisters the receiver registered in initViewObservable and
     * stops the scale reading started in initData.
     */
    @Override
    protected void onDestroy() {
        editBasketDialog = null;
        numberKeyboardDialog = null;
        sortingOperationDialog = null;
        checkPopupWindow = null;

        unregisterReceiver(receiver);
        SteelyardKitHelper.getInstance(this).stopReadData();
        super.onDestroy();
    }
}
