/*
 * Binds the views of the customer_sorting_item layout to typed final fields: a check box, a status
 * image, a progress container and seven text views. inflate builds the layout and passes its root
 * to bind. bind looks up the ten child ids in constructor order and builds the binding only if
 * every one is found; otherwise it throws a NullPointerException naming the first missing id. The
 * root is cast to ConstraintLayout and returned by getRoot.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class CustomerSortingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayoutCompat itemLlProgress;

  @NonNull
  public final AppCompatImageView sortingStatusImg;

  @NonNull
  public final AppCompatTextView tvDeliveryBasket;

  @NonNull
  public final AppCompatTextView tvItemCustomerCode;

  @NonNull
  public final AppCompatTextView tvItemQuantity;

  @NonNull
  public final AppCompatTextView tvItemRemark;

  @NonNull
  public final AppCompatTextView tvItemShortageStatus;

  @NonNull
  public final AppCompatTextView tvItemTotal;

  /**
   * Typed as AppCompatTextView here, while the detail binding's tvName is an AppCompatEditText.
   * The same field name can have different types in different bindings.
   */
  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so instances come only from bind after all ten views are found. The parameter order
   * matches the lookup order in bind.
   */
  private CustomerSortingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayoutCompat itemLlProgress,
      @NonNull AppCompatImageView sortingStatusImg, @NonNull AppCompatTextView tvDeliveryBasket,
      @NonNull AppCompatTextView tvItemCustomerCode, @NonNull AppCompatTextView tvItemQuantity,
      @NonNull AppCompatTextView tvItemRemark, @NonNull AppCompatTextView tvItemShortageStatus,
      @NonNull AppCompatTextView tvItemTotal, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemLlProgress = itemLlProgress;
    this.sortingStatusImg = sortingStatusImg;
    this.tvDeliveryBasket = tvDeliveryBasket;
    this.tvItemCustomerCode = tvItemCustomerCode;
    this.tvItemQuantity = tvItemQuantity;
    this.tvItemRemark = tvItemRemark;
    this.tvItemShortageStatus = tvItemShortageStatus;
    this.tvItemTotal = tvItemTotal;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSortingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root element are not applied, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSortingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's own root and not the parent.
    // The parent is used only for LayoutParams.
    View root = inflater.inflate(R.layout.customer_sorting_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSortingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing from the layout.
    int id;
    missingId: {
      // If checkbox and item_ll_progress are found but sorting_status_img is not, the block exits
      // with id equal to R.id.sorting_status_img, and the seven later ids are never looked up.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_ll_progress;
      LinearLayoutCompat itemLlProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemLlProgress == null) {
        break missingId;
      }

      id = R.id.sorting_status_img;
      AppCompatImageView sortingStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (sortingStatusImg == null) {
        break missingId;
      }

      id = R.id.tv_delivery_basket;
      AppCompatTextView tvDeliveryBasket = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryBasket == null) {
        break missingId;
      }

      id = R.id.tv_item_customer_code;
      AppCompatTextView tvItemCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCustomerCode == null) {
        break missingId;
      }

      id = R.id.tv_item_quantity;
      AppCompatTextView tvItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuantity == null) {
        break missingId;
      }

      id = R.id.tv_item_remark;
      AppCompatTextView tvItemRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemark == null) {
        break missingId;
      }

      id = R.id.tv_item_shortage_status;
      AppCompatTextView tvItemShortageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShortageStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_total;
      AppCompatTextView tvItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // though every child view was found.
      return new CustomerSortingItemBinding((ConstraintLayout) rootView, checkbox, itemLlProgress,
          sortingStatusImg, tvDeliveryBasket, tvItemCustomerCode, tvItemQuantity, tvItemRemark,
          tvItemShortageStatus, tvItemTotal, tvName);
    }
    // The numeric id is shown as its resource name in the message, for example
    // "com.lanvimex.sorting:id/checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and carries only the first missing id, so fixing one id can
    // expose the next one on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
