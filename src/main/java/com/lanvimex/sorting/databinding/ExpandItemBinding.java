/*
 * Gives typed access to the expand_item layout: a check box, an image view, two linear layouts, a
 * text view and a FixedHeightRecycleView. The inflate overloads create the root and can attach it
 * to a parent before passing it to bind. bind looks up the six ids in a fixed order and creates
 * the binding through the private constructor only when all are present; otherwise it throws,
 * naming the first id it could not find.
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
import com.lanvimex.sorting.widget.FixedHeightRecycleView;

/**
 * Each field is final and assigned once, so the binding always refers to the same view instances.
 */
public final class ExpandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatImageView expandImg;

  @NonNull
  public final LinearLayoutCompat itemExpandLl;

  @NonNull
  public final LinearLayoutCompat itemExpandLlTop;

  /**
   * Typed as the app's own FixedHeightRecycleView, so the view with this id must be that class for
   * bind to succeed.
   */
  @NonNull
  public final FixedHeightRecycleView recyclerFixed;

  @NonNull
  public final AppCompatTextView tvExpand;

  /**
   * Only bind creates instances, and only after every lookup has returned non-null.
   */
  private ExpandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatImageView expandImg,
      @NonNull LinearLayoutCompat itemExpandLl, @NonNull LinearLayoutCompat itemExpandLlTop,
      @NonNull FixedHeightRecycleView recyclerFixed, @NonNull AppCompatTextView tvExpand) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.expandImg = expandImg;
    this.itemExpandLl = itemExpandLl;
    this.itemExpandLlTop = itemExpandLlTop;
    this.recyclerFixed = recyclerFixed;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full overload with no parent and no attaching.
   */
  @NonNull
  public static ExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own root; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.expand_item, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandItemBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it identifies the missing view.
    int id;
    // A null result at any step exits this block early and skips the return inside it.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.expand_img;
      AppCompatImageView expandImg = ViewBindings.findChildViewById(rootView, id);
      if (expandImg == null) {
        break missingId;
      }

      id = R.id.item_expand_ll;
      LinearLayoutCompat itemExpandLl = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandLl == null) {
        break missingId;
      }

      id = R.id.item_expand_ll_top;
      LinearLayoutCompat itemExpandLlTop = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandLlTop == null) {
        break missingId;
      }

      id = R.id.recycler_fixed;
      // The generic result is cast to FixedHeightRecycleView here, so a view of another class with
      // this id throws ClassCastException.
      FixedHeightRecycleView recyclerFixed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFixed == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      AppCompatTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; only its children were checked above.
      return new ExpandItemBinding((ConstraintLayout) rootView, checkbox, expandImg, itemExpandLl,
          itemExpandLlTop, recyclerFixed, tvExpand);
    }
    // Example: with checkbox and expand_img found but item_expand_ll missing, id still holds
    // R.id.item_expand_ll, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
