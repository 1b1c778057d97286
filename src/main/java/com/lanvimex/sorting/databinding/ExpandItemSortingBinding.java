/*
 * Holds typed references to the six named child views of an inflated expand_item_sorting layout,
 * so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * resolves the ids in alphabetical order of their names and either builds the instance or throws
 * on the first absent view. All references are final and are set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;
import com.lanvimex.sorting.widget.FixedHeightRecycleView;

public final class ExpandItemSortingBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it with the narrower LinearLayoutCompat type instead of the
   * plain View that the interface declares.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView expandImg;

  @NonNull
  public final LinearLayoutCompat llExpand;

  @NonNull
  public final FixedHeightRecycleView recyclerFixed;

  @NonNull
  public final AppCompatTextView tvChildName;

  @NonNull
  public final AppCompatTextView tvExpand;

  @NonNull
  public final AppCompatTextView tvName;

  private ExpandItemSortingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView expandImg, @NonNull LinearLayoutCompat llExpand,
      @NonNull FixedHeightRecycleView recyclerFixed, @NonNull AppCompatTextView tvChildName,
      @NonNull AppCompatTextView tvExpand, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.expandImg = expandImg;
    this.llExpand = llExpand;
    this.recyclerFixed = recyclerFixed;
    this.tvChildName = tvChildName;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandItemSortingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandItemSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because inflating with attach returns the
    // parent rather than the new root. Adding the view by hand keeps root pointing at the layout's
    // own root, which bind needs.
    View root = inflater.inflate(R.layout.expand_item_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandItemSortingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // When several views are absent, the message names whichever comes first here. For example,
      // lacking both ll_expand and tv_name, it names ll_expand.
      id = R.id.expand_img;
      AppCompatImageView expandImg = ViewBindings.findChildViewById(rootView, id);
      if (expandImg == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayoutCompat llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.recycler_fixed;
      FixedHeightRecycleView recyclerFixed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFixed == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      AppCompatTextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      AppCompatTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root. Any other root type raises
      // ClassCastException, and only after all six lookups have succeeded.
      return new ExpandItemSortingBinding((LinearLayoutCompat) rootView, expandImg, llExpand,
          recyclerFixed, tvChildName, tvExpand, tvName);
    }
    // Reached only through a break, so id still holds the value whose lookup failed.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
