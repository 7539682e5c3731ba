/*
 * Binds the list_item_profile_tools layout, whose root is itself the RecyclerView. No child lookup
 * is needed, and rootView and profileToolsList refer to the same object.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.feature.office.R;

public final class ListItemProfileToolsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView profileToolsList;

  private ListItemProfileToolsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView profileToolsList) {
    this.rootView = rootView;
    this.profileToolsList = profileToolsList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent only when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.list_item_profile_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileToolsBinding bind(@NonNull View rootView) {
    // Reached only when a null gets past the annotation; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type throws ClassCastException, and the same object fills both
    // constructor slots.
    RecyclerView profileToolsList = (RecyclerView) rootView;

    return new ListItemProfileToolsBinding((RecyclerView) rootView, profileToolsList);
  }
}
