/*
 * Binds the fragment_ovm_caregiver_suggestion_details layout: a CoordinatorLayout root holding an
 * assign button, a RecyclerView of details and a loading container. inflate builds the tree and
 * calls bind. bind finds the three children by id in turn and constructs the binding only when all
 * three are present.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvalio.feature.office.R;

public final class FragmentOvmCaregiverSuggestionDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton assignBtn;

  @NonNull
  public final RecyclerView details;

  @NonNull
  public final LinearLayout loadingContainer;

  private FragmentOvmCaregiverSuggestionDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton assignBtn, @NonNull RecyclerView details,
      @NonNull LinearLayout loadingContainer) {
    this.rootView = rootView;
    this.assignBtn = assignBtn;
    this.details = details;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOvmCaregiverSuggestionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOvmCaregiverSuggestionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_ovm_caregiver_suggestion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOvmCaregiverSuggestionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run assign_btn, then details, then loading_container. The first one that returns
    // null breaks out with id left on it, and the throw names that id.
    missingId: {
      id = R.id.assign_btn;
      MaterialButton assignBtn = ViewBindings.findChildViewById(rootView, id);
      if (assignBtn == null) {
        break missingId;
      }

      id = R.id.details;
      RecyclerView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout; any other type throws ClassCastException
      // here, after the three lookups have passed.
      return new FragmentOvmCaregiverSuggestionDetailsBinding((CoordinatorLayout) rootView,
          assignBtn, details, loadingContainer);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
