/*
 * Binds the schedule-visit layout, a LinearLayout root with icon-text rows, two chips, a times
 * container and an included section bound as its own ItemShiftTimeBinding. bind resolves nine ids
 * in order under the root, builds the nested binding from the times view, then creates the binding
 * with all of them. The first id that cannot be found is named in a NullPointerException. Failures
 * inside the nested bind end the process from there, before later ids are checked.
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

import com.google.android.material.chip.Chip;
import com.selsano.core.ui.components.IconTextView;
import com.lanvalio.feature.office.R;

public final class ViewScheduleVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView assignedPerson;

  @NonNull
  public final IconTextView endDate;

  @NonNull
  public final IconTextView repeat;

  @NonNull
  public final Chip shiftDuration;

  @NonNull
  public final IconTextView startDate;

  /**
   * Holds a nested binding object rather than a View, made by ItemShiftTimeBinding.bind from the
   * view found under the times id.
   */
  @NonNull
  public final ItemShiftTimeBinding times;

  @NonNull
  public final LinearLayout timesContainer;

  @NonNull
  public final Chip timezoneIndicator;

  @NonNull
  public final IconTextView visitType;

  /**
   * Private, so only bind creates instances, after every lookup and the nested bind have
   * succeeded.
   */
  private ViewScheduleVisitBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView assignedPerson, @NonNull IconTextView endDate,
      @NonNull IconTextView repeat, @NonNull Chip shiftDuration, @NonNull IconTextView startDate,
      @NonNull ItemShiftTimeBinding times, @NonNull LinearLayout timesContainer,
      @NonNull Chip timezoneIndicator, @NonNull IconTextView visitType) {
    this.rootView = rootView;
    this.assignedPerson = assignedPerson;
    this.endDate = endDate;
    this.repeat = repeat;
    this.shiftDuration = shiftDuration;
    this.startDate = startDate;
    this.times = times;
    this.timesContainer = timesContainer;
    this.timezoneIndicator = timezoneIndicator;
    this.visitType = visitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; the explicit addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_schedule_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleVisitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are checked in field order and the first miss ends the block; with times_container and
    // visit_type both missing, the message names times_container.
    missingId: {
      id = R.id.assigned_person;
      IconTextView assignedPerson = ViewBindings.findChildViewById(rootView, id);
      if (assignedPerson == null) {
        break missingId;
      }

      id = R.id.endDate;
      IconTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.repeat;
      IconTextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.shift_duration;
      // A view of another type under shift_duration fails the generic assignment with
      // ClassCastException instead of breaking out.
      Chip shiftDuration = ViewBindings.findChildViewById(rootView, id);
      if (shiftDuration == null) {
        break missingId;
      }

      id = R.id.start_date;
      IconTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.times;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind.
      View times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates at once, so times_container,
      // timezone_indicator and visit_type are not checked in that case.
      ItemShiftTimeBinding binding_times = ItemShiftTimeBinding.bind(times);

      id = R.id.times_container;
      LinearLayout timesContainer = ViewBindings.findChildViewById(rootView, id);
      if (timesContainer == null) {
        break missingId;
      }

      id = R.id.timezone_indicator;
      Chip timezoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timezoneIndicator == null) {
        break missingId;
      }

      id = R.id.visit_type;
      IconTextView visitType = ViewBindings.findChildViewById(rootView, id);
      if (visitType == null) {
        break missingId;
      }

      // The root cast assumes the top element is a LinearLayout; the nested binding is stored, not
      // the raw times view.
      return new ViewScheduleVisitBinding((LinearLayout) rootView, assignedPerson, endDate, repeat,
          shiftDuration, startDate, binding_times, timesContainer, timezoneIndicator, visitType);
    }
    // Reached only by a break, with id set to the failed lookup; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
