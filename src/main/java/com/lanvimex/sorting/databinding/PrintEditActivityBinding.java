/*
 * Keeps typed references to the views of the print_edit_activity layout. These are four
 * LinearLayoutCompat containers, four text views, three RadioGroups with ten radio buttons, a
 * FixedHeightRecycleView, a NestedScrollView and a nested TitleLayoutBinding. inflate creates the
 * layout and passes the root to bind. bind resolves 24 ids in a fixed order, stops at the first
 * one it cannot find, and throws with that id's resource name. The title_layout view is not stored
 * directly; it is handed to TitleLayoutBinding.bind, and the binding that call returns is kept.
 * All fields are final and set once in the private constructor.
 */
package com.lanvimex.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvimex.sorting.R;
import com.lanvimex.sorting.widget.FixedHeightRecycleView;

public final class PrintEditActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat printAddLabel;

  @NonNull
  public final LinearLayoutCompat printContent;

  @NonNull
  public final LinearLayoutCompat printLabelLayout;

  @NonNull
  public final LinearLayoutCompat printTest;

  @NonNull
  public final AppCompatTextView printTvHeight;

  @NonNull
  public final AppCompatTextView printTvLeft;

  @NonNull
  public final AppCompatTextView printTvTop;

  @NonNull
  public final AppCompatTextView printTvWidth;

  @NonNull
  public final AppCompatRadioButton radioBold0;

  @NonNull
  public final AppCompatRadioButton radioBold1;

  /**
   * The groups and the buttons are separate lookups by id. Nothing here ties a button to a group,
   * so their nesting comes from the layout alone.
   */
  @NonNull
  public final RadioGroup radioGroupBold;

  @NonNull
  public final RadioGroup radioGroupSize;

  @NonNull
  public final RadioGroup radioGroupSpacing;

  @NonNull
  public final AppCompatRadioButton radioSize1;

  @NonNull
  public final AppCompatRadioButton radioSize2;

  @NonNull
  public final AppCompatRadioButton radioSize3;

  @NonNull
  public final AppCompatRadioButton radioSize4;

  @NonNull
  public final AppCompatRadioButton radioSize5;

  @NonNull
  public final AppCompatRadioButton radioSpacing0;

  @NonNull
  public final AppCompatRadioButton radioSpacing1;

  @NonNull
  public final AppCompatRadioButton radioSpacing2;

  /**
   * Declared as FixedHeightRecycleView. The view with id recyclerView must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FixedHeightRecycleView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds a nested binding rather than a view. bind builds it from the view found with id
   * title_layout.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * Only bind calls this, after all 24 lookups and the nested bind have succeeded.
   */
  private PrintEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat printAddLabel, @NonNull LinearLayoutCompat printContent,
      @NonNull LinearLayoutCompat printLabelLayout, @NonNull LinearLayoutCompat printTest,
      @NonNull AppCompatTextView printTvHeight, @NonNull AppCompatTextView printTvLeft,
      @NonNull AppCompatTextView printTvTop, @NonNull AppCompatTextView printTvWidth,
      @NonNull AppCompatRadioButton radioBold0, @NonNull AppCompatRadioButton radioBold1,
      @NonNull RadioGroup radioGroupBold, @NonNull RadioGroup radioGroupSize,
      @NonNull RadioGroup radioGroupSpacing, @NonNull AppCompatRadioButton radioSize1,
      @NonNull AppCompatRadioButton radioSize2, @NonNull AppCompatRadioButton radioSize3,
      @NonNull AppCompatRadioButton radioSize4, @NonNull AppCompatRadioButton radioSize5,
      @NonNull AppCompatRadioButton radioSpacing0, @NonNull AppCompatRadioButton radioSpacing1,
      @NonNull AppCompatRadioButton radioSpacing2, @NonNull FixedHeightRecycleView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.printAddLabel = printAddLabel;
    this.printContent = printContent;
    this.printLabelLayout = printLabelLayout;
    this.printTest = printTest;
    this.printTvHeight = printTvHeight;
    this.printTvLeft = printTvLeft;
    this.printTvTop = printTvTop;
    this.printTvWidth = printTvWidth;
    this.radioBold0 = radioBold0;
    this.radioBold1 = radioBold1;
    this.radioGroupBold = radioGroupBold;
    this.radioGroupSize = radioGroupSize;
    this.radioGroupSpacing = radioGroupSpacing;
    this.radioSize1 = radioSize1;
    this.radioSize2 = radioSize2;
    this.radioSize3 = radioSize3;
    this.radioSize4 = radioSize4;
    this.radioSize5 = radioSize5;
    this.radioSpacing0 = radioSpacing0;
    this.radioSpacing1 = radioSpacing1;
    this.radioSpacing2 = radioSpacing2;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build the root's layout parameters here. addView then
    // attaches it, so attachToParent set to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.print_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintEditActivityBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id first, and a break skips every later lookup. For example, if all four
    // containers and four text views are found but radio_bold_0 is missing, id stays
    // R.id.radio_bold_0 and nothing past it is resolved.
    missingId: {
      id = R.id.print_add_label;
      LinearLayoutCompat printAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (printAddLabel == null) {
        break missingId;
      }

      id = R.id.print_content;
      LinearLayoutCompat printContent = ViewBindings.findChildViewById(rootView, id);
      if (printContent == null) {
        break missingId;
      }

      id = R.id.print_label_layout;
      LinearLayoutCompat printLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (printLabelLayout == null) {
        break missingId;
      }

      id = R.id.print_test;
      LinearLayoutCompat printTest = ViewBindings.findChildViewById(rootView, id);
      if (printTest == null) {
        break missingId;
      }

      id = R.id.print_tv_height;
      AppCompatTextView printTvHeight = ViewBindings.findChildViewById(rootView, id);
      if (printTvHeight == null) {
        break missingId;
      }

      id = R.id.print_tv_left;
      AppCompatTextView printTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (printTvLeft == null) {
        break missingId;
      }

      id = R.id.print_tv_top;
      AppCompatTextView printTvTop = ViewBindings.findChildViewById(rootView, id);
      if (printTvTop == null) {
        break missingId;
      }

      id = R.id.print_tv_width;
      AppCompatTextView printTvWidth = ViewBindings.findChildViewById(rootView, id);
      if (printTvWidth == null) {
        break missingId;
      }

      id = R.id.radio_bold_0;
      AppCompatRadioButton radioBold0 = ViewBindings.findChildViewById(rootView, id);
      if (radioBold0 == null) {
        break missingId;
      }

      id = R.id.radio_bold_1;
      AppCompatRadioButton radioBold1 = ViewBindings.findChildViewById(rootView, id);
      if (radioBold1 == null) {
        break missingId;
      }

      id = R.id.radio_group_bold;
      RadioGroup radioGroupBold = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBold == null) {
        break missingId;
      }

      id = R.id.radio_group_size;
      RadioGroup radioGroupSize = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSize == null) {
        break missingId;
      }

      id = R.id.radio_group_spacing;
      RadioGroup radioGroupSpacing = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSpacing == null) {
        break missingId;
      }

      id = R.id.radio_size_1;
      AppCompatRadioButton radioSize1 = ViewBindings.findChildViewById(rootView, id);
      if (radioSize1 == null) {
        break missingId;
      }

      id = R.id.radio_size_2;
      AppCompatRadioButton radioSize2 = ViewBindings.findChildViewById(rootView, id);
      if (radioSize2 == null) {
        break missingId;
      }

      id = R.id.radio_size_3;
      AppCompatRadioButton radioSize3 = ViewBindings.findChildViewById(rootView, id);
      if (radioSize3 == null) {
        break missingId;
      }

      id = R.id.radio_size_4;
      AppCompatRadioButton radioSize4 = ViewBindings.findChildViewById(rootView, id);
      if (radioSize4 == null) {
        break missingId;
      }

      id = R.id.radio_size_5;
      AppCompatRadioButton radioSize5 = ViewBindings.findChildViewById(rootView, id);
      if (radioSize5 == null) {
        break missingId;
      }

      id = R.id.radio_spacing_0;
      AppCompatRadioButton radioSpacing0 = ViewBindings.findChildViewById(rootView, id);
      if (radioSpacing0 == null) {
        break missingId;
      }

      id = R.id.radio_spacing_1;
      AppCompatRadioButton radioSpacing1 = ViewBindings.findChildViewById(rootView, id);
      if (radioSpacing1 == null) {
        break missingId;
      }

      id = R.id.radio_spacing_2;
      AppCompatRadioButton radioSpacing2 = ViewBindings.findChildViewById(rootView, id);
      if (radioSpacing2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FixedHeightRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Kept as a plain View because it is passed on to TitleLayoutBinding.bind rather than
      // stored.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only once title_layout has been found. Any exception thrown inside the nested bind
      // leaves this method directly and does not go through the missingId exit below.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // Reached only when every lookup succeeds. The binding passed in is the nested one, not the
      // raw title view.
      return new PrintEditActivityBinding((ConstraintLayout) rootView, printAddLabel, printContent,
          printLabelLayout, printTest, printTvHeight, printTvLeft, printTvTop, printTvWidth,
          radioBold0, radioBold1, radioGroupBold, radioGroupSize, radioGroupSpacing, radioSize1,
          radioSize2, radioSize3, radioSize4, radioSize5, radioSpacing0, radioSpacing1,
          radioSpacing2, recyclerView, scrollView, binding_titleLayout);
    }
    // The message names the missing id in package:id/entry form, for example ending in
    // id/scrollView when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
