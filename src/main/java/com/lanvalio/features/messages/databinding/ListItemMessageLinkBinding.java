/*
 * Gives typed access to the link message row layout, whose only required child is the link text
 * view. As in the other row bindings, both inflate overloads end in bind. bind requires that
 * child, casts the root to ConstraintLayout, and throws if the child is missing.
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

public final class ListItemMessageLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageLinkText;

  private ListItemMessageLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageLinkText) {
    this.rootView = rootView;
    this.messageLinkText = messageLinkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_message_link, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With a single lookup, a failed break always leaves id as R.id.message_link_text, so the
    // error can only ever name that view.
    missingId: {
      id = R.id.message_link_text;
      TextView messageLinkText = ViewBindings.findChildViewById(rootView, id);
      if (messageLinkText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ListItemMessageLinkBinding((ConstraintLayout) rootView, messageLinkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
