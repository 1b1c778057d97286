/*
 * Debug screen that logs scale readings. Each non-empty "data" extra from a "steelyard" broadcast
 * is formatted to two decimals, shown as the current value and added to the list with a timestamp
 * and the raw text. Reading on the shared SteelyardKitHelper is started only if it already reports
 * a connection, and it is stopped in onDestroy. The clear button empties the log.
 */
package com.lanvimex.sorting.ui.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvimex.base_ui.BaseActivity;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.ListItemTvAdapter;
import com.lanvimex.sorting.databinding.ConnectSteelyardTestActivityBinding;
import com.lanvimex.sorting.db.SteelyardKitHelper;
import com.lanvimex.sorting.utils.DateUtils;
import com.lanvimex.sorting.utils.NumberUtils;
import com.lanvimex.sorting.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SteelyardTestActivity extends BaseActivity<ConnectSteelyardTestActivityBinding> implements View.OnClickListener {

    /**
     * Backing list given to the adapter and changed in place, so the adapter must be notified
     * after every change.
     */
    private final List<String> dataList = new ArrayList<>();
    private ListItemTvAdapter adapter = null;
    private SteelyardDataReceiver receiver = null;

    @Override
    protected ConnectSteelyardTestActivityBinding initBinding() {
        return ConnectSteelyardTestActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        binding.titleLayout.tvTitle.setText(getString(R.string.steelyard_debug));
        binding.titleLayout.llBack.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);

        // Placeholder shown until the first reading arrives.
        String value = getString(R.string.read) + "：0.00";
        binding.steelyardValue.setText(value);

        // No connection attempt is made here; when not connected only a toast is shown and no
        // readings arrive.
        if (SteelyardKitHelper.getInstance(this).isConnect()){
            SteelyardKitHelper.getInstance(this).readDataStart();
        }else {
            showToast(getString(R.string.steelyard_not_connect));
        }
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new MyDividerItemDecoration(1, getColor(R.color.light_light)));
        adapter = new ListItemTvAdapter(R.layout.popup_list_item, dataList);
        binding.recyclerView.setAdapter(adapter);

        receiver = new SteelyardDataReceiver();
        IntentFilter intentFilter = new IntentFilter("steelyard");
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.btn_clear) {
            dataList.clear();
            // The whole list changed, so a full refresh is needed.
            adapter.notifyDataSetChanged();
        }
    }

    private final class SteelyardDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("steelyard".equals(intent.getAction())){
                String data = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(data)){
                    String value = NumberUtils.stringToDoubleWithTwoDecimal(data);
                    // Each row is a timestamp, then the raw data, then the two-decimal value,
                    // separated by tabs.
                    String date = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss") + "\t" + getString(R.string.steelyard_origin_data) +
                            ":" + data + "\t\t" + getString(R.string.match_data) + ":" + value;
                    binding.steelyardValue.setText(getString(R.string.steelyard_data) +"："+ value);
                    dataList.add(date);
                    // After the add, the last index is the new row; scrolling there keeps the
                    // newest reading visible.
                    adapter.notifyItemInserted(dataList.size() - 1);
                    binding.recyclerView.smoothScrollToPosition(dataList.size() - 1);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        // Stops reading on the shared helper when this screen closes.
        SteelyardKitHelper.getInstance(this).stopReadData();
        super.onDestroy();
    }
}
