/*
 * Binds the list_item_profile_user_field layout: a MaterialCardView root with one included child,
 * profile_assignee_user_field. That child is handed to ViewUserFieldBinding.bind, so callers reach
 * its views through a nested binding instead of a plain View. Inflation and direct binding both
 * end in bind, so a layout mismatch surfaces there.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanvalio.feature.office.R;

public final class ListItemProfileUserFieldBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ViewUserFieldBinding profileAssigneeUserField;

  private ListItemProfileUserFieldBinding(@NonNull MaterialCardView rootView,
      @NonNull ViewUserFieldBinding profileAssigneeUserField) {
    this.rootView = rootView;
    this.profileAssigneeUserField = profileAssigneeUserField;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileUserFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileUserFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout params on the
    // root while making attachment optional. If attachToParent is true and parent is null, this
    // fails at addView.
    View root = inflater.inflate(R.layout.list_item_profile_user_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileUserFieldBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.profile_assignee_user_field;
      View profileAssigneeUserField = ViewBindings.findChildViewById(rootView, id);
      if (profileAssigneeUserField == null) {
        break missingId;
      }
      // Binding of the included view is delegated, and whatever it requires of the included layout
      // is checked there. That check comes only after this class has confirmed the include exists.
      ViewUserFieldBinding binding_profileAssigneeUserField = ViewUserFieldBinding.bind(profileAssigneeUserField);

      return new ListItemProfileUserFieldBinding((MaterialCardView) rootView,
          binding_profileAssigneeUserField);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
