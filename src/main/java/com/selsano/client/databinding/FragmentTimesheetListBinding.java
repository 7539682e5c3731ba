/*
 * Binds the fragment_timesheet_list layout: a ConstraintLayout root holding a TextView, a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the tree and calls bind. bind finds the
 * three views by id and constructs the binding only when all of them exist; otherwise it throws,
 * naming the first missing id.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class FragmentTimesheetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * It is only looked up and stored; the binding never changes its visibility.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView timesheetList;

  @NonNull
  public final SwipeRefreshLayout timesheetSwipeContainer;

  private FragmentTimesheetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyView, @NonNull RecyclerView timesheetList,
      @NonNull SwipeRefreshLayout timesheetSwipeContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.timesheetList = timesheetList;
    this.timesheetSwipeContainer = timesheetSwipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimesheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimesheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching happens separately. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timesheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimesheetListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order empty_view, timesheet_list, timesheet_swipe_container. If both the
    // first and the second are missing, only empty_view is reported, because the block is left at
    // the first null.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.timesheet_list;
      RecyclerView timesheetList = ViewBindings.findChildViewById(rootView, id);
      if (timesheetList == null) {
        break missingId;
      }

      id = R.id.timesheet_swipe_container;
      SwipeRefreshLayout timesheetSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timesheetSwipeContainer == null) {
        break missingId;
      }

      // The cast needs the root given to bind to be a ConstraintLayout.
      return new FragmentTimesheetListBinding((ConstraintLayout) rootView, emptyView, timesheetList,
          timesheetSwipeContainer);
    }
    // Converts the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
