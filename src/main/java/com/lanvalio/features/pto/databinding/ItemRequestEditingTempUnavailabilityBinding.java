/*
 * Gives typed access to the twenty child views of the item_request_editing_temp_unavailability
 * layout, whose root is a LinearLayout. The views come in groups that share a prefix (duration,
 * end date, end time, start date, start time, unavailability type), each with a container and a
 * value view, and most also with an asterisk view. inflate produces the layout and passes its root
 * to bind. bind resolves every child in a fixed order before building the binding and stops with a
 * NullPointerException at the first id it cannot find.
 */
package com.lanvalio.features.pto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selsano.core.ui.components.timeview.VIVTimeView;
import com.lanvalio.features.pto.R;

public final class ItemRequestEditingTempUnavailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView durationContainer;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView endDateAsterisk;

  @NonNull
  public final LinearLayout endDateContainer;

  @NonNull
  public final TextView endDateValue;

  @NonNull
  public final TextView endTimeAsterisk;

  @NonNull
  public final LinearLayout endTimeContainer;

  /**
   * Only the end-time group has an error view; the start-time group has a hint but no error.
   */
  @NonNull
  public final TextView endTimeError;

  @NonNull
  public final TextView endTimeHint;

  /**
   * endTimeValue and startTimeValue are VIVTimeView rather than TextView, so the layout must hold
   * that class at these ids.
   */
  @NonNull
  public final VIVTimeView endTimeValue;

  @NonNull
  public final TextView startDateAsterisk;

  @NonNull
  public final LinearLayout startDateContainer;

  @NonNull
  public final TextView startDateValue;

  @NonNull
  public final TextView startTimeAsterisk;

  @NonNull
  public final LinearLayout startTimeContainer;

  @NonNull
  public final TextView startTimeHint;

  @NonNull
  public final VIVTimeView startTimeValue;

  @NonNull
  public final TextView unavailabilityTypeAsterisk;

  @NonNull
  public final LinearLayout unavailabilityTypeContainer;

  @NonNull
  public final TextView unavailabilityTypeValue;

  /**
   * Private, so every instance comes from bind, and each argument has been found non-null before
   * it is stored.
   */
  private ItemRequestEditingTempUnavailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView durationContainer, @NonNull TextView durationValue,
      @NonNull TextView endDateAsterisk, @NonNull LinearLayout endDateContainer,
      @NonNull TextView endDateValue, @NonNull TextView endTimeAsterisk,
      @NonNull LinearLayout endTimeContainer, @NonNull TextView endTimeError,
      @NonNull TextView endTimeHint, @NonNull VIVTimeView endTimeValue,
      @NonNull TextView startDateAsterisk, @NonNull LinearLayout startDateContainer,
      @NonNull TextView startDateValue, @NonNull TextView startTimeAsterisk,
      @NonNull LinearLayout startTimeContainer, @NonNull TextView startTimeHint,
      @NonNull VIVTimeView startTimeValue, @NonNull TextView unavailabilityTypeAsterisk,
      @NonNull LinearLayout unavailabilityTypeContainer,
      @NonNull TextView unavailabilityTypeValue) {
    this.rootView = rootView;
    this.durationContainer = durationContainer;
    this.durationValue = durationValue;
    this.endDateAsterisk = endDateAsterisk;
    this.endDateContainer = endDateContainer;
    this.endDateValue = endDateValue;
    this.endTimeAsterisk = endTimeAsterisk;
    this.endTimeContainer = endTimeContainer;
    this.endTimeError = endTimeError;
    this.endTimeHint = endTimeHint;
    this.endTimeValue = endTimeValue;
    this.startDateAsterisk = startDateAsterisk;
    this.startDateContainer = startDateContainer;
    this.startDateValue = startDateValue;
    this.startTimeAsterisk = startTimeAsterisk;
    this.startTimeContainer = startTimeContainer;
    this.startTimeHint = startTimeHint;
    this.startTimeValue = startTimeValue;
    this.unavailabilityTypeAsterisk = unavailabilityTypeAsterisk;
    this.unavailabilityTypeContainer = unavailabilityTypeContainer;
    this.unavailabilityTypeValue = unavailabilityTypeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestEditingTempUnavailabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes without LayoutParams; use the
    // three-argument form when the view will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestEditingTempUnavailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root instead of parent; parent is
    // used only to build LayoutParams.
    View root = inflater.inflate(R.layout.item_request_editing_temp_unavailability, parent, false);
    // A true attachToParent with a null parent throws at addView, because parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestEditingTempUnavailabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each break jumps past the return to the throw, with id naming the view that was not found.
    missingId: {
      id = R.id.duration_container;
      // findChildViewById returns the type of the local it is assigned to, so a view of the wrong
      // class at this id fails with a ClassCastException here rather than reaching the null check.
      MaterialCardView durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.duration_value;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.end_date_asterisk;
      TextView endDateAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (endDateAsterisk == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      LinearLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.end_date_value;
      TextView endDateValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateValue == null) {
        break missingId;
      }

      id = R.id.end_time_asterisk;
      TextView endTimeAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (endTimeAsterisk == null) {
        break missingId;
      }

      id = R.id.end_time_container;
      LinearLayout endTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (endTimeContainer == null) {
        break missingId;
      }

      id = R.id.end_time_error;
      TextView endTimeError = ViewBindings.findChildViewById(rootView, id);
      if (endTimeError == null) {
        break missingId;
      }

      id = R.id.end_time_hint;
      TextView endTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (endTimeHint == null) {
        break missingId;
      }

      id = R.id.end_time_value;
      // Same lookup as the others, but the local is typed VIVTimeView, so a plain TextView at
      // end_time_value would fail the assignment.
      VIVTimeView endTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (endTimeValue == null) {
        break missingId;
      }

      id = R.id.start_date_asterisk;
      TextView startDateAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (startDateAsterisk == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      LinearLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_value;
      TextView startDateValue = ViewBindings.findChildViewById(rootView, id);
      if (startDateValue == null) {
        break missingId;
      }

      id = R.id.start_time_asterisk;
      TextView startTimeAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (startTimeAsterisk == null) {
        break missingId;
      }

      id = R.id.start_time_container;
      LinearLayout startTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (startTimeContainer == null) {
        break missingId;
      }

      id = R.id.start_time_hint;
      TextView startTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (startTimeHint == null) {
        break missingId;
      }

      id = R.id.start_time_value;
      VIVTimeView startTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (startTimeValue == null) {
        break missingId;
      }

      id = R.id.unavailability_type_asterisk;
      TextView unavailabilityTypeAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (unavailabilityTypeAsterisk == null) {
        break missingId;
      }

      id = R.id.unavailability_type_container;
      LinearLayout unavailabilityTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (unavailabilityTypeContainer == null) {
        break missingId;
      }

      id = R.id.unavailability_type_value;
      TextView unavailabilityTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (unavailabilityTypeValue == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast then requires the root itself to
      // be a LinearLayout.
      return new ItemRequestEditingTempUnavailabilityBinding((LinearLayout) rootView,
          durationContainer, durationValue, endDateAsterisk, endDateContainer, endDateValue,
          endTimeAsterisk, endTimeContainer, endTimeError, endTimeHint, endTimeValue,
          startDateAsterisk, startDateContainer, startDateValue, startTimeAsterisk,
          startTimeContainer, startTimeHint, startTimeValue, unavailabilityTypeAsterisk,
          unavailabilityTypeContainer, unavailabilityTypeValue);
    }
    // For example, a layout without start_hint... rather, without start_time_hint stops after
    // start_time_container, and the message ends in "<package>:id/start_time_hint"; the three
    // lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
