/*
 * Wraps an inflated scheduled-medication card so callers get typed, non-null references to its
 * radio buttons, radio group, date and time containers and text views without calling findViewById
 * themselves. Control runs from either inflate overload into inflater.inflate, then into
 * parent.addView when attaching is asked for, then into bind. bind resolves every child by id in a
 * fixed order and passes them all to the private constructor. It fails fast with a
 * NullPointerException naming the first id it cannot find, so a returned binding has every field
 * set. The object holds only final references and no other state.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lanvalio.features.mar.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each holds the root card plus seventeen child views.
 */
public final class ListItemAdministrationScheduledMedicationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialRadioButton administeredButton;

  @NonNull
  public final MaterialRadioButton missedButton;

  @NonNull
  public final MaterialRadioButton notApplicableButton;

  @NonNull
  public final MaterialRadioButton refusedButton;

  @NonNull
  public final LinearLayout scheduledAdministeredDateContainer;

  @NonNull
  public final TextView scheduledAdministeredDateField;

  @NonNull
  public final LinearLayout scheduledAdministeredTimeContainer;

  @NonNull
  public final TextView scheduledAdministeredTimeField;

  @NonNull
  public final RadioGroup scheduledButtonsRadioGroup;

  @NonNull
  public final TextView scheduledMedicationDate;

  @NonNull
  public final ConstraintLayout scheduledMedicationDateTimeContainer;

  @NonNull
  public final TextView scheduledMedicationEmphasis;

  @NonNull
  public final TextView scheduledMedicationInstructions;

  @NonNull
  public final MaterialButton scheduledMedicationInstructionsSeeMore;

  @NonNull
  public final TextView scheduledMedicationSubtitle;

  @NonNull
  public final TextView scheduledMedicationTime;

  @NonNull
  public final TextView scheduledMedicationTitle;

  private ListItemAdministrationScheduledMedicationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialRadioButton administeredButton, @NonNull MaterialRadioButton missedButton,
      @NonNull MaterialRadioButton notApplicableButton,
      @NonNull MaterialRadioButton refusedButton,
      @NonNull LinearLayout scheduledAdministeredDateContainer,
      @NonNull TextView scheduledAdministeredDateField,
      @NonNull LinearLayout scheduledAdministeredTimeContainer,
      @NonNull TextView scheduledAdministeredTimeField,
      @NonNull RadioGroup scheduledButtonsRadioGroup, @NonNull TextView scheduledMedicationDate,
      @NonNull ConstraintLayout scheduledMedicationDateTimeContainer,
      @NonNull TextView scheduledMedicationEmphasis,
      @NonNull TextView scheduledMedicationInstructions,
      @NonNull MaterialButton scheduledMedicationInstructionsSeeMore,
      @NonNull TextView scheduledMedicationSubtitle, @NonNull TextView scheduledMedicationTime,
      @NonNull TextView scheduledMedicationTitle) {
    this.rootView = rootView;
    this.administeredButton = administeredButton;
    this.missedButton = missedButton;
    this.notApplicableButton = notApplicableButton;
    this.refusedButton = refusedButton;
    this.scheduledAdministeredDateContainer = scheduledAdministeredDateContainer;
    this.scheduledAdministeredDateField = scheduledAdministeredDateField;
    this.scheduledAdministeredTimeContainer = scheduledAdministeredTimeContainer;
    this.scheduledAdministeredTimeField = scheduledAdministeredTimeField;
    this.scheduledButtonsRadioGroup = scheduledButtonsRadioGroup;
    this.scheduledMedicationDate = scheduledMedicationDate;
    this.scheduledMedicationDateTimeContainer = scheduledMedicationDateTimeContainer;
    this.scheduledMedicationEmphasis = scheduledMedicationEmphasis;
    this.scheduledMedicationInstructions = scheduledMedicationInstructions;
    this.scheduledMedicationInstructionsSeeMore = scheduledMedicationInstructionsSeeMore;
    this.scheduledMedicationSubtitle = scheduledMedicationSubtitle;
    this.scheduledMedicationTime = scheduledMedicationTime;
    this.scheduledMedicationTitle = scheduledMedicationTitle;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView so callers can use card methods
   * without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the inflater has
   * no container to build layout params from, so the root's layout attributes are not applied.
   */
  @NonNull
  public static ListItemAdministrationScheduledMedicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdministrationScheduledMedicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching but still receives parent, so it can build
    // layout params of the parent's type; attaching happens separately below.
    View root = inflater.inflate(R.layout.list_item_administration_scheduled_medication, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children of an already inflated card and returns the binding, or throws when any
   * one is absent; rootView must be the card root, since it is cast to MaterialCardView only after
   * all lookups succeed.
   */
  @NonNull
  public static ListItemAdministrationScheduledMedicationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, id still holds the id
    // that was not found.
    int id;
    // Each null result breaks out of this labeled block to the error path at its end; the return
    // inside is reached only when all seventeen lookups succeed.
    missingId: {
      // Lookups stop at the first miss: if missed_button and refused_button were both absent, id
      // would be left at R.id.missed_button and only that name would be reported.
      id = R.id.administered_button;
      MaterialRadioButton administeredButton = ViewBindings.findChildViewById(rootView, id);
      if (administeredButton == null) {
        break missingId;
      }

      id = R.id.missed_button;
      MaterialRadioButton missedButton = ViewBindings.findChildViewById(rootView, id);
      if (missedButton == null) {
        break missingId;
      }

      id = R.id.not_applicable_button;
      MaterialRadioButton notApplicableButton = ViewBindings.findChildViewById(rootView, id);
      if (notApplicableButton == null) {
        break missingId;
      }

      id = R.id.refused_button;
      MaterialRadioButton refusedButton = ViewBindings.findChildViewById(rootView, id);
      if (refusedButton == null) {
        break missingId;
      }

      id = R.id.scheduled_administered_date_container;
      LinearLayout scheduledAdministeredDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduledAdministeredDateContainer == null) {
        break missingId;
      }

      id = R.id.scheduled_administered_date_field;
      TextView scheduledAdministeredDateField = ViewBindings.findChildViewById(rootView, id);
      if (scheduledAdministeredDateField == null) {
        break missingId;
      }

      id = R.id.scheduled_administered_time_container;
      LinearLayout scheduledAdministeredTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduledAdministeredTimeContainer == null) {
        break missingId;
      }

      id = R.id.scheduled_administered_time_field;
      TextView scheduledAdministeredTimeField = ViewBindings.findChildViewById(rootView, id);
      if (scheduledAdministeredTimeField == null) {
        break missingId;
      }

      id = R.id.scheduled_buttons_radio_group;
      RadioGroup scheduledButtonsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (scheduledButtonsRadioGroup == null) {
        break missingId;
      }

      id = R.id.scheduled_medication_date;
      TextView scheduledMedicationDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduledMedicationDate == null) {
        break missingId;
      }

      id = R.id.scheduled_medication_date_time_container;
      ConstraintLayout scheduledMedicationDateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduledMedicationDateTimeContainer == null) {
        break missingId;
      }

      id = R.id.scheduled_medication_emphasis;
      TextView scheduledMedicationEmphasis = ViewBindings.findChildViewById(rootView, id);
      if (scheduledMedicationEmphasis == null) {
        break missingId;
      }

      id = R.id.scheduled_medication_instructions;
      TextView scheduledMedicationInstructions = ViewBindings.findChildViewById(rootView, id);
      if (scheduledMedicationInstructions == null) {
        break missingId;
      }

      id = R.id.scheduled_medication_instructions_see_more;
      MaterialButton scheduledMedicationInstructionsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (scheduledMedicationInstructionsSeeMore == null) {
        break missingId;
      }

      id = R.id.scheduled_medication_subtitle;
      TextView scheduledMedicationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduledMedicationSubtitle == null) {
        break missingId;
      }

      id = R.id.scheduled_medication_time;
      TextView scheduledMedicationTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduledMedicationTime == null) {
        break missingId;
      }

      id = R.id.scheduled_medication_title;
      TextView scheduledMedicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduledMedicationTitle == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after the children were found,
      // instead of the missing-view NullPointerException.
      return new ListItemAdministrationScheduledMedicationBinding((MaterialCardView) rootView,
          administeredButton, missedButton, notApplicableButton, refusedButton,
          scheduledAdministeredDateContainer, scheduledAdministeredDateField,
          scheduledAdministeredTimeContainer, scheduledAdministeredTimeField,
          scheduledButtonsRadioGroup, scheduledMedicationDate,
          scheduledMedicationDateTimeContainer, scheduledMedicationEmphasis,
          scheduledMedicationInstructions, scheduledMedicationInstructionsSeeMore,
          scheduledMedicationSubtitle, scheduledMedicationTime, scheduledMedicationTitle);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name so the message points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
