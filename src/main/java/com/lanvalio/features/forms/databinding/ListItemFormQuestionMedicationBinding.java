/*
 * Binds the six views of the list_item_form_question_medication layout to typed final fields.
 * Inflation with either overload leads into bind. bind checks each id below the root in a fixed
 * order and throws on the first it cannot find. When all six are present, the private constructor
 * stores them, and they stay fixed for the binding's lifetime.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormQuestionMedicationBinding implements ViewBinding {
  /**
   * Comes from bind's root through a cast, so a root of another class fails before any field is
   * set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormQuestionMedicationAddButton;

  @NonNull
  public final TextView listItemFormQuestionMedicationDescription;

  @NonNull
  public final TextView listItemFormQuestionMedicationEmptyState;

  @NonNull
  public final TextView listItemFormQuestionMedicationRequiredAsterisk;

  /**
   * Typed only as View, so bind imposes no class on the view under this id.
   */
  @NonNull
  public final View listItemFormQuestionMedicationRequiredIndicator;

  /**
   * bind assigns the lookup to a RecyclerView variable, so a view of another class with this id
   * throws ClassCastException at that step.
   */
  @NonNull
  public final RecyclerView listItemFormQuestionMedicationSelectedList;

  private ListItemFormQuestionMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormQuestionMedicationAddButton,
      @NonNull TextView listItemFormQuestionMedicationDescription,
      @NonNull TextView listItemFormQuestionMedicationEmptyState,
      @NonNull TextView listItemFormQuestionMedicationRequiredAsterisk,
      @NonNull View listItemFormQuestionMedicationRequiredIndicator,
      @NonNull RecyclerView listItemFormQuestionMedicationSelectedList) {
    this.rootView = rootView;
    this.listItemFormQuestionMedicationAddButton = listItemFormQuestionMedicationAddButton;
    this.listItemFormQuestionMedicationDescription = listItemFormQuestionMedicationDescription;
    this.listItemFormQuestionMedicationEmptyState = listItemFormQuestionMedicationEmptyState;
    this.listItemFormQuestionMedicationRequiredAsterisk = listItemFormQuestionMedicationRequiredAsterisk;
    this.listItemFormQuestionMedicationRequiredIndicator = listItemFormQuestionMedicationRequiredIndicator;
    this.listItemFormQuestionMedicationSelectedList = listItemFormQuestionMedicationSelectedList;
  }

  /**
   * Covariant override: callers get the ConstraintLayout root without casting the interface's
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_ attributes on the root are not applied as LayoutParams.
   */
  @NonNull
  public static ListItemFormQuestionMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the argument, so inflate returns the layout root, not
    // the parent. The parent here only shapes LayoutParams.
    View root = inflater.inflate(R.layout.list_item_form_question_medication, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of the labelled block with id naming that view. Order therefore
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static ListItemFormQuestionMedicationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if both the empty-state view and the selected list are absent, the third lookup
    // fails first, so the message names the empty-state id and the list is never searched.
    missingId: {
      id = R.id.list_item_form_question_medication_add_button;
      TextView listItemFormQuestionMedicationAddButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionMedicationAddButton == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_medication_description;
      TextView listItemFormQuestionMedicationDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionMedicationDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_medication_empty_state;
      TextView listItemFormQuestionMedicationEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionMedicationEmptyState == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_medication_required_asterisk;
      TextView listItemFormQuestionMedicationRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionMedicationRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_medication_required_indicator;
      View listItemFormQuestionMedicationRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionMedicationRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_medication_selected_list;
      RecyclerView listItemFormQuestionMedicationSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionMedicationSelectedList == null) {
        break missingId;
      }

      // Reached only once all six views are non-null.
      return new ListItemFormQuestionMedicationBinding((ConstraintLayout) rootView,
          listItemFormQuestionMedicationAddButton, listItemFormQuestionMedicationDescription,
          listItemFormQuestionMedicationEmptyState, listItemFormQuestionMedicationRequiredAsterisk,
          listItemFormQuestionMedicationRequiredIndicator, listItemFormQuestionMedicationSelectedList);
    }
    // Produces the package:type/entry name of id for the message. An id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
