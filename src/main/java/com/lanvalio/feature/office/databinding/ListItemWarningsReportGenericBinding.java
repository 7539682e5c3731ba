/*
 * Binds the list_item_warnings_report_generic layout, a MaterialCardView that contains an included
 * warning header and a message text. bind finds the header child, wraps it with
 * ListItemWarningHeaderBinding.bind, then finds the message. Callers reach the header's action,
 * label and icon through the header field.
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
import com.google.android.material.textview.MaterialTextView;
import com.lanvalio.feature.office.R;

public final class ListItemWarningsReportGenericBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The nested header binding, reached through its own fields rather than through ids on this
   * card.
   */
  @NonNull
  public final ListItemWarningHeaderBinding header;

  @NonNull
  public final MaterialTextView message;

  private ListItemWarningsReportGenericBinding(@NonNull MaterialCardView rootView,
      @NonNull ListItemWarningHeaderBinding header, @NonNull MaterialTextView message) {
    this.rootView = rootView;
    this.header = header;
    this.message = message;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWarningsReportGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWarningsReportGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached and then attached on request, so bind always starts from the
    // card root. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_warnings_report_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWarningsReportGenericBinding bind(@NonNull View rootView) {
    int id;
    // The header is located and bound before the message is checked. If the header's own inner
    // views are missing, ListItemWarningHeaderBinding.bind throws with that inner id even when the
    // message is also absent.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header child is converted into its own binding here, which also applies that class's
      // checks and MaterialCardView cast to the child.
      ListItemWarningHeaderBinding binding_header = ListItemWarningHeaderBinding.bind(header);

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ListItemWarningsReportGenericBinding((MaterialCardView) rootView, binding_header,
          message);
    }
    // Names the first missing view of this card, either header or message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
