/*
 * Binds the list_item_message_date layout: a ConstraintLayout root holding one TextView,
 * messageDateText. Inflation passes through bind, which requires that TextView and otherwise
 * throws with its resource name.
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

import com.lanvalio.features.messages.R;

public final class ListItemMessageDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageDateText;

  private ListItemMessageDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageDateText) {
    this.rootView = rootView;
    this.messageDateText = messageDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated ConstraintLayout itself; the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.list_item_message_date, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageDateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.message_date_text;
      TextView messageDateText = ViewBindings.findChildViewById(rootView, id);
      if (messageDateText == null) {
        break missingId;
      }

      // Reached only when messageDateText was found; the cast still requires a ConstraintLayout
      // root.
      return new ListItemMessageDateBinding((ConstraintLayout) rootView, messageDateText);
    }
    // id still holds R.id.message_date_text, the only lookup, so that name is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
