/*
 * Binds recyclerview_refresh_layout with the same three ids and field types as
 * RecyclerviewDataLayoutBinding: a ConstraintLayout root, an empty-state container and message,
 * and a RecyclerView. Only the inflated layout resource differs. Both layouts must keep these ids
 * and a ConstraintLayout root for bind to succeed.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class RecyclerviewRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyLlView;

  @NonNull
  public final AppCompatTextView emptyTvMsg;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerviewRefreshLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyLlView, @NonNull AppCompatTextView emptyTvMsg,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLlView = emptyLlView;
    this.emptyTvMsg = emptyTvMsg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies the root's layout params even though attachToRoot is
    // false. The view is attached by addView only when attachToParent is true, and that path
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.recyclerview_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewRefreshLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run empty_ll_view, empty_tv_msg, then recyclerView. The block's final return is
    // reached only when none of them is null.
    missingId: {
      id = R.id.empty_ll_view;
      LinearLayoutCompat emptyLlView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLlView == null) {
        break missingId;
      }

      id = R.id.empty_tv_msg;
      AppCompatTextView emptyTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyTvMsg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new RecyclerviewRefreshLayoutBinding((ConstraintLayout) rootView, emptyLlView,
          emptyTvMsg, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
