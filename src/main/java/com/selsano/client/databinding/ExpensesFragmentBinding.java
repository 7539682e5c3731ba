/*
 * Binds the expenses_fragment layout, a CoordinatorLayout holding a RecyclerView and a
 * SwipeRefreshLayout, into typed fields. inflate creates the tree and calls bind, which requires
 * both children and throws naming the first missing one.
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

public final class ExpensesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView expenses;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ExpensesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView expenses, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.expenses = expenses;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpensesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpensesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get layout parameters. Attachment happens once
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.expenses_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpensesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches each child's whole subtree, so the RecyclerView may sit inside the
      // SwipeRefreshLayout rather than beside it.
      id = R.id.expenses;
      RecyclerView expenses = ViewBindings.findChildViewById(rootView, id);
      if (expenses == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout. Binding any other view
      // throws ClassCastException.
      return new ExpensesFragmentBinding((CoordinatorLayout) rootView, expenses, swipeRefreshLayout);
    }
    // id holds expenses or swipe_refresh_layout, whichever lookup broke out, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
