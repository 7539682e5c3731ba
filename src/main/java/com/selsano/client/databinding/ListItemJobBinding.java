/*
 * Binds the list_item_job layout, a ConstraintLayout holding a RelativeLayout and four TextViews.
 * inflate creates the tree, and bind looks up the five children in order, stopping at the first
 * absent one. When all five are found, bind passes them to the private constructor. Otherwise it
 * throws a NullPointerException that names the missing ID.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
 * 该类文件关联的是res/layout/list_item_job.xml布局文件。
 */

public final class ListItemJobBinding implements ViewBinding {
  /**
   * Set from bind's cast of its argument, so the bound view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @UiThread
  @NonNull
  public static ListItemJobBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the absent view; e.g. if
    // circle_job_bg and job_list_end_date exist but job_list_start_date does not, the message
    // names job_list_start_date.
    int id;
    missingId: {
      id = R.id.circle_job_bg;
      // The lookup is typed as RelativeLayout, so the view with this ID must be a RelativeLayout.
      RelativeLayout circleJobBg = ViewBindings.findChildViewById(rootView, id);
      if (circleJobBg == null) {
        break missingId;
      }
      id = R.id.job_list_end_date;
      TextView jobListEndDate = ViewBindings.findChildViewById(rootView, id);
      if (jobListEndDate == null) {
        break missingId;
      }
      id = R.id.job_list_start_date;
      TextView jobListStartDate = ViewBindings.findChildViewById(rootView, id);
      if (jobListStartDate == null) {
        break missingId;
      }
      id = R.id.job_number_circle;
      TextView jobNumberCircle = ViewBindings.findChildViewById(rootView, id);
      if (jobNumberCircle == null) {
        break missingId;
      }
      id = R.id.job_price_intersection;
      TextView jobPriceIntersection = ViewBindings.findChildViewById(rootView, id);
      if (jobPriceIntersection == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null values.
      return new ListItemJobBinding((ConstraintLayout) rootView, circleJobBg, jobListEndDate,
          jobListStartDate, jobNumberCircle, jobPriceIntersection);
    }
    // Converts the ID held in id into its readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.list_item_job, parent, false);
    if (attachToParent) {
      // Explicit attach path; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  private ListItemJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout circleJobBg, @NonNull TextView jobListEndDate,
      @NonNull TextView jobListStartDate, @NonNull TextView jobNumberCircle,
      @NonNull TextView jobPriceIntersection) {
    this.rootView = rootView;
    this.circleJobBg = circleJobBg;
    this.jobListEndDate = jobListEndDate;
    this.jobListStartDate = jobListStartDate;
    this.jobNumberCircle = jobNumberCircle;
    this.jobPriceIntersection = jobPriceIntersection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final RelativeLayout circleJobBg;

  @NonNull
  public final TextView jobListEndDate;

  @NonNull
  public final TextView jobListStartDate;

  @NonNull
  public final TextView jobNumberCircle;

  @NonNull
  public final TextView jobPriceIntersection;
}
