/*
 * Binds a list item whose root is a ConstraintLayout holding a MaterialButton and a TextView.
 * inflate delegates to bind, which looks up the button and then the message by id and throws a
 * NullPointerException naming the first one absent. The binding keeps only these final references
 * and no other state.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvalio.features.mar.R;

public final class ListItemMedicationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton medicationListErrorButton;

  @NonNull
  public final TextView medicationListErrorMessage;

  private ListItemMedicationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton medicationListErrorButton,
      @NonNull TextView medicationListErrorMessage) {
    this.rootView = rootView;
    this.medicationListErrorButton = medicationListErrorButton;
    this.medicationListErrorMessage = medicationListErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; addView below attaches the row when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_medication_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with both ids beneath it; a root of another type fails the
   * cast only after both lookups succeed.
   */
  @NonNull
  public static ListItemMedicationErrorBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.medication_list_error_button;
      MaterialButton medicationListErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationListErrorButton == null) {
        break missingId;
      }

      // Runs only after the button is found, so with both views missing the error names
      // medication_list_error_button.
      id = R.id.medication_list_error_message;
      TextView medicationListErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (medicationListErrorMessage == null) {
        break missingId;
      }

      return new ListItemMedicationErrorBinding((ConstraintLayout) rootView,
          medicationListErrorButton, medicationListErrorMessage);
    }
    // Converts the failing integer id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
