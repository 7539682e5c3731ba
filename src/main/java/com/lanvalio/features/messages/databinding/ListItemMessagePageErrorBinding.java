/*
 * Gives typed access to the page-error row, whose layout root is itself a TextView, so there are
 * no child fields. bind just checks for null and casts, and both inflate overloads end in it as in
 * the other row bindings.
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
    View root = inflater.inflate(R.layout.list_item_message_page_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessagePageErrorBinding bind(@NonNull View rootView) {
    // The check is needed because the annotation does not stop a null at run time, and casting
    // null succeeds silently, which would build a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is anything other than a TextView.
    return new ListItemMessagePageErrorBinding((TextView) rootView);
  }
}
