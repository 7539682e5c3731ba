/*
 * Binds the fragment_warning_reports layout. inflate builds the view tree and hands it to bind,
 * which finds the six required children in a fixed order and builds an instance only when all are
 * present. The view with id instructions_indicator is wrapped in ViewAlertInlineBinding, and the
 * rest are stored as found. A missing child stops the lookups and raises NullPointerException
 * naming that child's id, so a partly filled instance is never returned.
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

/**
 * Instances are created only through bind, and every field is a final reference into one view
 * tree.
 */
public final class FragmentWarningReportsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding rather than a view; the instructions_indicator view is reached through its
   * getRoot.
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

  private FragmentWarningReportsBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentWarningReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarningReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that root is the layout root bind casts; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_warning_reports, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarningReportsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and the labelled block is left early with it set to the
    // first missing id.
    int id;
    missingId: {
      id = R.id.instructions_indicator;
      View instructionsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (instructionsIndicator == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so an exception from ViewAlertInlineBinding.bind
      // propagates before loading_indicator is checked.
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

      // The cast fails with ClassCastException unless rootView is a CoordinatorLayout.
      return new FragmentWarningReportsBinding((CoordinatorLayout) rootView,
          binding_instructionsIndicator, loadingIndicator, loadingIndicatorContainer, save, toolbar,
          warningsReportList);
    }
    // For a missing toolbar, the message ends with the resource name of R.id.toolbar rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
