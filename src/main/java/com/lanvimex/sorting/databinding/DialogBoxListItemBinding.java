/*
 * Binds one row of the dialog_box_list_item layout: a delete container and two text views. inflate
 * creates the row and bind resolves the three children in order, throwing on the first one absent.
 * The constructor runs only after all three are found.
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
 * Fields are final and set once, so a binding always refers to the same row views it was built
 * with.
 */
public final class DialogBoxListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as a LinearLayoutCompat container rather than a button; any click handling attaches to
   * the layout itself.
   */
  @NonNull
  public final LinearLayoutCompat boxItemDel;

  @NonNull
  public final AppCompatTextView boxItemName;

  @NonNull
  public final AppCompatTextView boxItemNum;

  private DialogBoxListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat boxItemDel, @NonNull AppCompatTextView boxItemName,
      @NonNull AppCompatTextView boxItemNum) {
    this.rootView = rootView;
    this.boxItemDel = boxItemDel;
    this.boxItemName = boxItemName;
    this.boxItemNum = boxItemNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a list parent and attachToParent false, the row gets layout params from that parent
    // without being added to it.
    View root = inflater.inflate(R.layout.dialog_box_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id always holds the id of the lookup in progress, so a break reports the first missing view.
    // With box_item_name absent, id ends as R.id.box_item_name and box_item_num is never searched.
    missingId: {
      id = R.id.box_item_del;
      LinearLayoutCompat boxItemDel = ViewBindings.findChildViewById(rootView, id);
      if (boxItemDel == null) {
        break missingId;
      }

      id = R.id.box_item_name;
      AppCompatTextView boxItemName = ViewBindings.findChildViewById(rootView, id);
      if (boxItemName == null) {
        break missingId;
      }

      id = R.id.box_item_num;
      AppCompatTextView boxItemNum = ViewBindings.findChildViewById(rootView, id);
      if (boxItemNum == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new DialogBoxListItemBinding((LinearLayoutCompat) rootView, boxItemDel, boxItemName,
          boxItemNum);
    }
    // Turns the id into its package:id/entry name so the NullPointerException message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
