/*
 * Binds the list_item_message_empty layout, whose root is itself a TextView and which exposes no
 * other views.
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

public final class ListItemMessageEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemMessageEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes root the TextView itself, which the cast in bind requires.
    View root = inflater.inflate(R.layout.list_item_message_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageEmptyBinding bind(@NonNull View rootView) {
    // Besides this null check, the only other failure is a ClassCastException when the root is not
    // a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemMessageEmptyBinding((TextView) rootView);
  }
}
