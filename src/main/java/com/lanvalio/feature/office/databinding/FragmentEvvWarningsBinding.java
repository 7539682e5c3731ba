/*
 * Binds the fragment_evv_warnings layout: a CoordinatorLayout root with an included instructions
 * alert, loading views, a save button, a toolbar and a warnings report list. inflate builds the
 * tree and calls bind. bind checks the six required views in order and wraps the included alert in
 * a ViewAlertInlineBinding. It constructs the object only when every view is present, otherwise it
 * throws naming the first missing id.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanvalio.feature.office.R;

public final class FragmentEvvWarningsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Held as a nested ViewAlertInlineBinding, so the included block's inner views are reached
   * through this field's own members.
   */
  @NonNull
  public final ViewAlertInlineBinding instructionsIndicator;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final FrameLayout loadingIndicatorContainer;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView warningsReportList;

  /**
   * Private, so instances exist only after bind has confirmed every argument non-null.
   */
  private FragmentEvvWarningsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewAlertInlineBinding instructionsIndicator,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull FrameLayout loadingIndicatorContainer, @NonNull MaterialButton save,
      @NonNull MaterialToolbar toolbar, @NonNull RecyclerView warningsReportList) {
    this.rootView = rootView;
    this.instructionsIndicator = instructionsIndicator;
    this.loadingIndicator = loadingIndicator;
    this.loadingIndicatorContainer = loadingIndicatorContainer;
    this.save = save;
    this.toolbar = toolbar;
    this.warningsReportList = warningsReportList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvvWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvvWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below, not the inflater; it requires a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.fragment_evv_warnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvvWarningsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.instructions_indicator;
      // The include is found as a plain View first, so a missing block reports
      // instructions_indicator itself.
      View instructionsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (instructionsIndicator == null) {
        break missingId;
      }
      // Wrapped straight away, so if ViewAlertInlineBinding.bind throws, its exception escapes
      // before loading_indicator and later ids are checked.
      ViewAlertInlineBinding binding_instructionsIndicator = ViewAlertInlineBinding.bind(instructionsIndicator);

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loading_indicator_container;
      FrameLayout loadingIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warnings_report_list;
      RecyclerView warningsReportList = ViewBindings.findChildViewById(rootView, id);
      if (warningsReportList == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all six lookups; any other root type
      // throws ClassCastException here.
      return new FragmentEvvWarningsBinding((CoordinatorLayout) rootView,
          binding_instructionsIndicator, loadingIndicator, loadingIndicatorContainer, save, toolbar,
          warningsReportList);
    }
    // Reached only through a break, with id holding the first missing view's id, for example
    // loading_indicator_container when that and save are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
