/*
 * Holds typed references to the nine named views of an inflated login_fragment layout: three edit
 * texts, a check box, a button, three text views and an image container, all under a
 * ConstraintLayout root. inflate produces the tree, and bind looks up the ids in alphabetical
 * order of their names. It builds the instance only when all nine are found, and otherwise throws
 * with the first missing name.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class LoginFragmentBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final AppCompatEditText loginCode;

  @NonNull
  public final AppCompatTextView loginErrorTip;

  @NonNull
  public final LinearLayoutCompat loginImg;

  @NonNull
  public final AppCompatTextView loginLanguage;

  @NonNull
  public final AppCompatEditText loginName;

  @NonNull
  public final AppCompatEditText loginPassword;

  @NonNull
  public final AppCompatCheckBox loginRemember;

  @NonNull
  public final AppCompatTextView loginTitle;

  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton loginBtn, @NonNull AppCompatEditText loginCode,
      @NonNull AppCompatTextView loginErrorTip, @NonNull LinearLayoutCompat loginImg,
      @NonNull AppCompatTextView loginLanguage, @NonNull AppCompatEditText loginName,
      @NonNull AppCompatEditText loginPassword, @NonNull AppCompatCheckBox loginRemember,
      @NonNull AppCompatTextView loginTitle) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginCode = loginCode;
    this.loginErrorTip = loginErrorTip;
    this.loginImg = loginImg;
    this.loginLanguage = loginLanguage;
    this.loginName = loginName;
    this.loginPassword = loginPassword;
    this.loginRemember = loginRemember;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because attaching during inflation would
    // return the parent instead of this layout's root. The manual addView keeps root as the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // When several views are absent, the message names the first one in this order. For example,
      // lacking login_password and login_title, it names login_password.
      id = R.id.login_btn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_code;
      AppCompatEditText loginCode = ViewBindings.findChildViewById(rootView, id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.login_error_tip;
      AppCompatTextView loginErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorTip == null) {
        break missingId;
      }

      id = R.id.login_img;
      LinearLayoutCompat loginImg = ViewBindings.findChildViewById(rootView, id);
      if (loginImg == null) {
        break missingId;
      }

      id = R.id.login_language;
      AppCompatTextView loginLanguage = ViewBindings.findChildViewById(rootView, id);
      if (loginLanguage == null) {
        break missingId;
      }

      id = R.id.login_name;
      AppCompatEditText loginName = ViewBindings.findChildViewById(rootView, id);
      if (loginName == null) {
        break missingId;
      }

      id = R.id.login_password;
      AppCompatEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_remember;
      AppCompatCheckBox loginRemember = ViewBindings.findChildViewById(rootView, id);
      if (loginRemember == null) {
        break missingId;
      }

      id = R.id.login_title;
      AppCompatTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type raises ClassCastException
      // after all nine lookups succeed.
      return new LoginFragmentBinding((ConstraintLayout) rootView, loginBtn, loginCode,
          loginErrorTip, loginImg, loginLanguage, loginName, loginPassword, loginRemember,
          loginTitle);
    }
    // Reached only through a break, so id holds the value whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
