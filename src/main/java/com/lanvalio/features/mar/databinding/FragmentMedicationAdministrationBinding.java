/*
 * Binds the medication administration screen layout: a ConstraintLayout root with three buttons
 * (call, drug info, submit), a call warning block, a header, a timezone warning, a progress bar
 * and a list. Either inflate overload inflates the layout and forwards the root to bind, which
 * resolves all eight child views in a fixed order before building the instance through the private
 * constructor. Because construction happens only after every lookup succeeds, each public field is
 * non-null for the life of the instance. A layout missing any of them fails with a
 * NullPointerException naming the first absent id.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvalio.features.mar.R;

public final class FragmentMedicationAdministrationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; a different object from the ConstraintLayout held in
   * medicationAdministrationCallWarning, which is found by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton medicationAdministrationCallButton;

  /**
   * Typed as ConstraintLayout like the root; only this container is bound, and none of its
   * children get fields here.
   */
  @NonNull
  public final ConstraintLayout medicationAdministrationCallWarning;

  @NonNull
  public final MaterialButton medicationAdministrationDrugInfoButton;

  @NonNull
  public final LinearLayout medicationAdministrationHeader;

  @NonNull
  public final ProgressBar medicationAdministrationProgressBar;

  @NonNull
  public final MaterialButton medicationAdministrationSubmitButton;

  @NonNull
  public final LinearLayout medicationAdministrationTimezoneWarning;

  @NonNull
  public final RecyclerView medicationAdministrationViewList;

  /**
   * Private, so only bind constructs; the arguments follow field-name order, the same order as the
   * lookups.
   */
  private FragmentMedicationAdministrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton medicationAdministrationCallButton,
      @NonNull ConstraintLayout medicationAdministrationCallWarning,
      @NonNull MaterialButton medicationAdministrationDrugInfoButton,
      @NonNull LinearLayout medicationAdministrationHeader,
      @NonNull ProgressBar medicationAdministrationProgressBar,
      @NonNull MaterialButton medicationAdministrationSubmitButton,
      @NonNull LinearLayout medicationAdministrationTimezoneWarning,
      @NonNull RecyclerView medicationAdministrationViewList) {
    this.rootView = rootView;
    this.medicationAdministrationCallButton = medicationAdministrationCallButton;
    this.medicationAdministrationCallWarning = medicationAdministrationCallWarning;
    this.medicationAdministrationDrugInfoButton = medicationAdministrationDrugInfoButton;
    this.medicationAdministrationHeader = medicationAdministrationHeader;
    this.medicationAdministrationProgressBar = medicationAdministrationProgressBar;
    this.medicationAdministrationSubmitButton = medicationAdministrationSubmitButton;
    this.medicationAdministrationTimezoneWarning = medicationAdministrationTimezoneWarning;
    this.medicationAdministrationViewList = medicationAdministrationViewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationAdministrationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationAdministrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params but never attaches; attaching is left to the
    // explicit addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_medication_administration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationAdministrationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of id name; when several views are missing, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.medication_administration_call_button;
      MaterialButton medicationAdministrationCallButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationCallButton == null) {
        break missingId;
      }

      id = R.id.medication_administration_call_warning;
      ConstraintLayout medicationAdministrationCallWarning = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationCallWarning == null) {
        break missingId;
      }

      id = R.id.medication_administration_drug_info_button;
      MaterialButton medicationAdministrationDrugInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationDrugInfoButton == null) {
        break missingId;
      }

      id = R.id.medication_administration_header;
      LinearLayout medicationAdministrationHeader = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationHeader == null) {
        break missingId;
      }

      id = R.id.medication_administration_progress_bar;
      ProgressBar medicationAdministrationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationProgressBar == null) {
        break missingId;
      }

      id = R.id.medication_administration_submit_button;
      MaterialButton medicationAdministrationSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationSubmitButton == null) {
        break missingId;
      }

      id = R.id.medication_administration_timezone_warning;
      LinearLayout medicationAdministrationTimezoneWarning = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationTimezoneWarning == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor requires all eight finds to have returned
      // non-null.
      id = R.id.medication_administration_view_list;
      RecyclerView medicationAdministrationViewList = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationViewList == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException if the inflated root is
      // another type, even when all eight children were found.
      return new FragmentMedicationAdministrationBinding((ConstraintLayout) rootView,
          medicationAdministrationCallButton, medicationAdministrationCallWarning,
          medicationAdministrationDrugInfoButton, medicationAdministrationHeader,
          medicationAdministrationProgressBar, medicationAdministrationSubmitButton,
          medicationAdministrationTimezoneWarning, medicationAdministrationViewList);
    }
    // Example: if the header and the submit button are both missing, the break at the header check
    // leaves id at R.id.medication_administration_header, and getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
