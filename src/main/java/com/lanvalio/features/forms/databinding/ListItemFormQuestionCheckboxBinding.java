/*
 * Binds the checkbox-question item layout to code, exposing its root ConstraintLayout and five
 * child views as final fields: a description, an empty-state text, a RecyclerView, an asterisk
 * text and a plain indicator view. inflate creates the view tree and hands it to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when all five are found. The
 * first id that cannot be found becomes a NullPointerException naming that resource.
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

public final class ListItemFormQuestionCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormQuestionCheckboxDescription;

  @NonNull
  public final TextView listItemFormQuestionCheckboxEmptyState;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listItemFormQuestionCheckboxList;

  @NonNull
  public final TextView listItemFormQuestionCheckboxRequiredAsterisk;

  /**
   * Declared as a plain View, so a widget of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View listItemFormQuestionCheckboxRequiredIndicator;

  /**
   * Private, so bind is the only way to get an instance, and every field has already passed its
   * null check.
   */
  private ListItemFormQuestionCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormQuestionCheckboxDescription,
      @NonNull TextView listItemFormQuestionCheckboxEmptyState,
      @NonNull RecyclerView listItemFormQuestionCheckboxList,
      @NonNull TextView listItemFormQuestionCheckboxRequiredAsterisk,
      @NonNull View listItemFormQuestionCheckboxRequiredIndicator) {
    this.rootView = rootView;
    this.listItemFormQuestionCheckboxDescription = listItemFormQuestionCheckboxDescription;
    this.listItemFormQuestionCheckboxEmptyState = listItemFormQuestionCheckboxEmptyState;
    this.listItemFormQuestionCheckboxList = listItemFormQuestionCheckboxList;
    this.listItemFormQuestionCheckboxRequiredAsterisk = listItemFormQuestionCheckboxRequiredAsterisk;
    this.listItemFormQuestionCheckboxRequiredIndicator = listItemFormQuestionCheckboxRequiredIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormQuestionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the item root rather than parent; parent only lends
    // its layout params.
    View root = inflater.inflate(R.layout.list_item_form_question_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormQuestionCheckboxBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup either continues or breaks out of this block; success returns from inside, so
    // the code after the block runs only for a missing view.
    missingId: {
      id = R.id.list_item_form_question_checkbox_description;
      TextView listItemFormQuestionCheckboxDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionCheckboxDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_checkbox_empty_state;
      TextView listItemFormQuestionCheckboxEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionCheckboxEmptyState == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_checkbox_list;
      RecyclerView listItemFormQuestionCheckboxList = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionCheckboxList == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_checkbox_required_asterisk;
      TextView listItemFormQuestionCheckboxRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionCheckboxRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_checkbox_required_indicator;
      View listItemFormQuestionCheckboxRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionCheckboxRequiredIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ListItemFormQuestionCheckboxBinding((ConstraintLayout) rootView,
          listItemFormQuestionCheckboxDescription, listItemFormQuestionCheckboxEmptyState,
          listItemFormQuestionCheckboxList, listItemFormQuestionCheckboxRequiredAsterisk,
          listItemFormQuestionCheckboxRequiredIndicator);
    }
    // For example, if the description is found but the empty-state view is not, id still equals
    // R.id.list_item_form_question_checkbox_empty_state. getResourceName turns that id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
