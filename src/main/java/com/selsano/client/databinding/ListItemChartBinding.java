/*
 * Wraps the list_item_chart layout so callers reach its six child views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves every child by ID, stops at the first one that is absent, and otherwise
 * calls the private constructor, which is the only way an instance is created. getRoot returns the
 * LinearLayout that bind received.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

/**
 * 组件布局：
 * 该类文件关联的是res/layout/list_item_chart.xml布局文件。
 */

public final class ListItemChartBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind casts the incoming view to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @UiThread
  @NonNull
  public static ListItemChartBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break out of the labeled block leaves
    // it naming the first view that was not found. For example, if chart_actor is present but
    // chart_photos is not, the exception carries the chart_photos resource name.
    int id;
    missingId: {
      id = R.id.chart_actor;
      TextView chartActor = ViewBindings.findChildViewById(rootView, id);
      if (chartActor == null) {
        break missingId;
      }
      id = R.id.chart_photos;
      GridView chartPhotos = ViewBindings.findChildViewById(rootView, id);
      if (chartPhotos == null) {
        break missingId;
      }
      id = R.id.feed_icon;
      ImageView feedIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedIcon == null) {
        break missingId;
      }
      id = R.id.feed_item_details;
      TextView feedItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (feedItemDetails == null) {
        break missingId;
      }
      id = R.id.feed_item_time;
      TextView feedItemTime = ViewBindings.findChildViewById(rootView, id);
      if (feedItemTime == null) {
        break missingId;
      }
      id = R.id.feed_item_title;
      TextView feedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedItemTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what lets every field be
      // declared NonNull.
      return new ListItemChartBinding((LinearLayout) rootView, chartActor, chartPhotos, feedIcon,
          feedItemDetails, feedItemTime, feedItemTitle);
    }
    // Turns the numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while
    // parent is still used to build layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_chart, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  private ListItemChartBinding(@NonNull LinearLayout rootView, @NonNull TextView chartActor,
      @NonNull GridView chartPhotos, @NonNull ImageView feedIcon,
      @NonNull TextView feedItemDetails, @NonNull TextView feedItemTime,
      @NonNull TextView feedItemTitle) {
    this.rootView = rootView;
    this.chartActor = chartActor;
    this.chartPhotos = chartPhotos;
    this.feedIcon = feedIcon;
    this.feedItemDetails = feedItemDetails;
    this.feedItemTime = feedItemTime;
    this.feedItemTitle = feedItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final TextView chartActor;

  @NonNull
  public final GridView chartPhotos;

  @NonNull
  public final ImageView feedIcon;

  @NonNull
  public final TextView feedItemDetails;

  @NonNull
  public final TextView feedItemTime;

  @NonNull
  public final TextView feedItemTitle;
}
