/*
 * Binds the list_item_compose_type_error layout, exposing nothing beyond its ConstraintLayout
 * root, which is reached through getRoot.
 */
package com.lanvalio.features.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.messages.R;

public final class ListItemComposeTypeErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemComposeTypeErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemComposeTypeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemComposeTypeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_compose_type_error, parent, false);
    if (attachToParent) {
      // Adding happens here rather than inside the inflater call so that root stays the layout's
      // own view. A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemComposeTypeErrorBinding bind(@NonNull View rootView) {
    // The null check throws a NullPointerException naming rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemComposeTypeErrorBinding((ConstraintLayout) rootView);
  }
}
