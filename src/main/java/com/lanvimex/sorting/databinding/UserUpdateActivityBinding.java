/*
 * Binds the user_update_activity layout: a ConstraintLayout root with three password edit fields,
 * a clear text view, a confirm button and an embedded title bar. Callers either inflate it or pass
 * an existing tree to bind. bind resolves the direct views by id. For the title bar, it hands the
 * found view to TitleLayoutBinding.bind, so the bar's inner views become the nested titleLayout
 * binding. Checks therefore run on two levels: a missing title_layout is reported here, while a
 * title bar lacking its own views makes the nested bind throw with that inner id.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

@SuppressWarnings("unchecked")
public final class UserUpdateActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnClear;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText passwordTvNew0;

  @NonNull
  public final AppCompatEditText passwordTvNew1;

  @NonNull
  public final AppCompatEditText passwordTvOld;

  /**
   * Holds a binding object rather than a view; the title bar's root view is reached through
   * titleLayout.getRoot().
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  private UserUpdateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnClear, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatEditText passwordTvNew0, @NonNull AppCompatEditText passwordTvNew1,
      @NonNull AppCompatEditText passwordTvOld, @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.passwordTvNew0 = passwordTvNew0;
    this.passwordTvNew1 = passwordTvNew1;
    this.passwordTvOld = passwordTvOld;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same unattached-then-add steps as the other bindings: the returned view is this
    // layout's root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.user_update_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserUpdateActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Lookup order decides which id the error names when several are missing. title_layout comes
    // last, so its nested views are checked only after every direct view is found.
    missingId: {
      id = R.id.btn_clear;
      AppCompatTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.password_tv_new0;
      AppCompatEditText passwordTvNew0 = ViewBindings.findChildViewById(rootView, id);
      if (passwordTvNew0 == null) {
        break missingId;
      }

      id = R.id.password_tv_new1;
      AppCompatEditText passwordTvNew1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordTvNew1 == null) {
        break missingId;
      }

      id = R.id.password_tv_old;
      AppCompatEditText passwordTvOld = ViewBindings.findChildViewById(rootView, id);
      if (passwordTvOld == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Typed as a plain View because its contents are checked by the nested bind, not here.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // When the title bar lacks ll_back or tv_title, or its root is not a ConstraintLayout, this
      // call throws from inside TitleLayoutBinding.bind and skips this method's own error path.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      return new UserUpdateActivityBinding((ConstraintLayout) rootView, btnClear, btnConfirm,
          passwordTvNew0, passwordTvNew1, passwordTvOld, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
