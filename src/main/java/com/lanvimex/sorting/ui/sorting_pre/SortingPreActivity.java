/*
 * Drives the pre-sorting screen: the SKU ids passed in the intent are loaded into a product list,
 * and picking one (`selData`) loads its stats and the sorting records for the chosen date range.
 * Scale readings arrive by the "steelyard" broadcast. `updateValue` converts each one into
 * `weightValue`, and `handleWeight` subtracts the basket tare, shows the reading and, for weighed
 * SKUs, writes the portion value into the tag of `sortingPreWeight`. The confirm, manual keyboard,
 * batch and auto-polling paths all read a value, check it with `valid`, and call
 * `getPreSortingSave`. Basket edits reload the basket list, which resets the selected basket and
 * its tare.
 */
package com.lanvimex.sorting.ui.sorting_pre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.base_ui.BaseBindVMActivity;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.PreSortingRecordAdapter;
import com.lanvimex.sorting.adapter.PreSortingSkuAdapter;
import com.lanvimex.sorting.bean.PreSortingDataCombineInfo;
import com.lanvimex.sorting.bean.PreSortingRecordInfo;
import com.lanvimex.sorting.bean.ProductSkuInfo;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.bean.SortingFloatingInfo;
import com.lanvimex.sorting.databinding.SortingPreActivityBinding;
import com.lanvimex.sorting.db.PrintKitHelper;
import com.lanvimex.sorting.db.SteelyardKitHelper;
import com.lanvimex.sorting.utils.DateUtils;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.utils.NumberUtils;
import com.lanvimex.sorting.widget.BasketListPopupWindow;
import com.lanvimex.sorting.widget.EditBasketDialog;
import com.lanvimex.sorting.widget.GridSpacingItemDecoration;
import com.lanvimex.sorting.widget.MyDividerItemDecoration;
import com.lanvimex.sorting.widget.NumberKeyboardDialog;
import com.lanvimex.sorting.widget.PreBatchPrintDialog;
import com.lanvimex.sorting.widget.WidgetUtils;
import com.lanvimex.steelyard_library.Constant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 预分拣
 */
public class SortingPreActivity extends BaseBindVMActivity<SortingPreActivityBinding, SortingPreViewModel> implements View.OnClickListener {

    /**
     * Adapters and dialogs are created once; the dialogs are built lazily on first use and reused
     * after that.
     */
    private PreSortingSkuAdapter skuAdapter = null;
    private PreSortingRecordAdapter recordAdapter = null;
    private SteelyardDataReceiver receiver = null;
    private NumberKeyboardDialog numberKeyboardDialog = null;
    private EditBasketDialog editBasketDialog = null;
    private PreBatchPrintDialog preBatchPrintDialog = null;
    /**
     * Backing list shared with `skuAdapter`. It is refilled in place so the adapter keeps the same
     * list reference.
     */
    private final List<ProductSkuInfo> skuList = new ArrayList<>();
    /**
     * Backing list shared with `recordAdapter`, refilled in place by the `pageList` observer.
     */
    private final List<PreSortingRecordInfo> recordList = new ArrayList<>();
    /**
     * Currently selected SKU. It is null until the first non-empty product list arrives, and
     * several handlers return early while it is null.
     */
    private ProductSkuInfo selData = null;
    private SortingBasketInfo currentBasket = null;
    /**
     * Total tare to subtract from the reading: per-basket weight times the count in `tvNum`, or
     * zero when no basket is selected.
     */
    private BigDecimal basketWeightValue = new BigDecimal(BigInteger.ZERO);
    /**
     * Upper and lower tolerance percentages. They stay zero unless the floating config has the
     * range switched on, and then `valid` never rejects a value.
     */
    private BigDecimal sortingRangePercentageUp = BigDecimal.ZERO;
    private BigDecimal sortingRangePercentageDown = BigDecimal.ZERO;
    /**
     * Decimal places used when rounding weights and manual input; defaults to 2 when the config
     * gives none.
     */
    private int sortingWeighPlace = 2;
    /**
     * When false, `valid` always passes, so out-of-range values are still saved.
     */
    private boolean isLimitSortingRangePercentage = false;
    /**
     * Lets weighed SKUs show the manual-input button.
     */
    private boolean weightProductCanInput = false;
    /**
     * Latest scale reading as a plain decimal string, already converted by `updateValue`. Before
     * any reading it is "0.00".
     */
    private String weightValue = "0.00";
    /**
     * Sliding window of recent positive readings used by auto mode to decide that the scale has
     * settled.
     */
    private final List<String> weightValues = new ArrayList<>();

