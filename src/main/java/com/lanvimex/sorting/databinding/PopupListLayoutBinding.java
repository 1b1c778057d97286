/*
 * Exposes the popup_list_layout resource through typed fields: inflate creates the tree and bind
 * locates its RecyclerView by id, then builds a binding that also exposes the LinearLayoutCompat
 * root under a second name. A missing RecyclerView ends binding with an exception naming its id.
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

public final class PopupListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root returned by getRoot; bind sets it from rootView instead of a child
   * search.
   */
  @NonNull
  public final LinearLayoutCompat spinnerPopupView;

  private PopupListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat spinnerPopupView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.spinnerPopupView = spinnerPopupView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false hands bind this layout's root, not parent; attaching is
    // then a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Only this lookup can fail, so any missing-view error from bind names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No search and no null check here: a root of another type throws ClassCastException
      // instead.
      LinearLayoutCompat spinnerPopupView = (LinearLayoutCompat) rootView;

      return new PopupListLayoutBinding((LinearLayoutCompat) rootView, recyclerView,
          spinnerPopupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
