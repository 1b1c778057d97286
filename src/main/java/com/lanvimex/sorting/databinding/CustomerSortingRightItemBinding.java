/*
 * Binds the views of the customer_sorting_right_item layout to typed, final fields so callers can
 * reach them without repeated lookups. Control flows one way. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by id, in a
 * fixed order, and stops at the first one it cannot find. Only when all 23 children resolve does
 * it call the private constructor. That constructor stores every reference once, so the fields
 * never change and are never null for the life of the binding.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
 * Each instance owns references into exactly one inflated or supplied view tree. Sharing a binding
 * across list rows would point every row at the same views.
 */
public final class CustomerSortingRightItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ConstraintLayout type
   * that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnBox;

  @NonNull
  public final AppCompatTextView btnInput;

  @NonNull
  public final AppCompatTextView btnOperation;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final AppCompatImageView itemImg;

  @NonNull
  public final AppCompatImageView itemImgStatus;

  @NonNull
  public final LinearLayoutCompat itemLlNum;

  @NonNull
  public final LinearLayoutCompat itemLlTotal;

  @NonNull
  public final LinearLayoutCompat itemLlWeight;

  /**
   * Declared as plain View rather than a widget subtype, so callers get only the View API here
   * unless they cast it themselves.
   */
  @NonNull
  public final View itemNumStoring;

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

  @NonNull
  public final AppCompatTextView tvItemNum;

  @NonNull
  public final AppCompatTextView tvItemNumTip;

  /**
   * Private, so bind is the only way to create an instance; this guarantees each argument has
   * already passed its null check.
   */
  private CustomerSortingRightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBox, @NonNull AppCompatTextView btnInput,
      @NonNull AppCompatTextView btnOperation, @NonNull AppCompatImageView checkbox,
      @NonNull AppCompatImageView itemImg, @NonNull AppCompatImageView itemImgStatus,
      @NonNull LinearLayoutCompat itemLlNum, @NonNull LinearLayoutCompat itemLlTotal,
      @NonNull LinearLayoutCompat itemLlWeight, @NonNull View itemNumStoring,
      @NonNull LinearLayoutCompat itemRightMenu, @NonNull AppCompatTextView itemTvBasket,
      @NonNull AppCompatTextView itemTvName, @NonNull AppCompatTextView itemTvOrderQuantity,
      @NonNull AppCompatTextView itemTvPartTip, @NonNull AppCompatTextView itemTvPlannedQuantity,
      @NonNull AppCompatTextView itemTvPrinted, @NonNull AppCompatTextView itemTvRange,
      @NonNull AppCompatTextView itemTvRemark, @NonNull AppCompatTextView itemTvStatus,
      @NonNull AppCompatTextView itemTvWeight, @NonNull AppCompatTextView tvItemNum,
      @NonNull AppCompatTextView tvItemNumTip) {
    this.rootView = rootView;
    this.btnBox = btnBox;
    this.btnInput = btnInput;
    this.btnOperation = btnOperation;
    this.checkbox = checkbox;
    this.itemImg = itemImg;
    this.itemImgStatus = itemImgStatus;
    this.itemLlNum = itemLlNum;
    this.itemLlTotal = itemLlTotal;
    this.itemLlWeight = itemLlWeight;
    this.itemNumStoring = itemNumStoring;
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
    this.tvItemNum = tvItemNum;
    this.tvItemNumTip = tvItemNumTip;
  }

  /**
   * Returns the same root object every call; this is the view to place in a list row or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The root then gets no layout params
   * from a parent until something adds it to one.
   */
  @NonNull
  public static CustomerSortingRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the root to parent, then binds it. For example,
   * inflate(inflater, row, true) inflates, calls row.addView(root), and returns the binding for
   * that root.
   */
  @NonNull
  public static CustomerSortingRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets LayoutInflater build layout params for the
    // root from parent's type. Attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.customer_sorting_right_item, parent, false);
    // With attachToParent true the root is added as the last child of parent. The @Nullable parent
    // must then be non-null, or this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same lookup and checks as a direct bind call, so a layout missing any
    // required id fails here rather than later.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a ConstraintLayout whose descendants carry all 23 ids below.
   * The ConstraintLayout requirement comes from the cast before the constructor call.
   */
  @NonNull
  public static CustomerSortingRightItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Every lookup assigns id before calling findChildViewById, so a break leaves id naming the
    // one view just tried. Views checked earlier are known present and later ones are untried.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If btn_box and btn_input both
      // lack matches, only btn_box is reported.
      id = R.id.btn_box;
      // ViewBindings.findChildViewById searches the children of rootView, so the root itself is
      // never matched even if it carries the same id.
      RelativeLayout btnBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBox == null) {
        break missingId;
      }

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

      id = R.id.item_img;
      AppCompatImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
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

      id = R.id.item_ll_total;
      LinearLayoutCompat itemLlTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemLlTotal == null) {
        break missingId;
      }

      id = R.id.item_ll_weight;
      LinearLayoutCompat itemLlWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemLlWeight == null) {
        break missingId;
      }

      id = R.id.item_num_storing;
      View itemNumStoring = ViewBindings.findChildViewById(rootView, id);
      if (itemNumStoring == null) {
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

      id = R.id.tv_item_num;
      AppCompatTextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      id = R.id.tv_item_num_tip;
      AppCompatTextView tvItemNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumTip == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, even though every child was found.
      return new CustomerSortingRightItemBinding((ConstraintLayout) rootView, btnBox, btnInput,
          btnOperation, checkbox, itemImg, itemImgStatus, itemLlNum, itemLlTotal, itemLlWeight,
          itemNumStoring, itemRightMenu, itemTvBasket, itemTvName, itemTvOrderQuantity, itemTvPartTip,
          itemTvPlannedQuantity, itemTvPrinted, itemTvRange, itemTvRemark, itemTvStatus, itemTvWeight,
          tvItemNum, tvItemNumTip);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so a mismatched layout fails at
    // bind time instead of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
