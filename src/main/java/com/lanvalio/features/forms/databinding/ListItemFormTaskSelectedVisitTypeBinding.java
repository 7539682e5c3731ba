/*
 * Ties the views of the list_item_form_task_selected_visit_type layout to typed fields. Either
 * inflate overload builds the view tree and hands it to bind, and bind is the one place that looks
 * up and checks each child view before the private constructor runs. A returned instance holds the
 * ConstraintLayout root, an ImageView and a TextView in final fields, so callers read them
 * directly with no further lookups.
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

public final class ListItemFormTaskSelectedVisitTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemFormTaskSelectedVisitTypeRemoveButton;

  @NonNull
  public final TextView listItemFormTaskSelectedVisitTypeText;

  private ListItemFormTaskSelectedVisitTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemFormTaskSelectedVisitTypeRemoveButton,
      @NonNull TextView listItemFormTaskSelectedVisitTypeText) {
    this.rootView = rootView;
    this.listItemFormTaskSelectedVisitTypeRemoveButton = listItemFormTaskSelectedVisitTypeRemoveButton;
    this.listItemFormTaskSelectedVisitTypeText = listItemFormTaskSelectedVisitTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormTaskSelectedVisitTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root, but false is always
   * passed so nothing is attached during inflation; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ListItemFormTaskSelectedVisitTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_form_task_selected_visit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormTaskSelectedVisitTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found; the remove
    // button is checked first, so if both are absent the message names the remove button.
    missingId: {
      id = R.id.list_item_form_task_selected_visit_type_remove_button;
      ImageView listItemFormTaskSelectedVisitTypeRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTaskSelectedVisitTypeRemoveButton == null) {
        break missingId;
      }

      id = R.id.list_item_form_task_selected_visit_type_text;
      TextView listItemFormTaskSelectedVisitTypeText = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTaskSelectedVisitTypeText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ListItemFormTaskSelectedVisitTypeBinding((ConstraintLayout) rootView,
          listItemFormTaskSelectedVisitTypeRemoveButton, listItemFormTaskSelectedVisitTypeText);
    }
    // For example, a layout without the text view gives a message ending in
    // ":id/list_item_form_task_selected_visit_type_text", the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
