/*
 * Binds the views of the caregiver-suggestions layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order, stops at the first one that is absent
 * and throws NullPointerException naming it. Only when all nine views are found does the private
 * constructor run, so every field of a binding is final and non-null for its whole life.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.lanvalio.feature.office.R;

public final class FragmentOvmCaregiverSuggestionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to FrameLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionAddCaregiver;

  @NonNull
  public final LinearLayout dataContainer;

  /**
   * The data, error, loading and no-data containers are separate fields. Nothing in this class
   * chooses which one is visible; that is left to the code holding the binding.
   */
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final LinearLayout noDataContainer;

  @NonNull
  public final MaterialSwitch overtimeFilter;

  @NonNull
  public final MaterialButton retryBtn;

  @NonNull
  public final RecyclerView suggestions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentOvmCaregiverSuggestionsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton actionAddCaregiver, @NonNull LinearLayout dataContainer,
      @NonNull LinearLayout errorContainer, @NonNull LinearLayout loadingContainer,
      @NonNull LinearLayout noDataContainer, @NonNull MaterialSwitch overtimeFilter,
      @NonNull MaterialButton retryBtn, @NonNull RecyclerView suggestions,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionAddCaregiver = actionAddCaregiver;
    this.dataContainer = dataContainer;
    this.errorContainer = errorContainer;
    this.loadingContainer = loadingContainer;
    this.noDataContainer = noDataContainer;
    this.overtimeFilter = overtimeFilter;
    this.retryBtn = retryBtn;
    this.suggestions = suggestions;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params until the
   * view is added to a container.
   */
  @NonNull
  public static FragmentOvmCaregiverSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOvmCaregiverSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build layout params from the root's layout_
    // attributes, while the inflater still returns the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ovm_caregiver_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOvmCaregiverSuggestionsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Each failed lookup jumps to the throw below with id still set to the id that failed. For
    // example, if data_container is absent, action_add_caregiver has already been found, id equals
    // R.id.data_container, and the seven later views are never looked up.
    missingId: {
      id = R.id.action_add_caregiver;
      MaterialButton actionAddCaregiver = ViewBindings.findChildViewById(rootView, id);
      if (actionAddCaregiver == null) {
        break missingId;
      }

      id = R.id.data_container;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.no_data_container;
      LinearLayout noDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = R.id.overtime_filter;
      MaterialSwitch overtimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (overtimeFilter == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.suggestions;
      RecyclerView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentOvmCaregiverSuggestionsBinding((FrameLayout) rootView, actionAddCaregiver,
          dataContainer, errorContainer, loadingContainer, noDataContainer, overtimeFilter,
          retryBtn, suggestions, swipeRefreshLayout);
    }
    // getResourceName gives the id's full name in package:type/entry form, so in the example above
    // the message ends with id/data_container. It throws Resources.NotFoundException for an id it
    // cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
