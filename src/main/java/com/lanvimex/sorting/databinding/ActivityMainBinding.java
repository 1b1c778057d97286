/*
 * Gives typed access to the views of the activity_main layout, whose root is a DrawerLayout.
 * Either inflate method inflates the layout and hands the root to bind. bind looks up 29 required
 * children by id in a fixed order and wraps the included main_drawer_layout view in its own
 * MainMenuLayoutBinding. If any lookup returns null, bind stops and throws a NullPointerException
 * naming that resource, so a binding is never built with a missing view. All fields are final and
 * set once by the private constructor, so instances come only from inflate or bind.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated root through getRoot without
 * knowing this concrete type.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as main; kept private so the root reaches callers only through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * bind passes the cast root for both this field and rootView, so main and getRoot() refer to one
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout main;

  @NonNull
  public final AppCompatButton mainBtnToday;

  @NonNull
  public final AppCompatButton mainBtnTomorrow;

  @NonNull
  public final AppCompatTextView mainCustomerSortingTv;

  /**
   * A nested binding rather than a View: the views inside the included menu layout are reached
   * through its own fields.
   */
  @NonNull
  public final MainMenuLayoutBinding mainDrawerLayout;

  @NonNull
  public final AppCompatTextView mainEndDate;

  @NonNull
  public final AppCompatImageView mainImg;

  @NonNull
  public final LinearLayoutCompat mainLlConnectPrint;

  @NonNull
  public final LinearLayoutCompat mainLlConnectSteelyard;

  @NonNull
  public final LinearLayoutCompat mainLlCustomerSorting;

  @NonNull
  public final LinearLayoutCompat mainLlGroup;

  @NonNull
  public final ConstraintLayout mainLlMenu;

  @NonNull
  public final LinearLayoutCompat mainLlPre;

  @NonNull
  public final LinearLayoutCompat mainLlRight0;

  @NonNull
  public final LinearLayoutCompat mainLlRight1;

  @NonNull
  public final LinearLayoutCompat mainLlRight2;

  @NonNull
  public final LinearLayoutCompat mainLlSetting;

  @NonNull
  public final LinearLayoutCompat mainLlShortageSorting;

  @NonNull
  public final LinearLayoutCompat mainLlSplit;

  @NonNull
  public final LinearLayoutCompat mainLlStandardSorting;

  @NonNull
  public final LinearLayoutCompat mainLlWeightSorting;

  @NonNull
  public final AppCompatTextView mainShortageSortingTv;

  @NonNull
  public final AppCompatTextView mainSortingHistory;

  @NonNull
  public final AppCompatTextView mainStandardSortingTv;

  @NonNull
  public final AppCompatTextView mainStartDate;

  @NonNull
  public final ConstraintLayout mainTop;

  @NonNull
  public final AppCompatTextView mainTvName;

  @NonNull
  public final AppCompatTextView mainTvWarehouse;

  @NonNull
  public final LinearLayoutCompat mainUserLl;

  @NonNull
  public final AppCompatTextView mainWeightSortingTv;

  /**
   * Private, so the only way to build an instance is bind, which has already checked every
   * argument for null; the arguments are stored as given with no further checks.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout main,
      @NonNull AppCompatButton mainBtnToday, @NonNull AppCompatButton mainBtnTomorrow,
      @NonNull AppCompatTextView mainCustomerSortingTv, @NonNull MainMenuLayoutBinding mainDrawerLayout,
      @NonNull AppCompatTextView mainEndDate, @NonNull AppCompatImageView mainImg,
      @NonNull LinearLayoutCompat mainLlConnectPrint, @NonNull LinearLayoutCompat mainLlConnectSteelyard,
      @NonNull LinearLayoutCompat mainLlCustomerSorting, @NonNull LinearLayoutCompat mainLlGroup,
      @NonNull ConstraintLayout mainLlMenu, @NonNull LinearLayoutCompat mainLlPre,
      @NonNull LinearLayoutCompat mainLlRight0, @NonNull LinearLayoutCompat mainLlRight1,
      @NonNull LinearLayoutCompat mainLlRight2, @NonNull LinearLayoutCompat mainLlSetting,
      @NonNull LinearLayoutCompat mainLlShortageSorting, @NonNull LinearLayoutCompat mainLlSplit,
      @NonNull LinearLayoutCompat mainLlStandardSorting, @NonNull LinearLayoutCompat mainLlWeightSorting,
      @NonNull AppCompatTextView mainShortageSortingTv, @NonNull AppCompatTextView mainSortingHistory,
      @NonNull AppCompatTextView mainStandardSortingTv, @NonNull AppCompatTextView mainStartDate,
      @NonNull ConstraintLayout mainTop, @NonNull AppCompatTextView mainTvName,
      @NonNull AppCompatTextView mainTvWarehouse, @NonNull LinearLayoutCompat mainUserLl,
      @NonNull AppCompatTextView mainWeightSortingTv) {
    this.rootView = rootView;
    this.main = main;
    this.mainBtnToday = mainBtnToday;
    this.mainBtnTomorrow = mainBtnTomorrow;
    this.mainCustomerSortingTv = mainCustomerSortingTv;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainEndDate = mainEndDate;
    this.mainImg = mainImg;
    this.mainLlConnectPrint = mainLlConnectPrint;
    this.mainLlConnectSteelyard = mainLlConnectSteelyard;
    this.mainLlCustomerSorting = mainLlCustomerSorting;
    this.mainLlGroup = mainLlGroup;
    this.mainLlMenu = mainLlMenu;
    this.mainLlPre = mainLlPre;
    this.mainLlRight0 = mainLlRight0;
    this.mainLlRight1 = mainLlRight1;
    this.mainLlRight2 = mainLlRight2;
    this.mainLlSetting = mainLlSetting;
    this.mainLlShortageSorting = mainLlShortageSorting;
    this.mainLlSplit = mainLlSplit;
    this.mainLlStandardSorting = mainLlStandardSorting;
    this.mainLlWeightSorting = mainLlWeightSorting;
    this.mainShortageSortingTv = mainShortageSortingTv;
    this.mainSortingHistory = mainSortingHistory;
    this.mainStandardSortingTv = mainStandardSortingTv;
    this.mainStartDate = mainStartDate;
    this.mainTop = mainTop;
    this.mainTvName = mainTvName;
    this.mainTvWarehouse = mainTvWarehouse;
    this.mainUserLl = mainUserLl;
    this.mainWeightSortingTv = mainWeightSortingTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the covariant DrawerLayout type instead of plain View, so drawer-specific calls on
    // the root need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not turned into params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than the
    // parent; a given parent still supplies matching layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they fail the same way if the layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: each break skips the return and falls through to the throw after the block.
    // The lookup order fixes which id is reported, e.g. if both main_img and main_top are absent,
    // main_img is checked first and is the one named.
    missingId: {
      // Cast before any lookup, so a root of another type fails at once with a ClassCastException
      // instead of a missing-id error.
      DrawerLayout rootView_ = (DrawerLayout) rootView;

      id = R.id.main_btn_today;
      // Null means no view under rootView has this id. The result is typed by the variable, so a
      // view with this id but of another class fails with a ClassCastException at this assignment.
      AppCompatButton mainBtnToday = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnToday == null) {
        break missingId;
      }

      id = R.id.main_btn_tomorrow;
      AppCompatButton mainBtnTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnTomorrow == null) {
        break missingId;
      }

      id = R.id.main_customer_sorting_tv;
      AppCompatTextView mainCustomerSortingTv = ViewBindings.findChildViewById(rootView, id);
      if (mainCustomerSortingTv == null) {
        break missingId;
      }

      id = R.id.main_drawer_layout;
      // Kept as a plain View because the id belongs to an included layout whose own children are
      // bound by the nested binding.
      View mainDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDrawerLayout == null) {
        break missingId;
      }
      // Bound right after its null check and before the later lookups, so this nested binding is
      // built even if a later id then turns out missing.
      MainMenuLayoutBinding binding_mainDrawerLayout = MainMenuLayoutBinding.bind(mainDrawerLayout);

      id = R.id.main_end_date;
      AppCompatTextView mainEndDate = ViewBindings.findChildViewById(rootView, id);
      if (mainEndDate == null) {
        break missingId;
      }

      id = R.id.main_img;
      AppCompatImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.main_ll_connect_print;
      LinearLayoutCompat mainLlConnectPrint = ViewBindings.findChildViewById(rootView, id);
      if (mainLlConnectPrint == null) {
        break missingId;
      }

      id = R.id.main_ll_connect_steelyard;
      LinearLayoutCompat mainLlConnectSteelyard = ViewBindings.findChildViewById(rootView, id);
      if (mainLlConnectSteelyard == null) {
        break missingId;
      }

      id = R.id.main_ll_customer_sorting;
      LinearLayoutCompat mainLlCustomerSorting = ViewBindings.findChildViewById(rootView, id);
      if (mainLlCustomerSorting == null) {
        break missingId;
      }

      id = R.id.main_ll_group;
      LinearLayoutCompat mainLlGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainLlGroup == null) {
        break missingId;
      }

      id = R.id.main_ll_menu;
      ConstraintLayout mainLlMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainLlMenu == null) {
        break missingId;
      }

      id = R.id.main_ll_pre;
      LinearLayoutCompat mainLlPre = ViewBindings.findChildViewById(rootView, id);
      if (mainLlPre == null) {
        break missingId;
      }

      id = R.id.main_ll_right0;
      LinearLayoutCompat mainLlRight0 = ViewBindings.findChildViewById(rootView, id);
      if (mainLlRight0 == null) {
        break missingId;
      }

      id = R.id.main_ll_right1;
      LinearLayoutCompat mainLlRight1 = ViewBindings.findChildViewById(rootView, id);
      if (mainLlRight1 == null) {
        break missingId;
      }

      id = R.id.main_ll_right2;
      LinearLayoutCompat mainLlRight2 = ViewBindings.findChildViewById(rootView, id);
      if (mainLlRight2 == null) {
        break missingId;
      }

      id = R.id.main_ll_setting;
      LinearLayoutCompat mainLlSetting = ViewBindings.findChildViewById(rootView, id);
      if (mainLlSetting == null) {
        break missingId;
      }

      id = R.id.main_ll_shortage_sorting;
      LinearLayoutCompat mainLlShortageSorting = ViewBindings.findChildViewById(rootView, id);
      if (mainLlShortageSorting == null) {
        break missingId;
      }

      id = R.id.main_ll_split;
      LinearLayoutCompat mainLlSplit = ViewBindings.findChildViewById(rootView, id);
      if (mainLlSplit == null) {
        break missingId;
      }

      id = R.id.main_ll_standard_sorting;
      LinearLayoutCompat mainLlStandardSorting = ViewBindings.findChildViewById(rootView, id);
      if (mainLlStandardSorting == null) {
        break missingId;
      }

      id = R.id.main_ll_weight_sorting;
      LinearLayoutCompat mainLlWeightSorting = ViewBindings.findChildViewById(rootView, id);
      if (mainLlWeightSorting == null) {
        break missingId;
      }

      id = R.id.main_shortage_sorting_tv;
      AppCompatTextView mainShortageSortingTv = ViewBindings.findChildViewById(rootView, id);
      if (mainShortageSortingTv == null) {
        break missingId;
      }

      id = R.id.main_sorting_history;
      AppCompatTextView mainSortingHistory = ViewBindings.findChildViewById(rootView, id);
      if (mainSortingHistory == null) {
        break missingId;
      }

      id = R.id.main_standard_sorting_tv;
      AppCompatTextView mainStandardSortingTv = ViewBindings.findChildViewById(rootView, id);
      if (mainStandardSortingTv == null) {
        break missingId;
      }

      id = R.id.main_start_date;
      AppCompatTextView mainStartDate = ViewBindings.findChildViewById(rootView, id);
      if (mainStartDate == null) {
        break missingId;
      }

      id = R.id.main_top;
      ConstraintLayout mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }

      id = R.id.main_tv_name;
      AppCompatTextView mainTvName = ViewBindings.findChildViewById(rootView, id);
      if (mainTvName == null) {
        break missingId;
      }

      id = R.id.main_tv_warehouse;
      AppCompatTextView mainTvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (mainTvWarehouse == null) {
        break missingId;
      }

      id = R.id.main_user_ll;
      LinearLayoutCompat mainUserLl = ViewBindings.findChildViewById(rootView, id);
      if (mainUserLl == null) {
        break missingId;
      }

      id = R.id.main_weight_sorting_tv;
      AppCompatTextView mainWeightSortingTv = ViewBindings.findChildViewById(rootView, id);
      if (mainWeightSortingTv == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view; rootView_ is passed twice, filling both
      // rootView and main.
      return new ActivityMainBinding(rootView_, rootView_, mainBtnToday, mainBtnTomorrow,
          mainCustomerSortingTv, binding_mainDrawerLayout, mainEndDate, mainImg,
          mainLlConnectPrint, mainLlConnectSteelyard, mainLlCustomerSorting, mainLlGroup,
          mainLlMenu, mainLlPre, mainLlRight0, mainLlRight1, mainLlRight2, mainLlSetting,
          mainLlShortageSorting, mainLlSplit, mainLlStandardSorting, mainLlWeightSorting,
          mainShortageSortingTv, mainSortingHistory, mainStandardSortingTv, mainStartDate,
          mainTop, mainTvName, mainTvWarehouse, mainUserLl, mainWeightSortingTv);
    }
    // getResourceName turns the int id into its full name, e.g. com.lanvimex.sorting:id/main_top,
    // so the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind are not forced to catch it and a
    // layout mismatch surfaces at the first binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
