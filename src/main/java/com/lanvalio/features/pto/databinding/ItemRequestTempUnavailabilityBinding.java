/*
 * Gives typed access to the views of the item_request_temp_unavailability layout, whose root is a
 * MaterialCardView. inflate produces the layout and passes its root to bind. bind looks up eleven
 * children by id in a fixed order, wrapping the footer and header views in their own
 * ComponentRequestFooterBinding and ComponentRequestHeaderBinding, and hands everything to the
 * private constructor. The first id not found ends bind with a NullPointerException naming that
 * id, so no partly filled binding is ever returned.
 */
package com.lanvalio.features.pto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selsano.core.ui.components.IconTextView;
import com.selsano.core.ui.components.timeview.VIVTimeView;
import com.lanvalio.features.pto.R;

public final class ItemRequestTempUnavailabilityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final IconTextView duration;

  @NonNull
  public final IconTextView endDate;

  @NonNull
  public final VIVTimeView endTime;

  @NonNull
  public final ComponentRequestFooterBinding footer;

  @NonNull
  public final ComponentRequestHeaderBinding header;

  @NonNull
  public final IconTextView officeName;

  @NonNull
  public final IconTextView reasonType;

  @NonNull
  public final IconTextView startDate;

  @NonNull
  public final VIVTimeView startTime;

  @NonNull
  public final IconTextView status;

  /**
   * Private, so instances come only from bind, after every view and nested binding has been
   * resolved.
   */
  private ItemRequestTempUnavailabilityBinding(@NonNull MaterialCardView rootView,
      @NonNull View divider, @NonNull IconTextView duration, @NonNull IconTextView endDate,
      @NonNull VIVTimeView endTime, @NonNull ComponentRequestFooterBinding footer,
      @NonNull ComponentRequestHeaderBinding header, @NonNull IconTextView officeName,
      @NonNull IconTextView reasonType, @NonNull IconTextView startDate,
      @NonNull VIVTimeView startTime, @NonNull IconTextView status) {
    this.rootView = rootView;
    this.divider = divider;
    this.duration = duration;
    this.endDate = endDate;
    this.endTime = endTime;
    this.footer = footer;
    this.header = header;
    this.officeName = officeName;
    this.reasonType = reasonType;
    this.startDate = startDate;
    this.startTime = startTime;
    this.status = status;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestTempUnavailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestTempUnavailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card rather than parent; parent is used
    // for LayoutParams, and attaching happens below only if asked.
    View root = inflater.inflate(R.layout.item_request_temp_unavailability, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestTempUnavailabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break anywhere in this block skips the return and reaches the throw, with id set to the
    // view that was missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duration;
      IconTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.end_date;
      IconTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_time;
      // The local's VIVTimeView type is applied to the result, so a view of another class at
      // R.id.end_time fails with a ClassCastException before the null check.
      VIVTimeView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Runs only after the footer view was found; the header lookup comes after it, so a missing
      // footer is reported before the header is checked.
      ComponentRequestFooterBinding footerBinding = ComponentRequestFooterBinding.bind(footer);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ComponentRequestHeaderBinding headerBinding = ComponentRequestHeaderBinding.bind(header);

      id = R.id.office_name;
      IconTextView officeName = ViewBindings.findChildViewById(rootView, id);
      if (officeName == null) {
        break missingId;
      }

      id = R.id.reason_type;
      IconTextView reasonType = ViewBindings.findChildViewById(rootView, id);
      if (reasonType == null) {
        break missingId;
      }

      id = R.id.start_date;
      IconTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_time;
      VIVTimeView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status;
      IconTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; a different root type fails here even
      // though all eleven lookups passed.
      return new ItemRequestTempUnavailabilityBinding((MaterialCardView) rootView, divider,
          duration, endDate, endTime, footerBinding, headerBinding, officeName, reasonType,
          startDate, startTime, status);
    }
    // For example, a layout without reason_type stops after office_name with "Missing required
    // view with ID: <package>:id/reason_type", and start_date, start_time and status are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
