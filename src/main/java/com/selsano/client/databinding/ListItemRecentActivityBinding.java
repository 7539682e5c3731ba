/*
 * Binds the list_item_recent_activity layout: a ConstraintLayout root with a checkmark image and
 * two TextViews, description and time. Both inflate overloads create the tree and pass the root to
 * bind. bind resolves the three children in that order and builds the instance from them, or
 * throws a NullPointerException naming the first one that is absent.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

/**
 * 组件布局：
 * 该类文件关联的是res/layout/list_item_recent_activity.xml布局文件。
 */

public final class ListItemRecentActivityBinding implements ViewBinding {
  /**
   * The root after bind's cast; bind fails with ClassCastException if the view is not a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @UiThread
  @NonNull
  public static ListItemRecentActivityBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the failure message names the first absent child, such
    // as recent_activity_time when only the checkmark and description were found.
    int id;
    missingId: {
      id = R.id.recent_activity_checkmark;
      ImageView recentActivityCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (recentActivityCheckmark == null) {
        break missingId;
      }
      id = R.id.recent_activity_description;
      TextView recentActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (recentActivityDescription == null) {
        break missingId;
      }
      id = R.id.recent_activity_time;
      TextView recentActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (recentActivityTime == null) {
        break missingId;
      }

      // Executes only when every lookup found its view, which is the guarantee behind the NonNull
      // fields.
      return new ListItemRecentActivityBinding((ConstraintLayout) rootView, recentActivityCheckmark,
          recentActivityDescription, recentActivityTime);
    }
    // Resolves the failing numeric ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemRecentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives this layout's root; the parent still shapes the
    // layout params.
    View root = inflater.inflate(R.layout.list_item_recent_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  private ListItemRecentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recentActivityCheckmark,
      @NonNull TextView recentActivityDescription, @NonNull TextView recentActivityTime) {
    this.rootView = rootView;
    this.recentActivityCheckmark = recentActivityCheckmark;
    this.recentActivityDescription = recentActivityDescription;
    this.recentActivityTime = recentActivityTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView recentActivityCheckmark;

  @NonNull
  public final TextView recentActivityDescription;

  @NonNull
  public final TextView recentActivityTime;
}
