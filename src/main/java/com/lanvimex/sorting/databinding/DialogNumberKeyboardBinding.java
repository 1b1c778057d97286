/*
 * Gives typed access to the views of the dialog_number_keyboard layout, each found once by id so
 * callers can use fields instead of repeated lookups. Both inflate overloads end in bind, which
 * resolves the ids in a fixed order and calls the private constructor only after all of them
 * succeed. As a result, every instance has all seventeen public view fields set. If any id is
 * absent, bind throws instead of returning a partly filled object.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

/**
 * Instances never change after construction: every field is final and is assigned only in the
 * private constructor.
 */
public final class DialogNumberKeyboardBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnClear;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView keyboard0;

  @NonNull
  public final AppCompatTextView keyboard00;

  @NonNull
  public final AppCompatTextView keyboard1;

  @NonNull
  public final AppCompatTextView keyboard2;

  @NonNull
  public final AppCompatTextView keyboard3;

  @NonNull
  public final AppCompatTextView keyboard4;

  @NonNull
  public final AppCompatTextView keyboard5;

  @NonNull
  public final AppCompatTextView keyboard6;

  @NonNull
  public final AppCompatTextView keyboard7;

  @NonNull
  public final AppCompatTextView keyboard8;

  @NonNull
  public final AppCompatTextView keyboard9;

  @NonNull
  public final AppCompatTextView keyboardDot;

  @NonNull
  public final LinearLayoutCompat keyboardLlConfirm;

  @NonNull
  public final AppCompatTextView keyboardTvNum;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only once every
   * lookup has returned a non-null view.
   */
  private DialogNumberKeyboardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnClear, @NonNull AppCompatTextView btnConfirm,
      @NonNull AppCompatTextView btnDelete, @NonNull AppCompatTextView keyboard0,
      @NonNull AppCompatTextView keyboard00, @NonNull AppCompatTextView keyboard1,
      @NonNull AppCompatTextView keyboard2, @NonNull AppCompatTextView keyboard3,
      @NonNull AppCompatTextView keyboard4, @NonNull AppCompatTextView keyboard5,
      @NonNull AppCompatTextView keyboard6, @NonNull AppCompatTextView keyboard7,
      @NonNull AppCompatTextView keyboard8, @NonNull AppCompatTextView keyboard9,
      @NonNull AppCompatTextView keyboardDot, @NonNull LinearLayoutCompat keyboardLlConfirm,
      @NonNull AppCompatTextView keyboardTvNum) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.keyboard0 = keyboard0;
    this.keyboard00 = keyboard00;
    this.keyboard1 = keyboard1;
    this.keyboard2 = keyboard2;
    this.keyboard3 = keyboard3;
    this.keyboard4 = keyboard4;
    this.keyboard5 = keyboard5;
    this.keyboard6 = keyboard6;
    this.keyboard7 = keyboard7;
    this.keyboard8 = keyboard8;
    this.keyboard9 = keyboard9;
    this.keyboardDot = keyboardDot;
    this.keyboardLlConfirm = keyboardLlConfirm;
    this.keyboardTvNum = keyboardTvNum;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): there is no parent, so the root gets no layout
   * params from a container and is not attached anywhere.
   */
  @NonNull
  public static DialogNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. A non-null parent still
    // supplies layout params, and root stays the layout's own root; an attaching inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.dialog_number_keyboard, parent, false);
    // Callers must pass a non-null parent whenever attachToParent is true, because a null parent
    // makes this branch throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberKeyboardBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; the only normal exit
    // is the return at the end of the block.
    missingId: {
      id = R.id.btn_clear;
      // findChildViewById returns null when no descendant of rootView has this id. Its generic
      // return is cast at this assignment, so a view of another class fails with
      // ClassCastException rather than null.
      AppCompatTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.keyboard_0;
      AppCompatTextView keyboard0 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard0 == null) {
        break missingId;
      }

      id = R.id.keyboard_00;
      AppCompatTextView keyboard00 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard00 == null) {
        break missingId;
      }

      id = R.id.keyboard_1;
      AppCompatTextView keyboard1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard1 == null) {
        break missingId;
      }

      id = R.id.keyboard_2;
      AppCompatTextView keyboard2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard2 == null) {
        break missingId;
      }

      id = R.id.keyboard_3;
      AppCompatTextView keyboard3 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard3 == null) {
        break missingId;
      }

      id = R.id.keyboard_4;
      AppCompatTextView keyboard4 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard4 == null) {
        break missingId;
      }

      id = R.id.keyboard_5;
      AppCompatTextView keyboard5 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard5 == null) {
        break missingId;
      }

      id = R.id.keyboard_6;
      AppCompatTextView keyboard6 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard6 == null) {
        break missingId;
      }

      id = R.id.keyboard_7;
      AppCompatTextView keyboard7 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard7 == null) {
        break missingId;
      }

      id = R.id.keyboard_8;
      AppCompatTextView keyboard8 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard8 == null) {
        break missingId;
      }

      id = R.id.keyboard_9;
      AppCompatTextView keyboard9 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard9 == null) {
        break missingId;
      }

      id = R.id.keyboard_dot;
      AppCompatTextView keyboardDot = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDot == null) {
        break missingId;
      }

      id = R.id.keyboard_ll_confirm;
      LinearLayoutCompat keyboardLlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLlConfirm == null) {
        break missingId;
      }

      id = R.id.keyboard_tv_num;
      AppCompatTextView keyboardTvNum = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTvNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayoutCompat, even
      // when every child lookup succeeded.
      return new DialogNumberKeyboardBinding((LinearLayoutCompat) rootView, btnClear, btnConfirm,
          btnDelete, keyboard0, keyboard00, keyboard1, keyboard2, keyboard3, keyboard4, keyboard5,
          keyboard6, keyboard7, keyboard8, keyboard9, keyboardDot, keyboardLlConfirm,
          keyboardTvNum);
    }
    // Example: if btn_clear and btn_confirm resolve but btn_delete does not, id still holds
    // R.id.btn_delete, and getResourceName yields the full name ending in id/btn_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; the message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
