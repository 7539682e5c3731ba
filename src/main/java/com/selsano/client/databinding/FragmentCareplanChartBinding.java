/*
 * Binds the fragment_careplan_chart layout, rooted at a FrameLayout, to typed references for a
 * TextView, a RecyclerView and a SwipeRefreshLayout nested in it. inflate passes the new root to
 * bind. bind resolves the three ids in order and builds the instance only if all are found;
 * otherwise it throws a NullPointerException with the resource name of the first missing id.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class FragmentCareplanChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyFeedText;

  @NonNull
  public final RecyclerView feedList;

  /**
   * Unlike the timeline binding's container, this SwipeRefreshLayout is a descendant found by
   * R.id.feed_swipe_layout, not the root; getRoot returns the enclosing FrameLayout.
   */
  @NonNull
  public final SwipeRefreshLayout feedSwipeLayout;

  private FragmentCareplanChartBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyFeedText, @NonNull RecyclerView feedList,
      @NonNull SwipeRefreshLayout feedSwipeLayout) {
    this.rootView = rootView;
    this.emptyFeedText = emptyFeedText;
    this.feedList = feedList;
    this.feedSwipeLayout = feedSwipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCareplanChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCareplanChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_careplan_chart, parent, false);
    // parent must be non-null whenever attachToParent is true; the root was inflated unattached
    // and is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCareplanChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_feed_text;
      TextView emptyFeedText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedText == null) {
        break missingId;
      }

      id = R.id.feed_list;
      RecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
      if (feedList == null) {
        break missingId;
      }

      // Looked up last, so if feed_list and feed_swipe_layout are both absent, the message names
      // feed_list.
      id = R.id.feed_swipe_layout;
      SwipeRefreshLayout feedSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedSwipeLayout == null) {
        break missingId;
      }

      // Casts the root only after all three lookups succeed; a root that is not a FrameLayout
      // fails here with a ClassCastException.
      return new FragmentCareplanChartBinding((FrameLayout) rootView, emptyFeedText, feedList,
          feedSwipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
