/*
 * Binds the schedule layout, rooted in a LinearLayout, to a date label, a DatePickerView, an
 * inline alert and the visits list. bind looks these up in that order and stops with a
 * NullPointerException naming the first absent id. The inline alert is the one member stored as a
 * nested ViewAlertInlineBinding rather than as a plain view.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;
import com.lanvalio.features.shared.ui.custom.calendar.DatePickerView;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final DatePickerView datePicker;

  /**
   * Holds the result of ViewAlertInlineBinding.bind on the view found under inline_alert, not that
   * view itself.
   */
  @NonNull
  public final ViewAlertInlineBinding inlineAlert;

  @NonNull
  public final RecyclerView visits;

  private FragmentScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull DatePickerView datePicker, @NonNull ViewAlertInlineBinding inlineAlert,
      @NonNull RecyclerView visits) {
    this.rootView = rootView;
    this.date = date;
    this.datePicker = datePicker;
    this.inlineAlert = inlineAlert;
    this.visits = visits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.inline_alert;
      // Looked up as a plain View because it is handed to ViewAlertInlineBinding.bind next. Any
      // exception from that call is not caught here; it leaves this method directly, before visits
      // is looked up.
      View inlineAlert = ViewBindings.findChildViewById(rootView, id);
      if (inlineAlert == null) {
        break missingId;
      }
      ViewAlertInlineBinding binding_inlineAlert = ViewAlertInlineBinding.bind(inlineAlert);

      id = R.id.visits;
      RecyclerView visits = ViewBindings.findChildViewById(rootView, id);
      if (visits == null) {
        break missingId;
      }

      return new FragmentScheduleBinding((LinearLayout) rootView, date, datePicker,
          binding_inlineAlert, visits);
    }
    // Reached only through a break, so id names the view that failed. For example, a missing
    // visits list gives a message ending in id/visits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
