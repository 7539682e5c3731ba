/*
 * Wraps the activity_main_caregiver layout, whose top view is a DrawerLayout holding an app bar,
 * toolbar, navigation drawer, fragment container and main content container. inflate builds the
 * tree and passes it to bind, which finds five children by id, takes the root itself as the drawer
 * layout field, and throws on the first missing child. getRoot and navHostDrawerLayout therefore
 * return the same object.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.selsano.client.R;

// View binding for layout activity_main_caregiver.
public final class ActivityMainCaregiverBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout mainViewContainer;

  @NonNull
  public final NavigationView navHostDrawer;

  /**
   * Always the same DrawerLayout object as rootView; bind fills both from the root.
   */
  @NonNull
  public final DrawerLayout navHostDrawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMainCaregiverBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout mainViewContainer,
      @NonNull NavigationView navHostDrawer, @NonNull DrawerLayout navHostDrawerLayout,
      @NonNull FragmentContainerView navHostFragment, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mainViewContainer = mainViewContainer;
    this.navHostDrawer = navHostDrawer;
    this.navHostDrawerLayout = navHostDrawerLayout;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCaregiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCaregiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done by the addView below and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_caregiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCaregiverBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path can name it; the drawer-layout step does no
    // lookup and leaves id unchanged.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.main_view_container;
      ConstraintLayout mainViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainViewContainer == null) {
        break missingId;
      }

      id = R.id.nav_host_drawer;
      NavigationView navHostDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navHostDrawer == null) {
        break missingId;
      }

      // The root view itself is the drawer layout.
      DrawerLayout navHostDrawerLayout = (DrawerLayout) rootView;

      // id is set again here because the step above does no lookup; a missing fragment container
      // is reported under nav_host_fragment.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a DrawerLayout would
      // already have failed at the cast above with a ClassCastException.
      return new ActivityMainCaregiverBinding((DrawerLayout) rootView, appBarLayout,
          mainViewContainer, navHostDrawer, navHostDrawerLayout, navHostFragment, toolbar);
    }
    // After a break, id names the missing child, for example nav_host_drawer when the navigation
    // view is absent; getResourceName turns it into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
