/*
 * Wraps the compose-types layout, a ConstraintLayout holding a RecyclerView and a
 * SwipeRefreshLayout, as typed fields. Both inflate overloads lead into bind. bind looks up each
 * child by id and either builds the holder or throws, naming the first id it could not find.
 */
package com.lanvalio.features.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.messages.R;

public final class FragmentComposeTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView composeTypesList;

  @NonNull
  public final SwipeRefreshLayout composeTypesSwipeRefreshLayout;

  private FragmentComposeTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView composeTypesList,
      @NonNull SwipeRefreshLayout composeTypesSwipeRefreshLayout) {
    this.rootView = rootView;
    this.composeTypesList = composeTypesList;
    this.composeTypesSwipeRefreshLayout = composeTypesSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build matching layout params, and
    // attaching is done separately below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_compose_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeTypesBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that came back null.
    missingId: {
      id = R.id.compose_types_list;
      RecyclerView composeTypesList = ViewBindings.findChildViewById(rootView, id);
      if (composeTypesList == null) {
        break missingId;
      }

      id = R.id.compose_types_swipe_refresh_layout;
      SwipeRefreshLayout composeTypesSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (composeTypesSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentComposeTypesBinding((ConstraintLayout) rootView, composeTypesList,
          composeTypesSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
