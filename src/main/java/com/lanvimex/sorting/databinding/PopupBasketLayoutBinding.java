/*
 * Makes the popup_basket_layout resource usable through typed fields: inflate builds the views and
 * bind finds the add RelativeLayout and the RecyclerView beneath the root, then wraps them with
 * the root in an immutable binding. A missing child stops binding with an exception that names it.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class PopupBasketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout popupAdd;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the root itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat spinnerPopupView;

  private PopupBasketLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout popupAdd, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutCompat spinnerPopupView) {
    this.rootView = rootView;
    this.popupAdd = popupAdd;
    this.recyclerView = recyclerView;
    this.spinnerPopupView = spinnerPopupView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBasketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBasketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout's root; attaching, if asked for, is
    // done by addView and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_basket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBasketLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.popup_add;
      RelativeLayout popupAdd = ViewBindings.findChildViewById(rootView, id);
      if (popupAdd == null) {
        break missingId;
      }

      // Checked only after popup_add was found, so when both are missing the message names
      // popup_add alone.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not searched for: the root view is reused under this name, so this step cannot fail and
      // adds nothing to the error path.
      LinearLayoutCompat spinnerPopupView = (LinearLayoutCompat) rootView;

      return new PopupBasketLayoutBinding((LinearLayoutCompat) rootView, popupAdd, recyclerView,
          spinnerPopupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
