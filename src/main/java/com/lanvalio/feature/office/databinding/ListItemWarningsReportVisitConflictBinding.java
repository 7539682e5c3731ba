/*
 * Binds the list_item_warnings_report_visit_conflict layout, a MaterialCardView with four value
 * text views and an included warning header. bind resolves the views in a fixed order and turns
 * the header child into a ListItemWarningHeaderBinding partway through. The holder it returns
 * exposes every part as a final public field, and inflate only creates the tree and delegates to
 * bind.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanvalio.feature.office.R;

public final class ListItemWarningsReportVisitConflictBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView caregiverValue;

  @NonNull
  public final TextView clientValue;

  @NonNull
  public final TextView dateValue;

  /**
   * The nested header binding, built from the header child by ListItemWarningHeaderBinding.bind.
   */
  @NonNull
  public final ListItemWarningHeaderBinding header;

  @NonNull
  public final TextView visitTypeValue;

  private ListItemWarningsReportVisitConflictBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView caregiverValue, @NonNull TextView clientValue, @NonNull TextView dateValue,
      @NonNull ListItemWarningHeaderBinding header, @NonNull TextView visitTypeValue) {
    this.rootView = rootView;
    this.caregiverValue = caregiverValue;
    this.clientValue = clientValue;
    this.dateValue = dateValue;
    this.header = header;
    this.visitTypeValue = visitTypeValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWarningsReportVisitConflictBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWarningsReportVisitConflictBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated without attaching, so bind receives the card root; addView follows only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_warnings_report_visit_conflict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWarningsReportVisitConflictBinding bind(@NonNull View rootView) {
    int id;
    // The order is caregiver_value, client_value, date_value, header, visit_type_value. The first
    // absent id ends the block, so a missing date_value is reported before a missing
    // visit_type_value, and the header is not bound at all.
    missingId: {
      id = R.id.caregiver_value;
      TextView caregiverValue = ViewBindings.findChildViewById(rootView, id);
      if (caregiverValue == null) {
        break missingId;
      }

      id = R.id.client_value;
      TextView clientValue = ViewBindings.findChildViewById(rootView, id);
      if (clientValue == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before visit_type_value is looked up. A fault inside the header's
      // layout therefore throws from the nested bind before this card's last field is checked.
      ListItemWarningHeaderBinding binding_header = ListItemWarningHeaderBinding.bind(header);

      id = R.id.visit_type_value;
      TextView visitTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (visitTypeValue == null) {
        break missingId;
      }

      // The constructor's argument order must match the field order in the private constructor,
      // with the header binding fourth.
      return new ListItemWarningsReportVisitConflictBinding((MaterialCardView) rootView,
          caregiverValue, clientValue, dateValue, binding_header, visitTypeValue);
    }
    // Uses the id left by the break to name the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
