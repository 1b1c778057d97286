/*
 * Binds the dialog_box_operation layout's three buttons, name and count text views, and
 * RecyclerView to final fields. inflate creates the tree and forwards its root to bind. bind finds
 * the six children in a fixed order and throws on the first miss. The private constructor runs
 * only with all six found. Callers can therefore set up the list and button handlers straight from
 * the fields.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

/**
 * Each binding belongs to one inflated tree, and getRoot returns its LinearLayoutCompat root.
 */
public final class DialogBoxOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnBatchPrint;

  @NonNull
  public final AppCompatButton btnDel;

  @NonNull
  public final AppCompatButton btnPrint;

  @NonNull
  public final AppCompatTextView dialogBoxName;

  @NonNull
  public final AppCompatTextView dialogBoxNum;

  /**
   * The list view inside the dialog. Its adapter and layout manager are not set here and must be
   * supplied by the caller before items can show.
   */
  @NonNull
  public final RecyclerView dialogRecycler;

  /**
   * Called only from bind, after each of the six views has been checked for null.
   */
  private DialogBoxOperationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnBatchPrint, @NonNull AppCompatButton btnDel,
      @NonNull AppCompatButton btnPrint, @NonNull AppCompatTextView dialogBoxName,
      @NonNull AppCompatTextView dialogBoxNum, @NonNull RecyclerView dialogRecycler) {
    this.rootView = rootView;
    this.btnBatchPrint = btnBatchPrint;
    this.btnDel = btnDel;
    this.btnPrint = btnPrint;
    this.dialogBoxName = dialogBoxName;
    this.dialogBoxNum = dialogBoxNum;
    this.dialogRecycler = dialogRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added below
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_box_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxOperationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups assign id first and break on a null result, so the throw reports the earliest
    // missing view. If btn_print and dialog_recycler are both absent, only btn_print is named.
    missingId: {
      id = R.id.btn_batch_print;
      // findChildViewById looks only below rootView, never at rootView itself.
      AppCompatButton btnBatchPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchPrint == null) {
        break missingId;
      }

      id = R.id.btn_del;
      AppCompatButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_print;
      AppCompatButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.dialog_box_name;
      AppCompatTextView dialogBoxName = ViewBindings.findChildViewById(rootView, id);
      if (dialogBoxName == null) {
        break missingId;
      }

      id = R.id.dialog_box_num;
      AppCompatTextView dialogBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (dialogBoxNum == null) {
        break missingId;
      }

      id = R.id.dialog_recycler;
      RecyclerView dialogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecycler == null) {
        break missingId;
      }

      // Reached with all six children present; the root must be a LinearLayoutCompat, or this cast
      // throws ClassCastException.
      return new DialogBoxOperationBinding((LinearLayoutCompat) rootView, btnBatchPrint, btnDel,
          btnPrint, dialogBoxName, dialogBoxNum, dialogRecycler);
    }
    // Maps the failed id to its package:id/entry resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
