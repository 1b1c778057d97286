/*
 * Shows a numeric keypad that builds a number string in a StringBuffer and shows it in a text
 * view. showDialog stores the mode flag and a starting number in the arguments. onViewCreated
 * wires the keys and creates the buffer, and onViewStateRestored, which runs after it, applies the
 * mode and seeds the buffer with the starting number. Confirm passes the text to the
 * NumberKeyboardListener with isAppend false; in append mode the double-zero key becomes a second
 * confirm that passes true.
 */
package com.lanvimex.sorting.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.databinding.DialogNumberKeyboardBinding;

public class NumberKeyboardDialog extends DialogFragment implements View.OnClickListener {
    private DialogNumberKeyboardBinding binding = null;
    private StringBuffer stringBuffer = null;

    private NumberKeyboardListener keyboardListener = null;
    /**
     * Read from the arguments each time the view is restored; it changes what the double-zero key
     * does in onClick.
     */
    private boolean isAppend = false;

    /**
     * Set only by showDialog.
     */
    private FragmentActivity context = null;

    public NumberKeyboardDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogNumberKeyboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.keyboard0.setOnClickListener(this);
        binding.keyboard1.setOnClickListener(this);
        binding.keyboard2.setOnClickListener(this);
        binding.keyboard3.setOnClickListener(this);
        binding.keyboard4.setOnClickListener(this);
        binding.keyboard5.setOnClickListener(this);
        binding.keyboard6.setOnClickListener(this);
        binding.keyboard7.setOnClickListener(this);
        binding.keyboard8.setOnClickListener(this);
        binding.keyboard9.setOnClickListener(this);
        binding.keyboard00.setOnClickListener(this);
        binding.keyboardDot.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        // The capacity of 20 is only a starting size; the buffer grows if it needs more.
        stringBuffer = new StringBuffer(20);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) return;
        isAppend = args.getBoolean("isAppend", false);
        if (isAppend) {
            binding.keyboard00.setText(getString(R.string.append_weight));
            binding.keyboardTvNum.setHint(getString(R.string.sorting_num_input));
        } else {
            binding.keyboard00.setText(getString(R.string.zero_zero));
        }
        String num = args.getString("num", "");
        // The buffer was made fresh in onViewCreated, so the starting number is its only content
        // at this point.
        stringBuffer.append(num);
        binding.keyboardTvNum.setText(num);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removing this fragment first lets the same instance be shown again; an
            // IllegalStateException, such as one from a transaction after state is saved, is
            // logged instead of thrown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            LogUtil.exception(e);
        }
    }

    public void showDialog(FragmentActivity context, boolean isAppend, String num) {
        this.context = context;
        Bundle args = new Bundle();
        args.putBoolean("isAppend", isAppend);
        args.putString("num", num);
        setArguments(args);
        show(context.getSupportFragmentManager(), "NumberKeyboardDialog");
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.btn_confirm) {
            if (keyboardListener == null) return;
            // The dialog does not dismiss itself here; the listener gets the raw text, which may
            // be empty or end in a dot.
            keyboardListener.numberConfirm(false, stringBuffer.toString());
        } else if (vid == R.id.btn_clear) {
            clear();
        } else if (vid == R.id.btn_delete) {
            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                binding.keyboardTvNum.setText(stringBuffer.toString());
            }
        } else if (vid == R.id.keyboard_0) {
            addNum("0");
        } else if (vid == R.id.keyboard_1) {
            addNum("1");
        } else if (vid == R.id.keyboard_2) {
            addNum("2");
        } else if (vid == R.id.keyboard_3) {
            addNum("3");
        } else if (vid == R.id.keyboard_4) {
            addNum("4");
        } else if (vid == R.id.keyboard_5) {
            addNum("5");
        } else if (vid == R.id.keyboard_6) {
            addNum("6");
        } else if (vid == R.id.keyboard_7) {
            addNum("7");
        } else if (vid == R.id.keyboard_8) {
            addNum("8");
        } else if (vid == R.id.keyboard_9) {
            addNum("9");
        } else if (vid == R.id.keyboard_00) {
            if (isAppend) {
                if (keyboardListener == null) return;
                keyboardListener.numberConfirm(true, stringBuffer.toString());
                return;
            }
            // split drops trailing empty parts, so "12" and "12." both give one part and get "00"
            // (giving "12.00"), while "12.5" gives two and is left alone; an empty buffer also
            // gives one part.
            int length = stringBuffer.toString().split("\\.").length;
            if (length <= 1) {
                stringBuffer.append("00");
                binding.keyboardTvNum.setText(stringBuffer.toString());
            }
        } else if (vid == R.id.keyboard_dot) {
            // Only one dot is accepted per number.
            if (!String.valueOf(stringBuffer).contains(".")) {
                stringBuffer.append(".");
                binding.keyboardTvNum.setText(stringBuffer.toString());
            }
        }
    }

    /**
     * 添加数字
     */
    private void addNum(String num) {
        // A digit is refused once the buffer holds 9 or more characters: "12345678" takes one more
        // digit and reaches 9, and the next digit only shows the range toast.
        if (stringBuffer.length() > 0) {
            if (stringBuffer.length() > 8) {
                LogUtil.showToastB(getString(R.string.range_big));
                return;
            }
        }
        stringBuffer.append(num);
        binding.keyboardTvNum.setText(stringBuffer.toString());
    }

    /**
     * 清空已输入的数
     */
    private void clear() {
        stringBuffer.setLength(0);
        binding.keyboardTvNum.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialog together with its view, without failing if state was already saved.
        this.dismissAllowingStateLoss();
        stringBuffer = null;
        binding = null;
    }

    public void setKeyboardListener(NumberKeyboardListener listener) {
        this.keyboardListener = listener;
    }


    public interface NumberKeyboardListener {

        void numberConfirm(boolean isAppend, String number);
    }

}
