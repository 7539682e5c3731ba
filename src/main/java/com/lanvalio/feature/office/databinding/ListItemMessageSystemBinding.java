/*
 * Wraps the system-message row of a message list, whose root is a ConstraintLayout holding one
 * TextView. Both inflate overloads build the row and then call bind. bind finds the text view by
 * id and keeps it next to the root, or throws with the resource name of the missing id.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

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
    // The inflater is told not to attach, so it returns the new row and not the parent. The parent
    // is still passed so the row's layout params fit it.
    View root = inflater.inflate(R.layout.list_item_message_system, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageSystemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.message_system_text;
      TextView messageSystemText = ViewBindings.findChildViewById(rootView, id);
      if (messageSystemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a ConstraintLayout, even
      // after the text view was found.
      return new ListItemMessageSystemBinding((ConstraintLayout) rootView, messageSystemText);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id has no entry, so that
    // exception would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
