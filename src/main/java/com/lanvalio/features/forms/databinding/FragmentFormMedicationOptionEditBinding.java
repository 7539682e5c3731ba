/*
 * Binds the medication option edit layout to typed fields: text inputs for name, ingredients,
 * strength, route, frequency and reason, start and stop date text views with clear icons, an add
 * button, the option's icon, name and details labels, and a container for the manual fields.
 * inflate builds the tree and defers to bind, which checks sixteen required views one by one and
 * returns a binding only when every one is found. One view, the edit button, is looked up without
 * a check and may be null; all others are present once bind returns.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class FragmentFormMedicationOptionEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button medicationAddButton;

  @NonNull
  public final EditText medicationFrequencyField;

  @NonNull
  public final EditText medicationIngredientsField;

  @NonNull
  public final LinearLayout medicationManualFieldsContainer;

  @NonNull
  public final EditText medicationNameField;

  @NonNull
  public final ConstraintLayout medicationOptionContainer;

  @NonNull
  public final TextView medicationOptionDetailsLabel;

  /**
   * The only field that may be null: bind stores whatever the lookup returns without checking it,
   * so code touching this view must test for null first.
   */
  @Nullable
  public final TextView medicationOptionEditButton;

  @NonNull
  public final ImageView medicationOptionIcon;

  @NonNull
  public final TextView medicationOptionNameLabel;

  @NonNull
  public final EditText medicationReasonField;

  @NonNull
  public final EditText medicationRouteField;

  @NonNull
  public final ImageView medicationStartDateClearButton;

  @NonNull
  public final TextView medicationStartDateField;

  @NonNull
  public final ImageView medicationStopDateClearButton;

  @NonNull
  public final TextView medicationStopDateField;

  @NonNull
  public final EditText medicationStrengthField;

  /**
   * Private, so bind is the one way to build an instance; the optional edit button is the only
   * argument allowed to be null.
   */
  private FragmentFormMedicationOptionEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button medicationAddButton, @NonNull EditText medicationFrequencyField,
      @NonNull EditText medicationIngredientsField,
      @NonNull LinearLayout medicationManualFieldsContainer,
      @NonNull EditText medicationNameField,
      @NonNull ConstraintLayout medicationOptionContainer,
      @NonNull TextView medicationOptionDetailsLabel, @Nullable TextView medicationOptionEditButton,
      @NonNull ImageView medicationOptionIcon, @NonNull TextView medicationOptionNameLabel,
      @NonNull EditText medicationReasonField, @NonNull EditText medicationRouteField,
      @NonNull ImageView medicationStartDateClearButton,
      @NonNull TextView medicationStartDateField,
      @NonNull ImageView medicationStopDateClearButton,
      @NonNull TextView medicationStopDateField,
      @NonNull EditText medicationStrengthField) {
    this.rootView = rootView;
    this.medicationAddButton = medicationAddButton;
    this.medicationFrequencyField = medicationFrequencyField;
    this.medicationIngredientsField = medicationIngredientsField;
    this.medicationManualFieldsContainer = medicationManualFieldsContainer;
    this.medicationNameField = medicationNameField;
    this.medicationOptionContainer = medicationOptionContainer;
    this.medicationOptionDetailsLabel = medicationOptionDetailsLabel;
    this.medicationOptionEditButton = medicationOptionEditButton;
    this.medicationOptionIcon = medicationOptionIcon;
    this.medicationOptionNameLabel = medicationOptionNameLabel;
    this.medicationReasonField = medicationReasonField;
    this.medicationRouteField = medicationRouteField;
    this.medicationStartDateClearButton = medicationStartDateClearButton;
    this.medicationStartDateField = medicationStartDateField;
    this.medicationStopDateClearButton = medicationStopDateClearButton;
    this.medicationStopDateField = medicationStopDateField;
    this.medicationStrengthField = medicationStrengthField;
  }

  /**
   * Returns the root cast to ConstraintLayout in bind, narrowing the plain View the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add it to one.
   */
  @NonNull
  public static FragmentFormMedicationOptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormMedicationOptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the false flag keeps the inflater from
    // attaching, which the next step does when asked.
    View root = inflater.inflate(R.layout.fragment_form_medication_option_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated layout's root: views are searched below it, and it is cast to
   * ConstraintLayout once every required view is found. A view found under an id but of another
   * type fails with ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentFormMedicationOptionEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Required ids are checked in alphabetical order of their names, not screen order, so when
      // several are missing the error reports the alphabetically first.
      id = R.id.medication_add_button;
      Button medicationAddButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationAddButton == null) {
        break missingId;
      }

      id = R.id.medication_frequency_field;
      EditText medicationFrequencyField = ViewBindings.findChildViewById(rootView, id);
      if (medicationFrequencyField == null) {
        break missingId;
      }

      id = R.id.medication_ingredients_field;
      EditText medicationIngredientsField = ViewBindings.findChildViewById(rootView, id);
      if (medicationIngredientsField == null) {
        break missingId;
      }

      id = R.id.medication_manual_fields_container;
      LinearLayout medicationManualFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (medicationManualFieldsContainer == null) {
        break missingId;
      }

      id = R.id.medication_name_field;
      EditText medicationNameField = ViewBindings.findChildViewById(rootView, id);
      if (medicationNameField == null) {
        break missingId;
      }

      id = R.id.medication_option_container;
      ConstraintLayout medicationOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (medicationOptionContainer == null) {
        break missingId;
      }

      id = R.id.medication_option_details_label;
      TextView medicationOptionDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationOptionDetailsLabel == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      TextView medicationOptionEditButton = ViewBindings.findChildViewById(rootView,
          R.id.medication_option_edit_button);

      // The optional lookup above never sets id, so the edit button can never be named in the
      // error; id is set again here before the next required check.
      id = R.id.medication_option_icon;
      ImageView medicationOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (medicationOptionIcon == null) {
        break missingId;
      }

      id = R.id.medication_option_name_label;
      TextView medicationOptionNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationOptionNameLabel == null) {
        break missingId;
      }

      id = R.id.medication_reason_field;
      EditText medicationReasonField = ViewBindings.findChildViewById(rootView, id);
      if (medicationReasonField == null) {
        break missingId;
      }

      id = R.id.medication_route_field;
      EditText medicationRouteField = ViewBindings.findChildViewById(rootView, id);
      if (medicationRouteField == null) {
        break missingId;
      }

      id = R.id.medication_start_date_clear_button;
      ImageView medicationStartDateClearButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationStartDateClearButton == null) {
        break missingId;
      }

      id = R.id.medication_start_date_field;
      TextView medicationStartDateField = ViewBindings.findChildViewById(rootView, id);
      if (medicationStartDateField == null) {
        break missingId;
      }

      id = R.id.medication_stop_date_clear_button;
      ImageView medicationStopDateClearButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationStopDateClearButton == null) {
        break missingId;
      }

      id = R.id.medication_stop_date_field;
      TextView medicationStopDateField = ViewBindings.findChildViewById(rootView, id);
      if (medicationStopDateField == null) {
        break missingId;
      }

      id = R.id.medication_strength_field;
      EditText medicationStrengthField = ViewBindings.findChildViewById(rootView, id);
      if (medicationStrengthField == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentFormMedicationOptionEditBinding((ConstraintLayout) rootView,
          medicationAddButton, medicationFrequencyField, medicationIngredientsField,
          medicationManualFieldsContainer, medicationNameField, medicationOptionContainer,
          medicationOptionDetailsLabel, medicationOptionEditButton, medicationOptionIcon,
          medicationOptionNameLabel, medicationReasonField, medicationRouteField,
          medicationStartDateClearButton, medicationStartDateField, medicationStopDateClearButton,
          medicationStopDateField, medicationStrengthField);
    }
    // id holds the id whose lookup failed, since each check sets it first: if only
    // medication_route_field is absent, id equals R.id.medication_route_field at the break, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this first missing view is reported; checks after it never ran, so other absent views
    // show up only once this one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
