/*
 * Binds the fragment_offer_list layout, whose root is a SwipeRefreshLayout holding a RecyclerView
 * and a TextView. bind looks up those two by id, in order, and throws a NullPointerException
 * naming the first one missing. The swipe container is not looked up; it is taken from the root
 * itself.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class FragmentOfferListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView offerList;

  @NonNull
  public final TextView offerListEmptyView;

  /**
   * Refers to the same object as rootView and getRoot, so any of the three can be used to reach
   * the refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout offerSwipeContainer;

  private FragmentOfferListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView offerList, @NonNull TextView offerListEmptyView,
      @NonNull SwipeRefreshLayout offerSwipeContainer) {
    this.rootView = rootView;
    this.offerList = offerList;
    this.offerListEmptyView = offerListEmptyView;
    this.offerSwipeContainer = offerSwipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it by name.
    int id;
    // Only two lookups can fail here. If offer_list is missing, offer_list_empty_view is never
    // checked.
    missingId: {
      id = R.id.offer_list;
      RecyclerView offerList = ViewBindings.findChildViewById(rootView, id);
      if (offerList == null) {
        break missingId;
      }

      id = R.id.offer_list_empty_view;
      TextView offerListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (offerListEmptyView == null) {
        break missingId;
      }

      // Taken by casting rootView rather than by an id lookup, so this field and the root are one
      // object. A root that is not a SwipeRefreshLayout throws ClassCastException here, after both
      // lookups have passed.
      SwipeRefreshLayout offerSwipeContainer = (SwipeRefreshLayout) rootView;

      return new FragmentOfferListBinding((SwipeRefreshLayout) rootView, offerList,
          offerListEmptyView, offerSwipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
