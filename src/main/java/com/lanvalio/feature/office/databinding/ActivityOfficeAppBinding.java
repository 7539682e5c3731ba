/*
 * Inflates the activity_office_app layout and gives typed access to its CoordinatorLayout root and
 * four child views: app bar, bottom navigation, navigation host container and toolbar. inflate
 * always inflates detached, then adds the root to the parent itself if asked, and passes the root
 * to bind. bind looks up the children by ID in a fixed order and throws on the first one it cannot
 * find, so a binding object exists only when every view was found.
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
public final class ActivityOfficeAppBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout officeAppBar;

  @NonNull
  public final BottomNavigationView officeBottomNavigationView;

  @NonNull
  public final FragmentContainerView officeNavHostFragment;

  @NonNull
  public final MaterialToolbar officeToolbar;

  private ActivityOfficeAppBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout officeAppBar,
      @NonNull BottomNavigationView officeBottomNavigationView,
      @NonNull FragmentContainerView officeNavHostFragment,
      @NonNull MaterialToolbar officeToolbar) {
    this.rootView = rootView;
    this.officeAppBar = officeAppBar;
    this.officeBottomNavigationView = officeBottomNavigationView;
    this.officeNavHostFragment = officeNavHostFragment;
    this.officeToolbar = officeToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root instead
    // of the parent. The parent is still passed so that the root's layout params are created for
    // it.
    View root = inflater.inflate(R.layout.activity_office_app, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficeAppBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break out of the labeled block it names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.office_app_bar;
      AppBarLayout officeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (officeAppBar == null) {
        break missingId;
      }

      id = R.id.office_bottom_navigation_view;
      BottomNavigationView officeBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (officeBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.office_nav_host_fragment;
      FragmentContainerView officeNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (officeNavHostFragment == null) {
        break missingId;
      }

      id = R.id.office_toolbar;
      MaterialToolbar officeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (officeToolbar == null) {
        break missingId;
      }

      // The cast assumes the given view is a CoordinatorLayout; binding a view of another type
      // throws ClassCastException.
      return new ActivityOfficeAppBinding((CoordinatorLayout) rootView, officeAppBar,
          officeBottomNavigationView, officeNavHostFragment, officeToolbar);
    }
    // Example: if office_bottom_navigation_view is absent, id still equals
    // R.id.office_bottom_navigation_view here. The message then ends with its resource name in the
    // form package:id/office_bottom_navigation_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
