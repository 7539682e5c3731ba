/*
 * Binds list_item_availability_range, a row with start and end date cards, their text views, an
 * error text and a delete button. Both inflate methods build the layout first and defer to bind,
 * which finds the six children by ID in field order and throws naming the first absent one.
 * getRoot returns the LinearLayout row.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selsano.client.R;

public final class ListItemAvailabilityRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteBtn;

  /**
   * Bound separately from endDateTxt, so the card and its text are distinct fields that can be
   * handled independently.
   */
  @NonNull
  public final MaterialCardView endDateContainer;

  @NonNull
  public final TextView endDateTxt;

  /**
   * Required like every other child: a layout without error_txt makes bind throw even when all the
   * date views exist.
   */
  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final MaterialCardView startDateContainer;

  @NonNull
  public final TextView startDateTxt;

  private ListItemAvailabilityRangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteBtn, @NonNull MaterialCardView endDateContainer,
      @NonNull TextView endDateTxt, @NonNull TextView errorTxt,
      @NonNull MaterialCardView startDateContainer, @NonNull TextView startDateTxt) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.endDateContainer = endDateContainer;
    this.endDateTxt = endDateTxt;
    this.errorTxt = errorTxt;
    this.startDateContainer = startDateContainer;
    this.startDateTxt = startDateTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAvailabilityRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is not attached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAvailabilityRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true with a null parent reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_availability_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAvailabilityRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id tracks the current lookup so the break carries it out; for example, a missing
    // start_date_container with all earlier views present reports start_date_container, and
    // start_date_txt is never looked up.
    missingId: {
      id = R.id.delete_btn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      MaterialCardView endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.end_date_txt;
      TextView endDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (endDateTxt == null) {
        break missingId;
      }

      id = R.id.error_txt;
      TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      MaterialCardView startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_txt;
      TextView startDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (startDateTxt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ListItemAvailabilityRangeBinding((LinearLayout) rootView, deleteBtn,
          endDateContainer, endDateTxt, errorTxt, startDateContainer, startDateTxt);
    }
    // Maps the numeric ID to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
