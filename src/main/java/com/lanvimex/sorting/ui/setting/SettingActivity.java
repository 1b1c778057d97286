/*
 * Settings screen that mirrors eleven on/off preferences and two weight-unit choices kept in
 * shared preferences. initViewObservable makes the activity itself the click listener and
 * checked-change listener for its rows. initData loads the stored values into the views. Each
 * later toggle or popup pick writes straight back under the same key. Other rows open the print
 * edit, scale test or password screens, and logout posts a LOGIN_AGAIN event once confirmed.
 */
package com.lanvimex.sorting.ui.setting;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanvimex.base_ui.BaseBindVMActivity;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.databinding.SettingActivityBinding;
import com.lanvimex.sorting.ui.connect.SteelyardTestActivity;
import com.lanvimex.sorting.ui.login.UpdatePwdActivity;
import com.lanvimex.sorting.ui.print_edit.PrintEditActivity;
import com.lanvimex.sorting.utils.AppUtils;
import com.lanvimex.sorting.widget.MyListPopupWindow;
import com.lanvimex.sorting.widget.WidgetUtils;

/**
 * 系统设置
 */
public class SettingActivity extends BaseBindVMActivity<SettingActivityBinding, SettingViewModel> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Override
    protected SettingActivityBinding initBinding() {
        // Builds the view binding from the activity's own layout inflater; every other method
        // reaches its views through binding.
        return SettingActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        // Every switch shares one listener and every clickable row shares another, so new rows
        // need a matching branch in onClick or onCheckedChanged or they do nothing.
        binding.titleLayout.tvTitle.setText(getString(R.string.setting));
        binding.titleLayout.llBack.setOnClickListener(this);
        binding.llLogout.setOnClickListener(this);
        binding.settingLlEdit.setOnClickListener(this);
        binding.settingLlTest.setOnClickListener(this);
        binding.settingShowSpinner0.setOnClickListener(this);
        binding.settingShowSpinner1.setOnClickListener(this);
        binding.settingLlUpdate.setOnClickListener(this);
        binding.settingShowBtn0.setOnCheckedChangeListener(this);
        binding.settingShowBtn1.setOnCheckedChangeListener(this);
        binding.settingShowBtn2.setOnCheckedChangeListener(this);
        binding.settingShowBtn3.setOnCheckedChangeListener(this);
        binding.settingShowBtn4.setOnCheckedChangeListener(this);
        binding.settingShowBtn5.setOnCheckedChangeListener(this);
        binding.settingShowBtn6.setOnCheckedChangeListener(this);
        binding.settingShowBtn7.setOnCheckedChangeListener(this);
        binding.settingShowBtn8.setOnCheckedChangeListener(this);
        binding.settingShowBtn9.setOnCheckedChangeListener(this);
        binding.settingShowBtn10.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        binding.settingAppInfo.setText(AppUtils.getPackageVersionName(this));
        // Each switch reads the key that its branch in onCheckedChanged writes, so a key renamed
        // on only one side breaks the pairing. If the listeners are already registered when this
        // runs, setChecked fires onCheckedChanged, which stores the same value again.
        binding.settingShowBtn0.setChecked(SharePreferenceUtils.getBoolean("sorting_show_basket"));
        binding.settingShowBtn1.setChecked(SharePreferenceUtils.getBoolean("customer_show_code"));
        binding.settingShowBtn2.setChecked(SharePreferenceUtils.getBoolean("sorting_num_basket"));
        binding.settingShowBtn3.setChecked(SharePreferenceUtils.getBoolean("customer_show_name"));
        binding.settingShowBtn4.setChecked(SharePreferenceUtils.getBoolean("product_show_total"));
        binding.settingShowBtn5.setChecked(SharePreferenceUtils.getBoolean("sorting_task_speech"));
        binding.settingShowBtn6.setChecked(SharePreferenceUtils.getBoolean("order_num_print"));
        binding.settingShowBtn7.setChecked(SharePreferenceUtils.getBoolean("order_num_weight_sku_print"));
        binding.settingShowBtn8.setChecked(SharePreferenceUtils.getBoolean("hide_batch_reset"));
        binding.settingShowBtn9.setChecked(SharePreferenceUtils.getBoolean("sorting_open_box"));
        binding.settingShowBtn10.setChecked(SharePreferenceUtils.getBoolean("sorting_open_img"));

        // Both unit settings default to index 1 when unset. The stored value indexes the array
        // from AppUtils.getWeightUnit, so it must stay inside that array; showSortingPop only
        // saves indexes picked from the same array.
        int steelyardUnitType = SharePreferenceUtils.getInt("steelyard_unit_type", 1);
        int steelyardUnitShow = SharePreferenceUtils.getInt("steelyard_unit_show", 1);
        binding.settingShowSpinner0.setText(AppUtils.getWeightUnit(this)[steelyardUnitType]);
        binding.settingShowSpinner1.setText(AppUtils.getWeightUnit(this)[steelyardUnitShow]);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dispatches on the clicked view's id; an id matching no branch is ignored.
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.ll_logout) {
            // Only the confirm callback acts, posting true on LOGIN_AGAIN and then closing this
            // screen; if the dialog is dismissed without confirming, nothing changes.
            WidgetUtils.exitDialog(this, new WidgetUtils.DialogChange() {
                @Override
                public void isConfirm() {
                    LiveEventBus.get("LOGIN_AGAIN").post(true);
                    SettingActivity.this.finish();
                }
            });
        } else if (id == R.id.setting_show_spinner0) {
            // The number passed tells showSortingPop which of the two unit preferences and labels
            // to update.
            showSortingPop(0, view);
        } else if (id == R.id.setting_show_spinner1) {
            showSortingPop(1, view);
        } else if (id == R.id.setting_ll_edit) {
            openActivity(PrintEditActivity.class);
        } else if (id == R.id.setting_ll_test) {
            openActivity(SteelyardTestActivity.class);
        } else if (id == R.id.setting_ll_update) {
            openActivity(UpdatePwdActivity.class);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int id = compoundButton.getId();
        if (id == R.id.setting_show_btn0) {
            SharePreferenceUtils.putBoolean("sorting_show_basket", b);
        } else if (id == R.id.setting_show_btn1) {
            SharePreferenceUtils.putBoolean("customer_show_code", b);
        } else if (id == R.id.setting_show_btn2) {
            SharePreferenceUtils.putBoolean("sorting_num_basket", b);
        } else if (id == R.id.setting_show_btn3) {
            SharePreferenceUtils.putBoolean("customer_show_name", b);
        } else if (id == R.id.setting_show_btn4) {
            SharePreferenceUtils.putBoolean("product_show_total", b);
        } else if (id == R.id.setting_show_btn5) {
            SharePreferenceUtils.putBoolean("sorting_task_speech", b);
        } else if (id == R.id.setting_show_btn6) {
            SharePreferenceUtils.putBoolean("order_num_print", b);
        } else if (id == R.id.setting_show_btn7) {
            SharePreferenceUtils.putBoolean("order_num_weight_sku_print", b);
        } else if (id == R.id.setting_show_btn8) {
            SharePreferenceUtils.putBoolean("hide_batch_reset", b);
        } else if (id == R.id.setting_show_btn9) {
            SharePreferenceUtils.putBoolean("sorting_open_box", b);
        } else if (id == R.id.setting_show_btn10) {
            SharePreferenceUtils.putBoolean("sorting_open_img", b);
        }
    }

    /**
     * Shows the weight units in a dropdown as wide as the tapped view. Type 0 saves the picked
     * index to steelyard_unit_type and relabels the first spinner; any other type uses
     * steelyard_unit_show and the second. For example, picking index 2 from the second spinner
     * stores 2 under steelyard_unit_show and shows that entry's text.
     */
    private void showSortingPop(int type, View view) {
        MyListPopupWindow window = new MyListPopupWindow(this, AppUtils.getWeightUnit(this), view.getWidth());
        window.setPopupClickListener(new MyListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int index, String str) {
                if (type == 0) {
                    SharePreferenceUtils.putInt("steelyard_unit_type", index);
                    binding.settingShowSpinner0.setText(str);
                } else {
                    SharePreferenceUtils.putInt("steelyard_unit_show", index);
                    binding.settingShowSpinner1.setText(str);
                }
            }
        });
        // Zero offsets put the list directly under the tapped spinner.
        window.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
    }

}
