/*
 * Shows a title and a list of strings and reports which row was tapped. showDialog puts the title
 * and list in the arguments. onViewCreated builds the RecyclerView around the dataList field, and
 * onViewStateRestored copies the arguments into that same list and refreshes the adapter. A tap
 * calls the SelectListener with the position and closes the dialog; onDestroyView empties the list
 * again.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.ListItemTvAdapter;
import com.lanvimex.sorting.databinding.DialogSelectListBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectListDialog extends DialogFragment {

    private DialogSelectListBinding binding = null;
    private SelectListener selectListener = null;

    private ListItemTvAdapter adapter = null;

    /**
     * Final and shared with the adapter, so its contents are replaced in place and the list object
     * itself is never swapped.
     */
    private final List<String> dataList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BaseDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DialogSelectListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new MyDividerItemDecoration(1, requireContext().getColor(R.color.light_light)));
        binding.recyclerView.setHasFixedSize(true);
        adapter = new ListItemTvAdapter(R.layout.popup_list_item, dataList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // With no listener set, taps are ignored and the dialog stays open.
                if (selectListener != null) {
                    selectListener.onItemListener(position);
                    SelectListDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the title and the list keep whatever the layout and dataList already
        // hold.
        if (args == null) return;
        String title = args.getString("title");
        binding.dialogTitle.setText(title);
        ArrayList<String> data = args.getStringArrayList("data");
        // Cleared first so a restored view never shows the rows twice; a null or empty list leaves
        // it empty.
        dataList.clear();
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
        }
        // Needed because the list was changed directly rather than through the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removing this fragment first allows the same instance to be reshown; a state-loss
            // IllegalStateException is logged rather than thrown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            LogUtil.exception(e);
        }
    }

    public void showDialog(FragmentActivity context, String title, ArrayList<String> dataList) {
        Bundle args = new Bundle();
        args.putString("title", title);
        // Kept in the arguments so the fragment can rebuild the title and list when it is
        // recreated.
        args.putStringArrayList("data", dataList);
        setArguments(args);
        show(context.getSupportFragmentManager(), "SelectListDialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.dismissAllowingStateLoss();
        // Emptied so the next view starts with no rows until onViewStateRestored fills it again.
        dataList.clear();
        binding = null;
    }

    public interface SelectListener {

        void onItemListener(int position);
    }

    /**
     * Sets the listener that receives the tapped row's position.
     */
    public void setBatchPrintListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
