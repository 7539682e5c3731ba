/*
 * Holds the TextView that forms the empty-state row of the central messages list. inflate turns
 * the layout into a view, adds it to parent when asked, and hands it to bind. bind only rejects
 * null and casts the root, since there are no children to look up.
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

public final class ListItemCentralMessagesEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemCentralMessagesEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCentralMessagesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCentralMessagesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply. Attaching happens on the next lines,
    // which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_central_messages_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCentralMessagesEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemCentralMessagesEmptyBinding((TextView) rootView);
  }
}
