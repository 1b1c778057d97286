/*
 * Binds the product_split_record_item layout: a LinearLayoutCompat root with a cancel control
 * typed as a text view, a nested LinearLayoutCompat, and text views for date, quantity and name.
 * bind resolves all five children by id before it calls the private constructor, so callers can
 * read every field without a null check. Any absent id ends in an exception instead.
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

public final class ProductSplitRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final LinearLayoutCompat llLeft;

  @NonNull
  public final AppCompatTextView tvItemDate;

  @NonNull
  public final AppCompatTextView tvItemQuantity;

  @NonNull
  public final AppCompatTextView tvName;

  private ProductSplitRecordItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull LinearLayoutCompat llLeft,
      @NonNull AppCompatTextView tvItemDate, @NonNull AppCompatTextView tvItemQuantity,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llLeft = llLeft;
    this.tvItemDate = tvItemDate;
    this.tvItemQuantity = tvItemQuantity;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSplitRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSplitRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView here means the returned view is
    // always the layout root, even when a parent is given. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.product_split_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSplitRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go btn_cancel, ll_left, tv_item_date, tv_item_quantity, then tv_name. The first null
    // leaves id on that entry, so a layout missing both ll_left and tv_name reports ll_left.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayoutCompat llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_date;
      AppCompatTextView tvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate == null) {
        break missingId;
      }

      id = R.id.tv_item_quantity;
      AppCompatTextView tvItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuantity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast fails with ClassCastException
      // if the layout root becomes another view type.
      return new ProductSplitRecordItemBinding((LinearLayoutCompat) rootView, btnCancel, llLeft,
          tvItemDate, tvItemQuantity, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
