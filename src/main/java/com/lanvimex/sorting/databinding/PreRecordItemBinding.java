/*
 * Keeps typed references to the views of the pre_record_item layout, so callers can reach them
 * without looking each one up again. Callers get an instance in one of two ways: inflate builds
 * the layout and passes its root to bind, or bind is called directly on a view that is already
 * inflated. bind resolves seven child ids in a fixed order. It either returns the binding or
 * throws with the name of the first id it could not find. Every reference is final and is set once
 * in the private constructor, so a binding stays tied to the view tree it was made from.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class PreRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnPrint;

  @NonNull
  public final LinearLayoutCompat llLeft;

  @NonNull
  public final AppCompatTextView preItemTvActual;

  @NonNull
  public final AppCompatTextView preItemTvSorting;

  @NonNull
  public final AppCompatTextView preItemTvStatus;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the
   * arguments is null.
   */
  private PreRecordItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnDelete, @NonNull AppCompatTextView btnPrint,
      @NonNull LinearLayoutCompat llLeft, @NonNull AppCompatTextView preItemTvActual,
      @NonNull AppCompatTextView preItemTvSorting, @NonNull AppCompatTextView preItemTvStatus,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPrint = btnPrint;
    this.llLeft = llLeft;
    this.preItemTvActual = preItemTvActual;
    this.preItemTvSorting = preItemTvSorting;
    this.preItemTvStatus = preItemTvStatus;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PreRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, but a non-null parent is still
    // used to build the root's layout parameters. Attaching is done here instead. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pre_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreRecordItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing id in place. For
    // example, if btn_delete is found but btn_print is not, the loop breaks with id equal to
    // R.id.btn_print. The exception message then ends with a resource name of the form
    // package:id/btn_print.
    missingId: {
      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_print;
      AppCompatTextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayoutCompat llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.pre_item_tv_actual;
      AppCompatTextView preItemTvActual = ViewBindings.findChildViewById(rootView, id);
      if (preItemTvActual == null) {
        break missingId;
      }

      id = R.id.pre_item_tv_sorting;
      AppCompatTextView preItemTvSorting = ViewBindings.findChildViewById(rootView, id);
      if (preItemTvSorting == null) {
        break missingId;
      }

      id = R.id.pre_item_tv_status;
      AppCompatTextView preItemTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (preItemTvStatus == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. Later steps never run once an earlier id is
      // missing.
      return new PreRecordItemBinding((LinearLayoutCompat) rootView, btnDelete, btnPrint, llLeft,
          preItemTvActual, preItemTvSorting, preItemTvStatus, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
