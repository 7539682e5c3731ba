/*
 * Gives typed access to the availability list item. It holds a notes text with its divider, two
 * more dividers, and three sub-layouts for this week, next week and the week range, each exposed
 * as its own ViewOvmComparisonStateBinding. inflate creates the layout and passes the root to
 * bind. bind finds the children in field order, binds each sub-layout as it reaches it, and builds
 * the instance through the private constructor. A missing child makes bind throw, so a returned
 * binding never has null fields.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.lanvalio.feature.office.R;

public final class ListItemCaregiverSuggestionDetailsAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availabilityNotes;

  @NonNull
  public final MaterialDivider availabilityNotesDivider;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  /**
   * nextWeek, thisWeek and weekRange share one binding type, so the same fill-in code can target
   * any of them by passing a different field.
   */
  @NonNull
  public final ViewOvmComparisonStateBinding nextWeek;

  @NonNull
  public final ViewOvmComparisonStateBinding thisWeek;

  @NonNull
  public final ViewOvmComparisonStateBinding weekRange;

  private ListItemCaregiverSuggestionDetailsAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availabilityNotes, @NonNull MaterialDivider availabilityNotesDivider,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull ViewOvmComparisonStateBinding nextWeek,
      @NonNull ViewOvmComparisonStateBinding thisWeek,
      @NonNull ViewOvmComparisonStateBinding weekRange) {
    this.rootView = rootView;
    this.availabilityNotes = availabilityNotes;
    this.availabilityNotesDivider = availabilityNotesDivider;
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
  public static ListItemCaregiverSuggestionDetailsAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_caregiver_suggestion_details_availability, parent, false);
    // Attaching happens here rather than in the inflater, so attachToParent set to true needs a
    // non-null parent. The one-argument inflate passes false, and its parent stays null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsAvailabilityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is overwritten just before each lookup, so the break leaves it naming the child that
    // failed. Children after that one are not looked up at all.
    missingId: {
      id = R.id.availability_notes;
      TextView availabilityNotes = ViewBindings.findChildViewById(rootView, id);
      if (availabilityNotes == null) {
        break missingId;
      }

      id = R.id.availability_notes_divider;
      MaterialDivider availabilityNotesDivider = ViewBindings.findChildViewById(rootView, id);
      if (availabilityNotesDivider == null) {
        break missingId;
      }

      // divider_1, divider_2, next_week, this_week and week_range are also used by the overtime
      // item. Lookups run under this rootView only, so views with the same IDs in the other layout
      // are never picked up.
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
      // Each sub-layout is bound right after its view is found, so an error in that nested binding
      // surfaces before the later IDs are checked.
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

      // Every lookup has succeeded at this point. The cast assumes the layout root is a
      // LinearLayout.
      return new ListItemCaregiverSuggestionDetailsAvailabilityBinding((LinearLayout) rootView,
          availabilityNotes, availabilityNotesDivider, divider1, divider2, binding_nextWeek,
          binding_thisWeek, binding_weekRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
