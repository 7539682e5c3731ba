/*
 * Binds a layout that is inflated straight into a parent the caller supplies. The time text and
 * time-of-day chip are found by ID inside that parent, and the parent itself becomes the binding's
 * root.
 */
package com.selsano.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.selsano.core.ui.R;

public final class ViewVivTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final Chip timeOfDay;

  private ViewVivTimeBinding(@NonNull View rootView, @NonNull TextView time,
      @NonNull Chip timeOfDay) {
    this.rootView = rootView;
    this.time = time;
    this.timeOfDay = timeOfDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVivTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check catches callers that ignore the annotation and fails with the parameter
    // name before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent.
    inflater.inflate(R.layout.view_viv_time, parent);
    // Binds against the parent rather than the inflated view, since the views were added to it;
    // getRoot therefore returns the parent.
    return bind(parent);
  }

  @NonNull
  public static ViewVivTimeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception below names the first absent view.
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

      return new ViewVivTimeBinding(rootView, time, timeOfDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
