/*
 * Binds the edit-recurring-visits layout: a data container, a date field, a header include, and a
 * radio group with two buttons. Callers get an instance from either inflate overload, which
 * inflates the layout and calls bind, or by calling bind on an existing root. bind checks six ids
 * in a fixed order, wraps the header in its own binding, and throws naming the first id it cannot
 * find. The resulting object only holds final references.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.feature.office.R;

public final class DialogEditRecurringVisitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final TextInputLayout dateField;

  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  /**
   * The group and its two buttons are separate fields, so the checked state can be read or set
   * through the group or on each button directly.
   */
  @NonNull
  public final RadioGroup options;

  @NonNull
  public final MaterialRadioButton recurringVisits;

  @NonNull
  public final MaterialRadioButton singleVisit;

  private DialogEditRecurringVisitsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataContainer, @NonNull TextInputLayout dateField,
      @NonNull ViewBottomSheetHeaderBinding header, @NonNull RadioGroup options,
      @NonNull MaterialRadioButton recurringVisits, @NonNull MaterialRadioButton singleVisit) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.dateField = dateField;
    this.header = header;
    this.options = options;
    this.recurringVisits = recurringVisits;
    this.singleVisit = singleVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditRecurringVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditRecurringVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. The root
    // is added to it below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_recurring_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditRecurringVisitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Since id is reassigned before each search, it names the view whose lookup failed when the
    // block is left. Example: if single_visit is the only missing view, five lookups succeed and
    // the exception names single_visit.
    missingId: {
      id = R.id.data_container;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.date_field;
      TextInputLayout dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the included header may itself throw if its inner views are absent, before options
      // is checked.
      ViewBottomSheetHeaderBinding binding_header = ViewBottomSheetHeaderBinding.bind(header);

      id = R.id.options;
      RadioGroup options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.recurring_visits;
      MaterialRadioButton recurringVisits = ViewBindings.findChildViewById(rootView, id);
      if (recurringVisits == null) {
        break missingId;
      }

      id = R.id.single_visit;
      MaterialRadioButton singleVisit = ViewBindings.findChildViewById(rootView, id);
      if (singleVisit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs a LinearLayout root.
      return new DialogEditRecurringVisitsBinding((LinearLayout) rootView, dataContainer, dateField,
          binding_header, options, recurringVisits, singleVisit);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
