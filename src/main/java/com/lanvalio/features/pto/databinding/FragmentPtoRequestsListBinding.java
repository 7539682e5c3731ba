/*
 * Holds final references to the ten required views of the fragment_pto_requests_list layout, so
 * callers reach each one through a field instead of repeated lookups. An instance comes from
 * inflate, which builds the layout and passes its root to bind, or from calling bind directly on a
 * view that already holds that layout. bind either returns a binding with every field set or
 * throws, and nothing changes after construction.
 */
package com.lanvalio.features.pto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanvalio.features.pto.R;

public final class FragmentPtoRequestsListBinding implements ViewBinding {
  /**
   * Root as passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This indicator and the FrameLayout container below are separate required views, each found and
   * null-checked on its own in bind.
   */
  @NonNull
  public final CircularProgressIndicator bottomLoadingIndicator;

  @NonNull
  public final FrameLayout bottomLoadingIndicatorContainer;

  @NonNull
  public final MaterialButton createRequestButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButtonToggleGroup materialButtonToggleGroup;

  @NonNull
  public final FrameLayout noDataContainer;

  @NonNull
  public final TextView noDataMessage;

  @NonNull
  public final MaterialButton paidTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton tempUnavailabilityButton;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found to be
   * non-null.
   */
  private FragmentPtoRequestsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator bottomLoadingIndicator,
      @NonNull FrameLayout bottomLoadingIndicatorContainer,
      @NonNull MaterialButton createRequestButton,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull MaterialButtonToggleGroup materialButtonToggleGroup,
      @NonNull FrameLayout noDataContainer, @NonNull TextView noDataMessage,
      @NonNull MaterialButton paidTime, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton tempUnavailabilityButton) {
    this.rootView = rootView;
    this.bottomLoadingIndicator = bottomLoadingIndicator;
    this.bottomLoadingIndicatorContainer = bottomLoadingIndicatorContainer;
    this.createRequestButton = createRequestButton;
    this.loadingIndicator = loadingIndicator;
    this.materialButtonToggleGroup = materialButtonToggleGroup;
    this.noDataContainer = noDataContainer;
    this.noDataMessage = noDataMessage;
    this.paidTime = paidTime;
    this.recyclerView = recyclerView;
    this.tempUnavailabilityButton = tempUnavailabilityButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPtoRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPtoRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root rather than parent, while a
    // non-null parent still supplies layout params; the real attach happens below.
    View root = inflater.inflate(R.layout.fragment_pto_requests_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required id fails with the same
    // exception either way.
    return bind(root);
  }

  @NonNull
  public static FragmentPtoRequestsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view, and with several absent only the earliest is reported. For example, if
    // create_request_button and recyclerView are both missing, the third check breaks and the
    // message names create_request_button.
    missingId: {
      id = R.id.bottom_loading_indicator;
      CircularProgressIndicator bottomLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_loading_indicator_container;
      FrameLayout bottomLoadingIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.create_request_button;
      MaterialButton createRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (createRequestButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.materialButtonToggleGroup;
      MaterialButtonToggleGroup materialButtonToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonToggleGroup == null) {
        break missingId;
      }

      id = R.id.no_data_container;
      FrameLayout noDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = R.id.no_data_message;
      TextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.paid_time;
      MaterialButton paidTime = ViewBindings.findChildViewById(rootView, id);
      if (paidTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.temp_unavailability_button;
      MaterialButton tempUnavailabilityButton = ViewBindings.findChildViewById(rootView, id);
      if (tempUnavailabilityButton == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentPtoRequestsListBinding((ConstraintLayout) rootView, bottomLoadingIndicator,
          bottomLoadingIndicatorContainer, createRequestButton, loadingIndicator,
          materialButtonToggleGroup, noDataContainer, noDataMessage, paidTime, recyclerView,
          tempUnavailabilityButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
