/*
 * Gives typed access to the views of the bluetooth_connect_activity layout, whose root is a
 * ConstraintLayout. The inflate methods inflate the layout and pass the root to bind. bind looks
 * up nine required children by id in a fixed order, stopping at the first null and throwing a
 * NullPointerException that names the missing resource. Only when every lookup succeeds does bind
 * call the private constructor, which stores the views in final fields.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

/**
 * Implements ViewBinding so getRoot exposes the ConstraintLayout root to code that holds only the
 * interface type.
 */
public final class BluetoothConnectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bluetoothConnectLl;

  @NonNull
  public final ConstraintLayout bluetoothConnectTop;

  @NonNull
  public final AppCompatButton bluetoothPrintBtn;

  @NonNull
  public final AppCompatTextView bluetoothPrintStatus;

  @NonNull
  public final AppCompatTextView bluetoothPrintTest;

  @NonNull
  public final AppCompatButton bluetoothSteelyardBtn;

  @NonNull
  public final AppCompatTextView bluetoothSteelyardStatus;

  @NonNull
  public final AppCompatTextView bluetoothSteelyardValue;

  @NonNull
  public final LinearLayoutCompat llBack;

  private BluetoothConnectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bluetoothConnectLl,
      @NonNull ConstraintLayout bluetoothConnectTop, @NonNull AppCompatButton bluetoothPrintBtn,
      @NonNull AppCompatTextView bluetoothPrintStatus, @NonNull AppCompatTextView bluetoothPrintTest,
      @NonNull AppCompatButton bluetoothSteelyardBtn,
      @NonNull AppCompatTextView bluetoothSteelyardStatus,
      @NonNull AppCompatTextView bluetoothSteelyardValue, @NonNull LinearLayoutCompat llBack) {
    this.rootView = rootView;
    this.bluetoothConnectLl = bluetoothConnectLl;
    this.bluetoothConnectTop = bluetoothConnectTop;
    this.bluetoothPrintBtn = bluetoothPrintBtn;
    this.bluetoothPrintStatus = bluetoothPrintStatus;
    this.bluetoothPrintTest = bluetoothPrintTest;
    this.bluetoothSteelyardBtn = bluetoothSteelyardBtn;
    this.bluetoothSteelyardStatus = bluetoothSteelyardStatus;
    this.bluetoothSteelyardValue = bluetoothSteelyardValue;
    this.llBack = llBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // rootView is the only reference to the root; no public field duplicates it.
    return rootView;
  }

  @NonNull
  public static BluetoothConnectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is not in any view
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own root; a given parent only
    // supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.bluetooth_connect_activity, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothConnectActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below reports the id that failed, e.g. if only
    // ll_back is absent, all eight earlier lookups pass and id still holds R.id.ll_back.
    int id;
    // Any break leaves this block and skips the return, going straight to the error path.
    missingId: {
      id = R.id.bluetooth_connect_ll;
      LinearLayoutCompat bluetoothConnectLl = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothConnectLl == null) {
        break missingId;
      }

      id = R.id.bluetooth_connect_top;
      ConstraintLayout bluetoothConnectTop = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothConnectTop == null) {
        break missingId;
      }

      id = R.id.bluetooth_print_btn;
      AppCompatButton bluetoothPrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPrintBtn == null) {
        break missingId;
      }

      id = R.id.bluetooth_print_status;
      AppCompatTextView bluetoothPrintStatus = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPrintStatus == null) {
        break missingId;
      }

      id = R.id.bluetooth_print_test;
      AppCompatTextView bluetoothPrintTest = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPrintTest == null) {
        break missingId;
      }

      id = R.id.bluetooth_steelyard_btn;
      AppCompatButton bluetoothSteelyardBtn = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSteelyardBtn == null) {
        break missingId;
      }

      id = R.id.bluetooth_steelyard_status;
      AppCompatTextView bluetoothSteelyardStatus = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSteelyardStatus == null) {
        break missingId;
      }

      id = R.id.bluetooth_steelyard_value;
      AppCompatTextView bluetoothSteelyardValue = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSteelyardValue == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayoutCompat llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups; a root that is not a ConstraintLayout
      // fails with a ClassCastException, but a missing child is reported first.
      return new BluetoothConnectActivityBinding((ConstraintLayout) rootView, bluetoothConnectLl,
          bluetoothConnectTop, bluetoothPrintBtn, bluetoothPrintStatus, bluetoothPrintTest,
          bluetoothSteelyardBtn, bluetoothSteelyardStatus, bluetoothSteelyardValue, llBack);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
