/*
 * Binds the connect_steelyard_activity screen. Its ConstraintLayout root carries connection and
 * steelyard status texts, a steelyard value text, a steelyard button, a radio group with
 * Bluetooth, serial port, USB and USB port buttons, and an included title bar. Callers obtain an
 * instance from one of the inflate overloads or from bind, and all paths run the same eleven
 * ordered lookups in bind before the private constructor stores the results in final fields. A
 * missing child aborts construction with a NullPointerException naming that child's ID, so a
 * returned binding always has every view present.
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

public final class ConnectSteelyardActivityBinding implements ViewBinding {
  /**
   * Stored privately and surfaced through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView connectStatusTv;

  @NonNull
  public final LinearLayoutCompat connectTop;

  @NonNull
  public final AppCompatRadioButton radioBluetooth;

  /**
   * The four radio buttons are separate fields and the group is bound too. Whether the buttons sit
   * inside the group is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioSerialPort;

  @NonNull
  public final AppCompatRadioButton radioUsb;

  @NonNull
  public final AppCompatRadioButton radioUsbPort;

  @NonNull
  public final AppCompatButton steelyardBtn;

  @NonNull
  public final AppCompatTextView steelyardStatusTv;

  @NonNull
  public final AppCompatTextView steelyardValueTv;

  /**
   * Holds a child binding rather than a View, created from the included title layout during bind.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  private ConnectSteelyardActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView connectStatusTv, @NonNull LinearLayoutCompat connectTop,
      @NonNull AppCompatRadioButton radioBluetooth, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton radioSerialPort, @NonNull AppCompatRadioButton radioUsb,
      @NonNull AppCompatRadioButton radioUsbPort, @NonNull AppCompatButton steelyardBtn,
      @NonNull AppCompatTextView steelyardStatusTv, @NonNull AppCompatTextView steelyardValueTv,
      @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.connectStatusTv = connectStatusTv;
    this.connectTop = connectTop;
    this.radioBluetooth = radioBluetooth;
    this.radioGroup = radioGroup;
    this.radioSerialPort = radioSerialPort;
    this.radioUsb = radioUsb;
    this.radioUsbPort = radioUsbPort;
    this.steelyardBtn = steelyardBtn;
    this.steelyardStatusTv = steelyardStatusTv;
    this.steelyardValueTv = steelyardValueTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectSteelyardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectSteelyardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: the layout is inflated unattached and added with addView only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.connect_steelyard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectSteelyardActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order and the first null wins. If both radio_usb and steelyard_btn
      // were missing, only radio_usb would be reported, because the check stops at it.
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

      id = R.id.radio_serial_port;
      AppCompatRadioButton radioSerialPort = ViewBindings.findChildViewById(rootView, id);
      if (radioSerialPort == null) {
        break missingId;
      }

      id = R.id.radio_usb;
      AppCompatRadioButton radioUsb = ViewBindings.findChildViewById(rootView, id);
      if (radioUsb == null) {
        break missingId;
      }

      id = R.id.radio_usb_port;
      AppCompatRadioButton radioUsbPort = ViewBindings.findChildViewById(rootView, id);
      if (radioUsbPort == null) {
        break missingId;
      }

      id = R.id.steelyard_btn;
      AppCompatButton steelyardBtn = ViewBindings.findChildViewById(rootView, id);
      if (steelyardBtn == null) {
        break missingId;
      }

      id = R.id.steelyard_status_tv;
      AppCompatTextView steelyardStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (steelyardStatusTv == null) {
        break missingId;
      }

      id = R.id.steelyard_value_tv;
      AppCompatTextView steelyardValueTv = ViewBindings.findChildViewById(rootView, id);
      if (steelyardValueTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested layout is bound only after its presence is confirmed, so
      // TitleLayoutBinding.bind receives a non-null view.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // Casts the root to ConstraintLayout. bind expects the root of this layout, and a view of
      // another type fails the cast.
      return new ConnectSteelyardActivityBinding((ConstraintLayout) rootView, connectStatusTv,
          connectTop, radioBluetooth, radioGroup, radioSerialPort, radioUsb, radioUsbPort,
          steelyardBtn, steelyardStatusTv, steelyardValueTv, binding_titleLayout);
    }
    // Here id holds the last ID assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
