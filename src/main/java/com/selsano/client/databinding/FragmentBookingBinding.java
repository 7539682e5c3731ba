/*
 * Binds the fragment_booking layout, exposing its app bar, tab strip and ViewPager2 as typed
 * fields. The inflate overloads end in bind, which finds the three children by id and either
 * builds the binding or throws naming the first id that is missing. The root must be a
 * ConstraintLayout, and getRoot returns it.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selsano.client.R;

public final class FragmentBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout bookingTabLayout;

  @NonNull
  public final AppBarLayout bookingTopBar;

  @NonNull
  public final ViewPager2 bookingViewPager;

  private FragmentBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout bookingTabLayout, @NonNull AppBarLayout bookingTopBar,
      @NonNull ViewPager2 bookingViewPager) {
    this.rootView = rootView;
    this.bookingTabLayout = bookingTabLayout;
    this.bookingTopBar = bookingTopBar;
    this.bookingViewPager = bookingViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; attaching is done by hand below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.booking_tab_layout;
      // Looked up first, so if the tab layout and the pager are both absent the error names
      // booking_tab_layout.
      TabLayout bookingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingTabLayout == null) {
        break missingId;
      }

      id = R.id.booking_top_bar;
      AppBarLayout bookingTopBar = ViewBindings.findChildViewById(rootView, id);
      if (bookingTopBar == null) {
        break missingId;
      }

      id = R.id.booking_view_pager;
      ViewPager2 bookingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bookingViewPager == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed; a root of another type throws
      // ClassCastException at this point.
      return new FragmentBookingBinding((ConstraintLayout) rootView, bookingTabLayout,
          bookingTopBar, bookingViewPager);
    }
    // getResourceName gives the full package:type/entry form of whichever id stopped the block, so
    // a missing pager is reported as its id entry under the app's own package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
