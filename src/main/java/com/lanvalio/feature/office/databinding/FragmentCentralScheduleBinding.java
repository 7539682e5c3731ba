/*
 * Binds the fragment_central_schedule layout to typed fields: day navigation buttons, a date text
 * and picker, filter and refresh buttons, two loading indicators, missing-count cards, and the
 * visits list. Two included layouts, inline_alert and no_data, are wrapped in their own binding
 * objects. Both inflate methods produce the tree and pass its root to bind. bind resolves all
 * fifteen children in a fixed order and throws on the first one absent. The root is a
 * CoordinatorLayout, and the instance holds only final references fixed by the private
 * constructor.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanvalio.feature.office.R;

public final class FragmentCentralScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This indicator and topLoadingIndicator below are separate views, so they are shown or hidden
   * independently.
   */
  @NonNull
  public final CircularProgressIndicator bottomLoadingIndicator;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageButton dateTimePickerBtn;

  @NonNull
  public final ImageButton filterBtn;

  /**
   * A binding object for the included inline alert layout, not a View; its inner views are reached
   * through it.
   */
  @NonNull
  public final ViewAlertInlineBinding inlineAlert;

  /**
   * missingContainer and missingCountContainer are distinct cards with separate ids, and each must
   * be present for bind to succeed.
   */
  @NonNull
  public final MaterialCardView missingContainer;

  @NonNull
  public final TextView missingCount;

  @NonNull
  public final MaterialCardView missingCountContainer;

  @NonNull
  public final MaterialButton nextDay;

  /**
   * Nested binding for the included no-data layout, built from the view found at R.id.no_data.
   */
  @NonNull
  public final ListItemCentralScheduleNoDataBinding noData;

  @NonNull
  public final MaterialButton previousDay;

  @NonNull
  public final ImageButton refreshBtn;

  @NonNull
  public final MaterialButton today;

  @NonNull
  public final CircularProgressIndicator topLoadingIndicator;

  @NonNull
  public final RecyclerView visits;

  /**
   * Private; bind is the only caller, and by then all sixteen values, including the root, are
   * non-null.
   */
  private FragmentCentralScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressIndicator bottomLoadingIndicator, @NonNull TextView date,
      @NonNull ImageButton dateTimePickerBtn, @NonNull ImageButton filterBtn,
      @NonNull ViewAlertInlineBinding inlineAlert,
      @NonNull MaterialCardView missingContainer, @NonNull TextView missingCount,
      @NonNull MaterialCardView missingCountContainer, @NonNull MaterialButton nextDay,
      @NonNull ListItemCentralScheduleNoDataBinding noData, @NonNull MaterialButton previousDay,
      @NonNull ImageButton refreshBtn, @NonNull MaterialButton today,
      @NonNull CircularProgressIndicator topLoadingIndicator, @NonNull RecyclerView visits) {
    this.rootView = rootView;
    this.bottomLoadingIndicator = bottomLoadingIndicator;
    this.date = date;
    this.dateTimePickerBtn = dateTimePickerBtn;
    this.filterBtn = filterBtn;
    this.inlineAlert = inlineAlert;
    this.missingContainer = missingContainer;
    this.missingCount = missingCount;
    this.missingCountContainer = missingCountContainer;
    this.nextDay = nextDay;
    this.noData = noData;
    this.previousDay = previousDay;
    this.refreshBtn = refreshBtn;
    this.today = today;
    this.topLoadingIndicator = topLoadingIndicator;
    this.visits = visits;
  }

  /**
   * Returns the CoordinatorLayout root, typed so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCentralScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the root gets no container
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCentralScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The explicit addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_central_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCentralScheduleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups follow the field order, and id is overwritten before each one, so a break always
    // carries the id of the view that was not found. For example, if bottom_loading_indicator,
    // date and date_time_picker_btn are present but filter_btn is not, the exception names
    // filter_btn, and the later views are never searched.
    missingId: {
      id = R.id.bottom_loading_indicator;
      CircularProgressIndicator bottomLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_time_picker_btn;
      ImageButton dateTimePickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerBtn == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      ImageButton filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.inline_alert;
      View inlineAlert = ViewBindings.findChildViewById(rootView, id);
      if (inlineAlert == null) {
        break missingId;
      }
      // Only the included root is checked here; the nested bind call resolves and validates the
      // alert's own children.
      ViewAlertInlineBinding binding_inlineAlert = ViewAlertInlineBinding.bind(inlineAlert);

      id = R.id.missing_container;
      MaterialCardView missingContainer = ViewBindings.findChildViewById(rootView, id);
      if (missingContainer == null) {
        break missingId;
      }

      id = R.id.missing_count;
      TextView missingCount = ViewBindings.findChildViewById(rootView, id);
      if (missingCount == null) {
        break missingId;
      }

      id = R.id.missing_count_container;
      MaterialCardView missingCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (missingCountContainer == null) {
        break missingId;
      }

      id = R.id.next_day;
      MaterialButton nextDay = ViewBindings.findChildViewById(rootView, id);
      if (nextDay == null) {
        break missingId;
      }

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // As with the inline alert, the no_data view's children are resolved by the nested binding,
      // not by this method.
      ListItemCentralScheduleNoDataBinding binding_noData = ListItemCentralScheduleNoDataBinding.bind(noData);

      id = R.id.previous_day;
      MaterialButton previousDay = ViewBindings.findChildViewById(rootView, id);
      if (previousDay == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageButton refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.today;
      MaterialButton today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.top_loading_indicator;
      CircularProgressIndicator topLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.visits;
      RecyclerView visits = ViewBindings.findChildViewById(rootView, id);
      if (visits == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; another root type throws
      // ClassCastException.
      return new FragmentCentralScheduleBinding((CoordinatorLayout) rootView,
          bottomLoadingIndicator, date, dateTimePickerBtn, filterBtn, binding_inlineAlert,
          missingContainer, missingCount, missingCountContainer, nextDay, binding_noData,
          previousDay, refreshBtn, today, topLoadingIndicator, visits);
    }
    // getResourceName maps the failing int id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
