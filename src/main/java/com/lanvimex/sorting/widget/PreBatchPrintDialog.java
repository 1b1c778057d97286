/*
 * Asks for two inputs before batch printing: a value and a copy count. onViewStateRestored empties
 * both fields whenever the view is built, so each showing starts blank. The confirm button checks
 * that both are greater than zero using NumberUtils.isGtZero and shows a prompt toast for the
 * first one that fails. It then hands both values to the BatchPrintListener and closes; cancel
 * just closes.
 */
package com.lanvimex.sorting.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.databinding.DialogPreBatchPrintBinding;
import com.lanvimex.sorting.utils.NumberUtils;

import java.util.Objects;

public class PreBatchPrintDialog extends DialogFragment implements View.OnClickListener {

    private DialogPreBatchPrintBinding binding = null;
    private BatchPrintListener batchPrintListener = null;

    public PreBatchPrintDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BaseDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // requestWindowFeature must run before the dialog's content is set, which is why it
            // comes before the view is inflated.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key cancels the dialog, but a touch outside it does not.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        binding = DialogPreBatchPrintBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        binding.dialogBatchValue.setText("");
        binding.dialogBatchNum.setText("");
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

    public void showDialog(FragmentActivity context) {
        show(context.getSupportFragmentManager(), "PreBatchPrintDialog");
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_confirm) {
            confirm(v);
        } else if (vId == R.id.btn_cancel) {
            this.dismiss();
        }
    }

    public void confirm(View view) {
        // requireNonNull throws if an input returns null text instead of passing a null on; trim
        // strips surrounding spaces before the checks.
        String value = Objects.requireNonNull(binding.dialogBatchValue.getText()).toString().trim();
        String num = Objects.requireNonNull(binding.dialogBatchNum.getText()).toString().trim();
        if (TextUtils.isEmpty(value) || !NumberUtils.isGtZero(value)) {
            LogUtil.showToastB(requireContext().getString(R.string.input_number));
            return;
        }
        if (TextUtils.isEmpty(num) || !NumberUtils.isGtZero(num)) {
            LogUtil.showToastB(requireContext().getString(R.string.input_print_copies));
            return;
        }
        // With no listener registered, a valid confirm does nothing and the dialog stays open.
        if (batchPrintListener != null) {
            // The value is passed on as text, while the copy count is parsed into an int.
            batchPrintListener.onConfirm(value, Integer.parseInt(num));
            this.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialog along with its view even after state is saved, then drops the binding.
        this.dismissAllowingStateLoss();
        binding = null;
    }

    public interface BatchPrintListener {

        void onConfirm(String pageCount, int copies);
    }

    public void setBatchPrintListener(BatchPrintListener batchPrintListener) {
        this.batchPrintListener = batchPrintListener;
    }
}
