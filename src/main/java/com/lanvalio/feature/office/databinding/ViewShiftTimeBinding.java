/*
 * Binds a LinearLayout holding a time TextView and a timeOfDay Chip. bind finds both by id under
 * the root and throws a NullPointerException naming the first one missing. Both inflate overloads
 * inflate the layout and then call bind.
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

import com.google.android.material.chip.Chip;
import com.lanvalio.feature.office.R;

public final class ViewShiftTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final Chip timeOfDay;

  private ViewShiftTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView time,
      @NonNull Chip timeOfDay) {
    this.rootView = rootView;
    this.time = time;
    this.timeOfDay = timeOfDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShiftTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShiftTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_shift_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShiftTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // time is searched first, so if both views are missing the message names time and time_of_day
    // is never looked up.
    missingId: {
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_of_day;
      // A non-Chip view under time_of_day throws ClassCastException at this assignment rather than
      // being reported as missing.
      Chip timeOfDay = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDay == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast needs a LinearLayout top element.
      return new ViewShiftTimeBinding((LinearLayout) rootView, time, timeOfDay);
    }
    // id still holds the failed lookup; getResourceName turns it into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
