/*
 * Binds the list_item_user_search_result_empty layout, whose root is its only view, a TextView.
 * bind checks for null and then uses that single object both as the value getRoot returns and as
 * userSearchEmptyView.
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

public final class ListItemUserSearchResultEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, so changing its text or visibility changes the root.
   */
  @NonNull
  public final TextView userSearchEmptyView;

  private ListItemUserSearchResultEmptyBinding(@NonNull TextView rootView,
      @NonNull TextView userSearchEmptyView) {
    this.rootView = rootView;
    this.userSearchEmptyView = userSearchEmptyView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_user_search_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserSearchResultEmptyBinding bind(@NonNull View rootView) {
    // An explicit check, because the annotation does not stop a null at run time, and casting null
    // would otherwise succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView userSearchEmptyView = (TextView) rootView;

    return new ListItemUserSearchResultEmptyBinding((TextView) rootView, userSearchEmptyView);
  }
}
