/*
 * Binds the row layout sorting_detail_left_item to typed view references: one checkbox image, four
 * linear-layout groups and nine text views under a ConstraintLayout root. Callers either inflate
 * the layout through inflate, which always finishes in bind, or pass an already inflated root
 * straight to bind. bind resolves every child by id before the private constructor runs, so an
 * instance exists only once all fourteen views were found. A missing child ends binding with an
 * exception naming that view's id rather than yielding a partial binding.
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

public final class SortingDetailLeftItemBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final LinearLayoutCompat itemLlNum;

  @NonNull
  public final LinearLayoutCompat itemLlProgress;

  @NonNull
  public final LinearLayoutCompat itemLlRemark;

  @NonNull
  public final LinearLayoutCompat itemLlTotal;

  @NonNull
  public final AppCompatTextView itemTvNum;

  @NonNull
  public final AppCompatTextView itemTvNumTip;

  @NonNull
  public final AppCompatTextView itemTvProgress;

  @NonNull
  public final AppCompatTextView itemTvProgressTip;

  @NonNull
  public final AppCompatTextView itemTvRemark;

  @NonNull
  public final AppCompatTextView itemTvTipNum;

  @NonNull
  public final AppCompatTextView tvItemNum;

  @NonNull
  public final AppCompatTextView tvItemNumTip;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so bind is the only way to build an instance; it stores the views exactly as found,
   * relying on bind having already rejected every null.
   */
  private SortingDetailLeftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkbox, @NonNull LinearLayoutCompat itemLlNum,
      @NonNull LinearLayoutCompat itemLlProgress, @NonNull LinearLayoutCompat itemLlRemark,
      @NonNull LinearLayoutCompat itemLlTotal, @NonNull AppCompatTextView itemTvNum,
      @NonNull AppCompatTextView itemTvNumTip, @NonNull AppCompatTextView itemTvProgress,
      @NonNull AppCompatTextView itemTvProgressTip, @NonNull AppCompatTextView itemTvRemark,
      @NonNull AppCompatTextView itemTvTipNum, @NonNull AppCompatTextView tvItemNum,
      @NonNull AppCompatTextView tvItemNumTip, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemLlNum = itemLlNum;
    this.itemLlProgress = itemLlProgress;
    this.itemLlRemark = itemLlRemark;
    this.itemLlTotal = itemLlTotal;
    this.itemTvNum = itemTvNum;
    this.itemTvNumTip = itemTvNumTip;
    this.itemTvProgress = itemTvProgress;
    this.itemTvProgressTip = itemTvProgressTip;
    this.itemTvRemark = itemTvRemark;
    this.itemTvTipNum = itemTvTipNum;
    this.tvItemNum = tvItemNum;
    this.tvItemNumTip = tvItemNumTip;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element have no container to
   * resolve against; the caller adds the view and supplies its layout parameters.
   */
  @NonNull
  public static SortingDetailLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingDetailLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent only supplies layout parameters;
    // inflating with true would return the parent instead of the row root, and bind needs the root
    // itself.
    View root = inflater.inflate(R.layout.sorting_detail_left_item, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingDetailLeftItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id and is reported below.
    int id;
    missingId: {
      // Ids are checked in this fixed order and only the first missing one is reported: with both
      // item_ll_num and tv_name absent, the message names item_ll_num alone.
      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_ll_num;
      LinearLayoutCompat itemLlNum = ViewBindings.findChildViewById(rootView, id);
      if (itemLlNum == null) {
        break missingId;
      }

      id = R.id.item_ll_progress;
      LinearLayoutCompat itemLlProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemLlProgress == null) {
        break missingId;
      }

      id = R.id.item_ll_remark;
      LinearLayoutCompat itemLlRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemLlRemark == null) {
        break missingId;
      }

      id = R.id.item_ll_total;
      LinearLayoutCompat itemLlTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemLlTotal == null) {
        break missingId;
      }

      id = R.id.item_tv_num;
      AppCompatTextView itemTvNum = ViewBindings.findChildViewById(rootView, id);
      if (itemTvNum == null) {
        break missingId;
      }

      id = R.id.item_tv_num_tip;
      AppCompatTextView itemTvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (itemTvNumTip == null) {
        break missingId;
      }

      id = R.id.item_tv_progress;
      AppCompatTextView itemTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemTvProgress == null) {
        break missingId;
      }

      id = R.id.item_tv_progress_tip;
      AppCompatTextView itemTvProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (itemTvProgressTip == null) {
        break missingId;
      }

      id = R.id.item_tv_remark;
      AppCompatTextView itemTvRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRemark == null) {
        break missingId;
      }

      id = R.id.item_tv_tip_num;
      AppCompatTextView itemTvTipNum = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTipNum == null) {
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

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the view given to bind
      // to be a ConstraintLayout, and a different root fails here with a ClassCastException, after
      // the child checks.
      return new SortingDetailLeftItemBinding((ConstraintLayout) rootView, checkbox, itemLlNum,
          itemLlProgress, itemLlRemark, itemLlTotal, itemTvNum, itemTvNumTip, itemTvProgress,
          itemTvProgressTip, itemTvRemark, itemTvTipNum, tvItemNum, tvItemNumTip, tvName);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing tv_name gives a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
