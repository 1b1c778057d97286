/*
 * Gives typed access to the views of the dialog_operation_list layout: buttons, text views, two
 * edit texts, three linear layouts, an image view and a radio group with two radio buttons. The
 * inflate overloads produce the root view and hand it to bind, which looks up sixteen ids in a
 * fixed order. bind builds the object through the private constructor only when all sixteen views
 * are found; otherwise it throws, naming the first id it could not find.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

/**
 * All fields are final and set once in the private constructor, so a binding keeps pointing at the
 * same view objects for its whole life.
 */
public final class DialogOperationListBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires the view it is given to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPrint;

  @NonNull
  public final AppCompatButton btnReset;

  /**
   * Declared as AppCompatTextView even though the name starts with btn, so only TextView members
   * are available through this field.
   */
  @NonNull
  public final AppCompatTextView btnShortageFinish;

  @NonNull
  public final AppCompatTextView btnShortagePart;

  @NonNull
  public final AppCompatEditText dialogEtDose;

  @NonNull
  public final AppCompatEditText dialogEtNum;

  @NonNull
  public final LinearLayoutCompat dialogLlPart;

  @NonNull
  public final LinearLayoutCompat dialogLlPrint;

  @NonNull
  public final LinearLayoutCompat dialogLlShortage;

  @NonNull
  public final AppCompatTextView dialogShortageTip;

  @NonNull
  public final AppCompatTextView dialogTip;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * radioAll, radioGroup and radioPart are each looked up separately from rootView, not reached
   * through one another.
   */
  @NonNull
  public final AppCompatRadioButton radioAll;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioPart;

  /**
   * Bound as an AppCompatImageView despite the tv prefix; code using it gets image view members,
   * not text view ones.
   */
  @NonNull
  public final AppCompatImageView tvAdd;

  /**
   * Only bind calls this, after all sixteen lookups have returned non-null views.
   */
  private DialogOperationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPrint, @NonNull AppCompatButton btnReset,
      @NonNull AppCompatTextView btnShortageFinish, @NonNull AppCompatTextView btnShortagePart,
      @NonNull AppCompatEditText dialogEtDose, @NonNull AppCompatEditText dialogEtNum,
      @NonNull LinearLayoutCompat dialogLlPart, @NonNull LinearLayoutCompat dialogLlPrint,
      @NonNull LinearLayoutCompat dialogLlShortage, @NonNull AppCompatTextView dialogShortageTip,
      @NonNull AppCompatTextView dialogTip, @NonNull AppCompatTextView dialogTitle,
      @NonNull AppCompatRadioButton radioAll, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton radioPart, @NonNull AppCompatImageView tvAdd) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnReset = btnReset;
    this.btnShortageFinish = btnShortageFinish;
    this.btnShortagePart = btnShortagePart;
    this.dialogEtDose = dialogEtDose;
    this.dialogEtNum = dialogEtNum;
    this.dialogLlPart = dialogLlPart;
    this.dialogLlPrint = dialogLlPrint;
    this.dialogLlShortage = dialogLlShortage;
    this.dialogShortageTip = dialogShortageTip;
    this.dialogTip = dialogTip;
    this.dialogTitle = dialogTitle;
    this.radioAll = radioAll;
    this.radioGroup = radioGroup;
    this.radioPart = radioPart;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached and has no
   * container layout params.
   */
  @NonNull
  public static DialogOperationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root. The parent only
    // contributes layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_operation_list, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the throw after the block can name whichever view was
    // missing.
    int id;
    // Breaking out of this block skips the return and reaches the throw; falling through to the
    // end of the block never happens.
    missingId: {
      id = R.id.btn_print;
      AppCompatButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_shortage_finish;
      AppCompatTextView btnShortageFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnShortageFinish == null) {
        break missingId;
      }

      id = R.id.btn_shortage_part;
      AppCompatTextView btnShortagePart = ViewBindings.findChildViewById(rootView, id);
      if (btnShortagePart == null) {
        break missingId;
      }

      id = R.id.dialog_et_dose;
      AppCompatEditText dialogEtDose = ViewBindings.findChildViewById(rootView, id);
      if (dialogEtDose == null) {
        break missingId;
      }

      id = R.id.dialog_et_num;
      AppCompatEditText dialogEtNum = ViewBindings.findChildViewById(rootView, id);
      if (dialogEtNum == null) {
        break missingId;
      }

      id = R.id.dialog_ll_part;
      LinearLayoutCompat dialogLlPart = ViewBindings.findChildViewById(rootView, id);
      if (dialogLlPart == null) {
        break missingId;
      }

      id = R.id.dialog_ll_print;
      LinearLayoutCompat dialogLlPrint = ViewBindings.findChildViewById(rootView, id);
      if (dialogLlPrint == null) {
        break missingId;
      }

      id = R.id.dialog_ll_shortage;
      LinearLayoutCompat dialogLlShortage = ViewBindings.findChildViewById(rootView, id);
      if (dialogLlShortage == null) {
        break missingId;
      }

      id = R.id.dialog_shortage_tip;
      AppCompatTextView dialogShortageTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogShortageTip == null) {
        break missingId;
      }

      id = R.id.dialog_tip;
      AppCompatTextView dialogTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogTip == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.radio_all;
      AppCompatRadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // A RadioGroup is looked up with the same generic call; if the view with this id is of
      // another class, the assignment throws ClassCastException.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_part;
      AppCompatRadioButton radioPart = ViewBindings.findChildViewById(rootView, id);
      if (radioPart == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new DialogOperationListBinding((ConstraintLayout) rootView, btnPrint, btnReset,
          btnShortageFinish, btnShortagePart, dialogEtDose, dialogEtNum, dialogLlPart,
          dialogLlPrint, dialogLlShortage, dialogShortageTip, dialogTip, dialogTitle, radioAll,
          radioGroup, radioPart, tvAdd);
    }
    // Example: if every lookup succeeds up to dialog_tip but dialog_title is missing, id holds
    // R.id.dialog_title, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
