/*
 * Binds the list_item_message_initial_error layout, whose single TextView is the root returned by
 * getRoot.
 */
package com.lanvalio.features.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.messages.R;

public final class ListItemMessageInitialErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemMessageInitialErrorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageInitialErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the TextView comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageInitialErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root TextView itself because attachToRoot is false. Any attaching
    // is done by the following step.
    View root = inflater.inflate(R.layout.list_item_message_initial_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageInitialErrorBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a message naming it. A root that is not a TextView fails at
    // the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemMessageInitialErrorBinding((TextView) rootView);
  }
}
