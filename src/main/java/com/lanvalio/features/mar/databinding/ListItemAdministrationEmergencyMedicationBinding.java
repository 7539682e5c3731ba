/*
 * Binds the card used to record an emergency medication: name, form, strength, dosage and route
 * inputs, a toggle, date and time rows, and two labels. Both inflate overloads funnel into bind.
 * bind looks up the twelve children one at a time in declaration order and builds the binding only
 * when all are present. The first id that finds nothing aborts the search, and a
 * NullPointerException reports that id's resource name. The resulting object keeps references to
 * that view tree alone and never searches it again.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.features.mar.R;

/**
 * Twelve public final child references plus a private card root; callers read the fields directly
 * and reach the root through getRoot.
 */
public final class ListItemAdministrationEmergencyMedicationBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the root to that class, which lets getRoot narrow
   * the ViewBinding return type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout emergencyAdministeredDateContainer;

  @NonNull
  public final TextView emergencyAdministeredDateField;

  @NonNull
  public final TextView emergencyAdministeredLabel;

  @NonNull
  public final LinearLayout emergencyAdministeredTimeContainer;

  @NonNull
  public final TextView emergencyAdministeredTimeField;

  /**
   * Of all the fields, only this one is a MaterialCheckBox; the rest are LinearLayout, TextView or
   * TextInputLayout.
   */
  @NonNull
  public final MaterialCheckBox emergencyAdministeredToggle;

  /**
   * Five TextInputLayout fields follow, one each for dosage, form, name, route and strength; each
   * refers to the input layout and not to its inner EditText.
   */
  @NonNull
  public final TextInputLayout emergencyMedicationDosageField;

  @NonNull
  public final TextInputLayout emergencyMedicationFormField;

  @NonNull
  public final TextInputLayout emergencyMedicationNameField;

  @NonNull
  public final TextView emergencyMedicationRequiredLabel;

  @NonNull
  public final TextInputLayout emergencyMedicationRouteField;

  @NonNull
  public final TextInputLayout emergencyMedicationStrengthField;

  /**
   * Private, so bind is the only caller, and it passes the views in the same order the fields are
   * declared.
   */
  private ListItemAdministrationEmergencyMedicationBinding(@NonNull MaterialCardView rootView,
                                                           @NonNull LinearLayout emergencyAdministeredDateContainer,
                                                           @NonNull TextView emergencyAdministeredDateField,
                                                           @NonNull TextView emergencyAdministeredLabel,
                                                           @NonNull LinearLayout emergencyAdministeredTimeContainer,
                                                           @NonNull TextView emergencyAdministeredTimeField,
                                                           @NonNull MaterialCheckBox emergencyAdministeredToggle,
                                                           @NonNull TextInputLayout emergencyMedicationDosageField,
                                                           @NonNull TextInputLayout emergencyMedicationFormField,
                                                           @NonNull TextInputLayout emergencyMedicationNameField,
                                                           @NonNull TextView emergencyMedicationRequiredLabel,
                                                           @NonNull TextInputLayout emergencyMedicationRouteField,
                                                           @NonNull TextInputLayout emergencyMedicationStrengthField) {
    this.rootView = rootView;
    this.emergencyAdministeredDateContainer = emergencyAdministeredDateContainer;
    this.emergencyAdministeredDateField = emergencyAdministeredDateField;
    this.emergencyAdministeredLabel = emergencyAdministeredLabel;
    this.emergencyAdministeredTimeContainer = emergencyAdministeredTimeContainer;
    this.emergencyAdministeredTimeField = emergencyAdministeredTimeField;
    this.emergencyAdministeredToggle = emergencyAdministeredToggle;
    this.emergencyMedicationDosageField = emergencyMedicationDosageField;
    this.emergencyMedicationFormField = emergencyMedicationFormField;
    this.emergencyMedicationNameField = emergencyMedicationNameField;
    this.emergencyMedicationRequiredLabel = emergencyMedicationRequiredLabel;
    this.emergencyMedicationRouteField = emergencyMedicationRouteField;
    this.emergencyMedicationStrengthField = emergencyMedicationStrengthField;
  }

  /**
   * Returns the card stored at construction.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so no container layout params apply to the
   * card.
   */
  @NonNull
  public static ListItemAdministrationEmergencyMedicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ListItemAdministrationEmergencyMedicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the card root that bind expects
    // rather than the parent.
    View root = inflater.inflate(R.layout.list_item_administration_emergency_medication, parent, false);
    // Attaching is done here after inflation; a true flag with a null parent fails on this call
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a view inflated from the emergency medication layout or one with the same ids and a
   * MaterialCardView root.
   */
  @NonNull
  public static ListItemAdministrationEmergencyMedicationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that returned null.
    int id;
    // Lookups break out of this block at the first null, in declaration order. With both the
    // toggle and the route field missing, the toggle is tried sixth, the block exits there, and
    // only the toggle's id is reported.
    missingId: {
      id = R.id.emergency_administered_date_container;
      LinearLayout emergencyAdministeredDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emergencyAdministeredDateContainer == null) {
        break missingId;
      }

      id = R.id.emergency_administered_date_field;
      TextView emergencyAdministeredDateField = ViewBindings.findChildViewById(rootView, id);
      if (emergencyAdministeredDateField == null) {
        break missingId;
      }

      id = R.id.emergency_administered_label;
      TextView emergencyAdministeredLabel = ViewBindings.findChildViewById(rootView, id);
      if (emergencyAdministeredLabel == null) {
        break missingId;
      }

      id = R.id.emergency_administered_time_container;
      LinearLayout emergencyAdministeredTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (emergencyAdministeredTimeContainer == null) {
        break missingId;
      }

      id = R.id.emergency_administered_time_field;
      TextView emergencyAdministeredTimeField = ViewBindings.findChildViewById(rootView, id);
      if (emergencyAdministeredTimeField == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts the found view; a view with this id
      // that is not a MaterialCheckBox throws ClassCastException instead of the missing-view
      // error.
      id = R.id.emergency_administered_toggle;
      MaterialCheckBox emergencyAdministeredToggle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyAdministeredToggle == null) {
        break missingId;
      }

      // These TextInputLayout lookups fail in the same way when the id belongs to a view of
      // another class.
      id = R.id.emergency_medication_dosage_field;
      TextInputLayout emergencyMedicationDosageField = ViewBindings.findChildViewById(rootView, id);
      if (emergencyMedicationDosageField == null) {
        break missingId;
      }

      id = R.id.emergency_medication_form_field;
      TextInputLayout emergencyMedicationFormField = ViewBindings.findChildViewById(rootView, id);
      if (emergencyMedicationFormField == null) {
        break missingId;
      }

      id = R.id.emergency_medication_name_field;
      TextInputLayout emergencyMedicationNameField = ViewBindings.findChildViewById(rootView, id);
      if (emergencyMedicationNameField == null) {
        break missingId;
      }

      id = R.id.emergency_medication_required_label;
      TextView emergencyMedicationRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (emergencyMedicationRequiredLabel == null) {
        break missingId;
      }

      id = R.id.emergency_medication_route_field;
      TextInputLayout emergencyMedicationRouteField = ViewBindings.findChildViewById(rootView, id);
      if (emergencyMedicationRouteField == null) {
        break missingId;
      }

      id = R.id.emergency_medication_strength_field;
      TextInputLayout emergencyMedicationStrengthField = ViewBindings.findChildViewById(rootView, id);
      if (emergencyMedicationStrengthField == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast still fails with
      // ClassCastException if the layout root is not a MaterialCardView.
      return new ListItemAdministrationEmergencyMedicationBinding((MaterialCardView) rootView,
          emergencyAdministeredDateContainer, emergencyAdministeredDateField,
          emergencyAdministeredLabel, emergencyAdministeredTimeContainer,
          emergencyAdministeredTimeField, emergencyAdministeredToggle,
          emergencyMedicationDosageField, emergencyMedicationFormField,
          emergencyMedicationNameField, emergencyMedicationRequiredLabel,
          emergencyMedicationRouteField, emergencyMedicationStrengthField);
    }
    // Converts the failed int id into a readable package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
