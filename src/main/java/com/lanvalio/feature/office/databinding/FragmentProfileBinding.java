/*
 * Binds the profile layout, whose root is a SwipeRefreshLayout, to a single RecyclerView field.
 * inflate creates the layout, and bind either returns the binding or throws NullPointerException
 * naming the missing list.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView profileView;

  private FragmentProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView profileView) {
    this.rootView = rootView;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attachment happens separately. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block, and the throw sits inline. The cast
    // below fails with ClassCastException if the root is not a SwipeRefreshLayout.
    int id = R.id.profile_view;
    RecyclerView profileView = ViewBindings.findChildViewById(rootView, id);
    if (profileView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    return new FragmentProfileBinding((SwipeRefreshLayout) rootView, profileView);
  }
}
