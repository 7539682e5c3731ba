/*
 * Binds the overtime list item, whose layout pairs two dividers with three sub-layouts for this
 * week, next week and the week range, each wrapped in a ViewOvmComparisonStateBinding. inflate
 * builds the layout and hands its root to bind. bind resolves the dividers, binds each sub-layout
 * as soon as it is found, then calls the private constructor. It has the same shape as the
 * availability item but without the notes text and its divider. Any missing child makes bind
 * throw, so it never returns a partial binding.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.lanvalio.feature.office.R;

public final class ListItemCaregiverSuggestionDetailsOvertimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  /**
   * The three week fields share one binding type, so one routine can fill any of them.
   */
  @NonNull
  public final ViewOvmComparisonStateBinding nextWeek;

  @NonNull
  public final ViewOvmComparisonStateBinding thisWeek;

  @NonNull
  public final ViewOvmComparisonStateBinding weekRange;

  private ListItemCaregiverSuggestionDetailsOvertimeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull ViewOvmComparisonStateBinding nextWeek,
      @NonNull ViewOvmComparisonStateBinding thisWeek,
      @NonNull ViewOvmComparisonStateBinding weekRange) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.nextWeek = nextWeek;
    this.thisWeek = thisWeek;
    this.weekRange = weekRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsOvertimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsOvertimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_caregiver_suggestion_details_overtime, parent, false);
    // addView is the only attach step, which is why the inflater is given false. parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsOvertimeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Because id is set before each lookup, a break leaves it on the failed one. For example, with
    // both dividers present but next_week absent, the exception names next_week and no later IDs
    // are checked.
    missingId: {
      id = R.id.divider_1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.next_week;
      View nextWeek = ViewBindings.findChildViewById(rootView, id);
      if (nextWeek == null) {
        break missingId;
      }
      // The sub-binding is created before this_week is looked up, so a failure in binding
      // next_week surfaces first.
      ViewOvmComparisonStateBinding binding_nextWeek = ViewOvmComparisonStateBinding.bind(nextWeek);

      id = R.id.this_week;
      View thisWeek = ViewBindings.findChildViewById(rootView, id);
      if (thisWeek == null) {
        break missingId;
      }
      ViewOvmComparisonStateBinding binding_thisWeek = ViewOvmComparisonStateBinding.bind(thisWeek);

      id = R.id.week_range;
      View weekRange = ViewBindings.findChildViewById(rootView, id);
      if (weekRange == null) {
        break missingId;
      }
      ViewOvmComparisonStateBinding binding_weekRange = ViewOvmComparisonStateBinding.bind(weekRange);

      // The cast requires the root to be a LinearLayout.
      return new ListItemCaregiverSuggestionDetailsOvertimeBinding((LinearLayout) rootView, divider1,
          divider2, binding_nextWeek, binding_thisWeek, binding_weekRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
