/*
 * Binds the sorting_pre_list_activity layout to typed fields: twelve child views and a nested
 * TitleLayoutBinding. inflate creates the tree detached, optionally adds it to a parent, and
 * passes the root to bind. bind checks each required id in a fixed order and builds the instance
 * only when none is missing. The first missing id is turned into its resource name and thrown in a
 * NullPointerException.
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

public final class SortingPreListActivityBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind casts the view it receives to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox allCheck;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final AppCompatButton btnSorting;

  @NonNull
  public final LinearLayoutCompat emptyLlView;

  @NonNull
  public final AppCompatTextView emptyTvMsg;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sortingCheckNum;

  @NonNull
  public final LinearLayoutCompat sortingLlBottom;

  @NonNull
  public final LinearLayoutCompat sortingLlSearch;

  /**
   * A nested binding built from the title_layout view, not the view itself.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * Typed as AppCompatEditText, the only editable view in this binding, so the view at tv_name
   * must be of that class.
   */
  @NonNull
  public final AppCompatEditText tvName;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private SortingPreListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox allCheck, @NonNull AppCompatButton btnSearch,
      @NonNull AppCompatButton btnSorting, @NonNull LinearLayoutCompat emptyLlView,
      @NonNull AppCompatTextView emptyTvMsg, @NonNull AppCompatImageView imgClose,
      @NonNull RecyclerView recyclerCategory, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView sortingCheckNum, @NonNull LinearLayoutCompat sortingLlBottom,
      @NonNull LinearLayoutCompat sortingLlSearch, @NonNull TitleLayoutBinding titleLayout,
      @NonNull AppCompatEditText tvName) {
    this.rootView = rootView;
    this.allCheck = allCheck;
    this.btnSearch = btnSearch;
    this.btnSorting = btnSorting;
    this.emptyLlView = emptyLlView;
    this.emptyTvMsg = emptyTvMsg;
    this.imgClose = imgClose;
    this.recyclerCategory = recyclerCategory;
    this.recyclerView = recyclerView;
    this.sortingCheckNum = sortingCheckNum;
    this.sortingLlBottom = sortingLlBottom;
    this.sortingLlSearch = sortingLlSearch;
    this.titleLayout = titleLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingPreListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingPreListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the layout root rather than the parent;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.sorting_pre_list_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingPreListActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Any break leaves the block with id naming the first view that was not found, and control
    // falls through to the throw below.
    missingId: {
      id = R.id.all_check;
      AppCompatCheckBox allCheck = ViewBindings.findChildViewById(rootView, id);
      if (allCheck == null) {
        break missingId;
      }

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

      id = R.id.empty_ll_view;
      LinearLayoutCompat emptyLlView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLlView == null) {
        break missingId;
      }

      id = R.id.empty_tv_msg;
      AppCompatTextView emptyTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyTvMsg == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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

      id = R.id.sorting_ll_search;
      LinearLayoutCompat sortingLlSearch = ViewBindings.findChildViewById(rootView, id);
      if (sortingLlSearch == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after title_layout was found, so the nested bind never receives null.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_name;
      AppCompatEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new SortingPreListActivityBinding((ConstraintLayout) rootView, allCheck, btnSearch,
          btnSorting, emptyLlView, emptyTvMsg, imgClose, recyclerCategory, recyclerView,
          sortingCheckNum, sortingLlBottom, sortingLlSearch, binding_titleLayout, tvName);
    }
    // Converts the failing id to its full resource name, for example one ending in id/tv_name, so
    // the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
