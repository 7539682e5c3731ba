/*
 * Binds a single comparison row made of an IconTextView label, a TextView value and a divider, all
 * found by direct lookups with no nested bindings. inflate creates the row from its layout and
 * passes the root to bind. bind finds the three children in order and throws with the resource
 * name of the first one missing, so a returned binding always holds all three.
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

import com.google.android.material.divider.MaterialDivider;
import com.selsano.core.ui.components.IconTextView;
import com.lanvalio.feature.office.R;

public final class ListItemCaregiverSuggestionDetailsComparisonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  /**
   * The generic lookup in bind takes its type from the variable it is assigned to, so a view under
   * R.id.label that is not an IconTextView causes a ClassCastException rather than a null.
   */
  @NonNull
  public final IconTextView label;

  @NonNull
  public final TextView value;

  private ListItemCaregiverSuggestionDetailsComparisonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider divider, @NonNull IconTextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.divider = divider;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsComparisonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsComparisonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_caregiver_suggestion_details_comparison, parent, false);
    // parent is needed only when attachToParent is true. Otherwise it only supplies layout params
    // to the inflater and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsComparisonBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      IconTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be a LinearLayout for the cast to hold.
      return new ListItemCaregiverSuggestionDetailsComparisonBinding((LinearLayout) rootView,
          divider, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
