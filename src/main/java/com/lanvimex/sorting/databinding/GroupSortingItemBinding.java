/*
 * Holds typed references to the four child views of an inflated group_sorting_item layout, whose
 * root is a ConstraintLayout. inflate passes the tree to bind, which resolves item_group_divider,
 * recycler_fixed, tv_name and tv_num in that order. It throws naming the first one absent.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;
import com.lanvimex.sorting.widget.FixedHeightRecycleView;

public final class GroupSortingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View itemGroupDivider;

  @NonNull
  public final FixedHeightRecycleView recyclerFixed;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  private GroupSortingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemGroupDivider, @NonNull FixedHeightRecycleView recyclerFixed,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.itemGroupDivider = itemGroupDivider;
    this.recyclerFixed = recyclerFixed;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSortingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSortingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is this layout's root rather than the parent. The view is
    // added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.group_sorting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSortingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_group_divider;
      View itemGroupDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupDivider == null) {
        break missingId;
      }

      // ExpandItemSortingBinding uses the same ids, recycler_fixed and tv_name. Each lookup
      // searches only below the given rootView, so the two layouts do not interfere.
      id = R.id.recycler_fixed;
      FixedHeightRecycleView recyclerFixed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFixed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new GroupSortingItemBinding((ConstraintLayout) rootView, itemGroupDivider,
          recyclerFixed, tvName, tvNum);
    }
    // Reached only through a break, so id holds the value whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
