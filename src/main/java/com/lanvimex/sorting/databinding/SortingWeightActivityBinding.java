/*
 * Binds the views of the sorting_weight_activity layout to typed fields so callers can use them
 * directly. Both inflate overloads inflate the layout and pass its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind resolves twenty-six child ids one after another and
 * constructs the binding only when all of them are found, so each public field is non-null for the
 * life of the object. If any id is absent, it throws NullPointerException naming the first one
 * missing in lookup order. The included title_layout becomes a nested TitleLayoutBinding rather
 * than a raw view.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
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
 * Exposes the layout's widgets as public final fields and its root through getRoot. No field is
 * reassigned after construction.
 */
public final class SortingWeightActivityBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind requires the root it receives to be a ConstraintLayout
   * and casts it before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final AppCompatButton btnSorting;

  @NonNull
  public final AppCompatButton btnToday;

  @NonNull
  public final AppCompatButton btnTomorrow;

  @NonNull
  public final LinearLayoutCompat emptyLlView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView notData;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The one field typed with a framework layout rather than an androidx class. Its declared type
   * has to match the element in the layout, because the lookup result is assigned to this type and
   * a mismatch fails with ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout rlLeft;

  /**
   * Declared as AppCompatCheckBox, as is sortingImgCheck, so the matching elements in the layout
   * must be that widget or a subclass of it for bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox sortingAllCheck;

  @NonNull
  public final AppCompatTextView sortingCheckNum;

  @NonNull
  public final AppCompatCheckBox sortingImgCheck;

  @NonNull
  public final LinearLayoutCompat sortingLlBottom;

  @NonNull
  public final LinearLayoutCompat sortingLlDate;

  @NonNull
  public final LinearLayoutCompat sortingLlSel;

  @NonNull
  public final AppCompatTextView sortingSpinnerLine;

  @NonNull
  public final AppCompatTextView sortingSpinnerOrder;

  @NonNull
  public final AppCompatTextView sortingSpinnerStatus;

  @NonNull
  public final AppCompatTextView sortingSpinnerUser;

  /**
   * A nested binding built from the included title_layout view, not the view itself.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatEditText tvGoodsName;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvStartTime;

  private SortingWeightActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull AppCompatButton btnSorting,
      @NonNull AppCompatButton btnToday, @NonNull AppCompatButton btnTomorrow,
      @NonNull LinearLayoutCompat emptyLlView, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatTextView notData, @NonNull RecyclerView recyclerCategory,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlLeft,
      @NonNull AppCompatCheckBox sortingAllCheck, @NonNull AppCompatTextView sortingCheckNum,
      @NonNull AppCompatCheckBox sortingImgCheck, @NonNull LinearLayoutCompat sortingLlBottom,
      @NonNull LinearLayoutCompat sortingLlDate, @NonNull LinearLayoutCompat sortingLlSel,
      @NonNull AppCompatTextView sortingSpinnerLine, @NonNull AppCompatTextView sortingSpinnerOrder,
      @NonNull AppCompatTextView sortingSpinnerStatus, @NonNull AppCompatTextView sortingSpinnerUser,
      @NonNull TitleLayoutBinding titleLayout, @NonNull AppCompatTextView tvEndDate,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatEditText tvGoodsName,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSorting = btnSorting;
    this.btnToday = btnToday;
    this.btnTomorrow = btnTomorrow;
    this.emptyLlView = emptyLlView;
    this.imgClose = imgClose;
    this.notData = notData;
    this.recyclerCategory = recyclerCategory;
    this.recyclerView = recyclerView;
    this.rlLeft = rlLeft;
    this.sortingAllCheck = sortingAllCheck;
    this.sortingCheckNum = sortingCheckNum;
    this.sortingImgCheck = sortingImgCheck;
    this.sortingLlBottom = sortingLlBottom;
    this.sortingLlDate = sortingLlDate;
    this.sortingLlSel = sortingLlSel;
    this.sortingSpinnerLine = sortingSpinnerLine;
    this.sortingSpinnerOrder = sortingSpinnerOrder;
    this.sortingSpinnerStatus = sortingSpinnerStatus;
    this.sortingSpinnerUser = sortingSpinnerUser;
    this.titleLayout = titleLayout;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvGoodsName = tvGoodsName;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingWeightActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with no parent and no attaching, so the root's own layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingWeightActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attachToRoot true it would return the parent,
    // and bind would then look for children under the wrong view. The parent is still passed so
    // the root gets layout params built from it.
    View root = inflater.inflate(R.layout.sorting_weight_activity, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a ConstraintLayout, since the root is cast
   * before the constructor call.
   */
  @NonNull
  public static SortingWeightActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is always
    // assigned just before each search, so after a break it identifies the failed view. For
    // example, with btn_search, btn_sorting and btn_today present but btn_tomorrow absent, the
    // block exits holding R.id.btn_tomorrow.
    missingId: {
      id = R.id.btn_search;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_sorting;
      AppCompatButton btnSorting = ViewBindings.findChildViewById(rootView, id);
      if (btnSorting == null) {
        break missingId;
      }

      id = R.id.btn_today;
      AppCompatButton btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.btn_tomorrow;
      AppCompatButton btnTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (btnTomorrow == null) {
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

      id = R.id.not_data;
      AppCompatTextView notData = ViewBindings.findChildViewById(rootView, id);
      if (notData == null) {
        break missingId;
      }

      id = R.id.recycler_category;
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.sorting_all_check;
      AppCompatCheckBox sortingAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortingAllCheck == null) {
        break missingId;
      }

      id = R.id.sorting_check_num;
      AppCompatTextView sortingCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (sortingCheckNum == null) {
        break missingId;
      }

      id = R.id.sorting_img_check;
      AppCompatCheckBox sortingImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortingImgCheck == null) {
        break missingId;
      }

      id = R.id.sorting_ll_bottom;
      LinearLayoutCompat sortingLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlBottom == null) {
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

      id = R.id.sorting_spinner_line;
      AppCompatTextView sortingSpinnerLine = ViewBindings.findChildViewById(rootView, id);
      if (sortingSpinnerLine == null) {
        break missingId;
      }

      id = R.id.sorting_spinner_order;
      AppCompatTextView sortingSpinnerOrder = ViewBindings.findChildViewById(rootView, id);
      if (sortingSpinnerOrder == null) {
        break missingId;
      }

      id = R.id.sorting_spinner_status;
      AppCompatTextView sortingSpinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (sortingSpinnerStatus == null) {
        break missingId;
      }

      id = R.id.sorting_spinner_user;
      AppCompatTextView sortingSpinnerUser = ViewBindings.findChildViewById(rootView, id);
      if (sortingSpinnerUser == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The include is fetched as a plain View and immediately wrapped in TitleLayoutBinding. Only
      // then are the remaining ids, starting with tv_end_date, checked.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_end_date;
      AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatEditText tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only if all twenty-six lookups succeeded. Arguments match the constructor's
      // parameter order.
      return new SortingWeightActivityBinding((ConstraintLayout) rootView, btnSearch, btnSorting,
          btnToday, btnTomorrow, emptyLlView, imgClose, notData, recyclerCategory, recyclerView,
          rlLeft, sortingAllCheck, sortingCheckNum, sortingImgCheck, sortingLlBottom, sortingLlDate,
          sortingLlSel, sortingSpinnerLine, sortingSpinnerOrder, sortingSpinnerStatus,
          sortingSpinnerUser, binding_titleLayout, tvEndDate, tvEndTime, tvGoodsName, tvStartDate,
          tvStartTime);
    }
    // Converts the numeric id into its package:id/name resource name for the message, so the
    // btn_tomorrow example reports a name ending in id/btn_tomorrow. Views after the first missing
    // one are never checked, so only one id is named even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
