/*
 * Wraps the error row of a paged message list, whose root is a single TextView. There are no child
 * views to look up, so bind only checks the view for null, casts it and stores it.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.feature.office.R;

public final class ListItemMessagePageErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemMessagePageErrorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessagePageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessagePageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that this call returns the inflated TextView itself
    // and not the parent.
    View root = inflater.inflate(R.layout.list_item_message_page_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessagePageErrorBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView, before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView fails this cast with ClassCastException.
    return new ListItemMessagePageErrorBinding((TextView) rootView);
  }
}
