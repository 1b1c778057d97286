/*
 * Lists products waiting for pre-sorting, grouped by category. The category list selects one
 * category, and the expandable list below shows that category's products with checkable SKUs. The
 * view model's data result fills categoryList and puts the first category's products into
 * productsList; both lists are shared with their adapters and refilled in place. Select-all, item
 * toggles and category switches all recount the checked SKU ids, and the sort button passes those
 * ids to SortingPreActivity.
 */
package com.lanvimex.sorting.ui.sorting_pre;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.base_ui.BaseBindVMActivity;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.PreExpandSortingAdapter;
import com.lanvimex.sorting.adapter.SortingCategoryAdapter;
import com.lanvimex.sorting.bean.PreSortingProductsInfo;
import com.lanvimex.sorting.bean.ProductSkuInfo;
import com.lanvimex.sorting.databinding.SortingPreListActivityBinding;
import com.lanvimex.sorting.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SortingPreListActivity extends BaseBindVMActivity<SortingPreListActivityBinding, SortingPreViewModel> implements View.OnClickListener {

    private SortingCategoryAdapter categoryAdapter = null;
    private PreExpandSortingAdapter preAdapter = null;
    /**
     * Holds every category from the last result; the check flag on each entry marks the selected
     * category.
     */
    private final List<PreSortingProductsInfo> categoryList = new ArrayList<>();
    /**
     * Holds only the selected category's products, so the selection count and the sort action
     * cover just this category.
     */
    private final List<PreSortingProductsInfo.PreSortingInfo> productsList = new ArrayList<>();

    @Override
    protected SortingPreListActivityBinding initBinding() {
        return SortingPreListActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        binding.titleLayout.tvTitle.setText(getString(R.string.choose_pre_sorting_product));
        binding.titleLayout.llBack.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.btnSorting.setOnClickListener(this);

        binding.allCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all walks the products shown now and sets both each product's flag and
                // every SKU flag under it. Products with a null SKU list only get their own flag
                // set.
                for (PreSortingProductsInfo.PreSortingInfo sortingInfo : productsList) {
                    sortingInfo.setCheck(isChecked);
                    if (sortingInfo.getProductSkuList() == null)
                        continue;
                    for (ProductSkuInfo skuInfo : sortingInfo.getProductSkuList()) {
                        skuInfo.setCheck(isChecked);
                    }
                }
                preAdapter.notifyDataSetChanged();
                // The count comes from checked SKUs, not products, so a product with no SKUs adds
                // nothing.
                binding.sortingCheckNum.setText(String.valueOf(getSelList().size()));
            }
        });

        preAdapter = new PreExpandSortingAdapter(this, productsList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new MyDividerItemDecoration(6));
        binding.recyclerView.setAdapter(preAdapter);
        // The adapter calls back after a single item toggles, so the count shown here stays
        // current.
        preAdapter.setPreItemClickListener(() -> binding.sortingCheckNum.setText(String.valueOf(getSelList().size())));

        categoryAdapter = new SortingCategoryAdapter(R.layout.category_sorting_checked_item, categoryList);
        binding.recyclerCategory.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the category that is already selected does nothing. Any other tap leaves
                // exactly one flag set; for example, tapping position 2 of 4 gives false, false,
                // true, false.
                if (categoryList.get(position).isCheck()) {
                    return;
                } else {
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryList.get(i).setCheck(i == position);
                    }
                }
                categoryAdapter.notifyDataSetChanged();

                productsList.clear();
                // The product list is swapped for the tapped category's products, which also
                // changes what the count and sorting use.
                productsList.addAll(categoryList.get(position).getPreSortingList());
                preAdapter.notifyDataSetChanged();
                binding.sortingCheckNum.setText(String.valueOf(getSelList().size()));
            }
        });

        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow)
                    showLoadingDialog(getString(R.string.loading));
                else {
                    dismissLoadDialog();
                    // The empty view is updated only when loading ends, from categoryList; the
                    // data observer never touches it.
                    binding.emptyLlView.setVisibility(categoryList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
        viewModel.error.observe(this, this::showToast);
        viewModel.data.observe(this, new Observer<List<PreSortingProductsInfo>>() {
            @Override
            public void onChanged(List<PreSortingProductsInfo> list) {
                categoryList.clear();
                categoryList.addAll(list);

                productsList.clear();
                // For a non-empty result the first category is preselected and its products shown.
                // An empty result leaves both lists empty.
                if (!list.isEmpty()) {
                    categoryList.get(0).setCheck(true);
                    productsList.addAll(list.get(0).getPreSortingList());
                }
                preAdapter.notifyDataSetChanged();
                categoryAdapter.notifyDataSetChanged();
                binding.sortingCheckNum.setText(String.valueOf(getSelList().size()));
            }
        });
    }

    @Override
    protected void initData() {
        // All four filters are null, and the model leaves out empty filters, so this requests the
        // full list.
        viewModel.getPreSortingList(null, null, null, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            this.finish();
        } else if (id == R.id.btn_search) {
            search();
        } else if (id == R.id.img_close) {
            // Clearing the search box also reloads the full list.
            binding.tvName.setText("");
            initData();
        } else if (id == R.id.btn_sorting) {
            sorting();
        }
    }

    private void search() {
        // This throws if the field's text is null. Otherwise it takes the trimmed text, so a
        // search made only of spaces counts as empty.
        String productName = Objects.requireNonNull(binding.tvName.getText()).toString().trim();
        // An empty name shows a toast and sends no request.
        if (TextUtils.isEmpty(productName)) {
            showToast(getString(R.string.product_sorting_input));
            return;
        }
        // Only the product name filter is set, in the third argument.
        viewModel.getPreSortingList(null, null, productName, null);
    }

    private void sorting() {
        ArrayList<String> skuIds = getSelList();
        // With no checked SKU a toast is shown instead of opening the next screen.
        if (skuIds.isEmpty()) {
            showToast(getString(R.string.product_sorting_sel));
        } else {
            Intent intent = new Intent(SortingPreListActivity.this, SortingPreActivity.class);
            // The checked SKU ids go to the next screen under the key "skuIds".
            intent.putStringArrayListExtra("skuIds", skuIds);
            openIntent(intent);
        }
    }

    /**
     * Collects the SKU ids of checked SKUs from every product in productsList, in list order,
     * skipping products whose SKU list is null or empty. A product's own flag is never read here.
     */
    private ArrayList<String> getSelList() {
        ArrayList<String> list = new ArrayList<>();
        for (PreSortingProductsInfo.PreSortingInfo sortingInfo : productsList) {
            if (sortingInfo.getProductSkuList() == null || sortingInfo.getProductSkuList().isEmpty())
                continue;
            for (ProductSkuInfo skuInfo : sortingInfo.getProductSkuList()) {
                if (skuInfo.isCheck()) {
                    list.add(skuInfo.getProductSkuId());
                }
            }
        }
        return list;
    }
}
