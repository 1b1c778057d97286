/*
 * Binds the print_label_code layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds an image view and a text view by id and stores them with the root. The
 * fields are set once in the private constructor, so a binding exists only when every view was
 * found.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class PrintLabelCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView printItemCode;

  @NonNull
  public final AppCompatTextView printItemLabel;

  private PrintLabelCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView printItemCode, @NonNull AppCompatTextView printItemLabel) {
    this.rootView = rootView;
    this.printItemCode = printItemCode;
    this.printItemLabel = printItemLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintLabelCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintLabelCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout's own root, which bind needs, rather than parent.
    // A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.print_label_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintLabelCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.print_item_code;
      AppCompatImageView printItemCode = ViewBindings.findChildViewById(rootView, id);
      if (printItemCode == null) {
        break missingId;
      }

      id = R.id.print_item_label;
      AppCompatTextView printItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (printItemLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new PrintLabelCodeBinding((RelativeLayout) rootView, printItemCode, printItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Suppose print_item_code is found and print_item_label is absent: id ends as
    // R.id.print_item_label, and the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
