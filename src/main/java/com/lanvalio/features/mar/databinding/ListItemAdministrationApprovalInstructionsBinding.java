/*
 * Binds the approval instructions list item, whose root is a MaterialCardView, to its name field,
 * notes field and required label. inflate inflates the item layout and delegates to bind. bind
 * resolves the three children in order and returns an instance only when all are present;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.features.mar.R;

public final class ListItemAdministrationApprovalInstructionsBinding implements ViewBinding {
  /**
   * The card root, returned as a MaterialCardView from getRoot so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputLayout approvalDetailsNameField;

  @NonNull
  public final TextInputLayout approvalDetailsNotesField;

  @NonNull
  public final TextView approvalDetailsRequiredLabel;

  /**
   * Private; every instance comes from bind with all three children already found.
   */
  private ListItemAdministrationApprovalInstructionsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputLayout approvalDetailsNameField,
      @NonNull TextInputLayout approvalDetailsNotesField,
      @NonNull TextView approvalDetailsRequiredLabel) {
    this.rootView = rootView;
    this.approvalDetailsNameField = approvalDetailsNameField;
    this.approvalDetailsNotesField = approvalDetailsNotesField;
    this.approvalDetailsRequiredLabel = approvalDetailsRequiredLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdministrationApprovalInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdministrationApprovalInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the item still gets layout params from parent without being added
    // to it; attachToParent true calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_administration_approval_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdministrationApprovalInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.approval_details_name_field;
      TextInputLayout approvalDetailsNameField = ViewBindings.findChildViewById(rootView, id);
      if (approvalDetailsNameField == null) {
        break missingId;
      }

      id = R.id.approval_details_notes_field;
      TextInputLayout approvalDetailsNotesField = ViewBindings.findChildViewById(rootView, id);
      if (approvalDetailsNotesField == null) {
        break missingId;
      }

      id = R.id.approval_details_required_label;
      TextView approvalDetailsRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (approvalDetailsRequiredLabel == null) {
        break missingId;
      }

      // Cast to MaterialCardView only after all three lookups; a different root type throws
      // ClassCastException.
      return new ListItemAdministrationApprovalInstructionsBinding((MaterialCardView) rootView,
          approvalDetailsNameField, approvalDetailsNotesField, approvalDetailsRequiredLabel);
    }
    // e.g. a layout lacking only the required label passes the two field lookups and reports
    // R.id.approval_details_required_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
