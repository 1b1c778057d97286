/*
 * Binds the views of the sorting_split_activity layout to typed fields so callers reach them
 * without their own lookups. Callers either use an inflate overload, which ends in bind, or call
 * bind on a root that is already inflated. bind checks twenty-two child ids in a fixed order and
 * builds an instance only when each one resolves, so a constructed binding never holds a null
 * view. Otherwise it throws an exception that names the first id it could not find. The included
 * title_layout is wrapped in TitleLayoutBinding and stored as a nested binding.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. Every view field is
 * public and final and is set once by the private constructor.
 */
public final class SortingSplitActivityBinding implements ViewBinding {
  /**
   * The layout's top view. It stays private and is handed out only by getRoot, and bind fills it
   * by casting the root it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final LinearLayoutCompat emptyLlView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView recyclerChild;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sortingBasketTv;

  @NonNull
  public final AppCompatButton sortingBtnManual;

  @NonNull
  public final LinearLayoutCompat sortingLlBasket;

  @NonNull
  public final LinearLayoutCompat sortingLlDate;

  @NonNull
  public final LinearLayoutCompat sortingLlSel;

  @NonNull
  public final AppCompatTextView sortingSpinnerBasket;

  @NonNull
  public final LinearLayoutCompat sortingSplitLl;

  @NonNull
  public final LinearLayoutCompat sortingSplitLlAdd;

  @NonNull
  public final AppCompatTextView steelyardValue;

  /**
   * Holds a nested binding rather than a View, because bind wraps the included title_layout view
   * before storing it.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final AppCompatImageView tvAdd;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatEditText tvGoodsName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatImageView tvSubtract;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view. Several neighbouring parameters share a type, such as the three
   * RecyclerViews, so swapping two arguments would still compile while binding the wrong views.
   */
  private SortingSplitActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull LinearLayoutCompat emptyLlView,
      @NonNull AppCompatImageView imgClose, @NonNull RecyclerView recyclerChild,
      @NonNull RecyclerView recyclerLeft, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView sortingBasketTv, @NonNull AppCompatButton sortingBtnManual,
      @NonNull LinearLayoutCompat sortingLlBasket, @NonNull LinearLayoutCompat sortingLlDate,
      @NonNull LinearLayoutCompat sortingLlSel, @NonNull AppCompatTextView sortingSpinnerBasket,
      @NonNull LinearLayoutCompat sortingSplitLl, @NonNull LinearLayoutCompat sortingSplitLlAdd,
      @NonNull AppCompatTextView steelyardValue, @NonNull TitleLayoutBinding titleLayout,
      @NonNull AppCompatImageView tvAdd, @NonNull AppCompatTextView tvEndDate,
      @NonNull AppCompatEditText tvGoodsName, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatImageView tvSubtract) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.emptyLlView = emptyLlView;
    this.imgClose = imgClose;
    this.recyclerChild = recyclerChild;
    this.recyclerLeft = recyclerLeft;
    this.recyclerView = recyclerView;
    this.sortingBasketTv = sortingBasketTv;
    this.sortingBtnManual = sortingBtnManual;
    this.sortingLlBasket = sortingLlBasket;
    this.sortingLlDate = sortingLlDate;
    this.sortingLlSel = sortingLlSel;
    this.sortingSpinnerBasket = sortingSpinnerBasket;
    this.sortingSplitLl = sortingSplitLl;
    this.sortingSplitLlAdd = sortingSplitLlAdd;
    this.steelyardValue = steelyardValue;
    this.titleLayout = titleLayout;
    this.tvAdd = tvAdd;
    this.tvEndDate = tvEndDate;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
    this.tvStartDate = tvStartDate;
    this.tvSubtract = tvSubtract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingSplitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument form when the container's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingSplitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. If inflate attached
    // the view itself, it would return the parent and bind would search the wrong view. Passing
    // parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.sorting_split_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the cast before the constructor call would
   * otherwise throw ClassCastException.
   */
  @NonNull
  public static SortingSplitActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still names the
    // view that failed. The return inside the block is the only way out on success. For example,
    // if btn_search and empty_ll_view resolve but img_close does not, id equals R.id.img_close at
    // the break.
    missingId: {
      id = R.id.btn_search;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.empty_ll_view;
      LinearLayoutCompat emptyLlView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLlView == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recycler_child;
      RecyclerView recyclerChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChild == null) {
        break missingId;
      }

      id = R.id.recycler_left;
      RecyclerView recyclerLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sorting_basket_tv;
      AppCompatTextView sortingBasketTv = ViewBindings.findChildViewById(rootView, id);
      if (sortingBasketTv == null) {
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

      id = R.id.sorting_ll_date;
      LinearLayoutCompat sortingLlDate = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlDate == null) {
        break missingId;
      }

      id = R.id.sorting_ll_sel;
      LinearLayoutCompat sortingLlSel = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlSel == null) {
        break missingId;
      }

      id = R.id.sorting_spinner_basket;
      AppCompatTextView sortingSpinnerBasket = ViewBindings.findChildViewById(rootView, id);
      if (sortingSpinnerBasket == null) {
        break missingId;
      }

      id = R.id.sorting_split_ll;
      LinearLayoutCompat sortingSplitLl = ViewBindings.findChildViewById(rootView, id);
      if (sortingSplitLl == null) {
        break missingId;
      }

      id = R.id.sorting_split_ll_add;
      LinearLayoutCompat sortingSplitLlAdd = ViewBindings.findChildViewById(rootView, id);
      if (sortingSplitLlAdd == null) {
        break missingId;
      }

      id = R.id.steelyard_value;
      AppCompatTextView steelyardValue = ViewBindings.findChildViewById(rootView, id);
      if (steelyardValue == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because the include is represented by its own binding class. It
      // is wrapped at once, before tv_add is checked.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_add;
      AppCompatImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatEditText tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_subtract;
      AppCompatImageView tvSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtract == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The arguments follow the
      // constructor's parameter order one for one.
      return new SortingSplitActivityBinding((ConstraintLayout) rootView, btnSearch, emptyLlView,
          imgClose, recyclerChild, recyclerLeft, recyclerView, sortingBasketTv, sortingBtnManual,
          sortingLlBasket, sortingLlDate, sortingLlSel, sortingSpinnerBasket, sortingSplitLl,
          sortingSplitLlAdd, steelyardValue, binding_titleLayout, tvAdd, tvEndDate, tvGoodsName,
          tvNum, tvStartDate, tvSubtract);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the img_close example
    // above yields a message ending in id/img_close. Only the first missing id in lookup order is
    // reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
