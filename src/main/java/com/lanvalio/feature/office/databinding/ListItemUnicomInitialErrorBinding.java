/*
 * Wraps the list_item_unicom_initial_error layout, whose only view is a TextView root. Both
 * inflate overloads end in bind, which rejects null and casts the root so that getRoot returns a
 * TextView.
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

public final class ListItemUnicomInitialErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemUnicomInitialErrorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUnicomInitialErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnicomInitialErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from
    // parent, while still returning the layout root rather than parent; bind needs that root.
    View root = inflater.inflate(R.layout.list_item_unicom_initial_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnicomInitialErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new ListItemUnicomInitialErrorBinding((TextView) rootView);
  }
}
