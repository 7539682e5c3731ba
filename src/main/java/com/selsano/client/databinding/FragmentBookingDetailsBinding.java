/*
 * Holds typed references to the views of the fragment_booking_details layout, so callers reach
 * each view through a field instead of searching by id. Both inflate overloads inflate that layout
 * and pass its root to bind. bind resolves 36 child ids in a fixed order and constructs the
 * instance only when every one is found. The first absent id stops the search and is reported by
 * resource name in a NullPointerException, so an instance never holds only some of its views. All
 * fields are final and assigned once in the private constructor, so the references never change
 * after bind returns.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selsano.client.R;
import com.selsano.client.ui.custom.OfflineModeTag;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads also
 * end in bind, so every instance has passed the full set of lookups.
 */
public final class FragmentBookingDetailsBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and exposed through getRoot; it is the same View that was
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the descendant that bind found under the matching R.id, for
   * example bookingAddress under R.id.booking_address; none can be null, because bind throws
   * before calling the constructor if any lookup fails.
   */
  @NonNull
  public final TextView bookingAddress;

  @NonNull
  public final ConstraintLayout bookingAddressNavigateBox;

  @NonNull
  public final LinearLayout bookingBottomButtonsLayout;

  /**
   * The five MaterialButton fields are resolved by the same id lookup; a view whose id matches but
   * whose class is not assignable to MaterialButton fails in bind with a ClassCastException at the
   * assignment, not with the missing-view message.
   */
  @NonNull
  public final MaterialButton bookingButtonCheckedOut;

  @NonNull
  public final MaterialButton bookingButtonLeft;

  @NonNull
  public final MaterialButton bookingButtonRunningLate;

  @NonNull
  public final MaterialButton bookingButtonSendUpdate;

  @NonNull
  public final MaterialButton bookingButtonSignatures;

  @NonNull
  public final TextView bookingCareplanHeading;

  @NonNull
  public final ConstraintLayout bookingCareplanLayout;

  @NonNull
  public final TextView bookingCareplanNewBadge;

  @NonNull
  public final TextView bookingCareplanNumberBadge;

  @NonNull
  public final ImageView bookingCareplanRightArrow;

  @NonNull
  public final ImageButton bookingContactsButton;

  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final ConstraintLayout bookingDatetimeLayout;

  @NonNull
  public final ProgressBar bookingDetailsProgressBar;

  @NonNull
  public final ConstraintLayout bookingEntryContactsBox;

  @NonNull
  public final TextView bookingEntryInstructions;

  @NonNull
  public final TextView bookingInstructions;

  /**
   * A ScrollView found by R.id.booking_layout among the root's descendants; it is never the root
   * itself, since findChildViewById does not test the view it is given.
   */
  @NonNull
  public final ScrollView bookingLayout;

  @NonNull
  public final ImageButton bookingNavigateButton;

  /**
   * Typed as the app's own OfflineModeTag view, so the view at R.id.booking_offline_mode_tag must
   * be of that class or a subclass for bind to succeed.
   */
  @NonNull
  public final OfflineModeTag bookingOfflineModeTag;

  @NonNull
  public final TextView bookingSuggestedCheckoutTime;

  @NonNull
  public final TextView bookingTaskCompleteText;

  @NonNull
  public final TextView bookingTaskHeading;

  @NonNull
  public final ConstraintLayout bookingTaskLayout;

  @NonNull
  public final ProgressBar bookingTaskProgress;

  @NonNull
  public final ImageView bookingTaskRightArrow;

  @NonNull
  public final TextView bookingTime;

  @NonNull
  public final ImageView bookingTimeClock;

  @NonNull
  public final TextView bookingTimeOriginal;

  @NonNull
  public final TextView bookingTimelineHeading;

  @NonNull
  public final ConstraintLayout bookingTimelineLayout;

  @NonNull
  public final ImageView bookingTimelineRightArrow;

  @NonNull
  public final TextView bookingTimezone;

  /**
   * Only assigns and performs no checks, so the non-null guarantee of every field depends on bind
   * having resolved each view first. Many parameters share a type, so the argument order in bind
   * must match this list exactly; swapping two TextViews would still compile and would bind the
   * wrong views.
   */
  private FragmentBookingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingAddress, @NonNull ConstraintLayout bookingAddressNavigateBox,
      @NonNull LinearLayout bookingBottomButtonsLayout,
      @NonNull MaterialButton bookingButtonCheckedOut, @NonNull MaterialButton bookingButtonLeft,
      @NonNull MaterialButton bookingButtonRunningLate,
      @NonNull MaterialButton bookingButtonSendUpdate,
      @NonNull MaterialButton bookingButtonSignatures, @NonNull TextView bookingCareplanHeading,
      @NonNull ConstraintLayout bookingCareplanLayout, @NonNull TextView bookingCareplanNewBadge,
      @NonNull TextView bookingCareplanNumberBadge, @NonNull ImageView bookingCareplanRightArrow,
      @NonNull ImageButton bookingContactsButton, @NonNull TextView bookingDate,
      @NonNull ConstraintLayout bookingDatetimeLayout,
      @NonNull ProgressBar bookingDetailsProgressBar,
      @NonNull ConstraintLayout bookingEntryContactsBox,
      @NonNull TextView bookingEntryInstructions, @NonNull TextView bookingInstructions,
      @NonNull ScrollView bookingLayout, @NonNull ImageButton bookingNavigateButton,
      @NonNull OfflineModeTag bookingOfflineModeTag,
      @NonNull TextView bookingSuggestedCheckoutTime, @NonNull TextView bookingTaskCompleteText,
      @NonNull TextView bookingTaskHeading, @NonNull ConstraintLayout bookingTaskLayout,
      @NonNull ProgressBar bookingTaskProgress, @NonNull ImageView bookingTaskRightArrow,
      @NonNull TextView bookingTime, @NonNull ImageView bookingTimeClock,
      @NonNull TextView bookingTimeOriginal, @NonNull TextView bookingTimelineHeading,
      @NonNull ConstraintLayout bookingTimelineLayout,
      @NonNull ImageView bookingTimelineRightArrow, @NonNull TextView bookingTimezone) {
    this.rootView = rootView;
    this.bookingAddress = bookingAddress;
    this.bookingAddressNavigateBox = bookingAddressNavigateBox;
    this.bookingBottomButtonsLayout = bookingBottomButtonsLayout;
    this.bookingButtonCheckedOut = bookingButtonCheckedOut;
    this.bookingButtonLeft = bookingButtonLeft;
    this.bookingButtonRunningLate = bookingButtonRunningLate;
    this.bookingButtonSendUpdate = bookingButtonSendUpdate;
    this.bookingButtonSignatures = bookingButtonSignatures;
    this.bookingCareplanHeading = bookingCareplanHeading;
    this.bookingCareplanLayout = bookingCareplanLayout;
    this.bookingCareplanNewBadge = bookingCareplanNewBadge;
    this.bookingCareplanNumberBadge = bookingCareplanNumberBadge;
    this.bookingCareplanRightArrow = bookingCareplanRightArrow;
    this.bookingContactsButton = bookingContactsButton;
    this.bookingDate = bookingDate;
    this.bookingDatetimeLayout = bookingDatetimeLayout;
    this.bookingDetailsProgressBar = bookingDetailsProgressBar;
    this.bookingEntryContactsBox = bookingEntryContactsBox;
    this.bookingEntryInstructions = bookingEntryInstructions;
    this.bookingInstructions = bookingInstructions;
    this.bookingLayout = bookingLayout;
    this.bookingNavigateButton = bookingNavigateButton;
    this.bookingOfflineModeTag = bookingOfflineModeTag;
    this.bookingSuggestedCheckoutTime = bookingSuggestedCheckoutTime;
    this.bookingTaskCompleteText = bookingTaskCompleteText;
    this.bookingTaskHeading = bookingTaskHeading;
    this.bookingTaskLayout = bookingTaskLayout;
    this.bookingTaskProgress = bookingTaskProgress;
    this.bookingTaskRightArrow = bookingTaskRightArrow;
    this.bookingTime = bookingTime;
    this.bookingTimeClock = bookingTimeClock;
    this.bookingTimeOriginal = bookingTimeOriginal;
    this.bookingTimelineHeading = bookingTimelineHeading;
    this.bookingTimelineLayout = bookingTimelineLayout;
    this.bookingTimelineRightArrow = bookingTimelineRightArrow;
    this.bookingTimezone = bookingTimezone;
  }

  /**
   * Returns the stored root, the same object bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is not added to any container and gets no
   * LayoutParams derived from one; its layout_ attributes from XML therefore have no effect.
   */
  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; the returned binding's getRoot is the inflated
   * layout root in both the attached and the detached case.
   */
  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than
    // parent; parent, when given, is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_booking_details, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view with ViewBindings.findChildViewById, which searches rootView's
   * descendants but not rootView itself. rootView must be a ConstraintLayout, because the
   * constructor call at the end casts it.
   */
  @NonNull
  public static FragmentBookingDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every exit from this block either returns or breaks after id has been assigned, which is
    // what lets the code after the block read id even though it has no initializer.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that failed. Because
      // the lookups run in this fixed order, if both booking_address and booking_timezone were
      // absent, only booking_address would be reported.
      id = R.id.booking_address;
      TextView bookingAddress = ViewBindings.findChildViewById(rootView, id);
      if (bookingAddress == null) {
        break missingId;
      }

      id = R.id.booking_address_navigate_box;
      ConstraintLayout bookingAddressNavigateBox = ViewBindings.findChildViewById(rootView, id);
      if (bookingAddressNavigateBox == null) {
        break missingId;
      }

      id = R.id.booking_bottom_buttons_layout;
      LinearLayout bookingBottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingBottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.booking_button_checked_out;
      MaterialButton bookingButtonCheckedOut = ViewBindings.findChildViewById(rootView, id);
      if (bookingButtonCheckedOut == null) {
        break missingId;
      }

      id = R.id.booking_button_left;
      MaterialButton bookingButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (bookingButtonLeft == null) {
        break missingId;
      }

      id = R.id.booking_button_running_late;
      MaterialButton bookingButtonRunningLate = ViewBindings.findChildViewById(rootView, id);
      if (bookingButtonRunningLate == null) {
        break missingId;
      }

      id = R.id.booking_button_send_update;
      MaterialButton bookingButtonSendUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bookingButtonSendUpdate == null) {
        break missingId;
      }

      id = R.id.booking_button_signatures;
      MaterialButton bookingButtonSignatures = ViewBindings.findChildViewById(rootView, id);
      if (bookingButtonSignatures == null) {
        break missingId;
      }

      id = R.id.booking_careplan_heading;
      TextView bookingCareplanHeading = ViewBindings.findChildViewById(rootView, id);
      if (bookingCareplanHeading == null) {
        break missingId;
      }

      id = R.id.booking_careplan_layout;
      ConstraintLayout bookingCareplanLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingCareplanLayout == null) {
        break missingId;
      }

      id = R.id.booking_careplan_new_badge;
      TextView bookingCareplanNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (bookingCareplanNewBadge == null) {
        break missingId;
      }

      id = R.id.booking_careplan_number_badge;
      TextView bookingCareplanNumberBadge = ViewBindings.findChildViewById(rootView, id);
      if (bookingCareplanNumberBadge == null) {
        break missingId;
      }

      id = R.id.booking_careplan_right_arrow;
      ImageView bookingCareplanRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (bookingCareplanRightArrow == null) {
        break missingId;
      }

      id = R.id.booking_contacts_button;
      ImageButton bookingContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingContactsButton == null) {
        break missingId;
      }

      id = R.id.booking_date;
      TextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.booking_datetime_layout;
      ConstraintLayout bookingDatetimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingDatetimeLayout == null) {
        break missingId;
      }

      id = R.id.booking_details_progress_bar;
      ProgressBar bookingDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.booking_entry_contacts_box;
      ConstraintLayout bookingEntryContactsBox = ViewBindings.findChildViewById(rootView, id);
      if (bookingEntryContactsBox == null) {
        break missingId;
      }

      id = R.id.booking_entry_instructions;
      TextView bookingEntryInstructions = ViewBindings.findChildViewById(rootView, id);
      if (bookingEntryInstructions == null) {
        break missingId;
      }

      id = R.id.booking_instructions;
      TextView bookingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (bookingInstructions == null) {
        break missingId;
      }

      id = R.id.booking_layout;
      ScrollView bookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingLayout == null) {
        break missingId;
      }

      id = R.id.booking_navigate_button;
      ImageButton bookingNavigateButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingNavigateButton == null) {
        break missingId;
      }

      id = R.id.booking_offline_mode_tag;
      OfflineModeTag bookingOfflineModeTag = ViewBindings.findChildViewById(rootView, id);
      if (bookingOfflineModeTag == null) {
        break missingId;
      }

      id = R.id.booking_suggested_checkout_time;
      TextView bookingSuggestedCheckoutTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingSuggestedCheckoutTime == null) {
        break missingId;
      }

      id = R.id.booking_task_complete_text;
      TextView bookingTaskCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (bookingTaskCompleteText == null) {
        break missingId;
      }

      id = R.id.booking_task_heading;
      TextView bookingTaskHeading = ViewBindings.findChildViewById(rootView, id);
      if (bookingTaskHeading == null) {
        break missingId;
      }

      id = R.id.booking_task_layout;
      ConstraintLayout bookingTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingTaskLayout == null) {
        break missingId;
      }

      id = R.id.booking_task_progress;
      ProgressBar bookingTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (bookingTaskProgress == null) {
        break missingId;
      }

      id = R.id.booking_task_right_arrow;
      ImageView bookingTaskRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (bookingTaskRightArrow == null) {
        break missingId;
      }

      id = R.id.booking_time;
      TextView bookingTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingTime == null) {
        break missingId;
      }

      id = R.id.booking_time_clock;
      ImageView bookingTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeClock == null) {
        break missingId;
      }

      id = R.id.booking_time_original;
      TextView bookingTimeOriginal = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeOriginal == null) {
        break missingId;
      }

      id = R.id.booking_timeline_heading;
      TextView bookingTimelineHeading = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimelineHeading == null) {
        break missingId;
      }

      id = R.id.booking_timeline_layout;
      ConstraintLayout bookingTimelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimelineLayout == null) {
        break missingId;
      }

      id = R.id.booking_timeline_right_arrow;
      ImageView bookingTimelineRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimelineRightArrow == null) {
        break missingId;
      }

      // This is the last of the 36 lookups; reaching the return below means that every required id
      // resolved to a non-null view.
      id = R.id.booking_timezone;
      TextView bookingTimezone = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimezone == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups pass, so a root of another type fails
      // with a ClassCastException rather than the missing-view message.
      return new FragmentBookingDetailsBinding((ConstraintLayout) rootView, bookingAddress,
          bookingAddressNavigateBox, bookingBottomButtonsLayout, bookingButtonCheckedOut,
          bookingButtonLeft, bookingButtonRunningLate, bookingButtonSendUpdate,
          bookingButtonSignatures, bookingCareplanHeading, bookingCareplanLayout,
          bookingCareplanNewBadge, bookingCareplanNumberBadge, bookingCareplanRightArrow,
          bookingContactsButton, bookingDate, bookingDatetimeLayout, bookingDetailsProgressBar,
          bookingEntryContactsBox, bookingEntryInstructions, bookingInstructions, bookingLayout,
          bookingNavigateButton, bookingOfflineModeTag, bookingSuggestedCheckoutTime,
          bookingTaskCompleteText, bookingTaskHeading, bookingTaskLayout, bookingTaskProgress,
          bookingTaskRightArrow, bookingTime, bookingTimeClock, bookingTimeOriginal,
          bookingTimelineHeading, bookingTimelineLayout, bookingTimelineRightArrow, bookingTimezone
          );
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing booking_date produces a message ending in the resource
    // name for id/booking_date instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
