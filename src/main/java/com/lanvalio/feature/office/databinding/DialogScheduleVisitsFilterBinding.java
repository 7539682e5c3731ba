/*
 * Holds typed references to the views of the schedule-visits filter layout: a LinearLayout root,
 * five MaterialCheckBox filters, an options container and a nested bottom-sheet header binding.
 * Callers get an instance in one of two ways. They can call inflate, which builds the view tree
 * from the layout and hands it to bind, or they can call bind directly on a tree already built
 * from that layout. bind looks up every required child by id in a fixed order and either returns a
 * fully populated binding or throws, so a caller never receives a binding with a null field.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lanvalio.feature.office.R;

public final class DialogScheduleVisitsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cancelled;

  @NonNull
  public final LinearLayout centralScheduleFilterOptionsContainer;

  @NonNull
  public final MaterialCheckBox filled;

  /**
   * Nested binding built from the view with id header, not the header view itself.
   */
  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  @NonNull
  public final MaterialCheckBox missedCheckIn;

  @NonNull
  public final MaterialCheckBox missedCheckOut;

  @NonNull
  public final MaterialCheckBox open;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogScheduleVisitsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cancelled, @NonNull LinearLayout centralScheduleFilterOptionsContainer,
      @NonNull MaterialCheckBox filled, @NonNull ViewBottomSheetHeaderBinding header,
      @NonNull MaterialCheckBox missedCheckIn, @NonNull MaterialCheckBox missedCheckOut,
      @NonNull MaterialCheckBox open) {
    this.rootView = rootView;
    this.cancelled = cancelled;
    this.centralScheduleFilterOptionsContainer = centralScheduleFilterOptionsContainer;
    this.filled = filled;
    this.header = header;
    this.missedCheckIn = missedCheckIn;
    this.missedCheckOut = missedCheckOut;
    this.open = open;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleVisitsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleVisitsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and the root is added by hand below, so inflate returns
    // the layout's own root rather than parent; parent still lets the inflater build layout params
    // for it.
    View root = inflater.inflate(R.layout.dialog_schedule_visits_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleVisitsFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was searched,
    // so the code after the block reports exactly that view. Lookups run in this order, so with
    // both cancelled and open absent the error names cancelled and the rest are never searched.
    missingId: {
      id = R.id.cancelled;
      MaterialCheckBox cancelled = ViewBindings.findChildViewById(rootView, id);
      if (cancelled == null) {
        break missingId;
      }

      id = R.id.central_schedule_filter_options_container;
      LinearLayout centralScheduleFilterOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (centralScheduleFilterOptionsContainer == null) {
        break missingId;
      }

      id = R.id.filled;
      MaterialCheckBox filled = ViewBindings.findChildViewById(rootView, id);
      if (filled == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before the remaining checkboxes
      // are looked up.
      ViewBottomSheetHeaderBinding headerBinding = ViewBottomSheetHeaderBinding.bind(header);

      id = R.id.missed_check_in;
      MaterialCheckBox missedCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (missedCheckIn == null) {
        break missingId;
      }

      id = R.id.missed_check_out;
      MaterialCheckBox missedCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (missedCheckOut == null) {
        break missingId;
      }

      id = R.id.open;
      MaterialCheckBox open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogScheduleVisitsFilterBinding((LinearLayout) rootView, cancelled,
          centralScheduleFilterOptionsContainer, filled, headerBinding, missedCheckIn,
          missedCheckOut, open);
    }
    // getResourceName turns the numeric id into its full resource name, such as a package followed
    // by :id/filled, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
