/*
 * Binds the list_item_visit_editing_client_field layout: a LinearLayout root holding an
 * IconTextView label and an embedded sub-layout under user_field. It has the same shape as the
 * caregiver field binding. bind finds label and then user_field, wraps user_field in a
 * ViewUserFieldBinding, and otherwise throws naming the first missing id.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.core.ui.components.IconTextView;
import com.lanvalio.feature.office.R;

public final class ListItemVisitEditingClientFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView label;

  /**
   * The embedded sub-layout's binding, which gives access to its typed views rather than a bare
   * view.
   */
  @NonNull
  public final ViewUserFieldBinding userField;

  private ListItemVisitEditingClientFieldBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView label, @NonNull ViewUserFieldBinding userField) {
    this.rootView = rootView;
    this.label = label;
    this.userField = userField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVisitEditingClientFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVisitEditingClientFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, while false keeps the returned view the layout root.
    // addView below then attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_visit_editing_client_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVisitEditingClientFieldBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed one; if both are
    // missing, label is reported.
    missingId: {
      id = R.id.label;
      IconTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.user_field;
      View userField = ViewBindings.findChildViewById(rootView, id);
      if (userField == null) {
        break missingId;
      }
      // Runs only after both lookups succeed, and any exception from ViewUserFieldBinding.bind
      // propagates out unchanged.
      ViewUserFieldBinding binding_userField = ViewUserFieldBinding.bind(userField);

      return new ListItemVisitEditingClientFieldBinding((LinearLayout) rootView, label,
          binding_userField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
