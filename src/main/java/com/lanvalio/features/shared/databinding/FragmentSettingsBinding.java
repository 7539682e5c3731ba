/*
 * Binds the settings screen's views: a ConstraintLayout root plus a bottom LinearLayout, two
 * status TextViews, a list container, a progress bar, a sync ConstraintLayout and a logo
 * ImageView. inflate builds the tree and calls bind. bind looks up seven ids in order and throws
 * naming the first missing one, so a returned binding has no null field.
 */
package com.lanvalio.features.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.shared.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView connectionStatus;

  /**
   * Found under the platform id android.R.id.list_container, so the layout must declare that
   * android id, not a module id of the same name.
   */
  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ProgressBar settingsProgressBar;

  @NonNull
  public final ConstraintLayout syncContainer;

  @NonNull
  public final TextView syncStatus;

  @NonNull
  public final ImageView vivLogo;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView connectionStatus,
      @NonNull FrameLayout listContainer, @NonNull ProgressBar settingsProgressBar,
      @NonNull ConstraintLayout syncContainer, @NonNull TextView syncStatus,
      @NonNull ImageView vivLogo) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.connectionStatus = connectionStatus;
    this.listContainer = listContainer;
    this.settingsProgressBar = settingsProgressBar;
    this.syncContainer = syncContainer;
    this.syncStatus = syncStatus;
    this.vivLogo = vivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the step below, while a non-null parent still supplies
    // layout params; attachToParent true requires such a parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Checks run from bottom_layout to viv_logo, so when several views are missing, only the
      // first in this order is reported.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.connection_status;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      // This is the only platform id here; if it is absent, the message reads Missing required
      // view with ID: android:id/list_container.
      id = android.R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.settings_progress_bar;
      ProgressBar settingsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsProgressBar == null) {
        break missingId;
      }

      id = R.id.sync_container;
      ConstraintLayout syncContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncContainer == null) {
        break missingId;
      }

      id = R.id.sync_status;
      TextView syncStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatus == null) {
        break missingId;
      }

      id = R.id.viv_logo;
      ImageView vivLogo = ViewBindings.findChildViewById(rootView, id);
      if (vivLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups pass.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, bottomLayout, connectionStatus,
          listContainer, settingsProgressBar, syncContainer, syncStatus, vivLogo);
    }
    // id holds the id that failed, and it is resolved to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
