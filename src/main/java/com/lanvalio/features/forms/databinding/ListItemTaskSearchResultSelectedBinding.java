/*
 * Maps the list_item_task_search_result_selected layout onto a binding with a ConstraintLayout
 * root, a remove ImageView and a TextView. Either inflate overload builds the tree and calls bind.
 * bind finds both children, throws a NullPointerException naming the first missing id, and
 * otherwise builds the instance through the private constructor, so callers can read the final
 * fields without null checks.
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

public final class ListItemTaskSearchResultSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No click listener is attached to this ImageView here; callers add their own.
   */
  @NonNull
  public final ImageView listItemTaskSearchResultSelectedRemoveButton;

  @NonNull
  public final TextView listItemTaskSearchResultSelectedText;

  private ListItemTaskSearchResultSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemTaskSearchResultSelectedRemoveButton,
      @NonNull TextView listItemTaskSearchResultSelectedText) {
    this.rootView = rootView;
    this.listItemTaskSearchResultSelectedRemoveButton = listItemTaskSearchResultSelectedRemoveButton;
    this.listItemTaskSearchResultSelectedText = listItemTaskSearchResultSelectedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaskSearchResultSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when non-null, gives the root its layout params; a true attachToParent with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ListItemTaskSearchResultSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_task_search_result_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaskSearchResultSelectedBinding bind(@NonNull View rootView) {
    int id;
    // The remove button is looked up first, so when both views are absent the exception names the
    // remove button.
    missingId: {
      id = R.id.list_item_task_search_result_selected_remove_button;
      ImageView listItemTaskSearchResultSelectedRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemTaskSearchResultSelectedRemoveButton == null) {
        break missingId;
      }

      id = R.id.list_item_task_search_result_selected_text;
      TextView listItemTaskSearchResultSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (listItemTaskSearchResultSelectedText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ListItemTaskSearchResultSelectedBinding((ConstraintLayout) rootView,
          listItemTaskSearchResultSelectedRemoveButton, listItemTaskSearchResultSelectedText);
    }
    // A layout without the text view gives "Missing required view with ID: " followed by a name
    // ending in ":id/list_item_task_search_result_selected_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
