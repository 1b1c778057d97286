/*
 * Binds the costomer_sorting_box_item layout, exposing an inner box ConstraintLayout and the box
 * name and number text views. inflate builds the view tree and hands it to bind, which resolves
 * the three children in order and passes them to the private constructor along with the cast root.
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

public final class CostomerSortingBoxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout from the root: boxLayout is looked up by R.id.box_layout under the
   * root, whereas the root is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout boxLayout;

  @NonNull
  public final AppCompatTextView tvBoxName;

  @NonNull
  public final AppCompatTextView tvBoxNum;

  private CostomerSortingBoxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxLayout, @NonNull AppCompatTextView tvBoxName,
      @NonNull AppCompatTextView tvBoxNum) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.tvBoxName = tvBoxName;
    this.tvBoxNum = tvBoxNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostomerSortingBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostomerSortingBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView on request keeps the parent's layout
    // parameters applied either way. Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.costomer_sorting_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostomerSortingBoxItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // If box_layout is missing, id stays R.id.box_layout and the later lookups never run.
      id = R.id.box_layout;
      ConstraintLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      AppCompatTextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_box_num;
      AppCompatTextView tvBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxNum == null) {
        break missingId;
      }

      // Casting requires the passed view to be a ConstraintLayout.
      return new CostomerSortingBoxItemBinding((ConstraintLayout) rootView, boxLayout, tvBoxName,
          tvBoxNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
