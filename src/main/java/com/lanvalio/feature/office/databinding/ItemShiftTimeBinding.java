/*
 * Binds the item_shift_time layout, a LinearLayout with two child views found by the ids end_time
 * and start_time. bind wraps each in its own ViewShiftTimeBinding, so callers reach the two
 * through endTime and startTime as separate bindings.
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

import com.lanvalio.feature.office.R;

public final class ItemShiftTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields share one type, so only the id looked up in bind decides which one is the end and
   * which is the start.
   */
  @NonNull
  public final ViewShiftTimeBinding endTime;

  @NonNull
  public final ViewShiftTimeBinding startTime;

  private ItemShiftTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewShiftTimeBinding endTime, @NonNull ViewShiftTimeBinding startTime) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shift_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // end_time is looked up before start_time, so when both are missing the exception names
      // end_time.
      id = R.id.end_time;
      View endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }
      // Binding the nested view here means any exception from ViewShiftTimeBinding.bind surfaces
      // before start_time is looked up.
      ViewShiftTimeBinding binding_endTime = ViewShiftTimeBinding.bind(endTime);

      id = R.id.start_time;
      View startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }
      ViewShiftTimeBinding binding_startTime = ViewShiftTimeBinding.bind(startTime);

      // Argument order matters: end comes before start, matching the constructor, and because both
      // have the same type, swapping them would exchange the fields without any compile error.
      return new ItemShiftTimeBinding((LinearLayout) rootView, binding_endTime, binding_startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
