/*
 * Exposes the five views of the visit time field: the start and end time text, their AM/PM chips
 * and the arrow between them. inflate creates the layout and passes it to bind, which checks each
 * view in a fixed order and returns the binding only when all five are present. A missing view
 * ends bind with a NullPointerException naming its resource, so a layout that drops or renames one
 * of these ids fails at bind time.
 */
package com.selsano.client.databinding;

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
import com.selsano.client.R;

/**
 * Binds view_visit_field_time: a start and an end time, each with its AM/PM chip.
 */
public final class ViewVisitFieldTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip endTimeAmPm;

  @NonNull
  public final TextView endTimeNumber;

  @NonNull
  public final Chip startTimeAmPm;

  @NonNull
  public final TextView startTimeNumber;

  @NonNull
  public final ImageView visitTimeArrowDivider;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private ViewVisitFieldTimeBinding(@NonNull LinearLayout rootView, @NonNull Chip endTimeAmPm, @NonNull TextView endTimeNumber, @NonNull Chip startTimeAmPm, @NonNull TextView startTimeNumber, @NonNull ImageView visitTimeArrowDivider) {
    this.rootView = rootView;
    this.endTimeAmPm = endTimeAmPm;
    this.endTimeNumber = endTimeNumber;
    this.startTimeAmPm = startTimeAmPm;
    this.startTimeNumber = startTimeNumber;
    this.visitTimeArrowDivider = visitTimeArrowDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisitFieldTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisitFieldTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent and attached, if asked, only afterwards by addView;
    // a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_visit_field_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisitFieldTimeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run end chip, end text, start chip, start text, then arrow; if start_time_number and
    // visit_time_arrow_divider are both missing, the error names start_time_number, because it is
    // checked first.
    missingId: {
      id = R.id.end_time_am_pm;
      Chip endTimeAmPm = ViewBindings.findChildViewById(rootView, id);
      if (endTimeAmPm == null) {
        break missingId;
      }

      id = R.id.end_time_number;
      TextView endTimeNumber = ViewBindings.findChildViewById(rootView, id);
      if (endTimeNumber == null) {
        break missingId;
      }

      id = R.id.start_time_am_pm;
      Chip startTimeAmPm = ViewBindings.findChildViewById(rootView, id);
      if (startTimeAmPm == null) {
        break missingId;
      }

      id = R.id.start_time_number;
      TextView startTimeNumber = ViewBindings.findChildViewById(rootView, id);
      if (startTimeNumber == null) {
        break missingId;
      }

      id = R.id.visit_time_arrow_divider;
      ImageView visitTimeArrowDivider = ViewBindings.findChildViewById(rootView, id);
      if (visitTimeArrowDivider == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root must be a LinearLayout for the
      // cast.
      return new ViewVisitFieldTimeBinding((LinearLayout) rootView, endTimeAmPm, endTimeNumber, startTimeAmPm, startTimeNumber, visitTimeArrowDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
