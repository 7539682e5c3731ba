/*
 * Binds the reason card, which holds a text input layout and a required label. The inflate
 * overloads build the layout and pass the new view to bind. bind fetches the two children by id,
 * the input first, and throws a NullPointerException naming whichever one is missing first. When
 * both are found it returns a holder that keeps those views and the card root.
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

/**
 * reasonField is the TextInputLayout container; callers needing the typed text go through it to
 * its inner edit text.
 */
public final class ListItemAdministrationReasonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputLayout reasonField;

  @NonNull
  public final TextView reasonRequiredLabel;

  private ListItemAdministrationReasonBinding(@NonNull MaterialCardView rootView,
                                              @NonNull TextInputLayout reasonField,
                                              @NonNull TextView reasonRequiredLabel) {
    this.rootView = rootView;
    this.reasonField = reasonField;
    this.reasonRequiredLabel = reasonRequiredLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdministrationReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the caller is left to place the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdministrationReasonBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card for bind; a true attachToParent with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.list_item_administration_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdministrationReasonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight to the error path with id still set.
    missingId: {
      id = R.id.reason_field;
      // A view with this id that is not a TextInputLayout throws ClassCastException on this
      // assignment.
      TextInputLayout reasonField = ViewBindings.findChildViewById(rootView, id);
      if (reasonField == null) {
        break missingId;
      }

      id = R.id.reason_required_label;
      TextView reasonRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonRequiredLabel == null) {
        break missingId;
      }

      // Needs a MaterialCardView root or the cast throws ClassCastException.
      return new ListItemAdministrationReasonBinding((MaterialCardView) rootView, reasonField,
          reasonRequiredLabel);
    }
    // Reports only the first missing id, here the input field if neither child exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
