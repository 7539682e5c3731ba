/*
 * Binds the central schedule visit card, a MaterialCardView showing scheduled and approved start
 * and end times with duration chips, caregiver and client names, a timezone line and a nested
 * statuses section. inflate builds the card from the layout and hands it to bind. bind finds the
 * eleven children by id, turns the statuses child into its own binding, and throws at the first
 * one absent. Views inside the statuses section are reached through the statuses field, not as
 * direct fields of this class.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.selsano.core.ui.components.IconTextView;
import com.selsano.core.ui.components.timeview.VIVTimeView;
import com.lanvalio.feature.office.R;

public final class ListItemCentralScheduleVisitCardBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's top element must be a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final VIVTimeView approvedEndTime;

  @NonNull
  public final VIVTimeView approvedStartTime;

  @NonNull
  public final LinearLayout approvedTimeContainer;

  @NonNull
  public final Chip approvedVisitDuration;

  @NonNull
  public final IconTextView caregiverName;

  @NonNull
  public final IconTextView clientName;

  @NonNull
  public final VIVTimeView scheduledEndTime;

  @NonNull
  public final VIVTimeView scheduledStartTime;

  @NonNull
  public final Chip scheduledVisitDuration;

  /**
   * Unlike the other fields, this holds a binding rather than a view. Its root is the child found
   * under the statuses id.
   */
  @NonNull
  public final ListItemCentralScheduleVisitCardStatusesBinding statuses;

  @NonNull
  public final IconTextView timezoneDisplay;

  /**
   * Private, so every instance comes from bind after all eleven lookups, including the nested one,
   * have succeeded.
   */
  private ListItemCentralScheduleVisitCardBinding(@NonNull MaterialCardView rootView,
      @NonNull VIVTimeView approvedEndTime, @NonNull VIVTimeView approvedStartTime,
      @NonNull LinearLayout approvedTimeContainer, @NonNull Chip approvedVisitDuration,
      @NonNull IconTextView caregiverName, @NonNull IconTextView clientName,
      @NonNull VIVTimeView scheduledEndTime, @NonNull VIVTimeView scheduledStartTime,
      @NonNull Chip scheduledVisitDuration, @NonNull ListItemCentralScheduleVisitCardStatusesBinding statuses,
      @NonNull IconTextView timezoneDisplay) {
    this.rootView = rootView;
    this.approvedEndTime = approvedEndTime;
    this.approvedStartTime = approvedStartTime;
    this.approvedTimeContainer = approvedTimeContainer;
    this.approvedVisitDuration = approvedVisitDuration;
    this.caregiverName = caregiverName;
    this.clientName = clientName;
    this.scheduledEndTime = scheduledEndTime;
    this.scheduledStartTime = scheduledStartTime;
    this.scheduledVisitDuration = scheduledVisitDuration;
    this.statuses = statuses;
    this.timezoneDisplay = timezoneDisplay;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCentralScheduleVisitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCentralScheduleVisitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_central_schedule_visit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCentralScheduleVisitCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // Lookups run in the order shown, and id is updated before each one. If client_name and
    // timezone_display are both missing, the break comes at client_name, the sixth check, and the
    // message names only that id.
    missingId: {
      id = R.id.approved_end_time;
      // Each typed lookup casts on assignment, so a child with the right id but the wrong class
      // throws ClassCastException instead of breaking out.
      VIVTimeView approvedEndTime = ViewBindings.findChildViewById(rootView, id);
      if (approvedEndTime == null) {
        break missingId;
      }

      id = R.id.approved_start_time;
      VIVTimeView approvedStartTime = ViewBindings.findChildViewById(rootView, id);
      if (approvedStartTime == null) {
        break missingId;
      }

      id = R.id.approved_time_container;
      LinearLayout approvedTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (approvedTimeContainer == null) {
        break missingId;
      }

      id = R.id.approved_visit_duration;
      Chip approvedVisitDuration = ViewBindings.findChildViewById(rootView, id);
      if (approvedVisitDuration == null) {
        break missingId;
      }

      id = R.id.caregiver_name;
      IconTextView caregiverName = ViewBindings.findChildViewById(rootView, id);
      if (caregiverName == null) {
        break missingId;
      }

      id = R.id.client_name;
      IconTextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.scheduled_end_time;
      VIVTimeView scheduledEndTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduledEndTime == null) {
        break missingId;
      }

      id = R.id.scheduled_start_time;
      VIVTimeView scheduledStartTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduledStartTime == null) {
        break missingId;
      }

      id = R.id.scheduled_visit_duration;
      Chip scheduledVisitDuration = ViewBindings.findChildViewById(rootView, id);
      if (scheduledVisitDuration == null) {
        break missingId;
      }

      id = R.id.statuses;
      // Found as a plain View, because the nested binding's bind decides its concrete type.
      View statuses = ViewBindings.findChildViewById(rootView, id);
      if (statuses == null) {
        break missingId;
      }
      // This runs before the timezone_display check, so the nested binding is built even when that
      // later lookup fails and the card binding is then abandoned.
      ListItemCentralScheduleVisitCardStatusesBinding binding_statuses = ListItemCentralScheduleVisitCardStatusesBinding.bind(statuses);

      id = R.id.timezone_display;
      IconTextView timezoneDisplay = ViewBindings.findChildViewById(rootView, id);
      if (timezoneDisplay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The nested binding, not the raw statuses view,
      // is what gets stored.
      return new ListItemCentralScheduleVisitCardBinding((MaterialCardView) rootView,
          approvedEndTime, approvedStartTime, approvedTimeContainer, approvedVisitDuration,
          caregiverName, clientName, scheduledEndTime, scheduledStartTime, scheduledVisitDuration,
          binding_statuses, timezoneDisplay);
    }
    // getResourceName turns the failed numeric id into its package:id/entry name. A missing
    // timezone display, for example, gives a name ending in id/timezone_display.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
