/*
 * Holds typed references to the views of the sorting_detail_activity layout, so callers can reach
 * them without repeated id lookups. An instance comes either from inflate, which inflates the
 * layout and passes its root to bind, or from calling bind directly on a view tree that is already
 * inflated. bind looks up 43 child ids in a fixed order and builds the object only when every one
 * of them is found; otherwise it throws a NullPointerException naming the first id it could not
 * find. All references are final, so one instance stays tied to the one view tree it was bound to.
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
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

/**
 * Implements the ViewBinding contract, whose single method getRoot hands back the top view of the
 * bound tree; the constructor is private, so the static inflate and bind methods are the only way
 * to obtain an instance.
 */
public final class SortingDetailActivityBinding implements ViewBinding {
  /**
   * The view that bind received, kept as a ConstraintLayout because bind casts it before
   * construction; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is marked non-null because bind throws before calling the constructor if
   * any lookup returns null, so no instance can hold a null view.
   */
  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayoutCompat llBack;

  /**
   * radio0 to radio4 are five separate fields of the same type; their order here, in the
   * constructor and in bind must line up, or the wrong button ends up behind a name.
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
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sortingBasketTv;

  @NonNull
  public final AppCompatButton sortingBtn;

  @NonNull
  public final AppCompatButton sortingBtnBatchPrint;

  @NonNull
  public final AppCompatButton sortingBtnBatchReset;

  @NonNull
  public final AppCompatButton sortingBtnShortage;

  @NonNull
  public final AppCompatCheckBox sortingCheckAll;

  /**
   * A toggle button, not a plain button; code that reads its state must treat it as checkable.
   */
  @NonNull
  public final AppCompatToggleButton sortingDetailBottom;

  @NonNull
  public final AppCompatTextView sortingDetailCategory;

  @NonNull
  public final AppCompatImageView sortingDetailCurrentImg;

  @NonNull
  public final RadioGroup sortingDetailGroup;

  @NonNull
  public final LinearLayoutCompat sortingDetailLlImg;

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
  public final AppCompatTextView sortingDetailTvNum;

  @NonNull
  public final AppCompatTextView sortingDetailTvTotal;

  @NonNull
  public final AppCompatTextView sortingDetailTvUnit;

  @NonNull
  public final LinearLayoutCompat sortingLlBasket;

  @NonNull
  public final LinearLayoutCompat sortingLlBottom;

  @NonNull
  public final LinearLayoutCompat sortingLlBottom0;

  @NonNull
  public final LinearLayoutCompat sortingLlSelect;

  @NonNull
  public final LinearLayoutCompat sortingLlStatus;

  @NonNull
  public final LinearLayoutCompat sortingLlWeight;

  /**
   * Despite its name this is a text view, and bind looks it up as AppCompatTextView, so changing
   * the widget in the layout to a spinner would make the lookup fail with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView sortingSpinnerBasket;

  @NonNull
  public final AppCompatTextView steelyardValue;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatImageView tvAdd;

  /**
   * tvName is an editable text field, while tvAdd and tvSubtract below are image views; the tv
   * prefix does not mean a text view here.
   */
  @NonNull
  public final AppCompatEditText tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatImageView tvSubtract;

