/*
 * Binds the item_visit_header layout, whose three text views show a day, a date and a subtitle.
 * bind resolves those three by ID in order and throws naming the first absent one. The fourth
 * field, jobTextContainer, is not looked up but taken from the root view itself, so rootView and
 * jobTextContainer point at the same LinearLayout.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class ItemVisitHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobHeaderDate;

  @NonNull
  public final TextView jobHeaderDay;

  @NonNull
  public final TextView jobHeaderSubtitle;

  @NonNull
  public final LinearLayout jobTextContainer;

  private ItemVisitHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView jobHeaderDate,
      @NonNull TextView jobHeaderDay, @NonNull TextView jobHeaderSubtitle,
      @NonNull LinearLayout jobTextContainer) {
    this.rootView = rootView;
    this.jobHeaderDate = jobHeaderDate;
    this.jobHeaderDay = jobHeaderDay;
    this.jobHeaderSubtitle = jobHeaderSubtitle;
    this.jobTextContainer = jobTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_visit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup so that after a break it names the view that was not found; for
    // example, a missing job_header_day reports that ID even though job_header_date was found.
    missingId: {
      id = R.id.job_header_date;
      TextView jobHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (jobHeaderDate == null) {
        break missingId;
      }

      id = R.id.job_header_day;
      TextView jobHeaderDay = ViewBindings.findChildViewById(rootView, id);
      if (jobHeaderDay == null) {
        break missingId;
      }

      id = R.id.job_header_subtitle;
      TextView jobHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (jobHeaderSubtitle == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root is reused as the container; this
      // field can never cause the exception below, and a root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout jobTextContainer = (LinearLayout) rootView;

      return new ItemVisitHeaderBinding((LinearLayout) rootView, jobHeaderDate, jobHeaderDay,
          jobHeaderSubtitle, jobTextContainer);
    }
    // Reached only through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
