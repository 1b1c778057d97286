/*
 * Binds setting_activity, a ConstraintLayout screen with three row containers for edit, test and
 * update, plus a logout row and an app-info text view. It also holds eleven checkboxes numbered 0
 * to 10, two text views named as spinners, and an included title layout. bind looks up all
 * nineteen ids in field order and hands the included layout to TitleLayoutBinding.bind, so the
 * nested binding is made before this one. The private constructor takes every view, so a binding
 * exists only when all of them were found and the nested bind returned.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llLogout;

  @NonNull
  public final AppCompatTextView settingAppInfo;

  @NonNull
  public final LinearLayoutCompat settingLlEdit;

  @NonNull
  public final LinearLayoutCompat settingLlTest;

  @NonNull
  public final LinearLayoutCompat settingLlUpdate;

  /**
   * The checkbox fields run 0, 1, 10, then 2 through 9 rather than in numeric order. The
   * constructor parameters and bind's checks use that same order, so settingShowBtn10 comes third
   * among them.
   */
  @NonNull
  public final AppCompatCheckBox settingShowBtn0;

  @NonNull
  public final AppCompatCheckBox settingShowBtn1;

  @NonNull
  public final AppCompatCheckBox settingShowBtn10;

  @NonNull
  public final AppCompatCheckBox settingShowBtn2;

  @NonNull
  public final AppCompatCheckBox settingShowBtn3;

  @NonNull
  public final AppCompatCheckBox settingShowBtn4;

  @NonNull
  public final AppCompatCheckBox settingShowBtn5;

  @NonNull
  public final AppCompatCheckBox settingShowBtn6;

  @NonNull
  public final AppCompatCheckBox settingShowBtn7;

  @NonNull
  public final AppCompatCheckBox settingShowBtn8;

  @NonNull
  public final AppCompatCheckBox settingShowBtn9;

  /**
   * settingShowSpinner0 and settingShowSpinner1 are AppCompatTextView, so only text view methods
   * are available on them through this binding.
   */
  @NonNull
  public final AppCompatTextView settingShowSpinner0;

  @NonNull
  public final AppCompatTextView settingShowSpinner1;

  /**
   * titleLayout holds the binding built from the view found under R.id.title_layout, rather than
   * that view itself.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * Parameters follow the field order exactly, including btn10 between btn1 and btn2. Many share
   * one type, so swapping two checkbox arguments still compiles; keep the call in bind aligned
   * with this list.
   */
  private SettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llLogout, @NonNull AppCompatTextView settingAppInfo,
      @NonNull LinearLayoutCompat settingLlEdit, @NonNull LinearLayoutCompat settingLlTest,
      @NonNull LinearLayoutCompat settingLlUpdate, @NonNull AppCompatCheckBox settingShowBtn0,
      @NonNull AppCompatCheckBox settingShowBtn1, @NonNull AppCompatCheckBox settingShowBtn10,
      @NonNull AppCompatCheckBox settingShowBtn2, @NonNull AppCompatCheckBox settingShowBtn3,
      @NonNull AppCompatCheckBox settingShowBtn4, @NonNull AppCompatCheckBox settingShowBtn5,
      @NonNull AppCompatCheckBox settingShowBtn6, @NonNull AppCompatCheckBox settingShowBtn7,
      @NonNull AppCompatCheckBox settingShowBtn8, @NonNull AppCompatCheckBox settingShowBtn9,
      @NonNull AppCompatTextView settingShowSpinner0,
      @NonNull AppCompatTextView settingShowSpinner1, @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.llLogout = llLogout;
    this.settingAppInfo = settingAppInfo;
    this.settingLlEdit = settingLlEdit;
    this.settingLlTest = settingLlTest;
    this.settingLlUpdate = settingLlUpdate;
    this.settingShowBtn0 = settingShowBtn0;
    this.settingShowBtn1 = settingShowBtn1;
    this.settingShowBtn10 = settingShowBtn10;
    this.settingShowBtn2 = settingShowBtn2;
    this.settingShowBtn3 = settingShowBtn3;
    this.settingShowBtn4 = settingShowBtn4;
    this.settingShowBtn5 = settingShowBtn5;
    this.settingShowBtn6 = settingShowBtn6;
    this.settingShowBtn7 = settingShowBtn7;
    this.settingShowBtn8 = settingShowBtn8;
    this.settingShowBtn9 = settingShowBtn9;
    this.settingShowSpinner0 = settingShowSpinner0;
    this.settingShowSpinner1 = settingShowSpinner1;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and is attached to
   * nothing.
   */
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own ConstraintLayout root is what bind receives. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ll_logout is checked first, so a root inflated from an unrelated layout fails on this id.
      id = R.id.ll_logout;
      LinearLayoutCompat llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.setting_app_info;
      AppCompatTextView settingAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingAppInfo == null) {
        break missingId;
      }

      id = R.id.setting_ll_edit;
      LinearLayoutCompat settingLlEdit = ViewBindings.findChildViewById(rootView, id);
      if (settingLlEdit == null) {
        break missingId;
      }

      id = R.id.setting_ll_test;
      LinearLayoutCompat settingLlTest = ViewBindings.findChildViewById(rootView, id);
      if (settingLlTest == null) {
        break missingId;
      }

      id = R.id.setting_ll_update;
      LinearLayoutCompat settingLlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingLlUpdate == null) {
        break missingId;
      }

      id = R.id.setting_show_btn0;
      AppCompatCheckBox settingShowBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBtn0 == null) {
        break missingId;
      }

      id = R.id.setting_show_btn1;
      AppCompatCheckBox settingShowBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBtn1 == null) {
        break missingId;
      }

      // This check sits between btn1 and btn2, so a layout missing both setting_show_btn10 and
      // setting_show_btn2 reports btn10.
      id = R.id.setting_show_btn10;
      AppCompatCheckBox settingShowBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBtn10 == null) {
        break missingId;
      }

      id = R.id.setting_show_btn2;
      AppCompatCheckBox settingShowBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBtn2 == null) {
        break missingId;
      }

      id = R.id.setting_show_btn3;
      AppCompatCheckBox settingShowBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBtn3 == null) {
        break missingId;
      }

      id = R.id.setting_show_btn4;
      AppCompatCheckBox settingShowBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBtn4 == null) {
        break missingId;
      }

      id = R.id.setting_show_btn5;
      AppCompatCheckBox settingShowBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBtn5 == null) {
        break missingId;
      }

      id = R.id.setting_show_btn6;
      AppCompatCheckBox settingShowBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBtn6 == null) {
        break missingId;
      }

      id = R.id.setting_show_btn7;
      AppCompatCheckBox settingShowBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBtn7 == null) {
        break missingId;
      }

      id = R.id.setting_show_btn8;
      AppCompatCheckBox settingShowBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBtn8 == null) {
        break missingId;
      }

      id = R.id.setting_show_btn9;
      AppCompatCheckBox settingShowBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBtn9 == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast on this assignment. If the view
      // under this id is of another class, a ClassCastException is thrown here.
      id = R.id.setting_show_spinner0;
      AppCompatTextView settingShowSpinner0 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowSpinner0 == null) {
        break missingId;
      }

      id = R.id.setting_show_spinner1;
      AppCompatTextView settingShowSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (settingShowSpinner1 == null) {
        break missingId;
      }

      // title_layout is fetched as a plain View because it is bound separately on the next line
      // and is not stored directly.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // If TitleLayoutBinding.bind throws, the exception passes straight out of this method, since
      // only the missingId break is handled below.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // All nineteen lookups passed; the root cast still needs the layout root to remain a
      // ConstraintLayout.
      return new SettingActivityBinding((ConstraintLayout) rootView, llLogout, settingAppInfo,
          settingLlEdit, settingLlTest, settingLlUpdate, settingShowBtn0, settingShowBtn1,
          settingShowBtn10, settingShowBtn2, settingShowBtn3, settingShowBtn4, settingShowBtn5,
          settingShowBtn6, settingShowBtn7, settingShowBtn8, settingShowBtn9, settingShowSpinner0,
          settingShowSpinner1, binding_titleLayout);
    }
    // Only ids checked here reach this line. For example, when ll_logout is absent, id is still
    // R.id.ll_logout and the message names it by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
