/*
 * Splits a product into materials by weight. It loads split products for a date range and name
 * filter, shows the chosen product's materials, and lists split records for the selected material.
 * Scale readings arrive through the "steelyard" broadcast. The basket weight times a count is
 * subtracted from each reading, and the result is converted to the material's sorting unit.
 * handleWeight stores that number as the weight view's tag, and the add button posts it; the
 * number keyboard posts a typed value instead. Three lists back the three adapters, selData is the
 * selected material, and weightValue plus basketWeightValue feed every weight refresh.
 */
package com.lanvimex.sorting.ui.product_split;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.lanvimex.sorting.adapter.ProductSplitAdapter;
import com.lanvimex.sorting.adapter.ProductSplitChildAdapter;
import com.lanvimex.sorting.adapter.ProductSplitRecordAdapter;
import com.lanvimex.sorting.bean.PreSortingRecordInfo;
import com.lanvimex.sorting.bean.ProductSkuInfo;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.bean.SplitProductInfo;
import com.lanvimex.sorting.databinding.SortingSplitActivityBinding;
import com.lanvimex.sorting.db.SteelyardKitHelper;
import com.lanvimex.sorting.utils.DateUtils;
import com.lanvimex.sorting.utils.NumberUtils;
import com.lanvimex.sorting.widget.BasketListPopupWindow;
import com.lanvimex.sorting.widget.EditBasketDialog;
import com.lanvimex.sorting.widget.GridSpacingItemDecoration;
import com.lanvimex.sorting.widget.MyDividerItemDecoration;
import com.lanvimex.sorting.widget.NumberKeyboardDialog;
import com.lanvimex.sorting.widget.WidgetUtils;
import com.lanvimex.steelyard_library.Constant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 产品拆分
 */
