/*
 * Shows a dialog for adding or editing a print label as a name and content pair, and reports the
 * result through AddPrintLabelListener. showDialog stores both strings in the fragment arguments
 * and shows the fragment. onViewStateRestored later reads them back to choose add or edit mode and
 * fill the fields. Confirm passes the trimmed, non-empty pair to the listener, while delete passes
 * null for both, so the listener must treat a null name as removal. Cancel always closes the
 * dialog, but confirm and delete close it only when a listener has been set.
 */
package com.lanvimex.sorting.widget;

import android.app.Dialog;
import android.content.Context;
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
import com.lanvimex.sorting.databinding.DialogAddPrintLabelBinding;

import java.util.Objects;

/**
 * 添加标签 dialog
 */
public class AddPrintLabelDialog extends DialogFragment implements View.OnClickListener {
    private Context context = null;
    private DialogAddPrintLabelBinding binding = null;
    private AddPrintLabelListener labelListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the BaseDialog theme; setStyle has to run here, before the dialog is created, or
        // it has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Drops the title bar. Touching outside does not close the dialog, but the back key
            // still does.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        binding = DialogAddPrintLabelBinding.inflate(inflater, container, false);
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
        // The fields are filled here rather than in onViewCreated, so the argument values are
        // written after any saved view state is restored and replace it. An empty or missing name
        // means add mode with the delete button hidden; a name such as "Weight" means edit mode
        // with delete shown.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        String name = bundle.getString("name"), connect = bundle.getString("connect");
        if (TextUtils.isEmpty(name)) {
            binding.dialogLabelTitle.setText(getString(R.string.add_field_labels));
            binding.dialogEtName.setText("");
            binding.btnDelete.setVisibility(View.GONE);
        } else {
            binding.dialogLabelTitle.setText(getString(R.string.edit_field_labels));
            binding.dialogEtName.setText(name);
            binding.btnDelete.setVisibility(View.VISIBLE);
        }
        binding.dialogEtContent.setText(TextUtils.isEmpty(connect) ? "" : connect);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this instance through any earlier transaction before showing it again, so an
            // instance that is still attached is not added a second time. An IllegalStateException
            // from either step, such as one raised after the host has saved its state, is only
            // logged.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            LogUtil.exception(e);
        }
    }

    public void showDialog(String name, String connect, FragmentActivity activity) {
        this.context = activity;
        Bundle bundle = new Bundle();
        // The arguments carry both values, so they survive the fragment being recreated and are
        // read back in onViewStateRestored.
        bundle.putString("name", name);
        bundle.putString("connect", connect);
        setArguments(bundle);
        show(activity.getSupportFragmentManager(), "AddPrintLabelDialog");
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btn_confirm) {
            confirm(v);
        } else if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_delete && labelListener != null) {
            labelListener.onConfirm(null, null);
            dismiss();
        }
    }

    public void confirm(View view) {
        // Both inputs are trimmed first, so a name made only of spaces counts as empty. The name
        // is checked before the content, so when both are blank only the name prompt appears. Each
        // failed check shows a toast and leaves the dialog open.
        String name = Objects.requireNonNull(binding.dialogEtName.getText()).toString().trim();
        String connect = Objects.requireNonNull(binding.dialogEtContent.getText()).toString().trim();
        if (TextUtils.isEmpty(name)) {
            LogUtil.showToastB(getString(R.string.input_label_name));
            return;
        }
        if (TextUtils.isEmpty(connect)) {
            LogUtil.showToastB(getString(R.string.input_label_content));
            return;
        }
        if (labelListener != null) {
            labelListener.onConfirm(name, connect);
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialog window whenever its view is torn down, without throwing if state is
        // already saved, then drops the binding so the views are not held.
        dismissAllowingStateLoss();
        binding = null;
    }

    public void setLabelListener(AddPrintLabelListener labelListener) {
        this.labelListener = labelListener;
    }

    /**
     * Receives the edited label: a name and content pair on confirm, or null for both on delete.
     */
    public interface AddPrintLabelListener {
        void onConfirm(String name, String content);
    }

}
