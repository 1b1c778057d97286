/*
 * Edits or creates a sorting basket in a dialog fragment. showDialog serialises the basket to JSON
 * in the arguments. onViewStateRestored reads it back and fills the form in edit mode; when no
 * basket is parsed, it clears the form and hides Delete for add mode. Button clicks go through
 * onClick: Confirm validates name and weight and passes them to EditBasketListener, Delete reports
 * the basket id, and Cancel just closes. Confirm and Delete act only when a listener is set;
 * without one they leave the dialog open.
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
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.databinding.DialogBasketAddBinding;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.utils.NumberUtils;

import java.util.Objects;

public class EditBasketDialog extends DialogFragment implements View.OnClickListener {
    private DialogBasketAddBinding binding = null;
    private EditBasketListener editBasketListener = null;
    /**
     * Parsed from the arguments. Null means a new basket is being added; otherwise its id is what
     * Confirm and Delete report.
     */
    private SortingBasketInfo info = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so it applies to that dialog.
        setStyle(STYLE_NORMAL, R.style.BaseDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature is removed here, before the fragment's view is placed into the
            // dialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);    //点击dialog外不消失
            dialog.setCancelable(true);
        }

        // 绑定布局文件
        binding = DialogBasketAddBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnCancel.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Runs after the views restore saved state, so each time the view is recreated the
        // argument values overwrite whatever was restored.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        String dialogData = arguments.getString("data");
        LogUtil.e(dialogData);
        info = JsonUtils.jsonToObject(dialogData, SortingBasketInfo.class);
        if (info != null) {
            binding.dialogTitle.setText(getString(R.string.basket_edit));
            binding.btnDelete.setVisibility(View.VISIBLE);
            // 名称、重量
            binding.dialogBasketName.setText(info.getName());
            binding.dialogBasketWeight.setText(info.getWeight());
            // 重量单位
            if (info.getWeightTypeId() == 0) {
                binding.radioG.setChecked(true);
            } else {
                binding.radioKg.setChecked(true);
            }
        } else {
            binding.dialogTitle.setText(getString(R.string.basket_add));
            binding.dialogBasketName.setText("");
            binding.dialogBasketWeight.setText("");
            binding.radioG.setChecked(true);
            binding.btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void show(FragmentManager manager, @Nullable String tag) {
        try {
            // Any existing entry for this instance is removed before showing it again. An
            // IllegalStateException from either step is logged instead of propagating.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            LogUtil.exception(e);
        }
    }

    public void showDialog(FragmentActivity mActivity, SortingBasketInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("data", JsonUtils.objectToJson(info));   //序列化（将对象转化为json字符串）
        setArguments(bundle);

        show(mActivity.getSupportFragmentManager(), "EditBasketDialog");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            confirm(view);
        } else if (id == R.id.btn_delete) {
            if (editBasketListener != null) {
                // Delete is visible only in edit mode, which is entered only when info was parsed.
                editBasketListener.onDelete(info.getSortingBasketId());
                dismiss();
            }
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    }

    public void confirm(View view) {
        // Both fields are trimmed, so input made only of spaces fails the checks below.
        String name = Objects.requireNonNull(binding.dialogBasketName.getText()).toString().trim();
        String weight = Objects.requireNonNull(binding.dialogBasketWeight.getText()).toString().trim();
        if (TextUtils.isEmpty(name)) {
            LogUtil.showToastB(requireContext().getString(R.string.input_name));
            return;
        }

        // The weight must be non-empty and pass NumberUtils.isGtZero; either failure shows the
        // same prompt.
        if (TextUtils.isEmpty(weight) || !NumberUtils.isGtZero(weight)) {
            LogUtil.showToastB(requireContext().getString(R.string.input_weight));
            return;
        }

        if (editBasketListener != null) {
            String code = info == null ? null : info.getSortingBasketId();
            // code is null when adding. The weight type is 0 when the gram button is checked and 1
            // otherwise.
            editBasketListener.onConfirm(code, name, weight, binding.radioG.isChecked() ? 0 : 1);
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing with state loss allowed avoids the commit failing if the view goes away after
        // state was saved. The binding is then cleared so the destroyed views are not held.
        dismissAllowingStateLoss();
        binding = null;
    }

    public interface EditBasketListener {
        void onConfirm(String code, String name, String weight, int weightType);

        void onDelete(String code);
    }

    public void setEditBasketListener(EditBasketListener editBasketListener) {
        this.editBasketListener = editBasketListener;
    }
}
