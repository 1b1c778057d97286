/*
 * Binds the welcome_fragment layout, whose ConstraintLayout root must contain one image view with
 * id welcome_img. inflate creates the tree and calls bind. bind looks up that single view and
 * either wraps it with the root in a new binding or throws naming the id.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

@SuppressWarnings("unchecked")
public final class WelcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView welcomeImg;

  private WelcomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView welcomeImg) {
    this.rootView = rootView;
    this.welcomeImg = welcomeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's own root. A true attachToParent
    // then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // With a single lookup, the only id this block can leave with is welcome_img.
    missingId: {
      id = R.id.welcome_img;
      AppCompatImageView welcomeImg = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImg == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so binding a view of another type throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new WelcomeFragmentBinding((ConstraintLayout) rootView, welcomeImg);
    }
    // getResourceName turns the integer id back into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
