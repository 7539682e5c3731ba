/*
 * Gives typed access to the system message row layout through its single required text view. Both
 * inflate overloads end in bind. bind finds that child under the root, casts the root to
 * ConstraintLayout, and throws if the child is absent, so a built instance always has both fields
 * set.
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

public final class ListItemMessageSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageSystemText;

  private ListItemMessageSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageSystemText) {
    this.rootView = rootView;
    this.messageSystemText = messageSystemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_message_system, parent, false);
    // Precondition: parent must be non-null when attachToParent is true; the inflater was told not
    // to attach, so this is the only place the row joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageSystemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Only one id is tried, so a failed break always leaves id as R.id.message_system_text, and
    // that is the name reported.
    missingId: {
      id = R.id.message_system_text;
      TextView messageSystemText = ViewBindings.findChildViewById(rootView, id);
      if (messageSystemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when the
      // text child was found.
      return new ListItemMessageSystemBinding((ConstraintLayout) rootView, messageSystemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
