/*
 * Binds the list_item_timesheet layout, a ConstraintLayout with two TextViews: subtitle and title.
 * inflate builds the tree and bind finds the subtitle first, then the title, and creates the
 * instance only if both exist. An absent view raises a NullPointerException naming it.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 该类文件关联的是res/layout/list_item_timesheet.xml布局文件。
 */

public final class ListItemTimesheetBinding implements ViewBinding {
  /**
   * Obtained by casting bind's argument, so the root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @UiThread
  @NonNull
  public static ListItemTimesheetBinding bind(@NonNull View rootView) {
    // After a break, id holds timesheet_subtitle if the subtitle was absent, or timesheet_title if
    // only the title was.
    int id;
    missingId: {
      id = R.id.timesheet_subtitle;
      TextView timesheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (timesheetSubtitle == null) {
        break missingId;
      }
      id = R.id.timesheet_title;
      TextView timesheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (timesheetTitle == null) {
        break missingId;
      }

      // Only reached with both views found.
      return new ListItemTimesheetBinding((ConstraintLayout) rootView, timesheetSubtitle,
          timesheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returned root is the inflated layout, not the parent, because attachment is deferred to the
    // lines below.
    View root = inflater.inflate(R.layout.list_item_timesheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  private ListItemTimesheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timesheetSubtitle, @NonNull TextView timesheetTitle) {
    this.rootView = rootView;
    this.timesheetSubtitle = timesheetSubtitle;
    this.timesheetTitle = timesheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final TextView timesheetSubtitle;

  @NonNull
  public final TextView timesheetTitle;
}
