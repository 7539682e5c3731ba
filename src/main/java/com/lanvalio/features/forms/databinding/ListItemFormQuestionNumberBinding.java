/*
 * Binds the four views of the list_item_form_question_number layout to final fields. Both inflate
 * overloads inflate the layout and call bind. bind finds each view by id in turn, throws on the
 * first absent one, and otherwise passes all four to the private constructor, which stores them
 * once.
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

public final class ListItemFormQuestionNumberBinding implements ViewBinding {
  /**
   * bind casts its root to ConstraintLayout before storing it here, so a root of another class
   * yields ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormQuestionNumberDescription;

  @NonNull
  public final TextView listItemFormQuestionNumberRequiredAsterisk;

  /**
   * Plain View type, so bind accepts any class under this id.
   */
  @NonNull
  public final View listItemFormQuestionNumberRequiredIndicator;

  /**
   * Must be a TextView or subclass; bind's assignment throws ClassCastException for any other
   * class under this id.
   */
  @NonNull
  public final TextView listItemFormQuestionNumberValue;

  private ListItemFormQuestionNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormQuestionNumberDescription,
      @NonNull TextView listItemFormQuestionNumberRequiredAsterisk,
      @NonNull View listItemFormQuestionNumberRequiredIndicator,
      @NonNull TextView listItemFormQuestionNumberValue) {
    this.rootView = rootView;
    this.listItemFormQuestionNumberDescription = listItemFormQuestionNumberDescription;
    this.listItemFormQuestionNumberRequiredAsterisk = listItemFormQuestionNumberRequiredAsterisk;
    this.listItemFormQuestionNumberRequiredIndicator = listItemFormQuestionNumberRequiredIndicator;
    this.listItemFormQuestionNumberValue = listItemFormQuestionNumberValue;
  }

  /**
   * Narrows the interface's View return to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes give no LayoutParams here.
   */
  @NonNull
  public static ListItemFormQuestionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the layout's own root. Adding to the
    // parent happens separately below.
    View root = inflater.inflate(R.layout.list_item_form_question_number, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the four ids in order and stops at the first null. The exception names only that one,
   * and views after it are not looked up.
   */
  @NonNull
  public static ListItemFormQuestionNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, with the description, asterisk and indicator present but the value view
    // missing, the fourth lookup breaks out with id set to the value's id.
    missingId: {
      id = R.id.list_item_form_question_number_description;
      TextView listItemFormQuestionNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionNumberDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_number_required_asterisk;
      TextView listItemFormQuestionNumberRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionNumberRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_number_required_indicator;
      View listItemFormQuestionNumberRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionNumberRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_number_value;
      TextView listItemFormQuestionNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionNumberValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast rejects a root that is not a
      // ConstraintLayout.
      return new ListItemFormQuestionNumberBinding((ConstraintLayout) rootView,
          listItemFormQuestionNumberDescription, listItemFormQuestionNumberRequiredAsterisk,
          listItemFormQuestionNumberRequiredIndicator, listItemFormQuestionNumberValue);
    }
    // Maps the int id to its full resource name for the message, or throws
    // Resources.NotFoundException if these resources lack it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
