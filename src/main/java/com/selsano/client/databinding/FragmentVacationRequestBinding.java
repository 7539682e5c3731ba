/*
 * Holds typed references to the views of the vacation request screen, whose root is a ScrollView.
 * Callers get an instance from inflate, which builds the layout and passes its root to bind, or
 * they call bind directly on a root that is already inflated. bind resolves every required child
 * by id before the private constructor runs, so an instance never holds a null view field. A
 * missing child aborts with an exception that names its resource.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class FragmentVacationRequestBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to ScrollView
   * so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button submitVacationRequestButton;

  @NonNull
  public final TextView vacationEndDateField;

  @NonNull
  public final TextView vacationEndTimeField;

  @NonNull
  public final EditText vacationReasonField;

  @NonNull
  public final ProgressBar vacationRequestProgressBar;

  @NonNull
  public final TextView vacationStartDateField;

  @NonNull
  public final TextView vacationStartTimeField;

  /**
   * Arguments must follow the field order exactly, because several share the TextView type;
   * swapping two still compiles but binds the wrong view.
   */
  private FragmentVacationRequestBinding(@NonNull ScrollView rootView,
      @NonNull Button submitVacationRequestButton, @NonNull TextView vacationEndDateField,
      @NonNull TextView vacationEndTimeField, @NonNull EditText vacationReasonField,
      @NonNull ProgressBar vacationRequestProgressBar, @NonNull TextView vacationStartDateField,
      @NonNull TextView vacationStartTimeField) {
    this.rootView = rootView;
    this.submitVacationRequestButton = submitVacationRequestButton;
    this.vacationEndDateField = vacationEndDateField;
    this.vacationEndTimeField = vacationEndTimeField;
    this.vacationReasonField = vacationReasonField;
    this.vacationRequestProgressBar = vacationRequestProgressBar;
    this.vacationStartDateField = vacationStartDateField;
    this.vacationStartTimeField = vacationStartTimeField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters resolve against it. Attaching is
    // left to the addView step below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_vacation_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationRequestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. If both the reason field and the start
      // date field are absent, the search stops at vacation_reason_field and the exception reports
      // that one.
      id = R.id.submit_vacation_request_button;
      Button submitVacationRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (submitVacationRequestButton == null) {
        break missingId;
      }

      id = R.id.vacation_end_date_field;
      TextView vacationEndDateField = ViewBindings.findChildViewById(rootView, id);
      if (vacationEndDateField == null) {
        break missingId;
      }

      id = R.id.vacation_end_time_field;
      TextView vacationEndTimeField = ViewBindings.findChildViewById(rootView, id);
      if (vacationEndTimeField == null) {
        break missingId;
      }

      id = R.id.vacation_reason_field;
      EditText vacationReasonField = ViewBindings.findChildViewById(rootView, id);
      if (vacationReasonField == null) {
        break missingId;
      }

      id = R.id.vacation_request_progress_bar;
      ProgressBar vacationRequestProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vacationRequestProgressBar == null) {
        break missingId;
      }

      id = R.id.vacation_start_date_field;
      TextView vacationStartDateField = ViewBindings.findChildViewById(rootView, id);
      if (vacationStartDateField == null) {
        break missingId;
      }

      id = R.id.vacation_start_time_field;
      TextView vacationStartTimeField = ViewBindings.findChildViewById(rootView, id);
      if (vacationStartTimeField == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type fails here
      // with ClassCastException rather than the missing-view exception.
      return new FragmentVacationRequestBinding((ScrollView) rootView, submitVacationRequestButton,
          vacationEndDateField, vacationEndTimeField, vacationReasonField,
          vacationRequestProgressBar, vacationStartDateField, vacationStartTimeField);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
