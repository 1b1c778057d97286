/*
 * Binds the connect_steelyard_test_activity screen: a clear text, a RecyclerView, a steelyard
 * value text and an included title bar under a ConstraintLayout root. The inflate overloads
 * delegate to bind, which checks the four children in order, wraps the title bar in its own
 * TitleLayoutBinding and builds the instance through the private constructor.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class ConnectSteelyardTestActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnClear;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left for the caller
   * to set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView steelyardValue;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  private ConnectSteelyardTestActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnClear, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView steelyardValue, @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.recyclerView = recyclerView;
    this.steelyardValue = steelyardValue;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectSteelyardTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectSteelyardTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed and attachment happens below via addView, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.connect_steelyard_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectSteelyardTestActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The ID is assigned before each lookup so that a failed lookup leaves it pointing at the
      // missing view. For example, a layout lacking recyclerView throws with id set to
      // R.id.recyclerView.
      id = R.id.btn_clear;
      AppCompatTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.steelyard_value;
      AppCompatTextView steelyardValue = ViewBindings.findChildViewById(rootView, id);
      if (steelyardValue == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      return new ConnectSteelyardTestActivityBinding((ConstraintLayout) rootView, btnClear,
          recyclerView, steelyardValue, binding_titleLayout);
    }
    // Only reached by a break out of the labelled block; success returns from inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
