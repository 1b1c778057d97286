/*
 * Binds the print_label_barcode layout, whose root is itself the single AppCompatImageView, so
 * bind does no child lookups and only casts the root.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lanvimex.sorting.R;

public final class PrintLabelBarcodeBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView printItemBarcode;

  private PrintLabelBarcodeBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView printItemBarcode) {
    this.rootView = rootView;
    this.printItemBarcode = printItemBarcode;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintLabelBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintLabelBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.print_label_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintLabelBarcodeBinding bind(@NonNull View rootView) {
    // There is no missing-id path here, so a null root is the only case reported, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image field and the root field refer to the same view object. A root of any other class
    // throws ClassCastException.
    AppCompatImageView printItemBarcode = (AppCompatImageView) rootView;

    return new PrintLabelBarcodeBinding((AppCompatImageView) rootView, printItemBarcode);
  }
}