  /**
   * Takes each view positionally; many parameters share a type (five radio buttons, eleven
   * LinearLayoutCompat views, twelve text views), so swapping two arguments of the same type still
   * compiles and silently binds the wrong view.
   */
  private SortingDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull LinearLayoutCompat emptyView,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayoutCompat llBack,
      @NonNull AppCompatRadioButton radio0, @NonNull AppCompatRadioButton radio1,
      @NonNull AppCompatRadioButton radio2, @NonNull AppCompatRadioButton radio3,
      @NonNull AppCompatRadioButton radio4, @NonNull RecyclerView recyclerLeft,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView sortingBasketTv,
      @NonNull AppCompatButton sortingBtn, @NonNull AppCompatButton sortingBtnBatchPrint,
      @NonNull AppCompatButton sortingBtnBatchReset, @NonNull AppCompatButton sortingBtnShortage,
      @NonNull AppCompatCheckBox sortingCheckAll,
      @NonNull AppCompatToggleButton sortingDetailBottom,
      @NonNull AppCompatTextView sortingDetailCategory,
      @NonNull AppCompatImageView sortingDetailCurrentImg, @NonNull RadioGroup sortingDetailGroup,
      @NonNull LinearLayoutCompat sortingDetailLlImg,
      @NonNull LinearLayoutCompat sortingDetailLlNum,
      @NonNull LinearLayoutCompat sortingDetailLlUnit, @NonNull AppCompatCheckBox sortingDetailRange,
      @NonNull ConstraintLayout sortingDetailSearch, @NonNull AppCompatTextView sortingDetailSort,
      @NonNull AppCompatTextView sortingDetailTvNum, @NonNull AppCompatTextView sortingDetailTvTotal,
      @NonNull AppCompatTextView sortingDetailTvUnit,
      @NonNull LinearLayoutCompat sortingLlBasket, @NonNull LinearLayoutCompat sortingLlBottom,
      @NonNull LinearLayoutCompat sortingLlBottom0, @NonNull LinearLayoutCompat sortingLlSelect,
      @NonNull LinearLayoutCompat sortingLlStatus, @NonNull LinearLayoutCompat sortingLlWeight,
      @NonNull AppCompatTextView sortingSpinnerBasket, @NonNull AppCompatTextView steelyardValue,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatImageView tvAdd,
      @NonNull AppCompatEditText tvName, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatImageView tvSubtract) {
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
    this.recyclerLeft = recyclerLeft;
    this.recyclerView = recyclerView;
    this.sortingBasketTv = sortingBasketTv;
    this.sortingBtn = sortingBtn;
    this.sortingBtnBatchPrint = sortingBtnBatchPrint;
    this.sortingBtnBatchReset = sortingBtnBatchReset;
    this.sortingBtnShortage = sortingBtnShortage;
    this.sortingCheckAll = sortingCheckAll;
    this.sortingDetailBottom = sortingDetailBottom;
    this.sortingDetailCategory = sortingDetailCategory;
    this.sortingDetailCurrentImg = sortingDetailCurrentImg;
    this.sortingDetailGroup = sortingDetailGroup;
    this.sortingDetailLlImg = sortingDetailLlImg;
    this.sortingDetailLlNum = sortingDetailLlNum;
    this.sortingDetailLlUnit = sortingDetailLlUnit;
    this.sortingDetailRange = sortingDetailRange;
    this.sortingDetailSearch = sortingDetailSearch;
    this.sortingDetailSort = sortingDetailSort;
    this.sortingDetailTvNum = sortingDetailTvNum;
    this.sortingDetailTvTotal = sortingDetailTvTotal;
    this.sortingDetailTvUnit = sortingDetailTvUnit;
    this.sortingLlBasket = sortingLlBasket;
    this.sortingLlBottom = sortingLlBottom;
    this.sortingLlBottom0 = sortingLlBottom0;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind was given, which is what an activity
    // passes to setContentView to show this layout.
    return rootView;
  }

  @NonNull
  public static SortingDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no parent-derived
    // layout params and is not added anywhere; the caller must attach or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below; passing parent still
    // lets the inflater build layout params suited to that parent while keeping the returned view
    // the layout root itself.
    View root = inflater.inflate(R.layout.sorting_detail_activity, parent, false);
    // parent must be non-null when attachToParent is true, since the addView call below
    // dereferences it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view is reported only once the root is already
    // in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the expected ids, such as a root inflated elsewhere or
   * one found inside an included layout; the root itself must be a ConstraintLayout for the final
   * cast to succeed.
   */
  @NonNull
  public static SortingDetailActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    // The labeled block lets every lookup share one exit path: the return inside the block is
    // reached only when all 43 locals are assigned, and falling out of the block always means a
    // lookup failed.
    missingId: {
      // The lookup order decides which id is reported when several are missing; if both btn_search
      // and tv_num are absent, only btn_search appears in the exception message.
      id = R.id.btn_search;
      // findChildViewById returns a generic type that is cast on assignment, so an id that exists
      // but names a different widget class throws ClassCastException here instead of the
      // missing-view error.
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

      id = R.id.recycler_left;
      RecyclerView recyclerLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLeft == null) {
        break missingId;
      }

      // This id is camel case, unlike the others; a layout that renames it to the snake-case style
      // would make this lookup return null and abort binding.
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

      id = R.id.sorting_btn_batch_reset;
      AppCompatButton sortingBtnBatchReset = ViewBindings.findChildViewById(rootView, id);
      if (sortingBtnBatchReset == null) {
        break missingId;
      }

      id = R.id.sorting_btn_shortage;
      AppCompatButton sortingBtnShortage = ViewBindings.findChildViewById(rootView, id);
      if (sortingBtnShortage == null) {
        break missingId;
      }

      id = R.id.sorting_check_all;
      AppCompatCheckBox sortingCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (sortingCheckAll == null) {
        break missingId;
      }

      // Requires the view with this id to be an AppCompatToggleButton or a subclass; a plain
      // button under the same id would fail the cast.
      id = R.id.sorting_detail_bottom;
      AppCompatToggleButton sortingDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailBottom == null) {
        break missingId;
      }

      id = R.id.sorting_detail_category;
      AppCompatTextView sortingDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailCategory == null) {
        break missingId;
      }

      id = R.id.sorting_detail_current_img;
      AppCompatImageView sortingDetailCurrentImg = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailCurrentImg == null) {
        break missingId;
      }

      // Looked up as a RadioGroup after the five radio buttons; bind checks only that each exists
      // and does not check which of them sit inside this group.
      id = R.id.sorting_detail_group;
      RadioGroup sortingDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailGroup == null) {
        break missingId;
      }

      id = R.id.sorting_detail_ll_img;
      LinearLayoutCompat sortingDetailLlImg = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailLlImg == null) {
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

      // A nested ConstraintLayout, distinct from the root that is cast at the end; both must be
      // ConstraintLayout for binding to succeed.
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

      id = R.id.sorting_detail_tv_num;
      AppCompatTextView sortingDetailTvNum = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailTvNum == null) {
        break missingId;
      }

      id = R.id.sorting_detail_tv_total;
      AppCompatTextView sortingDetailTvTotal = ViewBindings.findChildViewById(rootView, id);
      if (sortingDetailTvTotal == null) {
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

      id = R.id.sorting_ll_bottom0;
      LinearLayoutCompat sortingLlBottom0 = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlBottom0 == null) {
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

      // Same type rule as the field: the layout must declare this id as an AppCompatTextView or a
      // subclass of it.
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

      // Looked up like any other child view, so the refresh layout must sit somewhere under the
      // root, not be the root itself.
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

      // An edit text is required here; a read-only text view under this id would fail the cast
      // even though its field name looks like the other text views.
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

      // Last lookup in the chain; reaching the return below means all 43 ids resolved to views of
      // the expected types.
      id = R.id.tv_subtract;
      AppCompatImageView tvSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtract == null) {
        break missingId;
      }

      // The cast is the final check, so a root of another layout type throws ClassCastException
      // only after every child lookup has already succeeded; arguments follow the constructor's
      // parameter order exactly.
      return new SortingDetailActivityBinding((ConstraintLayout) rootView, btnSearch, emptyView,
          imgClose, llBack, radio0, radio1, radio2, radio3, radio4, recyclerLeft, recyclerView,
          sortingBasketTv, sortingBtn, sortingBtnBatchPrint, sortingBtnBatchReset,
          sortingBtnShortage, sortingCheckAll, sortingDetailBottom, sortingDetailCategory,
          sortingDetailCurrentImg, sortingDetailGroup, sortingDetailLlImg, sortingDetailLlNum,
          sortingDetailLlUnit, sortingDetailRange, sortingDetailSearch, sortingDetailSort,
          sortingDetailTvNum, sortingDetailTvTotal, sortingDetailTvUnit, sortingLlBasket,
          sortingLlBottom, sortingLlBottom0, sortingLlSelect, sortingLlStatus, sortingLlWeight,
          sortingSpinnerBasket, steelyardValue, swipeRefresh, tvAdd, tvName, tvNum, tvSubtract);
    }
    // Reached only by breaking out of the block, with id holding the first failed lookup;
    // getResourceName turns it into a readable name of the form package:id/entry, for example
    // ending in id/btn_search when that view is absent, and itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name rather than the raw integer, so a log shows which
    // layout id was missing without a reverse lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
