/*
 * Gives typed access to the four views of the dialog_pre_batch_print layout: two buttons and two
 * edit texts. inflate creates the root view, can add it to a parent, and passes it to bind. bind
 * finds the four ids in order and throws on the first missing one, so a returned binding always
 * has every field set.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class DialogPreBatchPrintBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText dialogBatchNum;

  @NonNull
  public final AppCompatEditText dialogBatchValue;

  /**
   * Reached only from bind, once all four views are known to exist.
   */
  private DialogPreBatchPrintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatEditText dialogBatchNum, @NonNull AppCompatEditText dialogBatchValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dialogBatchNum = dialogBatchNum;
    this.dialogBatchValue = dialogBatchValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), giving a detached root with no parent layout
   * params.
   */
  @NonNull
  public static DialogPreBatchPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreBatchPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so root is the layout root and not the parent; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.dialog_pre_batch_print, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreBatchPrintBinding bind(@NonNull View rootView) {
    // After a break, id holds the id of the first view that was not found.
    int id;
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

      id = R.id.dialog_batch_num;
      // Both edit texts are looked up by id from rootView; a null result from either ends the
      // block early.
      AppCompatEditText dialogBatchNum = ViewBindings.findChildViewById(rootView, id);
      if (dialogBatchNum == null) {
        break missingId;
      }

      id = R.id.dialog_batch_value;
      AppCompatEditText dialogBatchValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogBatchValue == null) {
        break missingId;
      }

      // rootView must actually be a LinearLayoutCompat for this cast to succeed.
      return new DialogPreBatchPrintBinding((LinearLayoutCompat) rootView, btnCancel, btnConfirm,
          dialogBatchNum, dialogBatchValue);
    }
    // Example: if dialog_batch_value is the only missing id, it is the one named in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
