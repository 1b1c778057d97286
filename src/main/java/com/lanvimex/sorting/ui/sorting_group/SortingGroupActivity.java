/*
 * Shows the sorting groups in a two-column grid and opens the detail screen for a tapped group
 * that has categories. initViewObservable sets up the title bar, the LiveData observers and the
 * adapter. initData then starts the fetch through the view model. Each result delivered on data
 * refills dataList, which the adapter holds by reference, so the grid redraws.
 */
package com.lanvimex.sorting.ui.sorting_group;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanvimex.base_ui.BaseBindVMActivity;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.GroupSortingAdapter;
import com.lanvimex.sorting.bean.GroupSortingInfo;
import com.lanvimex.sorting.databinding.GroupSortingActivityBinding;
import com.lanvimex.sorting.ui.sorting_detail.SortingDetailActivity;

import java.util.ArrayList;
import java.util.List;

// 分类分拣
public class SortingGroupActivity extends BaseBindVMActivity<GroupSortingActivityBinding, SortingGroupViewModel> implements View.OnClickListener {

    private GroupSortingAdapter adapter = null;
    /**
     * The list is shared with the adapter and only refilled in place, never replaced, so the
     * adapter always renders this same instance.
     */
    private final List<GroupSortingInfo> dataList = new ArrayList<>();

    @Override
    protected GroupSortingActivityBinding initBinding() {
        return GroupSortingActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        binding.titleLayout.llBack.setOnClickListener(this);
        binding.titleLayout.tvTitle.setText(getString(R.string.group_sorting));

        viewModel.error.observe(this, this::showToast);
        viewModel.loading.observe(this, isShow -> {
            if (isShow)
                showLoadingDialog(getString(R.string.loading));
            else
                dismissLoadDialog();
        });
        // This observer uses adapter, which is assigned further down in this method, so the method
        // must finish before the first list is delivered.
        viewModel.data.observe(this, new Observer<List<GroupSortingInfo>>() {
            @Override
            public void onChanged(List<GroupSortingInfo> list) {
                // The list is cleared first so that an empty result also empties the grid rather
                // than leaving the previous groups on screen.
                dataList.clear();
                if (list.isEmpty()) {
                    binding.emptyLlView.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyLlView.setVisibility(View.GONE);
                    dataList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        });

        adapter = new GroupSortingAdapter(this, dataList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        adapter.setGroupItemClickListener(new GroupSortingAdapter.GroupItemClickListener() {
            @Override
            public void onGroupItemClickListener(int position, GroupSortingInfo groupSortingInfo) {
                // A group with a null or empty category list shows a toast and does not navigate.
                if (groupSortingInfo.getCategorys() == null || groupSortingInfo.getCategorys().isEmpty()) {
                    showToast(getString(R.string.not_data));
                } else {
                    Intent intent = new Intent(SortingGroupActivity.this, SortingDetailActivity.class);
                    // The detail screen receives only the group id, under the key "groupId".
                    intent.putExtra("groupId", groupSortingInfo.getGroupId());
                    openIntent(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        viewModel.getSortingGroupList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back layout registers this activity as its click listener, so only that id is
        // handled.
        if (id == R.id.ll_back) {
            this.finish();
        }
    }
}
