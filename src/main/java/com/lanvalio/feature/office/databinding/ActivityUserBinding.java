/*
 * Inflates the activity_user layout and exposes its CoordinatorLayout root together with the app
 * bar, toolbar, bottom navigation view and navigation host container. Both inflate overloads end
 * in bind, which checks the four children by ID in turn. A missing child stops the lookup at once
 * and raises an exception naming that child's resource.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvalio.feature.office.R;

/**
 * A view binding class for the view layouts.
 */
public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final BottomNavigationView userBottomNavigationView;

  @NonNull
  public final FragmentContainerView userNavHostFragment;

  private ActivityUserBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialToolbar toolbar, @NonNull BottomNavigationView userBottomNavigationView,
      @NonNull FragmentContainerView userNavHostFragment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.userBottomNavigationView = userBottomNavigationView;
    this.userNavHostFragment = userNavHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated root, not the parent, comes back. Attaching is done
    // manually on the next lines when requested.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the child that failed. The
    // code after the block relies on that to build the error message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_bottom_navigation_view;
      BottomNavigationView userBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (userBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.user_nav_host_fragment;
      FragmentContainerView userNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (userNavHostFragment == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout fails with ClassCastException if the given view is not the
      // layout's root type.
      return new ActivityUserBinding((CoordinatorLayout) rootView, appbar, toolbar,
          userBottomNavigationView, userNavHostFragment);
    }
    // Example: with toolbar found but user_nav_host_fragment absent, id is
    // R.id.user_nav_host_fragment. The exception message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
