/*
 * Binds the product_split_item layout, a LinearLayoutCompat root holding four text views for
 * quantity, total, weight and name. inflate creates the tree detached and optionally adds it to a
 * parent. bind then looks each view up by id in a fixed order and builds the binding through the
 * private constructor, or throws naming the first id it could not find.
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

public final class ProductSplitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvItemQuantity;

  @NonNull
  public final AppCompatTextView tvItemTotal;

  @NonNull
  public final AppCompatTextView tvItemWeight;

  @NonNull
  public final AppCompatTextView tvName;

  private ProductSplitItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvItemQuantity, @NonNull AppCompatTextView tvItemTotal,
      @NonNull AppCompatTextView tvItemWeight, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvItemQuantity = tvItemQuantity;
    this.tvItemTotal = tvItemTotal;
    this.tvItemWeight = tvItemWeight;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSplitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it directly.
   * The one-argument inflate passes null and false, so it never reaches that call.
   */
  @NonNull
  public static ProductSplitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_split_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSplitItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run quantity, total, weight, then name. If both tv_item_total and tv_name are
    // missing, only tv_item_total is reported, because the block exits at the first null.
    missingId: {
      id = R.id.tv_item_quantity;
      AppCompatTextView tvItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuantity == null) {
        break missingId;
      }

      id = R.id.tv_item_total;
      AppCompatTextView tvItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotal == null) {
        break missingId;
      }

      id = R.id.tv_item_weight;
      AppCompatTextView tvItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWeight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ProductSplitItemBinding((LinearLayoutCompat) rootView, tvItemQuantity, tvItemTotal,
          tvItemWeight, tvName);
    }
    // getResourceName turns the int id back into its package-qualified name, so the message ends
    // in id/tv_item_weight rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
