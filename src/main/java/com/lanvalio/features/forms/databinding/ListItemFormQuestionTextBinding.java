/*
 * Gives typed access to the four child views of the list_item_form_question_text layout under a
 * ConstraintLayout root. The inflate overloads build the layout and hand the root to bind. bind
 * finds the description, asterisk, indicator and value in that order. It returns the holder when
 * all four exist, and otherwise throws naming the first absent id.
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

public final class ListItemFormQuestionTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormQuestionTextDescription;

  @NonNull
  public final TextView listItemFormQuestionTextRequiredAsterisk;

  /**
   * Plain View type, so bind accepts any view carrying this id.
   */
  @NonNull
  public final View listItemFormQuestionTextRequiredIndicator;

  /**
   * Declared as a TextView; a view of another type under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView listItemFormQuestionTextValue;

  private ListItemFormQuestionTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormQuestionTextDescription,
      @NonNull TextView listItemFormQuestionTextRequiredAsterisk,
      @NonNull View listItemFormQuestionTextRequiredIndicator,
      @NonNull TextView listItemFormQuestionTextValue) {
    this.rootView = rootView;
    this.listItemFormQuestionTextDescription = listItemFormQuestionTextDescription;
    this.listItemFormQuestionTextRequiredAsterisk = listItemFormQuestionTextRequiredAsterisk;
    this.listItemFormQuestionTextRequiredIndicator = listItemFormQuestionTextRequiredIndicator;
    this.listItemFormQuestionTextValue = listItemFormQuestionTextValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; a true attachToParent requires a non-null
    // parent, because addView is called on it next.
    View root = inflater.inflate(R.layout.list_item_form_question_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormQuestionTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // Any null lookup breaks to the throw below; only four successful lookups reach the return.
    missingId: {
      id = R.id.list_item_form_question_text_description;
      TextView listItemFormQuestionTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionTextDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_text_required_asterisk;
      TextView listItemFormQuestionTextRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionTextRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_text_required_indicator;
      View listItemFormQuestionTextRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionTextRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_text_value;
      TextView listItemFormQuestionTextValue = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionTextValue == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ListItemFormQuestionTextBinding((ConstraintLayout) rootView,
          listItemFormQuestionTextDescription, listItemFormQuestionTextRequiredAsterisk,
          listItemFormQuestionTextRequiredIndicator, listItemFormQuestionTextValue);
    }
    // Resolves the id to text like package:id/list_item_form_question_text_value; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
