/*
 * Binds the dialog_add_print_label layout's three buttons, two edit fields and title text to final
 * fields. inflate creates the view tree and passes its root to bind. bind resolves the six
 * children in order and throws on the first one missing. Only a complete set reaches the private
 * constructor, so callers can use every field without null checks.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

/**
 * One instance belongs to one inflated tree; getRoot returns its LinearLayoutCompat root for use
 * as the dialog's content view.
 */
public final class DialogAddPrintLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatEditText dialogEtContent;

  @NonNull
  public final AppCompatEditText dialogEtName;

  @NonNull
  public final AppCompatTextView dialogLabelTitle;

  /**
   * Reachable only from bind, after all six lookups have returned non-null views.
   */
  private DialogAddPrintLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatEditText dialogEtContent,
      @NonNull AppCompatEditText dialogEtName, @NonNull AppCompatTextView dialogLabelTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.dialogEtContent = dialogEtContent;
    this.dialogEtName = dialogEtName;
    this.dialogLabelTitle = dialogLabelTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching layout params; attachment
    // happens below when attachToParent is true, which also needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPrintLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // A break jumps past the return to the throw, with id still holding the id just looked up. For
    // example, if only btn_delete is absent, btn_cancel and btn_confirm resolve and id ends as
    // R.id.btn_delete.
    missingId: {
      id = R.id.btn_cancel;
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

      id = R.id.dialog_et_content;
      AppCompatEditText dialogEtContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogEtContent == null) {
        break missingId;
      }

      id = R.id.dialog_et_name;
      AppCompatEditText dialogEtName = ViewBindings.findChildViewById(rootView, id);
      if (dialogEtName == null) {
        break missingId;
      }

      id = R.id.dialog_label_title;
      AppCompatTextView dialogLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabelTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type throws ClassCastException here even
      // when all children exist.
      return new DialogAddPrintLabelBinding((LinearLayoutCompat) rootView, btnCancel, btnConfirm,
          btnDelete, dialogEtContent, dialogEtName, dialogLabelTitle);
    }
    // Resolves the failed id to its package:id/entry name so the exception message shows which
    // layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
