/*
 * Binds the views of the customer_sorting_activity layout to typed fields so an activity can reach
 * them without looking each one up by id. A caller either inflates the layout through one of the
 * two inflate methods, or passes an already inflated root to bind. The inflate path finishes by
 * calling bind, so every route goes through the same lookups. bind resolves each required child in
 * a fixed order and hands all of them to the private constructor, which keeps them in final
 * fields. The title area is wrapped in its own TitleLayoutBinding rather than kept as a plain
 * view.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class CustomerSortingActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers hand the whole tree to
   * setContentView without being able to swap it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final AppCompatButton btnSortingCustomer;

  @NonNull
  public final AppCompatButton btnSortingProduct;

  @NonNull
  public final AppCompatButton btnToday;

  @NonNull
  public final AppCompatButton btnTomorrow;

  @NonNull
  public final LinearLayoutCompat emptyLlView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatCheckBox sortingAllCheck;

  @NonNull
  public final AppCompatTextView sortingCheckNum;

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
   * A nested binding for the title area rather than a raw view, so its inner views are reached
   * through this object's fields in turn.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final AppCompatEditText tvCustomerName;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Only bind calls this, after it has confirmed that every view exists, so no field is ever null
   * once the object is built.
   */
  private CustomerSortingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull AppCompatButton btnSortingCustomer,
      @NonNull AppCompatButton btnSortingProduct, @NonNull AppCompatButton btnToday,
      @NonNull AppCompatButton btnTomorrow, @NonNull LinearLayoutCompat emptyLlView,
      @NonNull AppCompatImageView imgClose, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatCheckBox sortingAllCheck, @NonNull AppCompatTextView sortingCheckNum,
      @NonNull LinearLayoutCompat sortingLlBottom, @NonNull LinearLayoutCompat sortingLlDate,
      @NonNull LinearLayoutCompat sortingLlSel, @NonNull AppCompatTextView sortingSpinnerLine,
      @NonNull AppCompatTextView sortingSpinnerOrder, @NonNull AppCompatTextView sortingSpinnerStatus,
      @NonNull AppCompatTextView sortingSpinnerUser, @NonNull TitleLayoutBinding titleLayout,
      @NonNull AppCompatEditText tvCustomerName, @NonNull AppCompatTextView tvEndDate,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvStartDate,
      @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSortingCustomer = btnSortingCustomer;
    this.btnSortingProduct = btnSortingProduct;
    this.btnToday = btnToday;
    this.btnTomorrow = btnTomorrow;
    this.emptyLlView = emptyLlView;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.sortingAllCheck = sortingAllCheck;
    this.sortingCheckNum = sortingCheckNum;
    this.sortingLlBottom = sortingLlBottom;
    this.sortingLlDate = sortingLlDate;
    this.sortingLlSel = sortingLlSel;
    this.sortingSpinnerLine = sortingSpinnerLine;
    this.sortingSpinnerOrder = sortingSpinnerOrder;
    this.sortingSpinnerStatus = sortingSpinnerStatus;
    this.sortingSpinnerUser = sortingSpinnerUser;
    this.titleLayout = titleLayout;
    this.tvCustomerName = tvCustomerName;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Returns the same ConstraintLayout that bind received, cast to its concrete type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a container
   * and is returned detached.
   */
  @NonNull
  public static CustomerSortingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSortingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still supplying parent lets the inflater build layout params that
    // fit parent without adding the view yet.
    View root = inflater.inflate(R.layout.customer_sorting_activity, parent, false);
    // Attaching by hand keeps the return value as the inflated root rather than the parent; a true
    // flag therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one code path, so a layout missing a view fails the same way
    // whether it was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static CustomerSortingActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any missing view breaks out of this labelled block and skips the return, so control reaches
    // the throw only on failure. The lookups run in a fixed order and stop at the first gap. For
    // example, if btn_search is found but btn_sorting_customer is not, id still holds
    // R.id.btn_sorting_customer when the break happens.
    missingId: {
      id = R.id.btn_search;
      // findChildViewById searches the views under rootView for this id and gives null when no
      // match exists, which is what triggers the break.
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_sorting_customer;
      AppCompatButton btnSortingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnSortingCustomer == null) {
        break missingId;
      }

      id = R.id.btn_sorting_product;
      AppCompatButton btnSortingProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSortingProduct == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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
      // Looked up as a plain View because the next step wraps it; a missing title view is reported
      // like any other.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind checks the title's own child views, so a gap inside the title area
      // surfaces from TitleLayoutBinding rather than from this method.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_customer_name;
      AppCompatEditText tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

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

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new CustomerSortingActivityBinding((ConstraintLayout) rootView, btnSearch,
          btnSortingCustomer, btnSortingProduct, btnToday, btnTomorrow, emptyLlView, imgClose,
          recyclerView, sortingAllCheck, sortingCheckNum, sortingLlBottom, sortingLlDate,
          sortingLlSel, sortingSpinnerLine, sortingSpinnerOrder, sortingSpinnerStatus,
          sortingSpinnerUser, binding_titleLayout, tvCustomerName, tvEndDate, tvEndTime,
          tvStartDate, tvStartTime);
    }
    // Turns the numeric id left by the failed step into its full resource name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; callers get an exception instead of a
    // binding that holds null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
