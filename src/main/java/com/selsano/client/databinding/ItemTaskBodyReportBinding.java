/*
 * Binds the report task card: a MaterialCardView with nested footer and header layouts and a
 * TextView for the report status. inflate builds the layout and passes its root to bind. bind
 * finds footer, header and report_status in that order, wrapping footer and header in their own
 * bindings immediately. If any of the three is absent, bind throws a NullPointerException naming
 * that id.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selsano.client.R;

public final class ItemTaskBodyReportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ItemTaskFooterBinding footer;

  @NonNull
  public final ItemTaskHeaderBinding header;

  @NonNull
  public final TextView reportStatus;

  private ItemTaskBodyReportBinding(@NonNull MaterialCardView rootView,
      @NonNull ItemTaskFooterBinding footer, @NonNull ItemTaskHeaderBinding header,
      @NonNull TextView reportStatus) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.reportStatus = reportStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBodyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBodyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only. addView attaches by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_body_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBodyReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if report_status is the only view missing, both nested binds have already succeeded
    // when id becomes R.id.report_status and the loop breaks with that id.
    missingId: {
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ItemTaskFooterBinding binding_footer = ItemTaskFooterBinding.bind(footer);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from ItemTaskHeaderBinding.bind propagates out of this method unchanged.
      ItemTaskHeaderBinding binding_header = ItemTaskHeaderBinding.bind(header);

      id = R.id.report_status;
      TextView reportStatus = ViewBindings.findChildViewById(rootView, id);
      if (reportStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new ItemTaskBodyReportBinding((MaterialCardView) rootView, binding_footer,
          binding_header, reportStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
