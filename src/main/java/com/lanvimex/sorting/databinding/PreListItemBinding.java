/*
 * Maps the pre_list_item row onto typed fields: inflate builds it and bind finds a check box, a
 * LinearLayoutCompat and six text views by id, in a fixed order, before the private constructor
 * stores them with the LinearLayoutCompat root. The binding holds no other state; each field is
 * final and set once, so a caller either gets all eight views or an exception naming the first one
 * bind could not find.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class PreListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayoutCompat itemLlTotal;

  @NonNull
  public final AppCompatTextView preItemAlready;

  @NonNull
  public final AppCompatTextView preItemNot;

  @NonNull
  public final AppCompatTextView preItemOrder;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvItemNum;

  @NonNull
  public final AppCompatTextView tvItemNumTip;

  private PreListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayoutCompat itemLlTotal,
      @NonNull AppCompatTextView preItemAlready, @NonNull AppCompatTextView preItemNot,
      @NonNull AppCompatTextView preItemOrder, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView tvItemNum, @NonNull AppCompatTextView tvItemNumTip) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemLlTotal = itemLlTotal;
    this.preItemAlready = preItemAlready;
    this.preItemNot = preItemNot;
    this.preItemOrder = preItemOrder;
    this.textView = textView;
    this.tvItemNum = tvItemNum;
    this.tvItemNumTip = tvItemNumTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters declared on the row's root have nothing to be built
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns the row's root for bind instead of parent; when
    // attachToParent is true the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pre_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step records its id before searching; the first null breaks out, leaving id on that
    // view and skipping every later lookup.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_ll_total;
      LinearLayoutCompat itemLlTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemLlTotal == null) {
        break missingId;
      }

      id = R.id.pre_item_already;
      AppCompatTextView preItemAlready = ViewBindings.findChildViewById(rootView, id);
      if (preItemAlready == null) {
        break missingId;
      }

      id = R.id.pre_item_not;
      AppCompatTextView preItemNot = ViewBindings.findChildViewById(rootView, id);
      if (preItemNot == null) {
        break missingId;
      }

      id = R.id.pre_item_order;
      AppCompatTextView preItemOrder = ViewBindings.findChildViewById(rootView, id);
      if (preItemOrder == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // If tv_item_num and tv_item_num_tip are both absent, the block exits here and the message
      // carries a resource name ending in :id/tv_item_num; tv_item_num_tip is never searched.
      id = R.id.tv_item_num;
      AppCompatTextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      id = R.id.tv_item_num_tip;
      AppCompatTextView tvItemNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root of any other type, even when all eight
      // children exist.
      return new PreListItemBinding((LinearLayoutCompat) rootView, checkbox, itemLlTotal,
          preItemAlready, preItemNot, preItemOrder, textView, tvItemNum, tvItemNumTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
