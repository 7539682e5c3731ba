/*
 * Wraps a layout whose root is itself a Chip, so the binding has no child fields and getRoot
 * returns the chip for callers to set its text or state. inflate builds the layout from its
 * resource and defers to bind, which only checks and casts the root.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.lanvalio.feature.office.R;

public final class ListItemCaregiverSuggestionDetailsApplicationStatusBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ListItemCaregiverSuggestionDetailsApplicationStatusBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsApplicationStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsApplicationStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_caregiver_suggestion_details_application_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsApplicationStatusBinding bind(@NonNull View rootView) {
    // The null check is explicit despite the annotation, so a null from a caller fails here with a
    // named message instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a Chip.
    return new ListItemCaregiverSuggestionDetailsApplicationStatusBinding((Chip) rootView);
  }
}
