/*
 * Binds the row layout sorting_detail_right_item to typed view references: two text views used as
 * buttons, a checkbox and a status image, three linear-layout groups and ten more text views, all
 * under a ConstraintLayout root. inflate builds the row from the layout resource and hands it to
 * bind; bind can also be called alone on an existing root. All seventeen children are looked up
 * before the private constructor is called, so every public field of a built instance holds a
 * found view. When any child is absent, bind throws with that child's resource name instead of
 * returning.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

/**
 * Holds no behaviour beyond lookup; callers read the public fields directly to fill and wire up
 * each row.
 */
public final class SortingDetailRightItemBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot, typed as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnInput;

  @NonNull
  public final AppCompatTextView btnOperation;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final AppCompatImageView itemImgStatus;

  @NonNull
  public final LinearLayoutCompat itemLlNum;

  @NonNull
  public final LinearLayoutCompat itemLlWeight;

  @NonNull
  public final LinearLayoutCompat itemRightMenu;

  @NonNull
  public final AppCompatTextView itemTvBasket;

  @NonNull
  public final AppCompatTextView itemTvName;

  @NonNull
  public final AppCompatTextView itemTvOrderQuantity;

  @NonNull
  public final AppCompatTextView itemTvPartTip;

  @NonNull
  public final AppCompatTextView itemTvPlannedQuantity;

  @NonNull
  public final AppCompatTextView itemTvPrinted;

  @NonNull
  public final AppCompatTextView itemTvRange;

  @NonNull
  public final AppCompatTextView itemTvRemark;

  @NonNull
  public final AppCompatTextView itemTvStatus;

  @NonNull
  public final AppCompatTextView itemTvWeight;

  /**
   * Only bind calls this, after each lookup has passed its null check, so no argument is checked
   * again here.
   */
  private SortingDetailRightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnInput, @NonNull AppCompatTextView btnOperation,
      @NonNull AppCompatImageView checkbox, @NonNull AppCompatImageView itemImgStatus,
      @NonNull LinearLayoutCompat itemLlNum, @NonNull LinearLayoutCompat itemLlWeight,
      @NonNull LinearLayoutCompat itemRightMenu, @NonNull AppCompatTextView itemTvBasket,
      @NonNull AppCompatTextView itemTvName, @NonNull AppCompatTextView itemTvOrderQuantity,
      @NonNull AppCompatTextView itemTvPartTip, @NonNull AppCompatTextView itemTvPlannedQuantity,
      @NonNull AppCompatTextView itemTvPrinted, @NonNull AppCompatTextView itemTvRange,
      @NonNull AppCompatTextView itemTvRemark, @NonNull AppCompatTextView itemTvStatus,
      @NonNull AppCompatTextView itemTvWeight) {
    this.rootView = rootView;
    this.btnInput = btnInput;
    this.btnOperation = btnOperation;
    this.checkbox = checkbox;
    this.itemImgStatus = itemImgStatus;
    this.itemLlNum = itemLlNum;
    this.itemLlWeight = itemLlWeight;
    this.itemRightMenu = itemRightMenu;
    this.itemTvBasket = itemTvBasket;
    this.itemTvName = itemTvName;
    this.itemTvOrderQuantity = itemTvOrderQuantity;
    this.itemTvPartTip = itemTvPartTip;
    this.itemTvPlannedQuantity = itemTvPlannedQuantity;
    this.itemTvPrinted = itemTvPrinted;
    this.itemTvRange = itemTvRange;
    this.itemTvRemark = itemTvRemark;
    this.itemTvStatus = itemTvStatus;
    this.itemTvWeight = itemTvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent and without attaching, leaving placement to the
   * caller.
   */
  @NonNull
  public static SortingDetailRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingDetailRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the row root itself; with true it would return the
    // parent, and bind would then look for the children under the wrong view.
    View root = inflater.inflate(R.layout.sorting_detail_right_item, parent, false);
    // Attaching afterwards needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; null is never returned.
   */
  @NonNull
  public static SortingDetailRightItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id and is reported below.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first absent child, so if btn_input and
      // item_tv_weight were both missing, only btn_input would be reported.
      id = R.id.btn_input;
      AppCompatTextView btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btn_operation;
      AppCompatTextView btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_img_status;
      AppCompatImageView itemImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemImgStatus == null) {
        break missingId;
      }

      id = R.id.item_ll_num;
      LinearLayoutCompat itemLlNum = ViewBindings.findChildViewById(rootView, id);
      if (itemLlNum == null) {
        break missingId;
      }

      id = R.id.item_ll_weight;
      LinearLayoutCompat itemLlWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemLlWeight == null) {
        break missingId;
      }

      id = R.id.item_right_menu;
      LinearLayoutCompat itemRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemRightMenu == null) {
        break missingId;
      }

      id = R.id.item_tv_basket;
      AppCompatTextView itemTvBasket = ViewBindings.findChildViewById(rootView, id);
      if (itemTvBasket == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      AppCompatTextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.item_tv_order_quantity;
      AppCompatTextView itemTvOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemTvOrderQuantity == null) {
        break missingId;
      }

      id = R.id.item_tv_part_tip;
      AppCompatTextView itemTvPartTip = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPartTip == null) {
        break missingId;
      }

      id = R.id.item_tv_planned_quantity;
      AppCompatTextView itemTvPlannedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPlannedQuantity == null) {
        break missingId;
      }

      id = R.id.item_tv_printed;
      AppCompatTextView itemTvPrinted = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPrinted == null) {
        break missingId;
      }

      id = R.id.item_tv_range;
      AppCompatTextView itemTvRange = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRange == null) {
        break missingId;
      }

      id = R.id.item_tv_remark;
      AppCompatTextView itemTvRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRemark == null) {
        break missingId;
      }

      id = R.id.item_tv_status;
      AppCompatTextView itemTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemTvStatus == null) {
        break missingId;
      }

      id = R.id.item_tv_weight;
      AppCompatTextView itemTvWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemTvWeight == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups passed; the root cast needs the view given to bind
      // to be a ConstraintLayout, so any other root type throws a ClassCastException here.
      return new SortingDetailRightItemBinding((ConstraintLayout) rootView, btnInput, btnOperation,
          checkbox, itemImgStatus, itemLlNum, itemLlWeight, itemRightMenu, itemTvBasket, itemTvName,
          itemTvOrderQuantity, itemTvPartTip, itemTvPlannedQuantity, itemTvPrinted, itemTvRange,
          itemTvRemark, itemTvStatus, itemTvWeight);
    }
    // id still holds the id whose lookup failed, and getResourceName renders it as
    // package:type/entry, e.g. a message ending in id/item_tv_status when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
