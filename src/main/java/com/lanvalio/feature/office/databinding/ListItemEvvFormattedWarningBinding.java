/*
 * Binds the list_item_evv_formatted_warning layout: a MaterialCardView root with a header section
 * and a message text. bind finds the header by id and wraps it with
 * ListItemWarningHeaderBinding.bind, so the header's children are reached through that nested
 * holder. It then finds the message and builds the holder; inflate loads the layout and defers to
 * bind.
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

public final class ListItemEvvFormattedWarningBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is a binding, not a View; its view is header.getRoot().
   */
  @NonNull
  public final ListItemWarningHeaderBinding header;

  @NonNull
  public final MaterialTextView message;

  private ListItemEvvFormattedWarningBinding(@NonNull MaterialCardView rootView,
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
  public static ListItemEvvFormattedWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEvvFormattedWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_evv_formatted_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEvvFormattedWarningBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource id.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before message is looked up, so the header is wrapped even when
      // message later turns out missing.
      ListItemWarningHeaderBinding binding_header = ListItemWarningHeaderBinding.bind(header);

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ListItemEvvFormattedWarningBinding((MaterialCardView) rootView, binding_header,
          message);
    }
    // Reports header or message, whichever lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
