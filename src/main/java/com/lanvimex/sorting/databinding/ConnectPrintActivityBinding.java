/*
 * Binds the connect_print_activity screen: a ConstraintLayout root holding connection and print
 * status texts, a print-test text, a radio group with Bluetooth and USB buttons, a search button
 * and an included title bar. Both inflate overloads funnel into bind, which looks up each child by
 * ID in a fixed order and only then calls the private constructor, so a built instance never holds
 * a null view. The title bar is exposed as its own TitleLayoutBinding rather than a raw view.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class ConnectPrintActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the ConstraintLayout type, so callers get the
   * concrete root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView connectStatusTv;

  @NonNull
  public final LinearLayoutCompat connectTop;

  @NonNull
  public final AppCompatTextView printStatusTv;

  @NonNull
  public final AppCompatTextView printTest;

  @NonNull
  public final AppCompatRadioButton radioBluetooth;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioUsb;

  @NonNull
  public final AppCompatButton searchBtn;

  /**
   * Nested binding for the included title layout, built by TitleLayoutBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  private ConnectPrintActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView connectStatusTv, @NonNull LinearLayoutCompat connectTop,
      @NonNull AppCompatTextView printStatusTv, @NonNull AppCompatTextView printTest,
      @NonNull AppCompatRadioButton radioBluetooth, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton radioUsb, @NonNull AppCompatButton searchBtn,
      @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.connectStatusTv = connectStatusTv;
    this.connectTop = connectTop;
    this.printStatusTv = printStatusTv;
    this.printTest = printTest;
    this.radioBluetooth = radioBluetooth;
    this.radioGroup = radioGroup;
    this.radioUsb = radioUsb;
    this.searchBtn = searchBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectPrintActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectPrintActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, because addView below does the
    // attaching. A true flag with a null parent therefore throws NullPointerException there.
    View root = inflater.inflate(R.layout.connect_print_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectPrintActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so when a lookup returns null the break leaves id
      // naming exactly that view. For example, if connect_top is absent, id still holds
      // R.id.connect_top and the message reports it, not connect_status_tv.
      id = R.id.connect_status_tv;
      AppCompatTextView connectStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (connectStatusTv == null) {
        break missingId;
      }

      id = R.id.connect_top;
      LinearLayoutCompat connectTop = ViewBindings.findChildViewById(rootView, id);
      if (connectTop == null) {
        break missingId;
      }

      id = R.id.print_status_tv;
      AppCompatTextView printStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (printStatusTv == null) {
        break missingId;
      }

      id = R.id.print_test;
      AppCompatTextView printTest = ViewBindings.findChildViewById(rootView, id);
      if (printTest == null) {
        break missingId;
      }

      id = R.id.radio_bluetooth;
      AppCompatRadioButton radioBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (radioBluetooth == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_usb;
      AppCompatRadioButton radioUsb = ViewBindings.findChildViewById(rootView, id);
      if (radioUsb == null) {
        break missingId;
      }

      id = R.id.search_btn;
      AppCompatButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only the included view's presence is checked above; TitleLayoutBinding.bind then handles
      // the included view's own children.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      return new ConnectPrintActivityBinding((ConstraintLayout) rootView, connectStatusTv,
          connectTop, printStatusTv, printTest, radioBluetooth, radioGroup, radioUsb, searchBtn,
          binding_titleLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
