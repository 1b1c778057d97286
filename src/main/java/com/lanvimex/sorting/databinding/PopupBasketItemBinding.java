/*
 * Gives typed access to the popup_basket_item layout: inflate creates the tree and bind pulls out
 * the text view and the RelativeLayout by id, throwing if either is absent, before the private
 * constructor stores them with the LinearLayoutCompat root.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class PopupBasketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView popupItemName;

  @NonNull
  public final RelativeLayout popupItemUpdate;

  /**
   * Only bind calls this, once both lookups have succeeded.
   */
  private PopupBasketItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView popupItemName, @NonNull RelativeLayout popupItemUpdate) {
    this.rootView = rootView;
    this.popupItemName = popupItemName;
    this.popupItemUpdate = popupItemUpdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent; parent still
    // shapes the root's layout parameters, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_basket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBasketItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // popup_item_name is searched first, so if both views are missing the error names only
    // popup_item_name, with a resource name ending in :id/popup_item_name.
    missingId: {
      id = R.id.popup_item_name;
      AppCompatTextView popupItemName = ViewBindings.findChildViewById(rootView, id);
      if (popupItemName == null) {
        break missingId;
      }

      id = R.id.popup_item_update;
      RelativeLayout popupItemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (popupItemUpdate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; another type passed to bind
      // throws ClassCastException here.
      return new PopupBasketItemBinding((LinearLayoutCompat) rootView, popupItemName,
          popupItemUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
