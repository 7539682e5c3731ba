/*
 * Binds the single-select question row layout under a ConstraintLayout root: a description, a
 * required asterisk and indicator, the selected value and its container, and edit and remove
 * icons. inflate builds the tree and hands it to bind. bind checks the seven children in a fixed
 * order and either constructs the holder or throws, naming the first one not found. Every field is
 * final and non-null, so once binding succeeds callers may use the fields without checks.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

/**
 * A view binding object for the layout at {@code R.layout.form_question_single_select}.
 */
public final class FormQuestionSingleSelectBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is private, so callers reach it only through
   * that typed getter.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView formQuestionSingleSelectDescription;

  @NonNull
  public final ImageView formQuestionSingleSelectEdit;

  @NonNull
  public final ImageView formQuestionSingleSelectRemove;

  @NonNull
  public final TextView formQuestionSingleSelectRequiredAsterisk;

  /**
   * Typed as plain View, so any view type can serve as the indicator; only its presence is
   * checked.
   */
  @NonNull
  public final View formQuestionSingleSelectRequiredIndicator;

  @NonNull
  public final TextView formQuestionSingleSelectValue;

  @NonNull
  public final ConstraintLayout formQuestionSingleSelectValueContainer;

  private FormQuestionSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView formQuestionSingleSelectDescription,
      @NonNull ImageView formQuestionSingleSelectEdit,
      @NonNull ImageView formQuestionSingleSelectRemove,
      @NonNull TextView formQuestionSingleSelectRequiredAsterisk,
      @NonNull View formQuestionSingleSelectRequiredIndicator,
      @NonNull TextView formQuestionSingleSelectValue,
      @NonNull ConstraintLayout formQuestionSingleSelectValueContainer) {
    this.rootView = rootView;
    this.formQuestionSingleSelectDescription = formQuestionSingleSelectDescription;
    this.formQuestionSingleSelectEdit = formQuestionSingleSelectEdit;
    this.formQuestionSingleSelectRemove = formQuestionSingleSelectRemove;
    this.formQuestionSingleSelectRequiredAsterisk = formQuestionSingleSelectRequiredAsterisk;
    this.formQuestionSingleSelectRequiredIndicator = formQuestionSingleSelectRequiredIndicator;
    this.formQuestionSingleSelectValue = formQuestionSingleSelectValue;
    this.formQuestionSingleSelectValueContainer = formQuestionSingleSelectValueContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormQuestionSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormQuestionSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the layout's own top view. A
    // true attachToParent then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.form_question_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormQuestionSingleSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first gap. For example, if the description
    // and edit icon exist but the remove icon does not, the third check breaks out with id equal
    // to R.id.form_question_single_select_remove, and the exception message carries that id's full
    // resource name.
    missingId: {
      id = R.id.form_question_single_select_description;
      TextView formQuestionSingleSelectDescription = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionSingleSelectDescription == null) {
        break missingId;
      }

      id = R.id.form_question_single_select_edit;
      ImageView formQuestionSingleSelectEdit = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionSingleSelectEdit == null) {
        break missingId;
      }

      id = R.id.form_question_single_select_remove;
      ImageView formQuestionSingleSelectRemove = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionSingleSelectRemove == null) {
        break missingId;
      }

      id = R.id.form_question_single_select_required_asterisk;
      TextView formQuestionSingleSelectRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionSingleSelectRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.form_question_single_select_required_indicator;
      // Any view with this id satisfies the check, since the result is only compared with null.
      View formQuestionSingleSelectRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionSingleSelectRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.form_question_single_select_value;
      TextView formQuestionSingleSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionSingleSelectValue == null) {
        break missingId;
      }

      id = R.id.form_question_single_select_value_container;
      ConstraintLayout formQuestionSingleSelectValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionSingleSelectValueContainer == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed. The root cast needs a ConstraintLayout root
      // and otherwise throws ClassCastException.
      return new FormQuestionSingleSelectBinding((ConstraintLayout) rootView,
          formQuestionSingleSelectDescription, formQuestionSingleSelectEdit,
          formQuestionSingleSelectRemove, formQuestionSingleSelectRequiredAsterisk,
          formQuestionSingleSelectRequiredIndicator, formQuestionSingleSelectValue,
          formQuestionSingleSelectValueContainer);
    }
    // Runs only after a break, when id is the failed lookup; it is turned into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
