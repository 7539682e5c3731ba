/*
 * View binding for the view_viv_time layout, exposing its LinearLayout root, the time text view
 * and the time_of_day Chip. Both inflate overloads end in bind, which checks the child ids in
 * order, time and then time_of_day. On the first id that is missing, bind throws a
 * NullPointerException naming that id's resource.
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

public final class ViewVivTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final Chip timeOfDay;

  private ViewVivTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView time,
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
  public static ViewVivTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied, because there is
    // no parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVivTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_viv_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVivTimeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found
    int id;
    missingId: {
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_of_day;
      Chip timeOfDay = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDay == null) {
        break missingId;
      }

      return new ViewVivTimeBinding((LinearLayout) rootView, time, timeOfDay);
    }
    // This line is reached only through a break, so id still holds the lookup that failed;
    // getResourceName turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