public class ProductSplittingActivity extends BaseBindVMActivity<SortingSplitActivityBinding, ProductSplitViewModel>
        implements View.OnClickListener {
    private ProductSplitAdapter splitAdapter = null;
    private ProductSplitChildAdapter childAdapter = null;
    private ProductSplitRecordAdapter recordAdapter = null;
    /**
     * Created on first use and then reused, so its listener is attached only once.
     */
    private NumberKeyboardDialog numberKeyboardDialog = null;
    private EditBasketDialog editBasketDialog = null;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private SteelyardDataReceiver receiver = null;

    /**
     * Backs splitAdapter; it is cleared and refilled in place and then notified, so the adapter
     * keeps the same list reference.
     */
    private final List<SplitProductInfo> dataList = new ArrayList<>();
    /**
     * Materials of the checked product; backs childAdapter and is replaced whenever another
     * product is checked.
     */
    private final List<SplitProductInfo.MaterialsInfo> materList = new ArrayList<>();
    /**
     * Split records of the selected material; backs recordAdapter.
     */
    private final List<PreSortingRecordInfo> recordList = new ArrayList<>();
    /**
     * Selected material; it is null while no products are loaded, and the broadcast receiver
     * ignores scale readings while it is null.
     */
    private SplitProductInfo.MaterialsInfo selData = null;
    /**
     * Basket picked in the popup; null, or a basket without a sorting basket id, means nothing is
     * deducted from the reading.
     */
    private SortingBasketInfo currentBasket = null;
    /**
     * Basket weight in kilograms multiplied by the basket count, subtracted from the scale reading
     * in handleWeight.
     */
    private BigDecimal basketWeightValue = new BigDecimal(BigInteger.ZERO);

    /**
     * Decimal places for shown and posted weights; 2 until initData reads the setting from the
     * view model.
     */
    private int sortingWeighPlace = 2;
    /**
     * Last scale reading as a plain decimal string, already converted by updateValue; "0.00" until
     * a reading arrives.
     */
    private String weightValue = "0.00";

    @Override
    protected SortingSplitActivityBinding initBinding() {
        return SortingSplitActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        // Adapters must exist before the observers below run, because every observer notifies
        // them.
        initClick();
        initAdapter();

        viewModel.loading.observe(this, aBoolean -> {
            if (aBoolean) {
                showLoadingDialog(getString(R.string.loading));
            } else {
                dismissLoadDialog();
            }
        });
        viewModel.error.observe(this, this::showToast);

        viewModel.data.observe(this, new Observer<List<SplitProductInfo>>() {
            @Override
            public void onChanged(List<SplitProductInfo> list) {
                // On an empty list, everything that depends on a selection is cleared, including
                // the weight tag, so the add button falls back to "0.00". Otherwise the first
                // product and its first material are checked, and records for that material are
                // requested.
                dataList.clear();
                if (list.isEmpty()) {
                    binding.emptyLlView.setVisibility(View.VISIBLE);
                    materList.clear();
                    selData = null;
                    recordList.clear();
                    recordAdapter.notifyDataSetChanged();
                    binding.steelyardValue.setTag(null);
                } else {
                    list.get(0).setCheck(true);
                    dataList.addAll(list);
                    binding.emptyLlView.setVisibility(View.GONE);

                    materList.clear();
                    materList.addAll(dataList.get(0).getMaterials());
                    // Preselecting the first material gives getRecordData a non-null selData.
                    materList.get(0).setCheck(true);
                    selData = materList.get(0);
                    getRecordData();
                }
                splitAdapter.notifyDataSetChanged();
                childAdapter.notifyDataSetChanged();
            }
        });

        viewModel.recordList.observe(this, new Observer<List<PreSortingRecordInfo>>() {
            @Override
            public void onChanged(List<PreSortingRecordInfo> list) {
                // Shares emptyLlView with the product list, so the last list to arrive decides
                // whether it is shown.
                recordList.clear();
                if (list.isEmpty()) {
                    binding.emptyLlView.setVisibility(View.VISIBLE);
                } else {
                    recordList.addAll(list);
                    binding.emptyLlView.setVisibility(View.GONE);
                }
                recordAdapter.notifyDataSetChanged();
            }
        });

        viewModel.successType.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Codes 1 and 2 reload the current material's records. Code 3 reloads the basket
                // list, and code 4 does too after a delete message. Any other value is ignored.
                if (integer == 1 || integer == 2) {
                    showToast(getString(R.string.success_operate));
                    getRecordData();
                } else if (integer == 3) {
                    showToast(getString(R.string.success_operate));
                    viewModel.getSortingBasketList(getString(R.string.not_basket));
                } else if (integer == 4) {
                    showToast(getString(R.string.delete) + getString(R.string.success));
                    viewModel.getSortingBasketList(getString(R.string.not_basket));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // When no scale is connected, the view shows the current weightValue ("0.00" at start).
        // "steelyard_unit_show" picks the display unit: 0 gives R.string.g and any other value
        // gives R.string.kg.
        if (SteelyardKitHelper.getInstance(this).isConnect()) {
            SteelyardKitHelper.getInstance(this).readDataStart();//读取数据
        } else {
            showToast(getString(R.string.steelyard_not_connect));
            int type = SharePreferenceUtils.getInt("steelyard_unit_show", 1);
            String unit = getString(type == 0 ? R.string.g : R.string.kg);
            binding.steelyardValue.setText(String.format("%s：%s", getString(R.string.read), weightValue + unit));
        }

        // On API 33 and later the receiver is registered as not exported, so other apps cannot
        // deliver "steelyard" broadcasts to it.
        receiver = new SteelyardDataReceiver();
        IntentFilter filter = new IntentFilter("steelyard");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        // The default range is today from 00:00 to 23:59; setDate keeps the same time suffixes.
        String nowDate = DateUtils.getCurrentDate();
        binding.tvStartDate.setText(String.format("%s 00:00", nowDate));
        binding.tvEndDate.setText(String.format("%s 23:59", nowDate));

        // Read before the first load, because handleWeight formats every weight with this many
        // places.
        sortingWeighPlace = viewModel.getSortingFloatingPlace();

        getData();
        viewModel.getSortingBasketList(getString(R.string.not_basket));
    }

    private void getData() {
        String start = binding.tvStartDate.getText().toString();
        String end = binding.tvEndDate.getText().toString();
        // Objects.requireNonNull throws if the EditText returns null text.
        String goods = Objects.requireNonNull(binding.tvGoodsName.getText()).toString().trim();
        viewModel.getSplitProductList(start, end, goods);
    }

    private void getRecordData() {
        String start = binding.tvStartDate.getText().toString();
        String end = binding.tvEndDate.getText().toString();

        // Requires selData to be non-null. A material without a material SKU id gets no request;
        // its records are cleared locally and the empty view is hidden.
        if (TextUtils.isEmpty(selData.getMaterialProductSkuId())) {
            recordList.clear();
            recordAdapter.notifyDataSetChanged();

            binding.emptyLlView.setVisibility(View.GONE);
            return;
        }

        // Records are filtered by the selected material's product SKU and material SKU within the
        // current date range.
        viewModel.getSplitRecordList(start, end, selData.getProductSkuId(), selData.getMaterialProductSkuId());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.img_close) {
            // The clear button does nothing when the filter is already empty, so it skips a
            // needless reload.
            String str = Objects.requireNonNull(binding.tvGoodsName.getText()).toString().trim();
            if (TextUtils.isEmpty(str)) {
                return;
            }
            binding.tvGoodsName.setText("");
            getData();
        } else if (id == R.id.btn_search) {
            // A search with an empty name is ignored; the clear button performs the unfiltered
            // reload.
            String str = Objects.requireNonNull(binding.tvGoodsName.getText()).toString().trim();
            if (TextUtils.isEmpty(str)) {
                return;
            }
            getData();
        } else if (id == R.id.tv_start_date) {
            setDate(true);
        } else if (id == R.id.tv_end_date) {
            setDate(false);
        } else if (id == R.id.sorting_spinner_basket) {
            showBasket(v);
        } else if (id == R.id.tv_add) {
            addNum(true);
        } else if (id == R.id.tv_subtract) {
            addNum(false);
        } else if (id == R.id.sorting_split_ll_add) {
            String value;
            // The tag is set by handleWeight only for a positive net weight on a weighed SKU.
            // Without it the value is "0.00", which fails isGtZero and shows the split_num_lg
            // toast.
            if (binding.steelyardValue.getTag() != null) {
                value = binding.steelyardValue.getTag().toString();
            } else {
                value = "0.00";
            }

            if (NumberUtils.isGtZero(value)) {
                viewModel.postSplitProduct(selData.getBomMaterialId(), value);
            } else {
                showToast(getString(R.string.split_num_lg));
            }
        } else if (id == R.id.sorting_btn_manual) {
            showKeyboard();
        }
    }

    /**
     * Keeps the basket count between 0 and 5. For example, pressing plus at 5 shows the max_5
     * toast and leaves the count at 5. Every accepted change recomputes the basket deduction.
     */
    private void addNum(boolean isAdd) {
        int num = Integer.parseInt(binding.tvNum.getText().toString());
        if (isAdd && num == 5) {
            showToast(getString(R.string.max_5));
            return;
        }
        if (!isAdd && num == 0) {
            showToast(getString(R.string.min_0));
            return;
        }

        if (isAdd) {
            num += 1;
        } else {
            num -= 1;
        }

        binding.tvNum.setText(String.valueOf(num));

        setBasketWeightValue();
    }

    /**
     * A typed weight is formatted to sortingWeighPlace places and posted as is, with no basket
     * deduction or unit conversion. The dialog stays open when the value is not greater than zero.
     */
    private void showKeyboard() {
        if (numberKeyboardDialog == null) {
            numberKeyboardDialog = new NumberKeyboardDialog();
            numberKeyboardDialog.setKeyboardListener(new NumberKeyboardDialog.NumberKeyboardListener() {
                @Override
                public void numberConfirm(boolean isStart, String result) {
                    if (NumberUtils.isGtZero(result)) {
                        numberKeyboardDialog.dismiss();

                        viewModel.postSplitProduct(selData.getBomMaterialId(),
                                NumberUtils.stringToDoubleWithDecimal(sortingWeighPlace, result));
                    } else {
                        LogUtil.showToastB(getString(R.string.weight_gt));
                    }
                }
            });
        }
        numberKeyboardDialog.showDialog(this, false, "");
    }

    // 选择筐子
    private void showBasket(View v) {
        // The popup reads the basket list as it is now. Type 0 selects the basket at position,
        // type 1 edits it, and any other type opens the editor with null to add a new one.
        BasketListPopupWindow popupWindow = new BasketListPopupWindow(this, viewModel.basketList.getValue());
        popupWindow.setPopupClickListener(new BasketListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int position, int type) {
                if (type == 0) {
                    currentBasket = Objects.requireNonNull(viewModel.basketList.getValue()).get(position);
                    // The label is the basket name, then a full-width space with the weight and
                    // its unit text; that part is left out when the weight is empty.
                    String value = currentBasket.getName() +
                            (TextUtils.isEmpty(currentBasket.getWeight()) ? "" : ("　" + currentBasket.getWeight() + currentBasket.getWeightTypeText()));
                    binding.sortingSpinnerBasket.setText(value);

                    setBasketWeightValue();
                } else {
                    showAddBasket(type == 1 ? Objects.requireNonNull(viewModel.basketList.getValue()).get(position) : null);
                }
            }
        });
        popupWindow.showAsDropDown(v, 0, 0, Gravity.BOTTOM);
    }

    private void showAddBasket(SortingBasketInfo data) {
        if (editBasketDialog == null) {
            editBasketDialog = new EditBasketDialog();
            editBasketDialog.setEditBasketListener(new EditBasketDialog.EditBasketListener() {
                @Override
                public void onConfirm(String basketId, String skuWeightId, String weight, int weightTypeId) {
                    // Operation 0 adds a basket when the dialog gives no basketId, and operation 1
                    // updates an existing one. Success comes back as successType 3.
                    viewModel.operateSortingBasket(basketId == null ? 0 : 1,
                            basketId, skuWeightId, weight, weightTypeId);
                }

                @Override
                public void onDelete(String skuWeightId) {
                    // Operation 2 deletes, with skuWeightId passed in the id position. Success
                    // comes back as successType 4.
                    viewModel.operateSortingBasket(2, skuWeightId, null, null, 0);
                }
            });
        }
        editBasketDialog.showDialog(this, data);
    }

    /**
     * Both dates are captured when the picker opens. The picked day gets 00:00 or 23:59 added. The
     * pick is rejected with a toast when DateUtils.isBeforeDate reports true for the pair;
     * otherwise products are reloaded for the new range.
     */
    private void setDate(boolean isStart) {
        String start = binding.tvStartDate.getText().toString();
        String end = binding.tvEndDate.getText().toString();

        WidgetUtils.getDatePickerDialog(this, isStart ? start : end, new WidgetUtils.WidgetChange() {
            @Override
            public void showData(String s) {
                if (isStart) {
                    if (DateUtils.isBeforeDate(s + " 00:00", end, "yyyy-MM-dd HH:mm")) {
                        showToast(getString(R.string.date_gt));
                        return;
                    }
                    binding.tvStartDate.setText(String.format("%s 00:00", s));
                } else {
                    if (DateUtils.isBeforeDate(start, s + " 23:59", "yyyy-MM-dd HH:mm")) {
                        showToast(getString(R.string.date_lt));
                        return;
                    }
                    binding.tvEndDate.setText(String.format("%s 23:59", s));
                }
                getData();
            }
        });
    }

    /**
     * Worked example: a basket weight of "1.5" with weightTypeId 0 is divided by 2 at scale 3,
     * giving 0.750. With a count of 2 that gives 1.5 kg. No basket, no basket id, or a count of 0
     * resets the deduction to zero. handleWeight then refreshes the display.
     */
    private void setBasketWeightValue() {
        int num = Integer.parseInt(binding.tvNum.getText().toString()); //数量

        if (currentBasket != null && currentBasket.getSortingBasketId() != null && num > 0) {
            // new BigDecimal throws if the basket weight is not numeric, including when it is
            // empty.
            BigDecimal currentValue = new BigDecimal(currentBasket.getWeight());

            if (currentBasket.getWeightTypeId() == 0) { //斤
                //换算成KG
                currentValue = NumberUtils.divide(3, currentValue, new BigDecimal(2));
            }

            basketWeightValue = NumberUtils.multiply(currentValue, BigDecimal.valueOf(num));
        } else {
            basketWeightValue = BigDecimal.ZERO;
        }

        handleWeight();
    }

    private void initClick() {
        binding.titleLayout.llBack.setOnClickListener(this);

        binding.tvAdd.setOnClickListener(this);
        binding.tvSubtract.setOnClickListener(this);
        binding.sortingSpinnerBasket.setOnClickListener(this);
        binding.sortingSplitLlAdd.setOnClickListener(this);
        binding.sortingBtnManual.setOnClickListener(this);

        binding.btnSearch.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.tvStartDate.setOnClickListener(this);
        binding.tvEndDate.setOnClickListener(this);
    }

    private void initAdapter() {
        splitAdapter = new ProductSplitAdapter(dataList);
        binding.recyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerLeft.addItemDecoration(new MyDividerItemDecoration(6));
        binding.recyclerLeft.setAdapter(splitAdapter);
        splitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clicking the checked product does nothing, which avoids a reload.
                if (dataList.get(position).isCheck()) {
                    return;
                }

                // Single selection: only the clicked row stays checked.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setCheck(i == position);
                }

                splitAdapter.notifyDataSetChanged();

                // The new product's first material becomes selected. The weight is redrawn in that
                // material's unit and its records are reloaded.
                materList.clear();
                materList.addAll(dataList.get(position).getMaterials());
                materList.get(0).setCheck(true);
                selData = materList.get(0);
                childAdapter.notifyDataSetChanged();
                handleWeight();

                getRecordData();
            }
        });

        childAdapter = new ProductSplitChildAdapter(this, materList);
        binding.recyclerChild.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerChild.addItemDecoration(new MyDividerItemDecoration(10));
        binding.recyclerChild.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same single-selection rule for materials; a new material changes the unit and
                // factor used by handleWeight and the records shown.
                if (materList.get(position).isCheck()) {
                    return;
                }

                for (int i = 0; i < materList.size(); i++) {
                    materList.get(i).setCheck(i == position);
                }

                selData = materList.get(position);
                childAdapter.notifyDataSetChanged();
                handleWeight();

                getRecordData();
            }
        });

        recordAdapter = new ProductSplitRecordAdapter(this, recordList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        int largePadding = getResources().getDimensionPixelSize(com.lanvimex.base_ui.R.dimen.dp10);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, largePadding, true));

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(recordAdapter);
        // The cancel button on a record card deletes that record by its sorting data id; the
        // reload then follows through successType.
        recordAdapter.addChildClickViewIds(R.id.btn_cancel);
        recordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PreSortingRecordInfo info = recordList.get(position);
                viewModel.delProductSplitInvalid(info.getSortingDataId());
            }
        });
    }

    /**
     * Net weight is weightValue minus basketWeightValue. A positive basket weight shows the basket
     * row and changes the title from read to net weight. Example: a reading of 3.2 with a 0.75
     * deduction gives 2.45. For a weighed SKU with a factor of 2 from getWeightInfoList, that
     * shows and tags "4.90" at 2 places.
     */
    private void handleWeight() {
        boolean isGtZero = NumberUtils.isGtZero(basketWeightValue);

        //筐子重量
        if (isGtZero) {
            binding.sortingLlBasket.setVisibility(View.VISIBLE);

            String basketWeight = NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, basketWeightValue).toString() + getString(R.string.kg);
            binding.sortingBasketTv.setText(basketWeight);
        } else {
            binding.sortingLlBasket.setVisibility(View.GONE);
            binding.sortingBasketTv.setText("");
        }

        //读取的数据
        int type = SharePreferenceUtils.getInt("steelyard_unit_show", 1);
        String unit = getString(type == 0 ? R.string.g : R.string.kg);
        String title = getString(isGtZero ? R.string.net_weight : R.string.read);

        // new BigDecimal(weightValue) works because updateValue always stores a plain decimal
        // string.
        BigDecimal result = NumberUtils.subtract(new BigDecimal(weightValue), basketWeightValue);
        BigDecimal showResult = result;
        // The doubled figure is used only in the no-selection branch; the SKU branch below uses
        // the undoubled result.
        if (type == 0) {
            showResult = NumberUtils.multiply(result, new BigDecimal(2));
        }

        if (selData == null) {
            String value = NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, showResult).toString() + unit;
            // A net weight of zero or less is shown as "0.00" instead of a negative number.
            binding.steelyardValue.setText(String.format("%s：%s", title, !NumberUtils.isGtZero(showResult) ? ("0.00" + unit) : value));
            return;
        }

        ProductSkuInfo skuInfo = selData.getProductSku();
        // The SKU's sorting unit labels the value, falling back to the display unit when it is
        // empty.
        String skuUnit = !TextUtils.isEmpty(skuInfo.getSortingUnit()) ? skuInfo.getSortingUnit() : unit;
        //称重商品、原料
        if (skuInfo.isWeigh() && NumberUtils.isGtZero(result)) {
            BigDecimal weightResult = NumberUtils.multiply(result, viewModel.getWeightInfoList(skuInfo.getSortingUnitId()));
            String valueResult = NumberUtils.bigDecimalToDoubleWithDecimal(sortingWeighPlace, weightResult).toPlainString();
            String value = valueResult + skuUnit;
            binding.steelyardValue.setText(String.format("%s：%s", title, value));
            // The tag holds the bare number without a unit, and the split-add button posts it.
            // When this branch is skipped, the text shows zero and the tag is cleared.
            binding.steelyardValue.setTag(valueResult);
        } else {
            binding.steelyardValue.setText(String.format("%s：%s", title, "0.00" + skuUnit));
            binding.steelyardValue.setTag(null);
        }
    }

    //读取数据
    private void updateValue(String value) {
        // Uses "steelyard_unit_type", the scale's own unit, which is a different key from the
        // display key "steelyard_unit_show". Type 0 divides by 2 at scale 3, types 2 and 3
        // multiply by factors from Constant, and any other type keeps the reading unchanged.
        int type = SharePreferenceUtils.getInt("steelyard_unit_type", 1);

        // The raw value must parse as a BigDecimal, or a NumberFormatException is thrown.
        BigDecimal newValue = new BigDecimal(value);

        //按秤的单位换算重量
        if (type == 0) {
            newValue = NumberUtils.divide(3, new BigDecimal(value.trim()), new BigDecimal(2));
        } else if (type == 2) {
            newValue = NumberUtils.multiply(new BigDecimal(value.trim()), Constant.SMJ_VALUE);
        } else if (type == 3) {
            newValue = NumberUtils.multiply(new BigDecimal(value.trim()), Constant.BANG_VALUE);
        }

        weightValue = newValue.toPlainString();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData; scale reading is also stopped here, where
        // initData started it.
        unregisterReceiver(receiver);

        SteelyardKitHelper.getInstance(this).stopReadData();

        super.onDestroy();
    }

    /**
     * An inner class, so it can read selData and update the views. Empty readings, and readings
     * that arrive with no material selected, are dropped, and weightValue keeps its previous
     * value.
     */
    private final class SteelyardDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("steelyard".equals(intent.getAction())) {
                String value = intent.getStringExtra("data");

                if (!TextUtils.isEmpty(value) && selData != null) {
                    updateValue(value);
                    handleWeight();
                }
            }
        }
    }
}
