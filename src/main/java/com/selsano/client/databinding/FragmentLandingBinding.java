/*
 * Wraps the fragment_landing layout in typed final fields, so callers reach its 24 inner views
 * without repeated id lookups. The inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up every required view by id in a fixed order and builds
 * the binding only when all of them are found. A missing view stops the lookups and raises a
 * NullPointerException that names its id. Nothing in an instance changes after construction.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;
import com.selsano.client.ui.custom.OfflineModeTag;

import me.relex.circleindicator.CircleIndicator2;

public final class FragmentLandingBinding implements ViewBinding {
  /**
   * The inflated layout's root. It is private and handed out only through getRoot, which fixes its
   * type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is set once by the constructor from a successful lookup in bind, so
   * callers can use these fields without null checks.
   */
  @NonNull
  public final RecyclerView landingBookingList;

  @NonNull
  public final ConstraintLayout landingBookingListEmptyView;

  @NonNull
  public final TextView landingBookingListEmptyViewBoldText;

  @NonNull
  public final ImageView landingBookingListEmptyViewImage;

  @NonNull
  public final TextView landingBookingListEmptyViewNormalText;

  @NonNull
  public final TextView landingBookingsHeading;

  /**
   * Declared as a plain View, so a view of any class under this id satisfies the lookup. The same
   * holds for landingNextBookingTabDivider.
   */
  @NonNull
  public final View landingBookingsHeadingDivider;

  @NonNull
  public final ImageView landingCalendarButton;

  @NonNull
  public final TextView landingNextBookingDate;

  @NonNull
  public final ImageView landingNextBookingDot;

  @NonNull
  public final TextView landingNextBookingHeader;

  @NonNull
  public final TextView landingNextBookingName;

  @NonNull
  public final ConstraintLayout landingNextBookingTab;

  @NonNull
  public final ImageView landingNextBookingTabArrow;

  @NonNull
  public final View landingNextBookingTabDivider;

  @NonNull
  public final TextView landingNextBookingTime;

  @NonNull
  public final LinearLayout landingNotificationContainer;

  @NonNull
  public final RecyclerView landingNotificationList;

  @NonNull
  public final OfflineModeTag landingOfflineModeTag;

  @NonNull
  public final NestedScrollView landingScrollView;

  @NonNull
  public final ConstraintLayout landingScrollViewContent;

  @NonNull
  public final ImageView landingSelfScheduleButton;

  @NonNull
  public final SwipeRefreshLayout landingSwipeRefreshLayout;

  @NonNull
  public final CircleIndicator2 notificationsDotsIndicator;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself only stores the references.
   */
  private FragmentLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView landingBookingList,
      @NonNull ConstraintLayout landingBookingListEmptyView,
      @NonNull TextView landingBookingListEmptyViewBoldText,
      @NonNull ImageView landingBookingListEmptyViewImage,
      @NonNull TextView landingBookingListEmptyViewNormalText,
      @NonNull TextView landingBookingsHeading, @NonNull View landingBookingsHeadingDivider,
      @NonNull ImageView landingCalendarButton, @NonNull TextView landingNextBookingDate,
      @NonNull ImageView landingNextBookingDot, @NonNull TextView landingNextBookingHeader,
      @NonNull TextView landingNextBookingName, @NonNull ConstraintLayout landingNextBookingTab,
      @NonNull ImageView landingNextBookingTabArrow, @NonNull View landingNextBookingTabDivider,
      @NonNull TextView landingNextBookingTime,
      @NonNull LinearLayout landingNotificationContainer,
      @NonNull RecyclerView landingNotificationList,
      @NonNull OfflineModeTag landingOfflineModeTag, @NonNull NestedScrollView landingScrollView,
      @NonNull ConstraintLayout landingScrollViewContent,
      @NonNull ImageView landingSelfScheduleButton,
      @NonNull SwipeRefreshLayout landingSwipeRefreshLayout,
      @NonNull CircleIndicator2 notificationsDotsIndicator) {
    this.rootView = rootView;
    this.landingBookingList = landingBookingList;
    this.landingBookingListEmptyView = landingBookingListEmptyView;
    this.landingBookingListEmptyViewBoldText = landingBookingListEmptyViewBoldText;
    this.landingBookingListEmptyViewImage = landingBookingListEmptyViewImage;
    this.landingBookingListEmptyViewNormalText = landingBookingListEmptyViewNormalText;
    this.landingBookingsHeading = landingBookingsHeading;
    this.landingBookingsHeadingDivider = landingBookingsHeadingDivider;
    this.landingCalendarButton = landingCalendarButton;
    this.landingNextBookingDate = landingNextBookingDate;
    this.landingNextBookingDot = landingNextBookingDot;
    this.landingNextBookingHeader = landingNextBookingHeader;
    this.landingNextBookingName = landingNextBookingName;
    this.landingNextBookingTab = landingNextBookingTab;
    this.landingNextBookingTabArrow = landingNextBookingTabArrow;
    this.landingNextBookingTabDivider = landingNextBookingTabDivider;
    this.landingNextBookingTime = landingNextBookingTime;
    this.landingNotificationContainer = landingNotificationContainer;
    this.landingNotificationList = landingNotificationList;
    this.landingOfflineModeTag = landingOfflineModeTag;
    this.landingScrollView = landingScrollView;
    this.landingScrollViewContent = landingScrollViewContent;
    this.landingSelfScheduleButton = landingSelfScheduleButton;
    this.landingSwipeRefreshLayout = landingSwipeRefreshLayout;
    this.notificationsDotsIndicator = notificationsDotsIndicator;
  }

  /**
   * Returns the object stored at construction, which is the view bind received, so the root and
   * every field belong to one view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller has to add it to a hierarchy.
   */
  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the root is then added to
   * that parent directly.
   */
  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent instead of
    // the inflated root, and bind would search and cast the wrong view. Passing parent still lets
    // the inflater create layout params for the root.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as attachToRoot true, while keeping
      // the inflated root in hand for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of fragment_landing. The cast in the return
   * statement throws ClassCastException for a root of any other class.
   */
  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it by name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if every view up to landing_calendar_button exists and that one does not, the
    // break leaves id equal to R.id.landing_calendar_button. The remaining 16 lookups never run,
    // so any further missing views go unreported.
    missingId: {
      id = R.id.landing_booking_list;
      // findChildViewById returns its view through an unchecked generic cast. A view of the wrong
      // class under this id therefore raises ClassCastException at this assignment, not the
      // missing-view message.
      RecyclerView landingBookingList = ViewBindings.findChildViewById(rootView, id);
      if (landingBookingList == null) {
        break missingId;
      }

      id = R.id.landing_booking_list_empty_view;
      ConstraintLayout landingBookingListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (landingBookingListEmptyView == null) {
        break missingId;
      }

      id = R.id.landing_booking_list_empty_view_bold_text;
      TextView landingBookingListEmptyViewBoldText = ViewBindings.findChildViewById(rootView, id);
      if (landingBookingListEmptyViewBoldText == null) {
        break missingId;
      }

      id = R.id.landing_booking_list_empty_view_image;
      ImageView landingBookingListEmptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (landingBookingListEmptyViewImage == null) {
        break missingId;
      }

      id = R.id.landing_booking_list_empty_view_normal_text;
      TextView landingBookingListEmptyViewNormalText = ViewBindings.findChildViewById(rootView, id);
      if (landingBookingListEmptyViewNormalText == null) {
        break missingId;
      }

      id = R.id.landing_bookings_heading;
      TextView landingBookingsHeading = ViewBindings.findChildViewById(rootView, id);
      if (landingBookingsHeading == null) {
        break missingId;
      }

      id = R.id.landing_bookings_heading_divider;
      View landingBookingsHeadingDivider = ViewBindings.findChildViewById(rootView, id);
      if (landingBookingsHeadingDivider == null) {
        break missingId;
      }

      id = R.id.landing_calendar_button;
      ImageView landingCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (landingCalendarButton == null) {
        break missingId;
      }

      id = R.id.landing_next_booking_date;
      TextView landingNextBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (landingNextBookingDate == null) {
        break missingId;
      }

      id = R.id.landing_next_booking_dot;
      ImageView landingNextBookingDot = ViewBindings.findChildViewById(rootView, id);
      if (landingNextBookingDot == null) {
        break missingId;
      }

      id = R.id.landing_next_booking_header;
      TextView landingNextBookingHeader = ViewBindings.findChildViewById(rootView, id);
      if (landingNextBookingHeader == null) {
        break missingId;
      }

      id = R.id.landing_next_booking_name;
      TextView landingNextBookingName = ViewBindings.findChildViewById(rootView, id);
      if (landingNextBookingName == null) {
        break missingId;
      }

      id = R.id.landing_next_booking_tab;
      ConstraintLayout landingNextBookingTab = ViewBindings.findChildViewById(rootView, id);
      if (landingNextBookingTab == null) {
        break missingId;
      }

      id = R.id.landing_next_booking_tab_arrow;
      ImageView landingNextBookingTabArrow = ViewBindings.findChildViewById(rootView, id);
      if (landingNextBookingTabArrow == null) {
        break missingId;
      }

      id = R.id.landing_next_booking_tab_divider;
      View landingNextBookingTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (landingNextBookingTabDivider == null) {
        break missingId;
      }

      id = R.id.landing_next_booking_time;
      TextView landingNextBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (landingNextBookingTime == null) {
        break missingId;
      }

      id = R.id.landing_notification_container;
      LinearLayout landingNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (landingNotificationContainer == null) {
        break missingId;
      }

      id = R.id.landing_notification_list;
      RecyclerView landingNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (landingNotificationList == null) {
        break missingId;
      }

      id = R.id.landing_offline_mode_tag;
      // OfflineModeTag is matched by class in the same way as the platform views, so a view of
      // another class under landing_offline_mode_tag fails at this assignment.
      OfflineModeTag landingOfflineModeTag = ViewBindings.findChildViewById(rootView, id);
      if (landingOfflineModeTag == null) {
        break missingId;
      }

      id = R.id.landing_scroll_view;
      NestedScrollView landingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (landingScrollView == null) {
        break missingId;
      }

      id = R.id.landing_scroll_view_content;
      ConstraintLayout landingScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (landingScrollViewContent == null) {
        break missingId;
      }

      id = R.id.landing_self_schedule_button;
      ImageView landingSelfScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (landingSelfScheduleButton == null) {
        break missingId;
      }

      id = R.id.landing_swipe_refresh_layout;
      SwipeRefreshLayout landingSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (landingSwipeRefreshLayout == null) {
        break missingId;
      }

      // Unlike every other id in this method, notifications_dots_indicator has no landing_ prefix.
      // The lookup uses the id exactly as declared in R.
      id = R.id.notifications_dots_indicator;
      CircleIndicator2 notificationsDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDotsIndicator == null) {
        break missingId;
      }

      // This is reached only when all 24 lookups succeed, and the arguments follow the
      // constructor's parameter order. rootView is cast only here, after the lookups, so a root of
      // another class fails at this point.
      return new FragmentLandingBinding((ConstraintLayout) rootView, landingBookingList,
          landingBookingListEmptyView, landingBookingListEmptyViewBoldText,
          landingBookingListEmptyViewImage, landingBookingListEmptyViewNormalText,
          landingBookingsHeading, landingBookingsHeadingDivider, landingCalendarButton,
          landingNextBookingDate, landingNextBookingDot, landingNextBookingHeader,
          landingNextBookingName, landingNextBookingTab, landingNextBookingTabArrow,
          landingNextBookingTabDivider, landingNextBookingTime, landingNotificationContainer,
          landingNotificationList, landingOfflineModeTag, landingScrollView,
          landingScrollViewContent, landingSelfScheduleButton, landingSwipeRefreshLayout,
          notificationsDotsIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry name. In the example above,
    // the message would end in id/landing_calendar_button rather than show a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
