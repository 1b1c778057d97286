/*
 * Binds the sorting_pre_activity layout to typed fields. inflate builds the view tree detached,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child by
 * id in a fixed order and wraps the title area in its own TitleLayoutBinding. Only when every
 * lookup succeeds does it pass them all to the private constructor. The first id that finds no
 * view ends the search and is reported by resource name in a NullPointerException, so a returned
 * instance holds a non-null reference for every field it declares.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class SortingPreActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the view it was given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's type must match the class of the view with that id in the layout, because
   * findChildViewById returns a generic result and a mismatch surfaces as a ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final LinearLayoutCompat emptyLlView;

  @NonNull
  public final LinearLayoutCompat preLlValue;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatCheckBox sortingAutoCheck;

  @NonNull
  public final AppCompatTextView sortingBasketTv;

  @NonNull
  public final AppCompatButton sortingBtnBatchPrint;

  /**
   * Declared as a text view, not a button, so the view at sorting_btn_confirm must be an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView sortingBtnConfirm;

  @NonNull
  public final AppCompatButton sortingBtnManual;

  @NonNull
  public final LinearLayoutCompat sortingLlBasket;

  @NonNull
  public final LinearLayoutCompat sortingLlSearch;

  @NonNull
  public final AppCompatTextView sortingPreAuto;

  @NonNull
  public final AppCompatTextView sortingPreDate0;

  @NonNull
  public final AppCompatTextView sortingPreDate1;

  @NonNull
  public final LinearLayoutCompat sortingPreLlWeight;

  @NonNull
  public final AppCompatTextView sortingPreRange;

  @NonNull
  public final AppCompatTextView sortingPreTip;

  @NonNull
  public final AppCompatTextView sortingPreValue0;

  @NonNull
  public final AppCompatTextView sortingPreValue1;

  @NonNull
  public final AppCompatTextView sortingPreValue2;

  @NonNull
  public final AppCompatTextView sortingPreWeight;

  @NonNull
  public final AppCompatTextView sortingSpinnerBasket;

  @NonNull
  public final AppCompatTextView steelyardValue;

  /**
   * Holds a nested binding rather than a view: bind finds the title_layout view and wraps it with
   * TitleLayoutBinding.bind, so the title's own children are reached through this object.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final AppCompatImageView tvAdd;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatImageView tvSubtract;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores the references without further checks.
   */
  private SortingPreActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyLlView, @NonNull LinearLayoutCompat preLlValue,
      @NonNull RecyclerView recyclerProduct, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatCheckBox sortingAutoCheck, @NonNull AppCompatTextView sortingBasketTv,
      @NonNull AppCompatButton sortingBtnBatchPrint, @NonNull AppCompatTextView sortingBtnConfirm,
      @NonNull AppCompatButton sortingBtnManual, @NonNull LinearLayoutCompat sortingLlBasket,
      @NonNull LinearLayoutCompat sortingLlSearch, @NonNull AppCompatTextView sortingPreAuto,
      @NonNull AppCompatTextView sortingPreDate0, @NonNull AppCompatTextView sortingPreDate1,
      @NonNull LinearLayoutCompat sortingPreLlWeight, @NonNull AppCompatTextView sortingPreRange,
      @NonNull AppCompatTextView sortingPreTip, @NonNull AppCompatTextView sortingPreValue0,
      @NonNull AppCompatTextView sortingPreValue1, @NonNull AppCompatTextView sortingPreValue2,
      @NonNull AppCompatTextView sortingPreWeight, @NonNull AppCompatTextView sortingSpinnerBasket,
      @NonNull AppCompatTextView steelyardValue, @NonNull TitleLayoutBinding titleLayout,
      @NonNull AppCompatImageView tvAdd, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatImageView tvSubtract) {
    this.rootView = rootView;
    this.emptyLlView = emptyLlView;
    this.preLlValue = preLlValue;
    this.recyclerProduct = recyclerProduct;
    this.recyclerView = recyclerView;
    this.sortingAutoCheck = sortingAutoCheck;
    this.sortingBasketTv = sortingBasketTv;
    this.sortingBtnBatchPrint = sortingBtnBatchPrint;
    this.sortingBtnConfirm = sortingBtnConfirm;
    this.sortingBtnManual = sortingBtnManual;
    this.sortingLlBasket = sortingLlBasket;
    this.sortingLlSearch = sortingLlSearch;
    this.sortingPreAuto = sortingPreAuto;
    this.sortingPreDate0 = sortingPreDate0;
    this.sortingPreDate1 = sortingPreDate1;
    this.sortingPreLlWeight = sortingPreLlWeight;
    this.sortingPreRange = sortingPreRange;
    this.sortingPreTip = sortingPreTip;
    this.sortingPreValue0 = sortingPreValue0;
    this.sortingPreValue1 = sortingPreValue1;
    this.sortingPreValue2 = sortingPreValue2;
    this.sortingPreWeight = sortingPreWeight;
    this.sortingSpinnerBasket = sortingSpinnerBasket;
    this.steelyardValue = steelyardValue;
    this.titleLayout = titleLayout;
    this.tvAdd = tvAdd;
    this.tvNum = tvNum;
    this.tvSubtract = tvSubtract;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; the result is the view originally
   * passed to bind, not a looked-up child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back detached and layout attributes on the layout's root
   * element that need a parent are not turned into layout params.
   */
  @NonNull
  public static SortingPreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingPreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true: passing true would make
    // inflate return the parent instead of the layout root, and bind would then search the wrong
    // view. The parent is still used to build layout params.
    View root = inflater.inflate(R.layout.sorting_pre_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingPreActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The labeled block gives all failures one exit: any break skips the constructor call and
    // falls through to the throw, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both
      // sorting_pre_date0 and tv_num were absent, the break happens at sorting_pre_date0 and
      // tv_num is never searched, so only one missing view is reported per call.
      id = R.id.empty_ll_view;
      LinearLayoutCompat emptyLlView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLlView == null) {
        break missingId;
      }

      id = R.id.pre_ll_value;
      LinearLayoutCompat preLlValue = ViewBindings.findChildViewById(rootView, id);
      if (preLlValue == null) {
        break missingId;
      }

      id = R.id.recycler_product;
      RecyclerView recyclerProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProduct == null) {
        break missingId;
      }

      // This id is camel-case, unlike its neighbours; the lookup must use the id exactly as the
      // layout names it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sorting_auto_check;
      AppCompatCheckBox sortingAutoCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortingAutoCheck == null) {
        break missingId;
      }

      id = R.id.sorting_basket_tv;
      AppCompatTextView sortingBasketTv = ViewBindings.findChildViewById(rootView, id);
      if (sortingBasketTv == null) {
        break missingId;
      }

      id = R.id.sorting_btn_batch_print;
      AppCompatButton sortingBtnBatchPrint = ViewBindings.findChildViewById(rootView, id);
      if (sortingBtnBatchPrint == null) {
        break missingId;
      }

      id = R.id.sorting_btn_confirm;
      AppCompatTextView sortingBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sortingBtnConfirm == null) {
        break missingId;
      }

      id = R.id.sorting_btn_manual;
      AppCompatButton sortingBtnManual = ViewBindings.findChildViewById(rootView, id);
      if (sortingBtnManual == null) {
        break missingId;
      }

      id = R.id.sorting_ll_basket;
      LinearLayoutCompat sortingLlBasket = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlBasket == null) {
        break missingId;
      }

      id = R.id.sorting_ll_search;
      LinearLayoutCompat sortingLlSearch = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlSearch == null) {
        break missingId;
      }

      id = R.id.sorting_pre_auto;
      AppCompatTextView sortingPreAuto = ViewBindings.findChildViewById(rootView, id);
      if (sortingPreAuto == null) {
        break missingId;
      }

      id = R.id.sorting_pre_date0;
      AppCompatTextView sortingPreDate0 = ViewBindings.findChildViewById(rootView, id);
      if (sortingPreDate0 == null) {
        break missingId;
      }

      id = R.id.sorting_pre_date1;
      AppCompatTextView sortingPreDate1 = ViewBindings.findChildViewById(rootView, id);
      if (sortingPreDate1 == null) {
        break missingId;
      }

      id = R.id.sorting_pre_ll_weight;
      LinearLayoutCompat sortingPreLlWeight = ViewBindings.findChildViewById(rootView, id);
      if (sortingPreLlWeight == null) {
        break missingId;
      }

      id = R.id.sorting_pre_range;
      AppCompatTextView sortingPreRange = ViewBindings.findChildViewById(rootView, id);
      if (sortingPreRange == null) {
        break missingId;
      }

      id = R.id.sorting_pre_tip;
      AppCompatTextView sortingPreTip = ViewBindings.findChildViewById(rootView, id);
      if (sortingPreTip == null) {
        break missingId;
      }

      id = R.id.sorting_pre_value0;
      AppCompatTextView sortingPreValue0 = ViewBindings.findChildViewById(rootView, id);
      if (sortingPreValue0 == null) {
        break missingId;
      }

      id = R.id.sorting_pre_value1;
      AppCompatTextView sortingPreValue1 = ViewBindings.findChildViewById(rootView, id);
      if (sortingPreValue1 == null) {
        break missingId;
      }

      id = R.id.sorting_pre_value2;
      AppCompatTextView sortingPreValue2 = ViewBindings.findChildViewById(rootView, id);
      if (sortingPreValue2 == null) {
        break missingId;
      }

      id = R.id.sorting_pre_weight;
      AppCompatTextView sortingPreWeight = ViewBindings.findChildViewById(rootView, id);
      if (sortingPreWeight == null) {
        break missingId;
      }

      id = R.id.sorting_spinner_basket;
      AppCompatTextView sortingSpinnerBasket = ViewBindings.findChildViewById(rootView, id);
      if (sortingSpinnerBasket == null) {
        break missingId;
      }

      id = R.id.steelyard_value;
      AppCompatTextView steelyardValue = ViewBindings.findChildViewById(rootView, id);
      if (steelyardValue == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Kept as a plain View because only the nested binding built from it is stored in the
      // instance.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Reached only after the null check, so TitleLayoutBinding.bind never receives null; any
      // exception it throws propagates out of this method uncaught.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_add;
      AppCompatImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_subtract;
      AppCompatImageView tvSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtract == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast requires the view passed to bind to
      // be a ConstraintLayout; any other root class fails with ClassCastException even though all
      // children were found.
      return new SortingPreActivityBinding((ConstraintLayout) rootView, emptyLlView, preLlValue,
          recyclerProduct, recyclerView, sortingAutoCheck, sortingBasketTv, sortingBtnBatchPrint,
          sortingBtnConfirm, sortingBtnManual, sortingLlBasket, sortingLlSearch, sortingPreAuto,
          sortingPreDate0, sortingPreDate1, sortingPreLlWeight, sortingPreRange, sortingPreTip,
          sortingPreValue0, sortingPreValue1, sortingPreValue2, sortingPreWeight,
          sortingSpinnerBasket, steelyardValue, binding_titleLayout, tvAdd, tvNum, tvSubtract);
    }
    // id is the last value assigned, which is the lookup that broke out; getResourceName turns it
    // into the package-qualified name, ending for instance in id/sorting_pre_date0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
