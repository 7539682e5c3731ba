/*
 * Binds the layout for a single checkbox row, exposing its root ConstraintLayout, a CheckBox and a
 * TextView as final fields. inflate builds the tree from the layout resource, and bind finds both
 * children by id, checkbox first. bind returns a binding only when both exist; otherwise it throws
 * a NullPointerException that names the first missing id.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormQuestionCheckboxElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox listItemFormQuestionCheckboxElementCheckbox;

  @NonNull
  public final TextView listItemFormQuestionCheckboxElementText;

  private ListItemFormQuestionCheckboxElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox listItemFormQuestionCheckboxElementCheckbox,
      @NonNull TextView listItemFormQuestionCheckboxElementText) {
    this.rootView = rootView;
    this.listItemFormQuestionCheckboxElementCheckbox = listItemFormQuestionCheckboxElementCheckbox;
    this.listItemFormQuestionCheckboxElementText = listItemFormQuestionCheckboxElementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormQuestionCheckboxElementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionCheckboxElementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the row itself as the result; when attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.list_item_form_question_checkbox_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormQuestionCheckboxElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_item_form_question_checkbox_element_checkbox;
      // The lookup searches the views beneath rootView, not rootView itself. If rootView is not a
      // ViewGroup it finds nothing, and bind throws for this first id.
      CheckBox listItemFormQuestionCheckboxElementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionCheckboxElementCheckbox == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_checkbox_element_text;
      TextView listItemFormQuestionCheckboxElementText = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionCheckboxElementText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ListItemFormQuestionCheckboxElementBinding((ConstraintLayout) rootView,
          listItemFormQuestionCheckboxElementCheckbox, listItemFormQuestionCheckboxElementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
