/*
 * Shows an operations dialog for a sorting entry and reports each choice to an OperationListener
 * as an integer action code with an optional BigDecimal quantity. showDialog stores the title and
 * status as arguments, and onViewStateRestored reads them to fill the title and pick which
 * sections are visible. Clicks go through onClick, and the shortage buttons also go through
 * shortageSubmit's validation, before they reach the listener. The view binding exists from
 * onCreateView until onDestroyView.
 */
package com.lanvimex.sorting.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.databinding.DialogOperationListBinding;
import com.lanvimex.sorting.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.Objects;

public class SortingOperationDialog extends DialogFragment implements View.OnClickListener {
    private FragmentActivity context = null;
    private DialogOperationListBinding binding = null;
    private OperationListener operationListener = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is called in onCreate because DialogFragment only applies a style that is set
        // before its dialog is created.
        setStyle(STYLE_NORMAL, R.style.BaseDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogOperationListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only checking radio_all reacts here: it reports action 0 with a null quantity and then
        // dismisses, and only when a listener is set, so with no listener the dialog stays open.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_all) {
                    if (operationListener != null) {
                        operationListener.onActionListener(0, null);
                        dismiss();
                    }
                }
            }
        });
        binding.btnShortagePart.setOnClickListener(this);
        binding.btnShortageFinish.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        binding.btnPrint.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);// 倍数累加
    }

    /**
     * Runs after onViewCreated each time the view is built, so the title, the cleared quantity and
     * the section visibility are reapplied from the arguments; without arguments the layout's own
     * defaults stay.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String title = bundle.getString("title");
        int status = bundle.getInt("status", 0);
        // Checking radio_part fires the radio listener, which ignores it, so resetting the choice
        // never triggers action 0.
        binding.radioPart.setChecked(true); // 默认选中“部分”

        binding.dialogTitle.setText(title);
        binding.dialogEtNum.setText("");
        // Status picks the sections: 0 shows shortage entry and tips but not print, 1 shows only
        // print and the tip, and 2 shows everything but hides radio_all and the tip, so action 0
        // can't be chosen; any other value leaves the layout as inflated.
        if (status == 0) {
            binding.dialogLlShortage.setVisibility(View.VISIBLE); // 缺货按钮
            binding.dialogLlPart.setVisibility(View.VISIBLE); // 实拣量
            binding.dialogShortageTip.setVisibility(View.VISIBLE);
            binding.dialogTip.setVisibility(View.VISIBLE);
            binding.dialogLlPrint.setVisibility(View.GONE);
        } else if (status == 1) {
            binding.dialogLlShortage.setVisibility(View.GONE);
            binding.dialogLlPart.setVisibility(View.GONE);
            binding.dialogShortageTip.setVisibility(View.GONE);
            binding.dialogLlPrint.setVisibility(View.VISIBLE);
            binding.dialogTip.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            binding.dialogLlShortage.setVisibility(View.VISIBLE);
            binding.dialogLlPart.setVisibility(View.VISIBLE);
            binding.dialogShortageTip.setVisibility(View.VISIBLE);
            binding.dialogLlPrint.setVisibility(View.VISIBLE);
            binding.radioAll.setVisibility(View.GONE);
            binding.dialogTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Codes sent are partial shortage 2, full shortage 1, reset 3 with a null quantity and
        // print 4 with the label count; none of these close the dialog.
        if (id == R.id.btn_shortage_part) { // 部分
            shortageSubmit(true);
        } else if (id == R.id.btn_shortage_finish) { // 全部
            shortageSubmit(false);
        } else if (id == R.id.btn_reset) { // 强制重置
            if (operationListener != null)
                operationListener.onActionListener(3, null);
        } else if (id == R.id.btn_print) { // 打印
            // An empty count means one label; text that is not a number makes the BigDecimal
            // constructor throw NumberFormatException.
            String value = Objects.requireNonNull(binding.dialogEtDose.getText()).toString().trim();
            if (TextUtils.isEmpty(value)) value = "1";
            // 如果无值，默认1张标签
            if (operationListener != null)
                operationListener.onActionListener(4, new BigDecimal(value));
        } else if (id == R.id.tv_add) {
            // Empty text counts as 0, so the first tap shows 1 and "3" becomes "4";
            // Integer.parseInt throws on text such as "1.5".
            String dose = Objects.requireNonNull(binding.dialogEtDose.getText()).toString().trim();
            if (TextUtils.isEmpty(dose)) dose = "0";
            int num = Integer.parseInt(dose);
            num += 1;
            binding.dialogEtDose.setText(String.valueOf(num));// 增加倍数
        }
    }

    /**
     * Checks the quantity field with NumberUtils.isGtZero; on rejection it shows a toast and
     * reports nothing, otherwise "5" from the finish button becomes onActionListener(1, 5).
     */
    private void shortageSubmit(boolean isPart) {
        String value = Objects.requireNonNull(binding.dialogEtNum.getText()).toString().trim();
        if (!NumberUtils.isGtZero(value)) {
            LogUtil.showToastB(getString(R.string.sorting_num_input));
            return;
        }
        if (operationListener != null) {
            operationListener.onActionListener(isPart ? 2 : 1, new BigDecimal(value));
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The remove is committed first so it is queued ahead of the add that super.show commits;
        // an IllegalStateException, such as one from committing after the host saved its state, is
        // only logged and the dialog is not shown.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            LogUtil.exception(e);
        }
    }

    public void showDialog(FragmentActivity context, String title, int status) {
        // The activity is kept in a field; the toast text comes from the fragment itself.
        this.context = context;
        // onViewStateRestored reads these back under the keys "title" and "status".
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("status", status);
        setArguments(bundle);
        show(context.getSupportFragmentManager(), "SortingOperationDialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the fragment here means a destroyed view ends the dialog instead of leaving it
        // for recreation; the state-loss variant avoids throwing when state is already saved.
        dismissAllowingStateLoss();
        binding = null; // 最后释放，避免内存泄露
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * 订单列表操作回调
     */
    public interface OperationListener {
        /**
         * 缺货、标签、重置
         */
        void onActionListener(int action, BigDecimal num);
    }
}
