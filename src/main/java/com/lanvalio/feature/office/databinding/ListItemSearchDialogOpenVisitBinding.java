/*
 * Binds the list_item_search_dialog_open_visit layout: a LinearLayout root holding a RadioButton
 * and an included user_field view. bind finds the radio first, then the include, and wraps the
 * include in a ViewUserUnassignedBinding so callers use typed nested fields. The inflate overloads
 * create the tree and pass its root to bind.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class ListItemSearchDialogOpenVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final ViewUserUnassignedBinding userField;

  private ListItemSearchDialogOpenVisitBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radio, @NonNull ViewUserUnassignedBinding userField) {
    this.rootView = rootView;
    this.radio = radio;
    this.userField = userField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchDialogOpenVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchDialogOpenVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root takes the parent's layout params. attachToParent then
    // decides whether addView runs, and a null parent fails there.
    View root = inflater.inflate(R.layout.list_item_search_dialog_open_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchDialogOpenVisitBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.user_field;
      // Held as a plain View because only the nested binding built from it is kept, not the
      // include's own type.
      View userField = ViewBindings.findChildViewById(rootView, id);
      if (userField == null) {
        break missingId;
      }
      // The nested binding runs only after both lookups here succeed. A missing radio or
      // user_field is therefore reported by this class before the nested class checks anything.
      ViewUserUnassignedBinding binding_userField = ViewUserUnassignedBinding.bind(userField);

      return new ListItemSearchDialogOpenVisitBinding((LinearLayout) rootView, radio,
          binding_userField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
