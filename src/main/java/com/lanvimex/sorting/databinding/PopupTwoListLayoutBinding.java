/*
 * Serves popup_two_list_layout, which holds two RecyclerViews: inflate builds the tree and bind
 * finds the child list and the main list by id before the private constructor stores them beside
 * the LinearLayoutCompat root. Either list missing stops binding with an exception naming it.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class PopupTwoListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupTwoListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTwoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTwoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root rather than parent; attachToParent
    // true adds it afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_two_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTwoListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // child_recyclerView is searched before recyclerView, so if both are missing the message
      // carries a resource name ending in :id/child_recyclerView.
      id = R.id.child_recyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only with both lists found; a root that is not a LinearLayoutCompat throws
      // ClassCastException at this cast.
      return new PopupTwoListLayoutBinding((LinearLayoutCompat) rootView, childRecyclerView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
