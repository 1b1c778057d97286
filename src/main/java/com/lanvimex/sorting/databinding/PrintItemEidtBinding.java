/*
 * Binds the print_item_eidt layout. Its LinearLayoutCompat root holds a checkbox, a
 * RelativeLayout, a text view and an inner LinearLayoutCompat. inflate creates the layout and
 * passes its root to bind. bind checks the four ids in a fixed order and either returns the
 * binding or throws, naming the first id it could not find. All references are final, so one
 * binding always refers to the same views.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class PrintItemEidtBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Declared as RelativeLayout. The view with id print_item_edit must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout printItemEdit;

  @NonNull
  public final AppCompatTextView printItemFont;

  @NonNull
  public final LinearLayoutCompat printLlFont;

  private PrintItemEidtBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull RelativeLayout printItemEdit,
      @NonNull AppCompatTextView printItemFont, @NonNull LinearLayoutCompat printLlFont) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.printItemEdit = printItemEdit;
    this.printItemFont = printItemFont;
    this.printLlFont = printLlFont;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintItemEidtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintItemEidtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. addView does, and only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.print_item_eidt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintItemEidtBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // The order is checkbox, print_item_edit, print_item_font, print_ll_font. For example, if only
    // print_item_font is absent, id ends as R.id.print_item_font and print_ll_font is never looked
    // up.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.print_item_edit;
      RelativeLayout printItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (printItemEdit == null) {
        break missingId;
      }

      id = R.id.print_item_font;
      AppCompatTextView printItemFont = ViewBindings.findChildViewById(rootView, id);
      if (printItemFont == null) {
        break missingId;
      }

      id = R.id.print_ll_font;
      LinearLayoutCompat printLlFont = ViewBindings.findChildViewById(rootView, id);
      if (printLlFont == null) {
        break missingId;
      }

      // Reached only when all four views exist, and the cast needs the root to be a
      // LinearLayoutCompat.
      return new PrintItemEidtBinding((LinearLayoutCompat) rootView, checkbox, printItemEdit,
          printItemFont, printLlFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
