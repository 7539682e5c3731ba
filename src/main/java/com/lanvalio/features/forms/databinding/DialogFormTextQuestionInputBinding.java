/*
 * Binds the text-question input dialog layout: a ConstraintLayout root holding cancel and done
 * controls, a description, and an EditText for the answer. inflate produces the tree and defers to
 * bind. bind finds the four children in order and fails fast with the first missing one's resource
 * name, so a holder never carries a null view.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

/**
 * A view binding object for the layout at {@code R.layout.dialog_form_text_question_input}.
 */
public final class DialogFormTextQuestionInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cancel and done are typed as TextView, so the layout may use any TextView subclass for them,
   * such as a Button.
   */
  @NonNull
  public final TextView dialogFormTextQuestionInputCancelButton;

  @NonNull
  public final TextView dialogFormTextQuestionInputDescription;

  @NonNull
  public final TextView dialogFormTextQuestionInputDoneButton;

  @NonNull
  public final EditText dialogFormTextQuestionInputValue;

  private DialogFormTextQuestionInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogFormTextQuestionInputCancelButton,
      @NonNull TextView dialogFormTextQuestionInputDescription,
      @NonNull TextView dialogFormTextQuestionInputDoneButton,
      @NonNull EditText dialogFormTextQuestionInputValue) {
    this.rootView = rootView;
    this.dialogFormTextQuestionInputCancelButton = dialogFormTextQuestionInputCancelButton;
    this.dialogFormTextQuestionInputDescription = dialogFormTextQuestionInputDescription;
    this.dialogFormTextQuestionInputDoneButton = dialogFormTextQuestionInputDoneButton;
    this.dialogFormTextQuestionInputValue = dialogFormTextQuestionInputValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFormTextQuestionInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against, so
    // they are dropped. Use the three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormTextQuestionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_form_text_question_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormTextQuestionInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, and id always holds the
    // id last tried. For example, a layout lacking only the done button leaves id at
    // R.id.dialog_form_text_question_input_done_button, and the message names that entry.
    missingId: {
      id = R.id.dialog_form_text_question_input_cancel_button;
      TextView dialogFormTextQuestionInputCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFormTextQuestionInputCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_form_text_question_input_description;
      TextView dialogFormTextQuestionInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogFormTextQuestionInputDescription == null) {
        break missingId;
      }

      id = R.id.dialog_form_text_question_input_done_button;
      TextView dialogFormTextQuestionInputDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFormTextQuestionInputDoneButton == null) {
        break missingId;
      }

      id = R.id.dialog_form_text_question_input_value;
      EditText dialogFormTextQuestionInputValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogFormTextQuestionInputValue == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; any other root throws ClassCastException
      // here.
      return new DialogFormTextQuestionInputBinding((ConstraintLayout) rootView,
          dialogFormTextQuestionInputCancelButton, dialogFormTextQuestionInputDescription,
          dialogFormTextQuestionInputDoneButton, dialogFormTextQuestionInputValue);
    }
    // A layout that lacks a required view is signalled with a NullPointerException rather than a
    // half-filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
