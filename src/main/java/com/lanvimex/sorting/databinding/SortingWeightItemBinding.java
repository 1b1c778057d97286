/*
 * Gives typed, non-null access to the views of the sorting_weight_item layout, whose root is a
 * LinearLayoutCompat. Either inflate overload builds the view tree and hands it to bind. bind can
 * also be called on a tree that is already inflated. It looks up eleven child views by id in a
 * fixed order and passes them, with the root, to the private constructor. If any id is absent, no
 * binding is made and bind throws, so a binding only exists when every view was found.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

@SuppressWarnings("unchecked")
public final class SortingWeightItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayoutCompat itemLlTotal;

  @NonNull
  public final CardView sortingImgShow;

  @NonNull
  public final AppCompatImageView sortingProductImg;

  @NonNull
  public final AppCompatTextView tvDeliveryBasket;

  @NonNull
  public final AppCompatTextView tvItemCode;

  @NonNull
  public final AppCompatTextView tvItemNum;

  @NonNull
  public final AppCompatTextView tvItemQuantity;

  @NonNull
  public final AppCompatTextView tvItemTotal;

  @NonNull
  public final AppCompatTextView tvItemWeight;

  @NonNull
  public final AppCompatTextView tvName;

  private SortingWeightItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayoutCompat itemLlTotal,
      @NonNull CardView sortingImgShow, @NonNull AppCompatImageView sortingProductImg,
      @NonNull AppCompatTextView tvDeliveryBasket, @NonNull AppCompatTextView tvItemCode,
      @NonNull AppCompatTextView tvItemNum, @NonNull AppCompatTextView tvItemQuantity,
      @NonNull AppCompatTextView tvItemTotal, @NonNull AppCompatTextView tvItemWeight,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemLlTotal = itemLlTotal;
    this.sortingImgShow = sortingImgShow;
    this.sortingProductImg = sortingProductImg;
    this.tvDeliveryBasket = tvDeliveryBasket;
    this.tvItemCode = tvItemCode;
    this.tvItemNum = tvItemNum;
    this.tvItemQuantity = tvItemQuantity;
    this.tvItemTotal = tvItemTotal;
    this.tvItemWeight = tvItemWeight;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingWeightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params from the XML have no container to be
    // resolved against, and the root is not attached; the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingWeightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent, while parent is still used to generate the root's layout params. Attaching is done
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sorting_weight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingWeightItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The lookups stop at the first miss, so if both checkbox and tv_name are absent, the error
    // names only checkbox.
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

      id = R.id.sorting_img_show;
      CardView sortingImgShow = ViewBindings.findChildViewById(rootView, id);
      if (sortingImgShow == null) {
        break missingId;
      }

      id = R.id.sorting_product_img;
      AppCompatImageView sortingProductImg = ViewBindings.findChildViewById(rootView, id);
      if (sortingProductImg == null) {
        break missingId;
      }

      id = R.id.tv_delivery_basket;
      AppCompatTextView tvDeliveryBasket = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryBasket == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      AppCompatTextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_item_num;
      AppCompatTextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      id = R.id.tv_item_quantity;
      AppCompatTextView tvItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuantity == null) {
        break missingId;
      }

      id = R.id.tv_item_total;
      AppCompatTextView tvItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotal == null) {
        break missingId;
      }

      id = R.id.tv_item_weight;
      AppCompatTextView tvItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWeight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat, for example the root of a different layout.
      return new SortingWeightItemBinding((LinearLayoutCompat) rootView, checkbox, itemLlTotal,
          sortingImgShow, sortingProductImg, tvDeliveryBasket, tvItemCode, tvItemNum,
          tvItemQuantity, tvItemTotal, tvItemWeight, tvName);
    }
    // Turns the integer id of the view that was not found into its resource name, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
