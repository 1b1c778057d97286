/*
 * Gives typed access to the views of the customer_sorting_detail_activity layout, so callers use
 * fields instead of their own id lookups. Both inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up 40 child ids under the root in a fixed order and
 * calls the private constructor only when every lookup succeeds. If a view is absent, bind throws
 * a NullPointerException naming the first missing id, so an existing binding never has an empty
 * field. The root must be a ConstraintLayout, because bind casts it before construction.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * found when it was bound. Inflating the layout again needs a new binding, because this one would
 * still refer to the old views.
 */
public final class CustomerSortingDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than a plain View, so callers get the layout type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayoutCompat llBack;

  /**
   * radio0 to radio4 and sortingDetailGroup are separate fields, each found by its own id. bind
   * does not check how these views are nested inside one another.
   */
  @NonNull
  public final AppCompatRadioButton radio0;

  @NonNull
  public final AppCompatRadioButton radio1;

  @NonNull
  public final AppCompatRadioButton radio2;

  @NonNull
  public final AppCompatRadioButton radio3;

  @NonNull
  public final AppCompatRadioButton radio4;

  @NonNull
  public final RecyclerView recyclerBox;

  @NonNull
  public final RecyclerView recyclerLeft;

  /**
   * This field comes from the id recyclerView, written in camel case, so the field name equals the
   * id. The snake_case ids such as recycler_box are turned into names like recyclerBox.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView sortingAddBox;

  @NonNull
  public final AppCompatTextView sortingBasketTv;

  @NonNull
  public final AppCompatButton sortingBtn;

  @NonNull
  public final AppCompatButton sortingBtnBatchPrint;

  @NonNull
  public final LinearLayoutCompat sortingBtnMore;

  @NonNull
  public final AppCompatCheckBox sortingCheckAll;

  @NonNull
  public final AppCompatTextView sortingDetailCategory;

  @NonNull
  public final RadioGroup sortingDetailGroup;

  @NonNull
  public final LinearLayoutCompat sortingDetailLlNum;

  @NonNull
  public final LinearLayoutCompat sortingDetailLlUnit;

  @NonNull
  public final AppCompatCheckBox sortingDetailRange;

  @NonNull
  public final ConstraintLayout sortingDetailSearch;

  @NonNull
  public final AppCompatTextView sortingDetailSort;

  @NonNull
  public final AppCompatTextView sortingDetailSubCustomer;

  @NonNull
  public final AppCompatTextView sortingDetailTvNum;

  @NonNull
  public final AppCompatTextView sortingDetailTvUnit;

  @NonNull
  public final LinearLayoutCompat sortingLlBasket;

  @NonNull
  public final LinearLayoutCompat sortingLlBottom;

  @NonNull
  public final LinearLayoutCompat sortingLlSelect;

  @NonNull
  public final LinearLayoutCompat sortingLlStatus;

  @NonNull
  public final LinearLayoutCompat sortingLlWeight;

  @NonNull
  public final AppCompatTextView sortingSpinnerBasket;

  @NonNull
  public final AppCompatTextView steelyardValue;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatImageView tvAdd;

  /**
   * This tvName is an AppCompatEditText, so callers get the editable text view type. The item
   * binding's tvName is a plain AppCompatTextView, because each binding takes its types from its
   * own layout.
   */
  @NonNull
  public final AppCompatEditText tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatImageView tvSubtract;

  /**
   * Private, so an instance can only come from bind, directly or through inflate. The parameters
   * follow the same order as the lookups in bind, so a new view must be added in both places.
   */
  private CustomerSortingDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull LinearLayoutCompat emptyView,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayoutCompat llBack,
      @NonNull AppCompatRadioButton radio0, @NonNull AppCompatRadioButton radio1,
      @NonNull AppCompatRadioButton radio2, @NonNull AppCompatRadioButton radio3,
      @NonNull AppCompatRadioButton radio4, @NonNull RecyclerView recyclerBox,
      @NonNull RecyclerView recyclerLeft, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView sortingAddBox, @NonNull AppCompatTextView sortingBasketTv,
      @NonNull AppCompatButton sortingBtn, @NonNull AppCompatButton sortingBtnBatchPrint,
      @NonNull LinearLayoutCompat sortingBtnMore, @NonNull AppCompatCheckBox sortingCheckAll,
      @NonNull AppCompatTextView sortingDetailCategory, @NonNull RadioGroup sortingDetailGroup,
      @NonNull LinearLayoutCompat sortingDetailLlNum, @NonNull LinearLayoutCompat sortingDetailLlUnit,
      @NonNull AppCompatCheckBox sortingDetailRange, @NonNull ConstraintLayout sortingDetailSearch,
      @NonNull AppCompatTextView sortingDetailSort,
      @NonNull AppCompatTextView sortingDetailSubCustomer,
      @NonNull AppCompatTextView sortingDetailTvNum, @NonNull AppCompatTextView sortingDetailTvUnit,
      @NonNull LinearLayoutCompat sortingLlBasket, @NonNull LinearLayoutCompat sortingLlBottom,
      @NonNull LinearLayoutCompat sortingLlSelect, @NonNull LinearLayoutCompat sortingLlStatus,
      @NonNull LinearLayoutCompat sortingLlWeight, @NonNull AppCompatTextView sortingSpinnerBasket,
      @NonNull AppCompatTextView steelyardValue, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatImageView tvAdd, @NonNull AppCompatEditText tvName,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatImageView tvSubtract) {
    // Plain assignments with no checks of their own. The non-null guarantee holds only because
    // bind tests every view before it calls here.
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.emptyView = emptyView;
    this.imgClose = imgClose;
    this.llBack = llBack;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.recyclerBox = recyclerBox;
    this.recyclerLeft = recyclerLeft;
    this.recyclerView = recyclerView;
    this.sortingAddBox = sortingAddBox;
    this.sortingBasketTv = sortingBasketTv;
    this.sortingBtn = sortingBtn;
    this.sortingBtnBatchPrint = sortingBtnBatchPrint;
    this.sortingBtnMore = sortingBtnMore;
    this.sortingCheckAll = sortingCheckAll;
    this.sortingDetailCategory = sortingDetailCategory;
    this.sortingDetailGroup = sortingDetailGroup;
    this.sortingDetailLlNum = sortingDetailLlNum;
    this.sortingDetailLlUnit = sortingDetailLlUnit;
    this.sortingDetailRange = sortingDetailRange;
    this.sortingDetailSearch = sortingDetailSearch;
    this.sortingDetailSort = sortingDetailSort;
    this.sortingDetailSubCustomer = sortingDetailSubCustomer;
    this.sortingDetailTvNum = sortingDetailTvNum;
    this.sortingDetailTvUnit = sortingDetailTvUnit;
    this.sortingLlBasket = sortingLlBasket;
    this.sortingLlBottom = sortingLlBottom;
    this.sortingLlSelect = sortingLlSelect;
    this.sortingLlStatus = sortingLlStatus;
    this.sortingLlWeight = sortingLlWeight;
    this.sortingSpinnerBasket = sortingSpinnerBasket;
    this.steelyardValue = steelyardValue;
    this.swipeRefresh = swipeRefresh;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSubtract = tvSubtract;
  }

  /**
   * Returns the same view that bind was given, which is the top of the inflated layout, so a
   * caller can hand the whole layout to its container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSortingDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no ViewGroup to build LayoutParams from, so the layout_
    // attributes on the root element are not applied. Nothing is attached, and the caller decides
    // where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSortingDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so LayoutInflater can create matching LayoutParams. Attaching with true would make
    // inflate return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.customer_sorting_detail_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. A null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // Any missing view makes inflate fail with the exception from bind. By then the root may
    // already be attached to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree that was inflated elsewhere, as long as it holds all the ids below.
   * The method either returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static CustomerSortingDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing from the layout.
    int id;
    // All failed lookups jump to the same error code below and share one id variable. Reaching the
    // return at the end of the block means all 40 lookups found a view.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. For
      // example, if btn_search exists but empty_view does not, the block exits with id equal to
      // R.id.empty_view.
      id = R.id.btn_search;
      // findChildViewById is generic, so the declared type of the local decides the cast. A view
      // of another class under this id throws ClassCastException at the assignment, rather than
      // being reported as missing.
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayoutCompat llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // The checks stop at the first failure. If both radio_0 and radio_3 are missing, only
      // radio_0 is reported, and radio_3 is found to be missing only after radio_0 is restored.
      id = R.id.radio_0;
      AppCompatRadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio_1;
      AppCompatRadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      AppCompatRadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      AppCompatRadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      AppCompatRadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.recycler_box;
      RecyclerView recyclerBox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBox == null) {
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

      id = R.id.sorting_add_box;
      AppCompatImageView sortingAddBox = ViewBindings.findChildViewById(rootView, id);
      if (sortingAddBox == null) {
        break missingId;
      }

      id = R.id.sorting_basket_tv;
      AppCompatTextView sortingBasketTv = ViewBindings.findChildViewById(rootView, id);
      if (sortingBasketTv == null) {
        break missingId;
      }

      id = R.id.sorting_btn;
      AppCompatButton sortingBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortingBtn == null) {
        break missingId;
      }

      id = R.id.sorting_btn_batch_print;
      AppCompatButton sortingBtnBatchPrint = ViewBindings.findChildViewById(rootView, id);
      if (sortingBtnBatchPrint == null) {
        break missingId;
      }

      id = R.id.sorting_btn_more;
      LinearLayoutCompat sortingBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (sortingBtnMore == null) {
        break missingId;
      }

      id = R.id.sorting_check_all;
      AppCompatCheckBox sortingCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (sortingCheckAll == null) {
        break missingId;
      }

      id = R.id.sorting_detail_category;
      AppCompatTextView sortingDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailCategory == null) {
        break missingId;
      }

      id = R.id.sorting_detail_group;
      // Same pattern as above: a view under sorting_detail_group that is not a RadioGroup fails
      // with ClassCastException at this assignment instead of the missing-view message.
      RadioGroup sortingDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailGroup == null) {
        break missingId;
      }

      id = R.id.sorting_detail_ll_num;
      LinearLayoutCompat sortingDetailLlNum = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailLlNum == null) {
        break missingId;
      }

      id = R.id.sorting_detail_ll_unit;
      LinearLayoutCompat sortingDetailLlUnit = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailLlUnit == null) {
        break missingId;
      }

      id = R.id.sorting_detail_range;
      AppCompatCheckBox sortingDetailRange = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailRange == null) {
        break missingId;
      }

      id = R.id.sorting_detail_search;
      ConstraintLayout sortingDetailSearch = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailSearch == null) {
        break missingId;
      }

      id = R.id.sorting_detail_sort;
      AppCompatTextView sortingDetailSort = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailSort == null) {
        break missingId;
      }

      id = R.id.sorting_detail_sub_customer;
      AppCompatTextView sortingDetailSubCustomer = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailSubCustomer == null) {
        break missingId;
      }

      id = R.id.sorting_detail_tv_num;
      AppCompatTextView sortingDetailTvNum = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailTvNum == null) {
        break missingId;
      }

      id = R.id.sorting_detail_tv_unit;
      AppCompatTextView sortingDetailTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailTvUnit == null) {
        break missingId;
      }

      id = R.id.sorting_ll_basket;
      LinearLayoutCompat sortingLlBasket = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlBasket == null) {
        break missingId;
      }

      id = R.id.sorting_ll_bottom;
      LinearLayoutCompat sortingLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlBottom == null) {
        break missingId;
      }

      id = R.id.sorting_ll_select;
      LinearLayoutCompat sortingLlSelect = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlSelect == null) {
        break missingId;
      }

      id = R.id.sorting_ll_status;
      LinearLayoutCompat sortingLlStatus = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlStatus == null) {
        break missingId;
      }

      id = R.id.sorting_ll_weight;
      LinearLayoutCompat sortingLlWeight = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlWeight == null) {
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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root class
      // throws ClassCastException here, after all 40 child lookups have passed.
      return new CustomerSortingDetailActivityBinding((ConstraintLayout) rootView, btnSearch,
          emptyView, imgClose, llBack, radio0, radio1, radio2, radio3, radio4, recyclerBox,
          recyclerLeft, recyclerView, sortingAddBox, sortingBasketTv, sortingBtn,
          sortingBtnBatchPrint, sortingBtnMore, sortingCheckAll, sortingDetailCategory,
          sortingDetailGroup, sortingDetailLlNum, sortingDetailLlUnit, sortingDetailRange,
          sortingDetailSearch, sortingDetailSort, sortingDetailSubCustomer, sortingDetailTvNum,
          sortingDetailTvUnit, sortingLlBasket, sortingLlBottom, sortingLlSelect, sortingLlStatus,
          sortingLlWeight, sortingSpinnerBasket, steelyardValue, swipeRefresh, tvAdd, tvName, tvNum,
          tvSubtract);
    }
    // This turns the numeric id into its full resource name for the message, for example "Missing
    // required view with ID: com.lanvimex.sorting:id/btn_search".
    String missingId = rootView.getResources().getResourceName(id);
    // The label and the local variable are both called missingId; Java keeps labels in a separate
    // namespace, so they do not clash. NullPointerException is unchecked, so callers of bind and
    // inflate are not forced to catch it. It means the view passed to bind lacks at least one of
    // the ids above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
