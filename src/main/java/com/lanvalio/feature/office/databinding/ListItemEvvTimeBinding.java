/*
 * Binds the list_item_evv_time layout, a LinearLayout root with a ViewListHeader and fourteen more
 * children. By name they form scheduled, app-verified, approved and unverified-reason sets. Each
 * set has a LinearLayout container, an IconTextView label and a TextView value; the approved set
 * adds a next-day value and the reason set an asterisk. inflate loads the layout and passes its
 * root to bind, which looks up all fifteen children in alphabetical order of their id names and
 * throws on the first one absent. The private constructor takes them in that same order and stores
 * each in a final field.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.core.ui.components.IconTextView;
import com.selsano.core.ui.components.rv.ViewListHeader;
import com.lanvalio.feature.office.R;

public final class ListItemEvvTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appVerifiedTimeContainer;

  @NonNull
  public final IconTextView appVerifiedTimeLabel;

  @NonNull
  public final TextView appVerifiedTimeValue;

  @NonNull
  public final LinearLayout approvedTimeContainer;

  @NonNull
  public final IconTextView approvedTimeLabel;

  /**
   * Separate from approvedTimeValue and just as required: bind fails if either is absent.
   */
  @NonNull
  public final TextView approvedTimeNextDayValue;

  @NonNull
  public final TextView approvedTimeValue;

  /**
   * A custom view found directly, unlike the warning card, whose header is wrapped in its own
   * binding.
   */
  @NonNull
  public final ViewListHeader header;

  @NonNull
  public final LinearLayout scheduledTimeContainer;

  @NonNull
  public final IconTextView scheduledTimeLabel;

  @NonNull
  public final TextView scheduledTimeValue;

  /**
   * Its own TextView, required by bind alongside the reason's label and value.
   */
  @NonNull
  public final TextView unverifiedReasonAsterisk;

  @NonNull
  public final LinearLayout unverifiedReasonContainer;

  @NonNull
  public final IconTextView unverifiedReasonLabel;

  @NonNull
  public final TextView unverifiedReasonValue;

  /**
   * Parameters follow the alphabetical lookup order in bind. Many share a type, so adding a view
   * means keeping the fields, the constructor and the return call in step, since a misplaced
   * argument still compiles.
   */
  private ListItemEvvTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appVerifiedTimeContainer, @NonNull IconTextView appVerifiedTimeLabel,
      @NonNull TextView appVerifiedTimeValue, @NonNull LinearLayout approvedTimeContainer,
      @NonNull IconTextView approvedTimeLabel, @NonNull TextView approvedTimeNextDayValue,
      @NonNull TextView approvedTimeValue, @NonNull ViewListHeader header,
      @NonNull LinearLayout scheduledTimeContainer, @NonNull IconTextView scheduledTimeLabel,
      @NonNull TextView scheduledTimeValue, @NonNull TextView unverifiedReasonAsterisk,
      @NonNull LinearLayout unverifiedReasonContainer, @NonNull IconTextView unverifiedReasonLabel,
      @NonNull TextView unverifiedReasonValue) {
    this.rootView = rootView;
    this.appVerifiedTimeContainer = appVerifiedTimeContainer;
    this.appVerifiedTimeLabel = appVerifiedTimeLabel;
    this.appVerifiedTimeValue = appVerifiedTimeValue;
    this.approvedTimeContainer = approvedTimeContainer;
    this.approvedTimeLabel = approvedTimeLabel;
    this.approvedTimeNextDayValue = approvedTimeNextDayValue;
    this.approvedTimeValue = approvedTimeValue;
    this.header = header;
    this.scheduledTimeContainer = scheduledTimeContainer;
    this.scheduledTimeLabel = scheduledTimeLabel;
    this.scheduledTimeValue = scheduledTimeValue;
    this.unverifiedReasonAsterisk = unverifiedReasonAsterisk;
    this.unverifiedReasonContainer = unverifiedReasonContainer;
    this.unverifiedReasonLabel = unverifiedReasonLabel;
    this.unverifiedReasonValue = unverifiedReasonValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEvvTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEvvTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Passing attachToParent as true adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_evv_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEvvTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource id.
    int id;
    missingId: {
      // Lookups run in id-name order, app_verified before approved because the underscore sorts
      // before r, and the first null stops the rest.
      id = R.id.app_verified_time_container;
      LinearLayout appVerifiedTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (appVerifiedTimeContainer == null) {
        break missingId;
      }

      id = R.id.app_verified_time_label;
      // The lookup's type follows the variable, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      IconTextView appVerifiedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (appVerifiedTimeLabel == null) {
        break missingId;
      }

      id = R.id.app_verified_time_value;
      TextView appVerifiedTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (appVerifiedTimeValue == null) {
        break missingId;
      }

      id = R.id.approved_time_container;
      LinearLayout approvedTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (approvedTimeContainer == null) {
        break missingId;
      }

      id = R.id.approved_time_label;
      IconTextView approvedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (approvedTimeLabel == null) {
        break missingId;
      }

      id = R.id.approved_time_next_day_value;
      TextView approvedTimeNextDayValue = ViewBindings.findChildViewById(rootView, id);
      if (approvedTimeNextDayValue == null) {
        break missingId;
      }

      id = R.id.approved_time_value;
      TextView approvedTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (approvedTimeValue == null) {
        break missingId;
      }

      // findChildViewById searches only under this root, so this header id matches a view in this
      // layout alone.
      id = R.id.header;
      ViewListHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.scheduled_time_container;
      LinearLayout scheduledTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTimeContainer == null) {
        break missingId;
      }

      id = R.id.scheduled_time_label;
      IconTextView scheduledTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTimeLabel == null) {
        break missingId;
      }

      id = R.id.scheduled_time_value;
      TextView scheduledTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTimeValue == null) {
        break missingId;
      }

      // The asterisk is checked before the reason container, matching the alphabetical order, so
      // with both absent the message names unverified_reason_asterisk.
      id = R.id.unverified_reason_asterisk;
      TextView unverifiedReasonAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedReasonAsterisk == null) {
        break missingId;
      }

      id = R.id.unverified_reason_container;
      LinearLayout unverifiedReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedReasonContainer == null) {
        break missingId;
      }

      id = R.id.unverified_reason_label;
      IconTextView unverifiedReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedReasonLabel == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means none of the fifteen was null.
      id = R.id.unverified_reason_value;
      TextView unverifiedReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedReasonValue == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout, and all fifteen children are passed in constructor
      // order.
      return new ListItemEvvTimeBinding((LinearLayout) rootView, appVerifiedTimeContainer,
          appVerifiedTimeLabel, appVerifiedTimeValue, approvedTimeContainer, approvedTimeLabel,
          approvedTimeNextDayValue, approvedTimeValue, header, scheduledTimeContainer,
          scheduledTimeLabel, scheduledTimeValue, unverifiedReasonAsterisk,
          unverifiedReasonContainer, unverifiedReasonLabel, unverifiedReasonValue);
    }
    // Reached only by a break. For example, with scheduled_time_label absent, every lookup after
    // it is skipped and the message names that label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
