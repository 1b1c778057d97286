/*
 * Shows one box's products in a dialog. From there the user can delete a single product, delete
 * all of them, or print the box either per product or merged, and each choice is reported through
 * BoxOperationListener. showDialog serialises the product list to JSON and stores it in the
 * fragment arguments along with the title, the total box count and the selected id.
 * onViewStateRestored parses the list back into dataList, marks the selected product and refreshes
 * the adapter created in onViewCreated. dataList is the one list shared by the adapter, the click
 * handlers and the listener calls, and onDestroyView empties it.
 */
package com.lanvimex.sorting.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.CustomerBoxDialogAdapter;
import com.lanvimex.sorting.bean.ProductsInfo;
import com.lanvimex.sorting.databinding.DialogBoxOperationBinding;
import com.lanvimex.sorting.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class BoxOperationDialog extends DialogFragment implements View.OnClickListener {
    private DialogBoxOperationBinding binding = null;
    private CustomerBoxDialogAdapter adapter = null;
    /**
     * Final, so the adapter, built once around this instance, sees every refill. It is cleared and
     * refilled rather than replaced.
     */
    private final List<ProductsInfo> dataList = new ArrayList<>();
    private BoxOperationListener selectListener = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Only the title bar is removed; the dialog keeps its default cancel behaviour.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DialogBoxOperationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.dialogRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.dialogRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.dialogRecycler.addItemDecoration(new MyDividerItemDecoration(RecyclerView.VERTICAL, requireContext().getColor(R.color.light_light)));
        binding.dialogRecycler.setHasFixedSize(true);
        // The adapter wraps dataList, which is still empty at this point and is filled later in
        // onViewStateRestored.
        adapter = new CustomerBoxDialogAdapter(dataList);
        binding.dialogRecycler.setAdapter(adapter);

        // Only the per-row delete control raises child clicks.
        adapter.addChildClickViewIds(R.id.box_item_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                if (selectListener != null) {
                    // Reports the single product id of the tapped row. The delete-all button uses
                    // the same callback with a comma-joined list. Without a listener the tap is
                    // ignored and the dialog stays open.
                    selectListener.onBoxItemListener(dataList.get(pos).getSortingProdId());
                    dismiss();
                }
            }
        });

        binding.btnDel.setOnClickListener(this);
        binding.btnBatchPrint.setOnClickListener(this);
        binding.btnPrint.setOnClickListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String title = bundle.getString("title"), selId = bundle.getString("selId"), totalBox = bundle.getString("totalBox");
        // Title and total are joined with a slash, so "B2" and "12" show as "B2/12". A missing
        // value prints as "null".
        binding.dialogBoxName.setText(String.format("%s/%s", title, totalBox));

        String data = bundle.getString("data");
        // Cleared before refilling so that restoring the view again does not duplicate rows.
        dataList.clear();
        if (null != data) {
            List<ProductsInfo> productsList = JsonUtils.jsonToList(data, ProductsInfo.class);
            // Marks only the first product whose id equals selId; when selId is null or unmatched,
            // nothing is marked. For ids "7", "9", "9" and selId "9", only the second entry is
            // chosen.
            for (ProductsInfo productsInfo : productsList) {
                if (null != selId && selId.equals(productsInfo.getSortingProdId())) {
                    productsInfo.setChoose(true);
                    break;
                }
            }
            dataList.addAll(productsList);
        }
        // The count is the number of parsed products, so three entries show the product_num text
        // followed by 3. With no data it shows 0.
        String strNum = getString(R.string.product_num) + dataList.size();  //共x件商品
        binding.dialogBoxNum.setText(strNum);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this instance through any earlier transaction before showing it again. An
            // IllegalStateException is logged and swallowed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            LogUtil.exception(e);
        }
    }

    public void showDialog(FragmentActivity activity, String selId, String title, String totalBox, List<ProductsInfo> data) {
        Bundle bundle = new Bundle();
        bundle.putString("selId", selId);
        bundle.putString("title", title);
        bundle.putString("totalBox", totalBox);
        // The list travels as a JSON string so it fits in the Bundle. JsonUtils.jsonToList
        // rebuilds it when the view state is restored.
        bundle.putString("data", JsonUtils.objectToJson(data));
        setArguments(bundle);
        show(activity.getSupportFragmentManager(), "BoxOperationDialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also closes the dialog when its view goes away, then empties dataList and drops the
        // binding.
        dismissAllowingStateLoss();
        dataList.clear();
        binding = null;
    }

    public void setBatchPrintListener(BoxOperationListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btn_del) {
            // Delete-all joins every product id with commas, so ids "11" and "12" become "11,12".
            // With an empty list the listener gets an empty string.
            List<String> collect = dataList.stream().map(ProductsInfo::getSortingProdId).collect(Collectors.toList());
            if (selectListener != null) {
                selectListener.onBoxItemListener(String.join(",", collect));
                dismiss();
            }
        } else if (id == R.id.btn_print) {   //单个打印
            if (selectListener != null) {
                // false asks for one print per product and true for the merged box list; both
                // calls pass dataList itself.
                selectListener.onPrintBox(false, dataList);
                dismiss();
            }
        } else if (id == R.id.btn_batch_print) { //打印箱单（合并）
            if (selectListener != null) {
                selectListener.onPrintBox(true, dataList);
                dismiss();
            }
        }
    }

    /**
     * onBoxItemListener receives either one product id or a comma-separated set of ids. onPrintBox
     * receives the print mode and the box's products.
     */
    public interface BoxOperationListener {
        void onBoxItemListener(String selId);

        void onPrintBox(boolean batchType, List<ProductsInfo> allData);
    }
}
