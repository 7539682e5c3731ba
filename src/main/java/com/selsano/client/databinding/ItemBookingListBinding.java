/*
 * Binds the booking list row layout, holding its LinearLayout root and five TextViews for address,
 * client name, end, start and type. inflate creates the row from R.layout.item_booking_list and
 * hands it to bind, which resolves each text view by ID and throws, naming the first one missing.
 * bind can also be called directly on a row view that already exists.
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

public final class ItemBookingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingListAddress;

  @NonNull
  public final TextView bookingListClientName;

  @NonNull
  public final TextView bookingListEnd;

  @NonNull
  public final TextView bookingListStart;

  @NonNull
  public final TextView bookingListType;

  private ItemBookingListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingListAddress, @NonNull TextView bookingListClientName,
      @NonNull TextView bookingListEnd, @NonNull TextView bookingListStart,
      @NonNull TextView bookingListType) {
    this.rootView = rootView;
    this.bookingListAddress = bookingListAddress;
    this.bookingListClientName = bookingListClientName;
    this.bookingListEnd = bookingListEnd;
    this.bookingListStart = bookingListStart;
    this.bookingListType = bookingListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row itself; when a parent is given, the
    // row still takes its layout params from it.
    View root = inflater.inflate(R.layout.item_booking_list, parent, false);
    // When true, parent must be non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order address, client name, end, start, type, and the first null
    // ends the block with id still set to that view's ID.
    missingId: {
      id = R.id.booking_list_address;
      TextView bookingListAddress = ViewBindings.findChildViewById(rootView, id);
      if (bookingListAddress == null) {
        break missingId;
      }

      id = R.id.booking_list_client_name;
      TextView bookingListClientName = ViewBindings.findChildViewById(rootView, id);
      if (bookingListClientName == null) {
        break missingId;
      }

      id = R.id.booking_list_end;
      TextView bookingListEnd = ViewBindings.findChildViewById(rootView, id);
      if (bookingListEnd == null) {
        break missingId;
      }

      id = R.id.booking_list_start;
      TextView bookingListStart = ViewBindings.findChildViewById(rootView, id);
      if (bookingListStart == null) {
        break missingId;
      }

      id = R.id.booking_list_type;
      TextView bookingListType = ViewBindings.findChildViewById(rootView, id);
      if (bookingListType == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root itself; a root of another type throws
      // ClassCastException.
      return new ItemBookingListBinding((LinearLayout) rootView, bookingListAddress,
          bookingListClientName, bookingListEnd, bookingListStart, bookingListType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