    @Override
    protected SortingPreActivityBinding initBinding() {
        return SortingPreActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        initClick();
        initAdapter();

        // Shows or hides the loading dialog for each request the view model reports.
        viewModel.loading.observe(this, b -> {
            if (b) {
                showLoadingDialog(getString(R.string.loading));
            } else {
                dismissLoadDialog();
            }
        });
        viewModel.error.observe(this, this::showToast);
        // Result codes from the view model. Codes 3 and 4 follow a basket add, update or delete
        // and reload the basket list. That reload clears the selected basket through the
        // `basketList` observer.
        viewModel.successType.observe(this, type -> {
            if (type == 0) {
                showToast(getString(R.string.pre_success));
            } else if (type == 1) {
                showToast(getString(R.string.pre_error));
            } else if (type == 2) {
                showToast(getString(R.string.pre_cancel_error));
            } else if (type == 3) {
                showToast(getString(R.string.success_operate));
                viewModel.getSortingBasketList(getString(R.string.not_basket));
            } else if (type == 4) {
                showToast(getString(R.string.delete) + getString(R.string.success));
                viewModel.getSortingBasketList(getString(R.string.not_basket));
            }
        });
        // A new product list replaces the SKUs and selects the first one, which triggers its stats
        // and records loads. An empty list only shows a toast and leaves `selData` as it was.
        viewModel.productList.observe(this, new Observer<List<ProductSkuInfo>>() {
            @Override
            public void onChanged(List<ProductSkuInfo> skuInfos) {
                skuList.clear();
                skuList.addAll(skuInfos);

                if (skuList.isEmpty()) {
                    showToast(getString(R.string.sorting_select_error));
                } else {
                    skuList.get(0).setCheck(true);

                    showRightData(skuList.get(0));

                    skuAdapter.notifyDataSetChanged();
                }
            }
        });
        // Builds the three stats lines from the selected SKU's unit. A null quantity shows as 0.
        // For example, quantity 12.5, unit "kg" and count 5 give the total label followed by
        // "12.5kg/5份".
        viewModel.combineInfo.observe(this, billSortingCombineInfo -> {
            if (billSortingCombineInfo != null) {
                PreSortingDataCombineInfo.StatsInfo info = billSortingCombineInfo.getStats();
                if (info != null) {
                    String total = getString(R.string.packaged_total) + (info.getQuantity() == null ? BigDecimal.ZERO : info.getQuantity()) + selData.getSortingUnit() + "/" + info.getCount() + "份";
                    String notPreTotal = getString(R.string.packaged_not_pre_total) + (info.getUnfinishedQuantity() == null ? BigDecimal.ZERO : info.getUnfinishedQuantity()) + selData.getSortingUnit() + "/" + info.getUnfinishedCount() + "份";
                    String done = getString(R.string.has_sorted) + ":" + (info.getCompletedQuantity() == null ? BigDecimal.ZERO : info.getCompletedQuantity()) + selData.getSortingUnit() + "/" + info.getCompletedCount() + "份";
                    binding.sortingPreValue0.setText(total);
                    binding.sortingPreValue1.setText(notPreTotal);
                    binding.sortingPreValue2.setText(done);
                }
            }
        });
        // Replaces the record grid and shows the empty view when no records came back.
        viewModel.pageList.observe(this, sortingPreRecords -> {
            recordList.clear();
            recordList.addAll(sortingPreRecords);
            recordAdapter.notifyDataSetChanged();
            binding.emptyLlView.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
        });
        viewModel.basketList.observe(this, baskets -> {
            if (baskets != null) {
                // Any reload of the basket list resets the selection to "no basket", so a basket
                // that was edited or deleted is not kept as the current one, nor its tare taken
                // off the next reading. The portion weight shown stays until that reading.
                currentBasket = null;
                binding.sortingSpinnerBasket.setText(getString(R.string.not_basket));
                basketWeightValue = BigDecimal.ZERO;
            }
        });
        // Any emission here reloads the record list for the selected SKU with the current date
        // fields. The list content itself is not read.
        viewModel.sortingList.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                String time1 = binding.sortingPreDate0.getText().toString();
                String time2 = binding.sortingPreDate1.getText().toString();
                viewModel.getPreSortingRecordList(selData.getProductSkuId(), time1, time2);
            }
        });
        // Prints the returned labels only when the label printer is connected; otherwise it just
        // shows a toast.
        viewModel.printLabel.observe(this, list -> {
            if (PrintKitHelper.getInstance(this).isConnect()) {
                PrintKitHelper.getInstance(this).printStoring(list);
            } else {
                showToast(getString(R.string.printer_disconnect));
            }
        });
        // Auto mode tick. The reading is taken only after three consecutive positive readings
        // agree. Positive readings are appended, and once the window reaches four the oldest is
        // dropped, so the check always compares three values. For example, readings 1.2, 1.2, 1.2,
        // 1.2 reach the check on the fourth tick. Zero readings are not added and do not advance
        // the window.
        viewModel.taskLong.observe(this, aLong -> {
            if (selData == null || !selData.isWeigh()) {
                return;
            }
            if (NumberUtils.isGtZero(weightValue)) {
                weightValues.add(weightValue);
            }
            if (weightValues.size() < 4) {
                return;
            } else {
                weightValues.remove(0);
            }
            // The tag holds the value without its unit. For weighed SKUs `handleWeight` keeps it
            // equal to the converted portion.
            String text = binding.sortingPreWeight.getTag().toString();
            LogUtil.e("long=" + aLong + "-----------" + text);
            if (selData != null) {
                if (JsonUtils.areAllValuesEqual(weightValues)) {
                    if (NumberUtils.isGtZero(text)) {
                        BigDecimal textValue = new BigDecimal(text);
                        // An out-of-range value is skipped silently here, with no toast, and
                        // polling keeps running.
                        boolean valid = valid(textValue);
                        if (!valid) {
                            // Clears the window, pauses polling and saves with one label. This
                            // keeps the same settled weight from being saved again on the next
                            // ticks.
                            weightValues.clear();
                            viewModel.stopPollingTask();
                            viewModel.getPreSortingSave(selData, text, 1);

                            // Polling resumes 10 seconds (10 × 1000 ms) later, but only if auto
                            // mode is still checked at that moment.
                            binding.getRoot().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (viewModel != null && binding.sortingAutoCheck.isChecked()) {
                                        viewModel.startPollingTask();
                                    }
                                }
                            }, 10 * 1000);
                        }

                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // With no scale connected, the reading line shows the initial "0.00" with "g" or "kg",
        // chosen by the `steelyard_unit_show` preference (0 gives g).
        if (SteelyardKitHelper.getInstance(this).isConnect()) {
            SteelyardKitHelper.getInstance(this).readDataStart();
        } else {
            showToast(getString(R.string.steelyard_not_connect));
            String unit = SharePreferenceUtils.getInt("steelyard_unit_show", 1) == 0 ? getString(R.string.g) : getString(R.string.kg);
            binding.steelyardValue.setText(String.format("%s：%s", getString(R.string.read), weightValue + unit));
        }

        // From Android 13 (TIRAMISU) a runtime receiver must declare whether it is exported.
        // `RECEIVER_NOT_EXPORTED` limits delivery to broadcasts from this app.
        receiver = new SteelyardDataReceiver();
        IntentFilter filter = new IntentFilter("steelyard");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        // The default range covers today, from 00:00 to 23:59, in the same "yyyy-MM-dd HH:mm" form
        // that `setDate` compares.
        String date = DateUtils.getCurrentDate();
        binding.sortingPreDate0.setText(String.format("%s 00:00", date));
        binding.sortingPreDate1.setText(String.format("%s 23:59", date));

        SortingFloatingInfo sortingFloatingInfo = viewModel.getSortingFloating();
        if (sortingFloatingInfo != null) {
            // The tolerance settings are applied only when `openSortingRange` is true. Otherwise
            // both percentages stay zero and the range label stays hidden.
            sortingWeighPlace = sortingFloatingInfo.getSortingWeighSkuDecimalPlace() == null ? 2 : sortingFloatingInfo.getSortingWeighSkuDecimalPlace();
            if (sortingFloatingInfo.getOpenSortingRange()) {
                sortingRangePercentageUp = new BigDecimal(sortingFloatingInfo.getSortingRangePercentageUp());
                sortingRangePercentageDown = new BigDecimal(sortingFloatingInfo.getSortingRangePercentageDown());
                isLimitSortingRangePercentage = sortingFloatingInfo.getLimitSortingRangePercentage();
                weightProductCanInput = sortingFloatingInfo.getWeightProductCanInput();
                binding.sortingPreRange.setVisibility(View.VISIBLE);
            }
        }
        // The SKU ids from the launching intent are joined with commas, so ["a","b"] is sent as
        // "a,b".
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("skuIds");
        String input = String.join(",", stringArrayListExtra);

        viewModel.getProductSkuIdsList(input);
        // The "no basket" string is passed in so the view model can include a no-basket entry in
        // the list.
        viewModel.getSortingBasketList(getString(R.string.not_basket));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.sorting_spinner_basket) {
            showBasket(v);
        } else if (id == R.id.tv_add) {
            addNum(true);
        } else if (id == R.id.tv_subtract) {
            addNum(false);
        } else if (id == R.id.sorting_btn_confirm) {
            confirm();
        } else if (id == R.id.sorting_btn_manual) {
            showKeyboard();
        } else if (id == R.id.sorting_btn_batch_print) {
            showBatchPrint();
        } else if (id == R.id.sorting_pre_date0) {
            setDate(true);
        } else if (id == R.id.sorting_pre_date1) {
            setDate(false);
        }
    }

    /**
     * Keeps the basket count between 0 and 5 and recomputes the tare after each change. For
     * example, pressing add at 5 only shows a toast.
     */
    private void addNum(boolean flag) {
        int num = Integer.parseInt(binding.tvNum.getText().toString());
        if (flag && num == 5) {
            showToast(getString(R.string.max_5));
            return;
        }
        if (!flag && num == 0) {
            showToast(getString(R.string.min_0));
            return;
        }
        if (flag) num++;
        else num--;
        binding.tvNum.setText(String.valueOf(num));
        setBasketWeightValue();
    }

    private void confirm() {
        // Reads the tag rather than the text, because the text carries the unit suffix.
        String con = binding.sortingPreWeight.getTag().toString();
        if (NumberUtils.isGtZero(con)) {
            preSorting(con, 1);
        } else {
            showToast(getString(R.string.read_gt));
        }
    }

    private void initClick() {
        binding.titleLayout.llBack.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
        binding.tvSubtract.setOnClickListener(this);
        binding.sortingSpinnerBasket.setOnClickListener(this);
        binding.sortingBtnConfirm.setOnClickListener(this);
        binding.sortingBtnManual.setOnClickListener(this);
        binding.sortingBtnBatchPrint.setOnClickListener(this);
        binding.sortingPreDate0.setOnClickListener(this);
        binding.sortingPreDate1.setOnClickListener(this);
        // The auto checkbox is the only switch that starts or stops polling from the UI. It also
        // shows or hides the auto indicator.
        binding.sortingAutoCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewModel.startPollingTask();
                    binding.sortingPreAuto.setVisibility(View.VISIBLE);
                } else {
                    viewModel.stopPollingTask();
                    binding.sortingPreAuto.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Makes `info` the current SKU. It resets the weight field (text and tag) to the SKU's
     * `matrixingMultiple` until a scale reading overwrites it for weighed SKUs, then reloads stats
     * and records for the current dates.
     */
    private void showRightData(ProductSkuInfo info) {
        selData = info;

        binding.titleLayout.tvTitle.setText(String.format("%s:%s %s", getString(R.string.current_pre_product), info.getProductName(), info.getSkuName()));
        binding.sortingPreTip.setVisibility(info.isWeigh() ? View.GONE : View.VISIBLE);

        binding.sortingPreWeight.setText(String.format("%s%s", info.getMatrixingMultiple(), info.getSortingUnit()));
        binding.sortingPreWeight.setTag(info.getMatrixingMultiple());

        String time1 = binding.sortingPreDate0.getText().toString();
        String time2 = binding.sortingPreDate1.getText().toString();
        viewModel.getPrepareListDetail(info.getProductSkuId(), time1, time2);
        viewModel.getPreSortingRecordList(info.getProductSkuId(), time1, time2);

        // Weighed SKUs hide manual input unless the config allows it; other SKUs always show it.
        if (info.isWeigh() && !weightProductCanInput) {
            binding.sortingBtnManual.setVisibility(View.GONE);
        } else {
            binding.sortingBtnManual.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes every weight display from `weightValue` and `basketWeightValue`. It is called
     * after each scale reading and each basket or count change.
     */
    private void handleWeight() {
        boolean greaterThanZero = NumberUtils.isGtZero(basketWeightValue);
        if (greaterThanZero) {
            binding.sortingLlBasket.setVisibility(View.VISIBLE);
            binding.sortingBasketTv.setText(NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, basketWeightValue).toString() + getString(R.string.kg));
        } else {
            binding.sortingLlBasket.setVisibility(View.GONE);
            binding.sortingBasketTv.setText("");
        }

        int unitShow = SharePreferenceUtils.getInt("steelyard_unit_show", 1);
        String unit = unitShow == 0 ? getString(R.string.g) : getString(R.string.kg);

        // With a tare in effect the label says net weight; otherwise it says reading.
        String read = greaterThanZero ? getString(R.string.net_weight) : getString(R.string.read);
        BigDecimal ssVal = NumberUtils.subtract(new BigDecimal(weightValue), basketWeightValue);
        BigDecimal showVal = ssVal;
        // When `steelyard_unit_show` is 0, only the displayed value is doubled. For example, a net
        // 1.25 shows as 2.50; `ssVal` itself is left unchanged.
        if (unitShow == 0) {
            showVal = NumberUtils.multiply(ssVal, new BigDecimal(2));
        }
        String steelyardVal = NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, showVal).toString() + unit;

        // A zero or negative net, such as a tare heavier than the load, is shown as "0.00".
        binding.steelyardValue.setText(String.format("%s：%s", read, NumberUtils.isGtZero(showVal) ? steelyardVal : "0.00" + unit));

        if (selData == null) return;
        // For weighed SKUs, the portion is the undoubled net times the view model's factor for the
        // SKU's sorting unit, rounded to `sortingWeighPlace`. For example, a net of 1.5 with a
        // factor of 2 gives 3. The tag is then what confirm and auto mode submit.
        if (selData.isWeigh()) {
            BigDecimal recordBasis = viewModel.getWeightInfoList(selData.getSortingUnitId());
            BigDecimal multiple = NumberUtils.multiply(ssVal, recordBasis);
            String gValue = NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, multiple).toPlainString();
            binding.sortingPreWeight.setText(String.format("%s%s", gValue, selData.getSortingUnit()));
            binding.sortingPreWeight.setTag(gValue);
        }

        // The range label is computed from `matrixingMultiple` and the percentages, and is
        // refreshed on every reading. `selData` is non-null here because of the return above.
        if (NumberUtils.isGtZero(sortingRangePercentageUp) || NumberUtils.isGtZero(sortingRangePercentageDown)) {
            BigDecimal maxValue = NumberUtils.rangePercentage(true, new BigDecimal(selData.getMatrixingMultiple()), sortingRangePercentageUp);
            BigDecimal leastValue = NumberUtils.rangePercentage(false, new BigDecimal(selData.getMatrixingMultiple()), sortingRangePercentageDown);

            String range = NumberUtils.stripTrailingZeros(leastValue) + "\u2014" + NumberUtils.stripTrailingZeros(maxValue) + selData.getSortingUnit();
            binding.sortingPreRange.setText(String.format("%s:%s", getString(R.string.range), range));
        }
    }

    /**
     * Tare per basket is its weight, halved to 3 places when `weightTypeId` is 0, times the count.
     * For example, weight "1" with type 0 and count 2 gives 0.500 × 2 = 1.000. A missing basket or
     * id, or a count of 0, gives zero tare.
     */
    private void setBasketWeightValue() {
        int value = Integer.parseInt(binding.tvNum.getText().toString());

        if (currentBasket == null || currentBasket.getSortingBasketId() == null || value <= 0) {
            basketWeightValue = BigDecimal.ZERO;
        } else {
            BigDecimal basketRatio = new BigDecimal(currentBasket.getWeight());
            if (currentBasket.getWeightTypeId() == 0) {
                basketRatio = NumberUtils.divide(3, basketRatio, new BigDecimal(2));
            }
            BigDecimal mValue = new BigDecimal(value);
            basketWeightValue = NumberUtils.multiply(basketRatio, mValue);
        }
        handleWeight();
    }

    /**
     * 校验输入值，超出范围返回 true
     */
    private boolean valid(BigDecimal value) {
        if (NumberUtils.isZero(sortingRangePercentageUp) && NumberUtils.isZero(sortingRangePercentageDown)) {
            return false;
        }
        if (!isLimitSortingRangePercentage) {
            return false;
        }
        BigDecimal maxUp = NumberUtils.multiply(NumberUtils.add(new BigDecimal("100"), sortingRangePercentageUp), new BigDecimal("0.01"));
        BigDecimal maxVal = NumberUtils.multiply(maxUp, new BigDecimal(selData.getMatrixingMultiple()));

        BigDecimal maxDown = NumberUtils.multiply(NumberUtils.subtract(new BigDecimal("100"), sortingRangePercentageDown), new BigDecimal("0.01"));
        BigDecimal leastVal = NumberUtils.multiply(maxDown, new BigDecimal(selData.getMatrixingMultiple()));
        LogUtil.e("max=" + maxUp + "----maxVal=" + maxVal);
        LogUtil.e("maxDown=" + maxDown + "----leastVal=" + leastVal);
        return NumberUtils.isGt(value, maxVal) || NumberUtils.isGt(leastVal, value);
    }

    /**
     * Shared by the confirm, keyboard and batch paths. It saves only values inside the range and
     * passes `printCount` as the number of labels.
     */
    private void preSorting(String text, int printCount) {
        BigDecimal textValue = new BigDecimal(text);
        boolean valid = valid(textValue);
        if (valid) {
            showToast(getString(R.string.weight_gt_range));
        } else {
            viewModel.getPreSortingSave(selData, text, printCount);
        }
    }

    private void initAdapter() {
        // 商品
        skuAdapter = new PreSortingSkuAdapter(this, R.layout.pre_sku_item, skuList);
        binding.recyclerProduct.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerProduct.addItemDecoration(new MyDividerItemDecoration(8));
        binding.recyclerProduct.setAdapter(skuAdapter);
        skuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ProductSkuInfo info = skuList.get(position);
                // Tapping the SKU that is already selected does nothing, so its data is not
                // reloaded.
                if (info.isCheck()) return;

                for (ProductSkuInfo data : skuList) {
                    // The check flag is matched by `productSkuId`, so exactly the tapped SKU ends
                    // up checked.
                    data.setCheck(TextUtils.equals(info.getProductSkuId(), data.getProductSkuId()));
                }

                skuAdapter.notifyDataSetChanged();
                showRightData(info);
            }
        });

        recordAdapter = new PreSortingRecordAdapter(this, recordList);
        // The record grid has 3 columns, with the same column count passed to the spacing
        // decoration.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        int dimens = getResources().getDimensionPixelSize(com.lanvimex.base_ui.R.dimen.dp10);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, dimens, true));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(recordAdapter);

        // Only these two child views send clicks to the listener below.
        recordAdapter.addChildClickViewIds(R.id.btn_print, R.id.btn_delete);
        recordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PreSortingRecordInfo info = recordList.get(position);
                if (view.getId() == R.id.btn_print) {
                    // Reprinting sends the record's actual quantity with its single sorting data id.
                    viewModel.print(info.getActualQuantity(), selData, Collections.singletonList(info.getSortingDataId()));
                } else if (view.getId() == R.id.btn_delete) {
                    String time1 = binding.sortingPreDate0.getText().toString();
                    String time2 = binding.sortingPreDate1.getText().toString();
                    // Invalidates the record and passes the current SKU and dates so the view
                    // model can refresh the matching lists.
                    viewModel.getPreSortingInvalid(info.getSortingDataId(), selData.getProductSkuId(), time1, time2);
                }
            }
        });
    }

    /**
     * 键盘
     */
    private void showKeyboard() {
        // The listener reads fields such as `sortingWeighPlace` when it fires, so the reused
        // dialog always uses the current settings.
        if (numberKeyboardDialog == null) {
            numberKeyboardDialog = new NumberKeyboardDialog();
            numberKeyboardDialog.setKeyboardListener(new NumberKeyboardDialog.NumberKeyboardListener() {
                @Override
                public void numberConfirm(boolean isKill, String value) {
                    if (NumberUtils.isGtZero(value)) {
                        numberKeyboardDialog.dismiss();
                        // The typed value is rounded to `sortingWeighPlace` before the range check
                        // and save.
                        preSorting(NumberUtils.stringToDoubleWithDecimal(sortingWeighPlace, value), 1);
                    } else {
                        LogUtil.showToastB(getString(R.string.weight_gt));
                    }
                }
            });
        }
        numberKeyboardDialog.showDialog(this, false, "");
    }

    /**
     * 分拣筐
     */
    private void showBasket(View v) {
        // The popup is rebuilt on each open from the basket list as it stands now.
        BasketListPopupWindow basketPopup = new BasketListPopupWindow(this, viewModel.basketList.getValue());
        basketPopup.setPopupClickListener(new BasketListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int position, int type) {
                // Type 0 selects the basket and applies its tare. Type 1 edits the basket at
                // `position`, and any other type opens the dialog empty to add one.
                if (type == 0) {
                    currentBasket = Objects.requireNonNull(viewModel.basketList.getValue()).get(position);
                    // The label shows the name and, when a weight is set, an ideographic space
                    // followed by the weight and its type text.
                    String basketText = currentBasket.getName() +
                            (TextUtils.isEmpty(currentBasket.getWeight()) ? "" : "\u3000" + currentBasket.getWeight() + currentBasket.getWeightTypeText());
                    binding.sortingSpinnerBasket.setText(basketText);
                    setBasketWeightValue();
                } else {
                    showAddBasket(type == 1 ? Objects.requireNonNull(viewModel.basketList.getValue()).get(position) : null);
                }
            }
        });
        basketPopup.showAsDropDown(v, 0, 0, Gravity.BOTTOM);
    }

    /**
     * 新增/修改分拣筐
     */
    private void showAddBasket(SortingBasketInfo info) {
        if (editBasketDialog == null) {
            editBasketDialog = new EditBasketDialog();
            editBasketDialog.setEditBasketListener(new EditBasketDialog.EditBasketListener() {
                @Override
                public void onConfirm(String sortingBasketId, String name, String weight, int weightType) {
                    // A null id means a new basket (operation 0); otherwise it updates (operation
                    // 1). The success codes 3 and 4 then reload the basket list.
                    viewModel.operateSortingBasket(sortingBasketId == null ? 0 : 1, sortingBasketId, name, weight, weightType);
                }

                @Override
                public void onDelete(String sortingBasketId) {
                    // Operation 2 deletes by id; the name and weight are not needed.
                    viewModel.operateSortingBasket(2, sortingBasketId, null, null, 0);
                }
            });
        }
        editBasketDialog.showDialog(this, info);
    }

    /**
     * 批量录入
     */
    private void showBatchPrint() {
        if (preBatchPrintDialog == null) {
            preBatchPrintDialog = new PreBatchPrintDialog();
            // The dialog's count becomes the print count for the save.
            preBatchPrintDialog.setBatchPrintListener(new PreBatchPrintDialog.BatchPrintListener() {
                @Override
                public void onConfirm(String text, int count) {
                    preSorting(text, count);
                }
            });
        }
        preBatchPrintDialog.showDialog(this);
    }

    /**
     * 设置日期
     */
    private void setDate(boolean type) {
        // The changed end takes 00:00 or 23:59 and is checked against the other end with
        // `isBeforeDate`. When that check is true, a toast is shown and the field is left
        // unchanged.
        String time1 = binding.sortingPreDate0.getText().toString();
        String time2 = binding.sortingPreDate1.getText().toString();
        WidgetUtils.getDatePickerDialog(this, type ? time1 : time2, new WidgetUtils.WidgetChange() {
            @Override
            public void showData(String date) {
                if (type) {
                    if (DateUtils.isBeforeDate(date + " 00:00", time2, "yyyy-MM-dd HH:mm")) {
                        showToast(getString(R.string.date_gt));
                        return;
                    } else {
                        binding.sortingPreDate0.setText(String.format("%s 00:00", date));
                    }
                } else {
                    if (DateUtils.isBeforeDate(time1, date + " 23:59", "yyyy-MM-dd HH:mm")) {
                        showToast(getString(R.string.date_lt));
                        return;
                    } else {
                        binding.sortingPreDate1.setText(String.format("%s 23:59", date));
                    }
                }

                // Both ends are read back from the fields so the reload uses the date just
                // accepted.
                String date1 = binding.sortingPreDate0.getText().toString();
                String date2 = binding.sortingPreDate1.getText().toString();
                // Without a selected SKU only the date field changes and nothing is loaded.
                if (selData == null) return;
                viewModel.getPrepareListDetail(selData.getProductSkuId(), date1, date2);
                viewModel.getPreSortingRecordList(selData.getProductSkuId(), date1, date2);
            }
        });
    }

    /**
     * Unregisters the receiver registered in `initData` and stops scale reading before the base
     * class tears down.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        SteelyardKitHelper.getInstance(this).stopReadData();
        super.onDestroy();
    }

    /**
     * 电子秤数据回调
     */
    private final class SteelyardDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("steelyard".equals(action)) {
                String data = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(data)) {
                    if (selData == null) return;

                    updateValue(data);

                    handleWeight();
                }
            }
        }
    }

    /**
     * Converts the raw reading by the `steelyard_unit_type` preference: 0 halves it to 3 places, 2
     * multiplies by `SMJ_VALUE`, 3 multiplies by `BANG_VALUE`, and 1 or any other value keeps it
     * as is. For example, "3.000" with type 0 becomes 1.500. The reading must parse as a decimal
     * number.
     */
    private void updateValue(String data) {
        int unitType = SharePreferenceUtils.getInt("steelyard_unit_type", 1);
        BigDecimal value = new BigDecimal(data.trim());
        if (unitType == 0) {
            // 换算斤
            value = NumberUtils.divide(3, new BigDecimal(data.trim()), new BigDecimal(2));
        } else if (unitType == 2) {
            value = NumberUtils.multiply(new BigDecimal(data.trim()), Constant.SMJ_VALUE);
        } else if (unitType == 3) {
            // 换算磅
            value = NumberUtils.multiply(new BigDecimal(data.trim()), Constant.BANG_VALUE);
        }

        // `toPlainString` avoids exponent notation, so `handleWeight` and the auto window compare
        // and display plain digits.
        weightValue = value.toPlainString();
    }
}
