/*
 * Gives typed access to the five child views of a list-item layout whose root is a LinearLayout.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds each child by id
 * in a fixed order and builds the instance only when all five are present; otherwise it throws
 * NullPointerException naming the first id that was not found.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.lanvalio.feature.office.R;

public final class ListItemCentralScheduleVisitHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomStroke;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Chip timeOfDay;

  private ListItemCentralScheduleVisitHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomStroke, @NonNull TextView count, @NonNull TextView date,
      @NonNull ImageView icon, @NonNull Chip timeOfDay) {
    this.rootView = rootView;
    this.bottomStroke = bottomStroke;
    this.count = count;
    this.date = date;
    this.icon = icon;
    this.timeOfDay = timeOfDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCentralScheduleVisitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCentralScheduleVisitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout parameters from parent
    // without attaching it. The caller's flag decides on the next line whether addView runs, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_central_schedule_visit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCentralScheduleVisitHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks here with id still holding that view's id. For example, if date
    // and icon were both absent, the message names date, since it is checked earlier.
    missingId: {
      id = R.id.bottom_stroke;
      View bottomStroke = ViewBindings.findChildViewById(rootView, id);
      if (bottomStroke == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.time_of_day;
      Chip timeOfDay = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemCentralScheduleVisitHeaderBinding((LinearLayout) rootView, bottomStroke,
          count, date, icon, timeOfDay);
    }
    // getResourceName gives the readable entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
