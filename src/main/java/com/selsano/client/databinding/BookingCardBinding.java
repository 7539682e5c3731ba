/*
 * Wraps the booking_card layout, giving typed access to its root ConstraintLayout and twelve child
 * views: a client section, a divider, a FlexboxLayout for tags and nine TextViews for labels and
 * badges. The inflate overloads load the layout and always finish in bind, which fetches the
 * twelve children one after another and builds the wrapper only when all are found. Any single
 * missing id aborts the whole bind with an exception naming that id, so a binding never holds a
 * partly filled card. Callers reach the views through the public fields.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.selsano.client.R;

public final class BookingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bookingCardClientSection;

  /**
   * The divider is held as a plain View, so this lookup accepts any view type under that id.
   */
  @NonNull
  public final View bookingCardDivider;

  /**
   * Typed as FlexboxLayout from the flexbox library, so views placed in it are laid out by that
   * library and not by the card's ConstraintLayout.
   */
  @NonNull
  public final FlexboxLayout bookingCardTagsLayout;

  @NonNull
  public final TextView bookingStateBadgeText;

  @NonNull
  public final TextView bookingTypeLabel;

  @NonNull
  public final TextView clientAddressLabel;

  @NonNull
  public final TextView clientNameLabel;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final TextView missingSignaturesBadgeText;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView tasksBadgeText;

  @NonNull
  public final TextView timezoneLabel;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private BookingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookingCardClientSection, @NonNull View bookingCardDivider,
      @NonNull FlexboxLayout bookingCardTagsLayout, @NonNull TextView bookingStateBadgeText,
      @NonNull TextView bookingTypeLabel, @NonNull TextView clientAddressLabel,
      @NonNull TextView clientNameLabel, @NonNull TextView endDateLabel,
      @NonNull TextView missingSignaturesBadgeText, @NonNull TextView startDateLabel,
      @NonNull TextView tasksBadgeText, @NonNull TextView timezoneLabel) {
    this.rootView = rootView;
    this.bookingCardClientSection = bookingCardClientSection;
    this.bookingCardDivider = bookingCardDivider;
    this.bookingCardTagsLayout = bookingCardTagsLayout;
    this.bookingStateBadgeText = bookingStateBadgeText;
    this.bookingTypeLabel = bookingTypeLabel;
    this.clientAddressLabel = clientAddressLabel;
    this.clientNameLabel = clientNameLabel;
    this.endDateLabel = endDateLabel;
    this.missingSignaturesBadgeText = missingSignaturesBadgeText;
    this.startDateLabel = startDateLabel;
    this.tasksBadgeText = tasksBadgeText;
    this.timezoneLabel = timezoneLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.booking_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order, which is alphabetical by name, so when several ids are
      // missing the exception reports the one whose field comes first. For example, if both
      // end_date_label and timezone_label are absent, the message names end_date_label because its
      // lookup runs first.
      id = R.id.booking_card_client_section;
      ConstraintLayout bookingCardClientSection = ViewBindings.findChildViewById(rootView, id);
      if (bookingCardClientSection == null) {
        break missingId;
      }

      id = R.id.booking_card_divider;
      View bookingCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookingCardDivider == null) {
        break missingId;
      }

      id = R.id.booking_card_tags_layout;
      FlexboxLayout bookingCardTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingCardTagsLayout == null) {
        break missingId;
      }

      id = R.id.booking_state_badge_text;
      TextView bookingStateBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (bookingStateBadgeText == null) {
        break missingId;
      }

      id = R.id.booking_type_label;
      TextView bookingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingTypeLabel == null) {
        break missingId;
      }

      id = R.id.client_address_label;
      TextView clientAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientAddressLabel == null) {
        break missingId;
      }

      id = R.id.client_name_label;
      TextView clientNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientNameLabel == null) {
        break missingId;
      }

      id = R.id.end_date_label;
      TextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.missing_signatures_badge_text;
      TextView missingSignaturesBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (missingSignaturesBadgeText == null) {
        break missingId;
      }

      id = R.id.start_date_label;
      TextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.tasks_badge_text;
      TextView tasksBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tasksBadgeText == null) {
        break missingId;
      }

      id = R.id.timezone_label;
      TextView timezoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (timezoneLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is not checked at compile time. A root of another type throws
      // ClassCastException here, after every lookup has passed.
      return new BookingCardBinding((ConstraintLayout) rootView, bookingCardClientSection,
          bookingCardDivider, bookingCardTagsLayout, bookingStateBadgeText, bookingTypeLabel,
          clientAddressLabel, clientNameLabel, endDateLabel, missingSignaturesBadgeText,
          startDateLabel, tasksBadgeText, timezoneLabel);
    }
    // id still holds the value from the failed lookup, because each break leaves the block before
    // the next assignment. getResourceName expands that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
