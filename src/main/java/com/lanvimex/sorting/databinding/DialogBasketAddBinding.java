/*
 * Binds the dialog_basket_add layout's buttons, name and weight fields, title and two radio
 * buttons to final fields. inflate produces the view tree and forwards the root to bind. bind
 * looks up the eight children in a set order and stops at the first one missing. It builds a
 * binding only when all are found, so every field of a returned instance is non-null and fixed.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

/**
 * Wraps one LinearLayoutCompat tree; getRoot hands back that same root each time it is called.
 */
public final class DialogBasketAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatEditText dialogBasketName;

  @NonNull
  public final AppCompatEditText dialogBasketWeight;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * radioG and radioKg are separate fields. Whether checking one clears the other depends on the
   * layout grouping them, which nothing in this class enforces.
   */
  @NonNull
  public final AppCompatRadioButton radioG;

  @NonNull
  public final AppCompatRadioButton radioKg;

  /**
   * Private constructor; bind is the only caller and passes views that have each been checked for
   * null.
   */
  private DialogBasketAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatEditText dialogBasketName,
      @NonNull AppCompatEditText dialogBasketWeight, @NonNull AppCompatTextView dialogTitle,
      @NonNull AppCompatRadioButton radioG, @NonNull AppCompatRadioButton radioKg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.dialogBasketName = dialogBasketName;
    this.dialogBasketWeight = dialogBasketWeight;
    this.dialogTitle = dialogTitle;
    this.radioG = radioG;
    this.radioKg = radioKg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasketAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasketAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is not added twice; the explicit addView below
    // handles attachment, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_basket_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the full check in bind, so a layout lacking any of the eight ids throws here.
    return bind(root);
  }

  @NonNull
  public static DialogBasketAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. If
    // radio_kg alone is missing, the first seven resolve and id ends as R.id.radio_kg.
    missingId: {
      id = R.id.btn_cancel;
      // Only children of rootView are searched; the root view itself is not a candidate for any of
      // these ids.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.dialog_basket_name;
      AppCompatEditText dialogBasketName = ViewBindings.findChildViewById(rootView, id);
      if (dialogBasketName == null) {
        break missingId;
      }

      id = R.id.dialog_basket_weight;
      AppCompatEditText dialogBasketWeight = ViewBindings.findChildViewById(rootView, id);
      if (dialogBasketWeight == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.radio_g;
      AppCompatRadioButton radioG = ViewBindings.findChildViewById(rootView, id);
      if (radioG == null) {
        break missingId;
      }

      id = R.id.radio_kg;
      AppCompatRadioButton radioKg = ViewBindings.findChildViewById(rootView, id);
      if (radioKg == null) {
        break missingId;
      }

      // Reached once all eight views are found; the cast requires the root to be a
      // LinearLayoutCompat, or ClassCastException is thrown.
      return new DialogBasketAddBinding((LinearLayoutCompat) rootView, btnCancel, btnConfirm,
          btnDelete, dialogBasketName, dialogBasketWeight, dialogTitle, radioG, radioKg);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
