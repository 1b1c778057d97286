/*
 * Holds typed references to the ten named views of an inflated line_connect_activity layout: a
 * nested ConstraintLayout section, two buttons, status, value, test and zero text views, and two
 * LinearLayoutCompat containers. Both inflate overloads end in bind, which checks the ids in
 * alphabetical order of their names. It builds the instance only when every view is present, and
 * otherwise throws with the first missing name. Lookups search the whole tree under the root, so a
 * view nested inside connect_top or another container is found too.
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

public final class LineConnectActivityBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot. It is distinct from connectTop, which is a separate
   * ConstraintLayout further down the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout connectTop;

  @NonNull
  public final AppCompatButton linePrintBtn;

  @NonNull
  public final AppCompatTextView linePrintStatus;

  @NonNull
  public final AppCompatTextView linePrintTest;

  @NonNull
  public final AppCompatButton lineSteelyardBtn;

  @NonNull
  public final AppCompatTextView lineSteelyardStatus;

  @NonNull
  public final AppCompatTextView lineSteelyardValue;

  @NonNull
  public final AppCompatTextView lineSteelyardZero;

  @NonNull
  public final LinearLayoutCompat llBack;

  @NonNull
  public final LinearLayoutCompat llConnect;

  private LineConnectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout connectTop, @NonNull AppCompatButton linePrintBtn,
      @NonNull AppCompatTextView linePrintStatus, @NonNull AppCompatTextView linePrintTest,
      @NonNull AppCompatButton lineSteelyardBtn, @NonNull AppCompatTextView lineSteelyardStatus,
      @NonNull AppCompatTextView lineSteelyardValue, @NonNull AppCompatTextView lineSteelyardZero,
      @NonNull LinearLayoutCompat llBack, @NonNull LinearLayoutCompat llConnect) {
    this.rootView = rootView;
    this.connectTop = connectTop;
    this.linePrintBtn = linePrintBtn;
    this.linePrintStatus = linePrintStatus;
    this.linePrintTest = linePrintTest;
    this.lineSteelyardBtn = lineSteelyardBtn;
    this.lineSteelyardStatus = lineSteelyardStatus;
    this.lineSteelyardValue = lineSteelyardValue;
    this.lineSteelyardZero = lineSteelyardZero;
    this.llBack = llBack;
    this.llConnect = llConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineConnectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because attaching during inflation would
    // return the parent instead of this layout's root. The manual addView keeps root as the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.line_connect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineConnectActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // When several views are absent, the message names the first one in this order. For example,
      // lacking line_print_btn and ll_back, it names line_print_btn.
      id = R.id.connect_top;
      ConstraintLayout connectTop = ViewBindings.findChildViewById(rootView, id);
      if (connectTop == null) {
        break missingId;
      }

      id = R.id.line_print_btn;
      AppCompatButton linePrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (linePrintBtn == null) {
        break missingId;
      }

      id = R.id.line_print_status;
      AppCompatTextView linePrintStatus = ViewBindings.findChildViewById(rootView, id);
      if (linePrintStatus == null) {
        break missingId;
      }

      id = R.id.line_print_test;
      AppCompatTextView linePrintTest = ViewBindings.findChildViewById(rootView, id);
      if (linePrintTest == null) {
        break missingId;
      }

      id = R.id.line_steelyard_btn;
      AppCompatButton lineSteelyardBtn = ViewBindings.findChildViewById(rootView, id);
      if (lineSteelyardBtn == null) {
        break missingId;
      }

      id = R.id.line_steelyard_status;
      AppCompatTextView lineSteelyardStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineSteelyardStatus == null) {
        break missingId;
      }

      id = R.id.line_steelyard_value;
      AppCompatTextView lineSteelyardValue = ViewBindings.findChildViewById(rootView, id);
      if (lineSteelyardValue == null) {
        break missingId;
      }

      id = R.id.line_steelyard_zero;
      AppCompatTextView lineSteelyardZero = ViewBindings.findChildViewById(rootView, id);
      if (lineSteelyardZero == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayoutCompat llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayoutCompat llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type raises ClassCastException,
      // and only after all ten lookups have succeeded.
      return new LineConnectActivityBinding((ConstraintLayout) rootView, connectTop, linePrintBtn,
          linePrintStatus, linePrintTest, lineSteelyardBtn, lineSteelyardStatus, lineSteelyardValue,
          lineSteelyardZero, llBack, llConnect);
    }
    // Reached only through a break, so id holds the value whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
