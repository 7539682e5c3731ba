/*
 * Binds the repeat-behavior editing dialog layout. Its LinearLayout root holds a confirm button, a
 * nested bottom-sheet header binding, an interval text field, two LinearLayout containers, a
 * checkbox, three further buttons, a RecyclerView of days and two radio buttons for how repetition
 * ends. inflate builds the views from the layout and delegates to bind, which checks each of the
 * twelve required children in declaration order before calling the private constructor. A binding
 * is returned only when every field can be filled; otherwise bind throws an exception naming the
 * first child it failed to find.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.feature.office.R;

public final class DialogVisitEditRepeatBehaviorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmChangesButton;

  /**
   * Nested binding built from the view with id header, not the header view itself.
   */
  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  @NonNull
  public final TextInputLayout intervalTextField;

  /**
   * mainContainer and repeatBehaviorContainer are two distinct LinearLayouts, each found by its
   * own id.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final MaterialCheckBox repeatBehaviorCheckbox;

  @NonNull
  public final LinearLayout repeatBehaviorContainer;

  @NonNull
  public final MaterialButton repeatBehaviorEndSelectorButton;

  @NonNull
  public final RecyclerView repeatDays;

  /**
   * The two end options are held as separate MaterialRadioButton references; this binding neither
   * groups them nor tracks which one is checked.
   */
  @NonNull
  public final MaterialRadioButton repeatEndOptionNever;

  @NonNull
  public final MaterialRadioButton repeatEndOptionOnDate;

  @NonNull
  public final MaterialButton repeatTypeButton;

  @NonNull
  public final MaterialButton repeatWeekNumberButton;

  /**
   * Private, so it is reached only from bind after all twelve children were found and no argument
   * is null.
   */
  private DialogVisitEditRepeatBehaviorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmChangesButton, @NonNull ViewBottomSheetHeaderBinding header,
      @NonNull TextInputLayout intervalTextField, @NonNull LinearLayout mainContainer,
      @NonNull MaterialCheckBox repeatBehaviorCheckbox,
      @NonNull LinearLayout repeatBehaviorContainer,
      @NonNull MaterialButton repeatBehaviorEndSelectorButton, @NonNull RecyclerView repeatDays,
      @NonNull MaterialRadioButton repeatEndOptionNever,
      @NonNull MaterialRadioButton repeatEndOptionOnDate, @NonNull MaterialButton repeatTypeButton,
      @NonNull MaterialButton repeatWeekNumberButton) {
    this.rootView = rootView;
    this.confirmChangesButton = confirmChangesButton;
    this.header = header;
    this.intervalTextField = intervalTextField;
    this.mainContainer = mainContainer;
    this.repeatBehaviorCheckbox = repeatBehaviorCheckbox;
    this.repeatBehaviorContainer = repeatBehaviorContainer;
    this.repeatBehaviorEndSelectorButton = repeatBehaviorEndSelectorButton;
    this.repeatDays = repeatDays;
    this.repeatEndOptionNever = repeatEndOptionNever;
    this.repeatEndOptionOnDate = repeatEndOptionOnDate;
    this.repeatTypeButton = repeatTypeButton;
    this.repeatWeekNumberButton = repeatWeekNumberButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisitEditRepeatBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitEditRepeatBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root instead of parent; the explicit addView
    // below then attaches it, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_visit_edit_repeat_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisitEditRepeatBehaviorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed lookup exits here with id holding the searched id. For example, if repeat_days
    // and repeat_type_button are both missing, the message names repeat_days because it is checked
    // first, and the later lookups do not run.
    missingId: {
      id = R.id.confirm_changes_button;
      MaterialButton confirmChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmChangesButton == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is created right after its view is found, before the remaining ten
      // lookups.
      ViewBottomSheetHeaderBinding headerBinding = ViewBottomSheetHeaderBinding.bind(header);

      id = R.id.interval_text_field;
      TextInputLayout intervalTextField = ViewBindings.findChildViewById(rootView, id);
      if (intervalTextField == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.repeat_behavior_checkbox;
      MaterialCheckBox repeatBehaviorCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (repeatBehaviorCheckbox == null) {
        break missingId;
      }

      id = R.id.repeat_behavior_container;
      LinearLayout repeatBehaviorContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatBehaviorContainer == null) {
        break missingId;
      }

      id = R.id.repeat_behavior_end_selector_button;
      MaterialButton repeatBehaviorEndSelectorButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatBehaviorEndSelectorButton == null) {
        break missingId;
      }

      id = R.id.repeat_days;
      RecyclerView repeatDays = ViewBindings.findChildViewById(rootView, id);
      if (repeatDays == null) {
        break missingId;
      }

      id = R.id.repeat_end_option_never;
      MaterialRadioButton repeatEndOptionNever = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndOptionNever == null) {
        break missingId;
      }

      id = R.id.repeat_end_option_on_date;
      MaterialRadioButton repeatEndOptionOnDate = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndOptionOnDate == null) {
        break missingId;
      }

      id = R.id.repeat_type_button;
      MaterialButton repeatTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatTypeButton == null) {
        break missingId;
      }

      id = R.id.repeat_week_number_button;
      MaterialButton repeatWeekNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatWeekNumberButton == null) {
        break missingId;
      }

      // Constructor argument order matches the field order; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogVisitEditRepeatBehaviorBinding((LinearLayout) rootView, confirmChangesButton,
          headerBinding, intervalTextField, mainContainer, repeatBehaviorCheckbox,
          repeatBehaviorContainer, repeatBehaviorEndSelectorButton, repeatDays, repeatEndOptionNever,
          repeatEndOptionOnDate, repeatTypeButton, repeatWeekNumberButton);
    }
    // getResourceName maps the failing id back to its name so the NullPointerException states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
