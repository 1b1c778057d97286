/*
 * Holds a typed reference to the single text view inside an inflated group_sorting_child_item
 * layout, whose root is a LinearLayoutCompat. With only one required child, bind checks it
 * directly and needs no labelled block.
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

public final class GroupSortingChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textView;

  private GroupSortingChildItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSortingChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSortingChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. It is added to parent
    // separately, and only when requested.
    View root = inflater.inflate(R.layout.group_sorting_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSortingChildItemBinding bind(@NonNull View rootView) {
    int id = R.id.textView;
    AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      // The message carries the full resource name of the textView id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayoutCompat root, or ClassCastException is thrown.
    return new GroupSortingChildItemBinding((LinearLayoutCompat) rootView, textView);
  }
}
