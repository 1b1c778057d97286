/*
 * Holds typed references to the views of an inflated group_sorting_activity layout: two buttons,
 * two date labels, a list, an empty-state container, a bottom text view, a date row and a nested
 * title section. inflate hands the new tree to bind, which looks up nine ids in alphabetical order
 * of their names and throws on the first one absent. The title_layout view is wrapped by
 * TitleLayoutBinding.bind as soon as it is found, before the two date labels are checked.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

public final class GroupSortingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnToday;

  @NonNull
  public final AppCompatButton btnTomorrow;

  @NonNull
  public final LinearLayoutCompat emptyLlView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sortingLlBottom;

  @NonNull
  public final LinearLayoutCompat sortingLlDate;

  /**
   * Stores a nested binding object built from the title_layout view, not the view itself.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvStartDate;

  private GroupSortingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnToday, @NonNull AppCompatButton btnTomorrow,
      @NonNull LinearLayoutCompat emptyLlView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView sortingLlBottom, @NonNull LinearLayoutCompat sortingLlDate,
      @NonNull TitleLayoutBinding titleLayout, @NonNull AppCompatTextView tvEndDate,
      @NonNull AppCompatTextView tvStartDate) {
    this.rootView = rootView;
    this.btnToday = btnToday;
    this.btnTomorrow = btnTomorrow;
    this.emptyLlView = emptyLlView;
    this.recyclerView = recyclerView;
    this.sortingLlBottom = sortingLlBottom;
    this.sortingLlDate = sortingLlDate;
    this.titleLayout = titleLayout;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSortingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSortingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because attaching during inflation would
    // return the parent instead of this layout's root. The manual addView keeps root as the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.group_sorting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSortingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // When several views are absent, the message names the first one in this order. For example,
      // lacking recyclerView and tv_end_date, it names recyclerView.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sorting_ll_bottom;
      AppCompatTextView sortingLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlBottom == null) {
        break missingId;
      }

      id = R.id.sorting_ll_date;
      LinearLayoutCompat sortingLlDate = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlDate == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because it is only passed on to TitleLayoutBinding.bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This runs even when tv_end_date or tv_start_date later turns out to be missing, since
      // those checks come after it.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_end_date;
      AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new GroupSortingActivityBinding((ConstraintLayout) rootView, btnToday, btnTomorrow,
          emptyLlView, recyclerView, sortingLlBottom, sortingLlDate, binding_titleLayout,
          tvEndDate, tvStartDate);
    }
    // Reached only through a break, so id holds the value whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
