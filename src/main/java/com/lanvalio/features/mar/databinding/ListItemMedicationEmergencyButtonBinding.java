/*
 * Binds a layout whose root is a single MaterialButton, so there are no child lookups and both the
 * root and addEmergencyMedicationButton refer to that one button.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lanvalio.features.mar.R;

public final class ListItemMedicationEmergencyButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton addEmergencyMedicationButton;

  private ListItemMedicationEmergencyButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton addEmergencyMedicationButton) {
    this.rootView = rootView;
    this.addEmergencyMedicationButton = addEmergencyMedicationButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicationEmergencyButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicationEmergencyButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The button is inflated without attaching and added to parent afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_medication_emergency_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMedicationEmergencyButtonBinding bind(@NonNull View rootView) {
    // Checked explicitly because, with no child lookup, a null root would pass the casts below
    // (casting null succeeds) and yield a binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a MaterialButton throws ClassCastException here.
    MaterialButton addEmergencyMedicationButton = (MaterialButton) rootView;

    return new ListItemMedicationEmergencyButtonBinding((MaterialButton) rootView,
        addEmergencyMedicationButton);
  }
}
