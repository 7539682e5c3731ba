/*
 * Gives typed access to the unread-bar row layout, whose one required child is the bar's text
 * view. Inflating goes through the same path as the other row bindings: inflate, then optional
 * manual attach, then bind. bind finds the text view, casts the root to ConstraintLayout, and
 * throws a NullPointerException naming the id if the text view is missing.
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

public final class ListItemMessageUnreadBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemMessageUnreadBarText;

  private ListItemMessageUnreadBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemMessageUnreadBarText) {
    this.rootView = rootView;
    this.listItemMessageUnreadBarText = listItemMessageUnreadBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageUnreadBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params from the XML are ignored, so callers that need them
    // use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageUnreadBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_message_unread_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageUnreadBarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A single lookup means any failure reports R.id.list_item_message_unread_bar_text.
    missingId: {
      id = R.id.list_item_message_unread_bar_text;
      TextView listItemMessageUnreadBarText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMessageUnreadBarText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ListItemMessageUnreadBarBinding((ConstraintLayout) rootView,
          listItemMessageUnreadBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
