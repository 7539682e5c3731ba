/*
 * Gives typed access to the four child views of the list_item_form_question_unknown layout under a
 * ConstraintLayout root. The inflate overloads build the layout and pass its root to bind. bind
 * looks up the description, asterisk, indicator and warning in that order. It creates the holder
 * only if all four exist, and otherwise throws with the first missing id's resource name.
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

public final class ListItemFormQuestionUnknownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormQuestionUnknownDescription;

  @NonNull
  public final TextView listItemFormQuestionUnknownRequiredAsterisk;

  /**
   * Held as plain View, so bind puts no type requirement on the view with this id.
   */
  @NonNull
  public final View listItemFormQuestionUnknownRequiredIndicator;

  /**
   * Typed as TextView; bind throws ClassCastException if the layout puts another view type under
   * this id.
   */
  @NonNull
  public final TextView listItemFormQuestionUnknownWarning;

  private ListItemFormQuestionUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormQuestionUnknownDescription,
      @NonNull TextView listItemFormQuestionUnknownRequiredAsterisk,
      @NonNull View listItemFormQuestionUnknownRequiredIndicator,
      @NonNull TextView listItemFormQuestionUnknownWarning) {
    this.rootView = rootView;
    this.listItemFormQuestionUnknownDescription = listItemFormQuestionUnknownDescription;
    this.listItemFormQuestionUnknownRequiredAsterisk = listItemFormQuestionUnknownRequiredAsterisk;
    this.listItemFormQuestionUnknownRequiredIndicator = listItemFormQuestionUnknownRequiredIndicator;
    this.listItemFormQuestionUnknownWarning = listItemFormQuestionUnknownWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormQuestionUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root without parent layout params; the caller is responsible for adding
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; with attachToParent true it must be non-null for
    // the addView that follows.
    View root = inflater.inflate(R.layout.list_item_form_question_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws even though the root may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListItemFormQuestionUnknownBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // A missing view breaks to the throw; if the description and warning are both absent, only the
    // description is named, because it is looked up first.
    missingId: {
      id = R.id.list_item_form_question_unknown_description;
      TextView listItemFormQuestionUnknownDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionUnknownDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_unknown_required_asterisk;
      TextView listItemFormQuestionUnknownRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionUnknownRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_unknown_required_indicator;
      View listItemFormQuestionUnknownRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionUnknownRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_unknown_warning;
      TextView listItemFormQuestionUnknownWarning = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionUnknownWarning == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ListItemFormQuestionUnknownBinding((ConstraintLayout) rootView,
          listItemFormQuestionUnknownDescription, listItemFormQuestionUnknownRequiredAsterisk,
          listItemFormQuestionUnknownRequiredIndicator, listItemFormQuestionUnknownWarning);
    }
    // Yields text ending in id/list_item_form_question_unknown_warning when only the warning is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
