/*
 * Wraps the date row of a message list, whose root is a ConstraintLayout holding one TextView.
 * Both inflate overloads build the row and then pass it to bind. bind finds the text view by id
 * and keeps it next to the root, or fails at once with the resource name of the id it could not
 * find.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the new row and not the parent. The
    // parent is still passed so the row gets layout params that suit that parent.
    View root = inflater.inflate(R.layout.list_item_message_date, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // one-argument overload passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.message_date_text;
      TextView messageDateText = ViewBindings.findChildViewById(rootView, id);
      if (messageDateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a ConstraintLayout, even if
      // the text view was found under it.
      return new ListItemMessageDateBinding((ConstraintLayout) rootView, messageDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
