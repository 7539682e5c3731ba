/*
 * Gives typed access to the views of the item_request_paid_time layout, whose root is a
 * MaterialCardView. inflate produces the layout and hands the root to bind. bind finds seven
 * children by id; for the footer and header it passes the found view to
 * ComponentRequestFooterBinding.bind and ComponentRequestHeaderBinding.bind and keeps the returned
 * bindings instead of the raw views. The first child that is missing stops bind with a
 * NullPointerException naming its id.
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
import com.lanvalio.features.pto.R;

public final class ItemRequestPaidTimeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ComponentRequestFooterBinding footer;

  @NonNull
  public final ComponentRequestHeaderBinding header;

  @NonNull
  public final IconTextView officeName;

  @NonNull
  public final IconTextView requestedAmount;

  @NonNull
  public final IconTextView status;

  @NonNull
  public final IconTextView type;

  private ItemRequestPaidTimeBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull ComponentRequestFooterBinding footer, @NonNull ComponentRequestHeaderBinding header,
      @NonNull IconTextView officeName, @NonNull IconTextView requestedAmount,
      @NonNull IconTextView status, @NonNull IconTextView type) {
    this.rootView = rootView;
    this.divider = divider;
    this.footer = footer;
    this.header = header;
    this.officeName = officeName;
    this.requestedAmount = requestedAmount;
    this.status = status;
    this.type = type;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestPaidTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestPaidTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card and not parent; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_request_paid_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestPaidTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The nested bind runs only after the footer view was found, and it receives that view as
      // its root.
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

      id = R.id.requested_amount;
      IconTextView requestedAmount = ViewBindings.findChildViewById(rootView, id);
      if (requestedAmount == null) {
        break missingId;
      }

      id = R.id.status;
      IconTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.type;
      IconTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; a different root fails here
      // after all lookups succeeded.
      return new ItemRequestPaidTimeBinding((MaterialCardView) rootView, divider, footerBinding,
          headerBinding, officeName, requestedAmount, status, type);
    }
    // For example, a missing status view yields "Missing required view with ID:
    // <package>:id/status", and type is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
