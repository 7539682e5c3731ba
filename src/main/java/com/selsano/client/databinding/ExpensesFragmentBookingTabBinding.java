/*
 * Binds the expenses_fragment_booking_tab layout, a CoordinatorLayout with a RecyclerView and a
 * SwipeRefreshLayout, into typed fields. It mirrors ExpensesFragmentBinding, but here the refresh
 * view is looked up under refresh_layout and held in refreshLayout. inflate creates the tree, and
 * bind checks both children before building the instance.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class ExpensesFragmentBookingTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView expenses;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ExpensesFragmentBookingTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView expenses, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.expenses = expenses;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpensesFragmentBookingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpensesFragmentBookingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the root's layout parameters without attaching it.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.expenses_fragment_booking_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpensesFragmentBookingTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the children's subtrees, so both views must sit below the root and
      // cannot be the root itself.
      id = R.id.expenses;
      RecyclerView expenses = ViewBindings.findChildViewById(rootView, id);
      if (expenses == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here.
      return new ExpensesFragmentBookingTabBinding((CoordinatorLayout) rootView, expenses,
          refreshLayout);
    }
    // If expenses is found but refresh_layout is not, id is refresh_layout and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
