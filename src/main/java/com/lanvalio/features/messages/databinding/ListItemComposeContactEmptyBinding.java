/*
 * Wraps the list_item_compose_contact_empty layout so callers get its ConstraintLayout root and
 * one TextView as typed fields. Both inflate overloads end in bind, which looks the TextView up by
 * id. If the TextView is absent, bind throws with that id's resource name.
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

public final class ListItemComposeContactEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView composeContactEmptyText;

  private ListItemComposeContactEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView composeContactEmptyText) {
    this.rootView = rootView;
    this.composeContactEmptyText = composeContactEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemComposeContactEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemComposeContactEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root, not the parent, and that root is what
    // bind casts. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_compose_contact_empty, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemComposeContactEmptyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.compose_contact_empty_text;
      TextView composeContactEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (composeContactEmptyText == null) {
        break missingId;
      }

      return new ListItemComposeContactEmptyBinding((ConstraintLayout) rootView,
          composeContactEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
