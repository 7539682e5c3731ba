/*
 * Binds the three views of the list_item_form_question_instruction layout to final fields. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each view and
 * either builds the binding or throws, naming the first missing id.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormQuestionInstructionBinding implements ViewBinding {
  /**
   * Assigned from bind's root after a cast, so only a ConstraintLayout root can produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormQuestionInstructionDescription;

  @NonNull
  public final TextView listItemFormQuestionInstructionRequiredAsterisk;

  /**
   * A plain View, so any view class under this id is accepted by bind.
   */
  @NonNull
  public final View listItemFormQuestionInstructionRequiredIndicator;

  private ListItemFormQuestionInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormQuestionInstructionDescription,
      @NonNull TextView listItemFormQuestionInstructionRequiredAsterisk,
      @NonNull View listItemFormQuestionInstructionRequiredIndicator) {
    this.rootView = rootView;
    this.listItemFormQuestionInstructionDescription = listItemFormQuestionInstructionDescription;
    this.listItemFormQuestionInstructionRequiredAsterisk = listItemFormQuestionInstructionRequiredAsterisk;
    this.listItemFormQuestionInstructionRequiredIndicator = listItemFormQuestionInstructionRequiredIndicator;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than the interface's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes yield no LayoutParams here.
   */
  @NonNull
  public static ListItemFormQuestionInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind needs.
    // Attaching is done by hand when asked.
    View root = inflater.inflate(R.layout.list_item_form_question_instruction, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up three ids in order. The first null leaves id pointing at that view and skips straight
   * to the throw, so only that view is reported.
   */
  @NonNull
  public static ListItemFormQuestionInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if the description is found but the required asterisk is not, id ends as the
    // asterisk's id and the indicator is never searched.
    missingId: {
      id = R.id.list_item_form_question_instruction_description;
      TextView listItemFormQuestionInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionInstructionDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_instruction_required_asterisk;
      TextView listItemFormQuestionInstructionRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionInstructionRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_instruction_required_indicator;
      View listItemFormQuestionInstructionRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionInstructionRequiredIndicator == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast fails for a root that is not a
      // ConstraintLayout.
      return new ListItemFormQuestionInstructionBinding((ConstraintLayout) rootView,
          listItemFormQuestionInstructionDescription, listItemFormQuestionInstructionRequiredAsterisk,
          listItemFormQuestionInstructionRequiredIndicator);
    }
    // getResourceName gives the package:type/entry form of id for the message. An id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
