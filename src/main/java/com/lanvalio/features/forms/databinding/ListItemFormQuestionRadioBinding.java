/*
 * Binds the five views of the list_item_form_question_radio layout, including a RadioGroup, to
 * typed final fields. The inflate overloads produce the layout root and pass it to bind. bind
 * looks up each id below that root and throws, naming the first missing one. When every view is
 * found, the private constructor stores them, and they never change afterwards.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormQuestionRadioBinding implements ViewBinding {
  /**
   * Holds bind's root after a cast, so a root of another class fails before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormQuestionRadioDescription;

  @NonNull
  public final TextView listItemFormQuestionRadioEmptyState;

  /**
   * bind assigns the found view to a RadioGroup variable, so a view of another class under this id
   * throws ClassCastException there.
   */
  @NonNull
  public final RadioGroup listItemFormQuestionRadioGroup;

  @NonNull
  public final TextView listItemFormQuestionRadioRequiredAsterisk;

  /**
   * Typed as a plain View, so any view class is accepted for this id.
   */
  @NonNull
  public final View listItemFormQuestionRadioRequiredIndicator;

  private ListItemFormQuestionRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormQuestionRadioDescription,
      @NonNull TextView listItemFormQuestionRadioEmptyState,
      @NonNull RadioGroup listItemFormQuestionRadioGroup,
      @NonNull TextView listItemFormQuestionRadioRequiredAsterisk,
      @NonNull View listItemFormQuestionRadioRequiredIndicator) {
    this.rootView = rootView;
    this.listItemFormQuestionRadioDescription = listItemFormQuestionRadioDescription;
    this.listItemFormQuestionRadioEmptyState = listItemFormQuestionRadioEmptyState;
    this.listItemFormQuestionRadioGroup = listItemFormQuestionRadioGroup;
    this.listItemFormQuestionRadioRequiredAsterisk = listItemFormQuestionRadioRequiredAsterisk;
    this.listItemFormQuestionRadioRequiredIndicator = listItemFormQuestionRadioRequiredIndicator;
  }

  /**
   * Returns the root as ConstraintLayout, narrower than the View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes are not converted into LayoutParams.
   */
  @NonNull
  public static ListItemFormQuestionRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so the returned view is the layout root that bind
    // expects, and parent only informs LayoutParams.
    View root = inflater.inflate(R.layout.list_item_form_question_radio, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five ids in a fixed order. The first failure breaks out with id naming that view, so
   * at most one id is reported and the remaining views are never searched.
   */
  @NonNull
  public static ListItemFormQuestionRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if the description and empty-state views are found but the group is not, id
    // holds the group's id when control reaches the throw, and the asterisk and indicator are
    // skipped.
    missingId: {
      id = R.id.list_item_form_question_radio_description;
      TextView listItemFormQuestionRadioDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionRadioDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_radio_empty_state;
      TextView listItemFormQuestionRadioEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionRadioEmptyState == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_radio_group;
      RadioGroup listItemFormQuestionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionRadioGroup == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_radio_required_asterisk;
      TextView listItemFormQuestionRadioRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionRadioRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_radio_required_indicator;
      View listItemFormQuestionRadioRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionRadioRequiredIndicator == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws for a root that is not a
      // ConstraintLayout.
      return new ListItemFormQuestionRadioBinding((ConstraintLayout) rootView,
          listItemFormQuestionRadioDescription, listItemFormQuestionRadioEmptyState,
          listItemFormQuestionRadioGroup, listItemFormQuestionRadioRequiredAsterisk,
          listItemFormQuestionRadioRequiredIndicator);
    }
    // getResourceName gives id's package:type/entry name for the message. An id unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
