/*
 * Wraps the list_item_form_task_visit_type layout, whose only bound child is one TextView label
 * under a ConstraintLayout root; inflate builds the view tree and bind checks that the label is
 * present before the private constructor stores both views.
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

public final class ListItemFormTaskVisitTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormTaskVisitTypeLabel;

  private ListItemFormTaskVisitTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormTaskVisitTypeLabel) {
    this.rootView = rootView;
    this.listItemFormTaskVisitTypeLabel = listItemFormTaskVisitTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent LayoutParams and the view stays
   * detached, so the caller must add it to a container itself.
   */
  @NonNull
  public static ListItemFormTaskVisitTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormTaskVisitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; false keeps the parent only as a source of
    // layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.list_item_form_task_visit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormTaskVisitTypeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the label's id is the only id the exception below can report.
    missingId: {
      id = R.id.list_item_form_task_visit_type_label;
      TextView listItemFormTaskVisitTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTaskVisitTypeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ListItemFormTaskVisitTypeBinding((ConstraintLayout) rootView,
          listItemFormTaskVisitTypeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
