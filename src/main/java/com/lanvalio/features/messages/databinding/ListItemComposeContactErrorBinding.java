/*
 * Binds the list_item_compose_contact_error layout, exposing its ConstraintLayout root, a
 * MaterialButton and a TextView as final fields. The inflate overloads build the view tree and
 * hand it to bind. bind resolves the button first and then the text, so a layout lacking both
 * reports the button's id.
 */
package com.lanvalio.features.messages.databinding;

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
import com.lanvalio.features.messages.R;

public final class ListItemComposeContactErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton composeContactErrorButton;

  @NonNull
  public final TextView composeContactErrorText;

  private ListItemComposeContactErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton composeContactErrorButton,
      @NonNull TextView composeContactErrorText) {
    this.rootView = rootView;
    this.composeContactErrorButton = composeContactErrorButton;
    this.composeContactErrorText = composeContactErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemComposeContactErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemComposeContactErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind needs
    // for its cast. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_compose_contact_error, parent, false);
    if (attachToParent) {
      // Reaching this line with a null parent throws NullPointerException, so attachToParent true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemComposeContactErrorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.compose_contact_error_button;
      MaterialButton composeContactErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (composeContactErrorButton == null) {
        break missingId;
      }

      id = R.id.compose_contact_error_text;
      TextView composeContactErrorText = ViewBindings.findChildViewById(rootView, id);
      if (composeContactErrorText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when both
      // children were found.
      return new ListItemComposeContactErrorBinding((ConstraintLayout) rootView,
          composeContactErrorButton, composeContactErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
