/*
 * Gives typed access to the two image views of the list_item_form_question_selected_image layout.
 * The inflate overloads build the layout and pass its root to bind. bind looks up the remove
 * button first and then the image view. It returns the holder only if both exist, and otherwise
 * throws with the missing id's resource name.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormQuestionSelectedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to an ImageView variable, so a view of another type with this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView listItemFormQuestionSelectedImageRemoveButton;

  @NonNull
  public final ImageView listItemFormQuestionSelectedImageView;

  private ListItemFormQuestionSelectedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemFormQuestionSelectedImageRemoveButton,
      @NonNull ImageView listItemFormQuestionSelectedImageView) {
    this.rootView = rootView;
    this.listItemFormQuestionSelectedImageRemoveButton = listItemFormQuestionSelectedImageRemoveButton;
    this.listItemFormQuestionSelectedImageView = listItemFormQuestionSelectedImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormQuestionSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_form_question_selected_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormQuestionSelectedImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // A null lookup jumps past the return to the throw; when both views are missing, only the
    // remove button is named.
    missingId: {
      id = R.id.list_item_form_question_selected_image_remove_button;
      ImageView listItemFormQuestionSelectedImageRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionSelectedImageRemoveButton == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_selected_image_view;
      ImageView listItemFormQuestionSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionSelectedImageView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // after both children were found.
      return new ListItemFormQuestionSelectedImageBinding((ConstraintLayout) rootView,
          listItemFormQuestionSelectedImageRemoveButton, listItemFormQuestionSelectedImageView);
    }
    // Produces text of the form package:id/entry, ending here in
    // id/list_item_form_question_selected_image_view when only the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
