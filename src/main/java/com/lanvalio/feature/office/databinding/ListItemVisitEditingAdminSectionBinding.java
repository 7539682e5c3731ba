/*
 * Binds the list_item_visit_editing_admin_section layout, a LinearLayout root holding two
 * FormFieldView children found by id. Both inflate overloads end in bind. bind looks up evv_field
 * and then last_edit_reason_field, and builds the binding only if both exist; otherwise it throws
 * a NullPointerException naming the missing id.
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

import com.selsano.core.ui.components.rv.FormFieldView;
import com.lanvalio.feature.office.R;

public final class ListItemVisitEditingAdminSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormFieldView evvField;

  @NonNull
  public final FormFieldView lastEditReasonField;

  private ListItemVisitEditingAdminSectionBinding(@NonNull LinearLayout rootView,
      @NonNull FormFieldView evvField, @NonNull FormFieldView lastEditReasonField) {
    this.rootView = rootView;
    this.evvField = evvField;
    this.lastEditReasonField = lastEditReasonField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVisitEditingAdminSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVisitEditingAdminSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but attachToRoot false keeps the returned view the layout
    // root. Attaching, if requested, is done by addView below, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_visit_editing_admin_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVisitEditingAdminSectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the one that failed. If both
    // children are missing, the message names evv_field because it is checked first.
    missingId: {
      id = R.id.evv_field;
      FormFieldView evvField = ViewBindings.findChildViewById(rootView, id);
      if (evvField == null) {
        break missingId;
      }

      id = R.id.last_edit_reason_field;
      FormFieldView lastEditReasonField = ViewBindings.findChildViewById(rootView, id);
      if (lastEditReasonField == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ListItemVisitEditingAdminSectionBinding((LinearLayout) rootView, evvField,
          lastEditReasonField);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
