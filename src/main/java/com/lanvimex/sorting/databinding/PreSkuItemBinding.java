/*
 * Keeps typed references to the views of the pre_sku_item layout, whose root is a ConstraintLayout
 * holding one image view and four text views. inflate creates the layout and passes its root to
 * bind. bind looks up the five child ids in a fixed order and either builds the binding or throws,
 * naming the first id that is absent. The fields are final and set only through the private
 * constructor.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class PreSkuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView preItemImg;

  @NonNull
  public final AppCompatTextView preItemNotSorting;

  @NonNull
  public final AppCompatTextView preItemOrder;

  @NonNull
  public final AppCompatTextView preItemSorting;

  @NonNull
  public final AppCompatTextView textView;

  private PreSkuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView preItemImg, @NonNull AppCompatTextView preItemNotSorting,
      @NonNull AppCompatTextView preItemOrder, @NonNull AppCompatTextView preItemSorting,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.preItemImg = preItemImg;
    this.preItemNotSorting = preItemNotSorting;
    this.preItemOrder = preItemOrder;
    this.preItemSorting = preItemSorting;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A non-null parent only shapes the layout
    // parameters, and addView does the attaching, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pre_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreSkuItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // The lookups run in the order pre_item_img, pre_item_not_sorting, pre_item_order,
    // pre_item_sorting, textView, and the first null one wins. For example, if only pre_item_order
    // is absent, id is left as R.id.pre_item_order and the last two lookups are skipped.
    missingId: {
      id = R.id.pre_item_img;
      AppCompatImageView preItemImg = ViewBindings.findChildViewById(rootView, id);
      if (preItemImg == null) {
        break missingId;
      }

      id = R.id.pre_item_not_sorting;
      AppCompatTextView preItemNotSorting = ViewBindings.findChildViewById(rootView, id);
      if (preItemNotSorting == null) {
        break missingId;
      }

      id = R.id.pre_item_order;
      AppCompatTextView preItemOrder = ViewBindings.findChildViewById(rootView, id);
      if (preItemOrder == null) {
        break missingId;
      }

      id = R.id.pre_item_sorting;
      AppCompatTextView preItemSorting = ViewBindings.findChildViewById(rootView, id);
      if (preItemSorting == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new PreSkuItemBinding((ConstraintLayout) rootView, preItemImg, preItemNotSorting,
          preItemOrder, preItemSorting, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
