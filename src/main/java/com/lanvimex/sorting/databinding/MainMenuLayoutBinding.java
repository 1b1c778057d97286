/*
 * Ties the main_menu_layout resource to typed view fields: either inflate method builds the view
 * tree and passes its root to bind, which finds eight child views by id and only then calls the
 * private constructor. Every field is final and set once, so a caller gets a binding with all
 * views present or an exception naming the first id that could not be found.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class MainMenuLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the very view bind received, cast to LinearLayoutCompat, and
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat mainMenuEdit;

  @NonNull
  public final LinearLayoutCompat mainMenuExit;

  @NonNull
  public final LinearLayoutCompat mainMenuPrint;

  @NonNull
  public final LinearLayoutCompat mainMenuSetting;

  @NonNull
  public final LinearLayoutCompat mainMenuSteelyard;

  @NonNull
  public final AppCompatImageView mainUserEdit;

  @NonNull
  public final AppCompatImageView mainUserImg;

  @NonNull
  public final AppCompatTextView mainUserName;

  private MainMenuLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat mainMenuEdit, @NonNull LinearLayoutCompat mainMenuExit,
      @NonNull LinearLayoutCompat mainMenuPrint, @NonNull LinearLayoutCompat mainMenuSetting,
      @NonNull LinearLayoutCompat mainMenuSteelyard, @NonNull AppCompatImageView mainUserEdit,
      @NonNull AppCompatImageView mainUserImg, @NonNull AppCompatTextView mainUserName) {
    this.rootView = rootView;
    this.mainMenuEdit = mainMenuEdit;
    this.mainMenuExit = mainMenuExit;
    this.mainMenuPrint = mainMenuPrint;
    this.mainMenuSetting = mainMenuSetting;
    this.mainMenuSteelyard = mainMenuSteelyard;
    this.mainUserEdit = mainUserEdit;
    this.mainUserImg = mainUserImg;
    this.mainUserName = mainUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, so any
    // it declares are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout parameters suited to it; attachToRoot stays
    // false so inflate returns the layout's own root rather than parent, which is the view bind
    // must receive. Attaching happens afterwards by addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, and a null result breaks out of this block with id
    // still naming that view; the return inside is reached only when all eight are found.
    missingId: {
      id = R.id.main_menu_edit;
      LinearLayoutCompat mainMenuEdit = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuEdit == null) {
        break missingId;
      }

      id = R.id.main_menu_exit;
      LinearLayoutCompat mainMenuExit = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuExit == null) {
        break missingId;
      }

      id = R.id.main_menu_print;
      LinearLayoutCompat mainMenuPrint = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuPrint == null) {
        break missingId;
      }

      id = R.id.main_menu_setting;
      LinearLayoutCompat mainMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuSetting == null) {
        break missingId;
      }

      id = R.id.main_menu_steelyard;
      LinearLayoutCompat mainMenuSteelyard = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuSteelyard == null) {
        break missingId;
      }

      id = R.id.main_user_edit;
      AppCompatImageView mainUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (mainUserEdit == null) {
        break missingId;
      }

      id = R.id.main_user_img;
      AppCompatImageView mainUserImg = ViewBindings.findChildViewById(rootView, id);
      if (mainUserImg == null) {
        break missingId;
      }

      id = R.id.main_user_name;
      AppCompatTextView mainUserName = ViewBindings.findChildViewById(rootView, id);
      if (mainUserName == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayoutCompat fails this cast with ClassCastException even
      // though every child was found.
      return new MainMenuLayoutBinding((LinearLayoutCompat) rootView, mainMenuEdit, mainMenuExit,
          mainMenuPrint, mainMenuSetting, mainMenuSteelyard, mainUserEdit, mainUserImg,
          mainUserName);
    }
    // Lookup order fixes which name is reported: with both main_menu_print and main_user_name
    // absent, the block leaves at the print step, so the message carries a resource name ending in
    // :id/main_menu_print and main_user_name goes unmentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
