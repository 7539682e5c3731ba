/*
 * Binds the item_visit_date layout: a checkbox, a day label and an embedded time field, which is
 * wrapped in its own ViewVisitFieldTimeBinding so its inner views are reached through timeField.
 * Inflation goes through bind, which looks up the three children in order and throws naming the
 * first one that is absent.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.selsano.client.R;

public final class ItemVisitDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView day;

  @NonNull
  public final ViewVisitFieldTimeBinding timeField;

  private ItemVisitDateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView day,
      @NonNull ViewVisitFieldTimeBinding timeField) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.day = day;
    this.timeField = timeField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_visit_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; if day
    // is missing but checkbox exists, the message names day.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.time_field;
      // Looked up as a plain View; typed access to its children comes from the nested binding
      // built below.
      View timeField = ViewBindings.findChildViewById(rootView, id);
      if (timeField == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null.
      ViewVisitFieldTimeBinding binding_timeField = ViewVisitFieldTimeBinding.bind(timeField);

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ItemVisitDateBinding((LinearLayout) rootView, checkbox, day, binding_timeField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
