/*
 * Binds the fragment_booking_timeline layout, whose root is itself a SwipeRefreshLayout, to typed
 * fields for a TextView and a RecyclerView found inside it. inflate builds the layout and passes
 * the root to bind. bind looks up the two child ids in order and throws a NullPointerException
 * naming the first one absent.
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

public final class FragmentBookingTimelineBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recentActivityList;

  /**
   * This is the same object as the private rootView: bind takes the root itself for this field
   * instead of searching for it by id.
   */
  @NonNull
  public final SwipeRefreshLayout timelineSwipeRefreshContainer;

  private FragmentBookingTimelineBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView emptyView, @NonNull RecyclerView recentActivityList,
      @NonNull SwipeRefreshLayout timelineSwipeRefreshContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recentActivityList = recentActivityList;
    this.timelineSwipeRefreshContainer = timelineSwipeRefreshContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the result is the layout root; parent only supplies
    // LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_booking_timeline, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingTimelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recent_activity_list;
      RecyclerView recentActivityList = ViewBindings.findChildViewById(rootView, id);
      if (recentActivityList == null) {
        break missingId;
      }

      // No lookup and no null check here, because findChildViewById searches only below the root;
      // a root that is not a SwipeRefreshLayout fails at this cast.
      SwipeRefreshLayout timelineSwipeRefreshContainer = (SwipeRefreshLayout) rootView;

      return new FragmentBookingTimelineBinding((SwipeRefreshLayout) rootView, emptyView,
          recentActivityList, timelineSwipeRefreshContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
