/*
 * Holds typed references to every view in the fragment_troubleshooting layout, so callers reach
 * them without repeating id lookups. A caller either uses one of the inflate overloads, which
 * inflate the layout and pass the root to bind, or calls bind on a view tree it already inflated.
 * bind looks up each child by id in a fixed order. It then either builds the instance through the
 * private constructor or throws, naming the first id it could not find. A built instance holds
 * only final references and does no further lookups.
 */
package com.lanvalio.features.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.shared.R;

public final class FragmentTroubleshootingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot; bind casts the given root to
   * ScrollView, so a layout whose top element has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView androidVersionText;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView batteryStatus;

  @NonNull
  public final TextView dataStatusText;

  @NonNull
  public final LinearLayout lastSyncTimeContainer;

  @NonNull
  public final TextView lastSyncTimeText;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView locationTimeText;

  @NonNull
  public final TextView memoryUsedText;

  @NonNull
  public final TextView powerSavingValue;

  @NonNull
  public final TextView remainingStorageText;

  @NonNull
  public final LinearLayout syncQueueContainer;

  @NonNull
  public final TextView syncQueueText;

  @NonNull
  public final FragmentContainerView troubleshootingMap;

  @NonNull
  public final TextView troubleshootingOrganizationText;

  @NonNull
  public final TextView troubleshootingPermissionsText;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found; the
   * constructor itself stores the references without checking them.
   */
  private FragmentTroubleshootingBinding(@NonNull ScrollView rootView,
      @NonNull TextView androidVersionText, @NonNull TextView appVersionText,
      @NonNull TextView batteryStatus, @NonNull TextView dataStatusText,
      @NonNull LinearLayout lastSyncTimeContainer, @NonNull TextView lastSyncTimeText,
      @NonNull ConstraintLayout locationContainer, @NonNull TextView locationLabel,
      @NonNull TextView locationText, @NonNull TextView locationTimeText,
      @NonNull TextView memoryUsedText, @NonNull TextView powerSavingValue,
      @NonNull TextView remainingStorageText, @NonNull LinearLayout syncQueueContainer,
      @NonNull TextView syncQueueText, @NonNull FragmentContainerView troubleshootingMap,
      @NonNull TextView troubleshootingOrganizationText,
      @NonNull TextView troubleshootingPermissionsText) {
    this.rootView = rootView;
    this.androidVersionText = androidVersionText;
    this.appVersionText = appVersionText;
    this.batteryStatus = batteryStatus;
    this.dataStatusText = dataStatusText;
    this.lastSyncTimeContainer = lastSyncTimeContainer;
    this.lastSyncTimeText = lastSyncTimeText;
    this.locationContainer = locationContainer;
    this.locationLabel = locationLabel;
    this.locationText = locationText;
    this.locationTimeText = locationTimeText;
    this.memoryUsedText = memoryUsedText;
    this.powerSavingValue = powerSavingValue;
    this.remainingStorageText = remainingStorageText;
    this.syncQueueContainer = syncQueueContainer;
    this.syncQueueText = syncQueueText;
    this.troubleshootingMap = troubleshootingMap;
    this.troubleshootingOrganizationText = troubleshootingOrganizationText;
    this.troubleshootingPermissionsText = troubleshootingPermissionsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroubleshootingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater cannot build layout params for the root from a
    // container; use the three-argument form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // for the parent's type while leaving the attach to the next step.
    View root = inflater.inflate(R.layout.fragment_troubleshooting, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed;
    // only the return at its end leaves the method normally. Example: if both location_text and
    // sync_queue_text were absent, the break at location_text fires first, so the message names
    // location_text and the later ids are never checked.
    missingId: {
      id = R.id.android_version_text;
      // findChildViewById searches the root's child views and returns null when rootView is not a
      // ViewGroup or holds no view with this id.
      TextView androidVersionText = ViewBindings.findChildViewById(rootView, id);
      if (androidVersionText == null) {
        break missingId;
      }

      id = R.id.app_version_text;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.battery_status;
      TextView batteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatus == null) {
        break missingId;
      }

      id = R.id.data_status_text;
      TextView dataStatusText = ViewBindings.findChildViewById(rootView, id);
      if (dataStatusText == null) {
        break missingId;
      }

      id = R.id.last_sync_time_container;
      LinearLayout lastSyncTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastSyncTimeContainer == null) {
        break missingId;
      }

      id = R.id.last_sync_time_text;
      TextView lastSyncTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lastSyncTimeText == null) {
        break missingId;
      }

      id = R.id.location_container;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.location_time_text;
      TextView locationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (locationTimeText == null) {
        break missingId;
      }

      id = R.id.memory_used_text;
      TextView memoryUsedText = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsedText == null) {
        break missingId;
      }

      id = R.id.power_saving_value;
      TextView powerSavingValue = ViewBindings.findChildViewById(rootView, id);
      if (powerSavingValue == null) {
        break missingId;
      }

      id = R.id.remaining_storage_text;
      TextView remainingStorageText = ViewBindings.findChildViewById(rootView, id);
      if (remainingStorageText == null) {
        break missingId;
      }

      id = R.id.sync_queue_container;
      LinearLayout syncQueueContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncQueueContainer == null) {
        break missingId;
      }

      id = R.id.sync_queue_text;
      TextView syncQueueText = ViewBindings.findChildViewById(rootView, id);
      if (syncQueueText == null) {
        break missingId;
      }

      id = R.id.troubleshooting_map;
      // Only the container view is bound here; any fragment it hosts is not looked up by this
      // class.
      FragmentContainerView troubleshootingMap = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingMap == null) {
        break missingId;
      }

      id = R.id.troubleshooting_organization_text;
      TextView troubleshootingOrganizationText = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingOrganizationText == null) {
        break missingId;
      }

      id = R.id.troubleshooting_permissions_text;
      TextView troubleshootingPermissionsText = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingPermissionsText == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a missing id is reported
      // before a wrong root type would be.
      return new FragmentTroubleshootingBinding((ScrollView) rootView, androidVersionText,
          appVersionText, batteryStatus, dataStatusText, lastSyncTimeContainer, lastSyncTimeText,
          locationContainer, locationLabel, locationText, locationTimeText, memoryUsedText,
          powerSavingValue, remainingStorageText, syncQueueContainer, syncQueueText,
          troubleshootingMap, troubleshootingOrganizationText, troubleshootingPermissionsText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a handler catching only other exception
    // types will not intercept a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
