/*
 * Binds the fragment_documents layout, whose ConstraintLayout root holds a header, a
 * CustomToggleGroup with three mode buttons, a progress bar, a list and a nested
 * SwipeRefreshLayout. The inflate overloads build the tree and pass its root to bind. bind fetches
 * all eight views in a fixed order, stops at the first one absent, and otherwise constructs the
 * object with the root. Unlike the chat layouts, the refresh container here is a child view, not
 * the root.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selsano.core.ui.components.toggle.CustomToggleGroup;
import com.lanvalio.feature.office.R;

public final class FragmentDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The toggle group and the three mode buttons are bound as separate fields, so callers can reach
   * each button directly as well as through the group.
   */
  @NonNull
  public final CustomToggleGroup documentSearchModeToggle;

  @NonNull
  public final LinearLayout documentsHeader;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final ProgressBar documentsProgressBar;

  @NonNull
  public final MaterialButton documentsSearchModeCompleted;

  @NonNull
  public final MaterialButton documentsSearchModeCreate;

  @NonNull
  public final MaterialButton documentsSearchModeInProgress;

  /**
   * A child of the root rather than the root itself, so getRoot returns the ConstraintLayout and
   * refresh handling goes through this field.
   */
  @NonNull
  public final SwipeRefreshLayout documentsSwipeRefreshLayout;

  /**
   * Private; bind is the sole caller and passes only views it has already checked non-null.
   */
  private FragmentDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToggleGroup documentSearchModeToggle,
      @NonNull LinearLayout documentsHeader, @NonNull RecyclerView documentsList,
      @NonNull ProgressBar documentsProgressBar,
      @NonNull MaterialButton documentsSearchModeCompleted,
      @NonNull MaterialButton documentsSearchModeCreate,
      @NonNull MaterialButton documentsSearchModeInProgress,
      @NonNull SwipeRefreshLayout documentsSwipeRefreshLayout) {
    this.rootView = rootView;
    this.documentSearchModeToggle = documentSearchModeToggle;
    this.documentsHeader = documentsHeader;
    this.documentsList = documentsList;
    this.documentsProgressBar = documentsProgressBar;
    this.documentsSearchModeCompleted = documentsSearchModeCompleted;
    this.documentsSearchModeCreate = documentsSearchModeCreate;
    this.documentsSearchModeInProgress = documentsSearchModeInProgress;
    this.documentsSwipeRefreshLayout = documentsSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup searches the descendants of rootView; the first null result breaks out with id
    // still set to that view's id, so with documents_list and documents_progress_bar both missing
    // the error names documents_list.
    missingId: {
      id = R.id.document_search_mode_toggle;
      CustomToggleGroup documentSearchModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (documentSearchModeToggle == null) {
        break missingId;
      }

      id = R.id.documents_header;
      LinearLayout documentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (documentsHeader == null) {
        break missingId;
      }

      id = R.id.documents_list;
      RecyclerView documentsList = ViewBindings.findChildViewById(rootView, id);
      if (documentsList == null) {
        break missingId;
      }

      id = R.id.documents_progress_bar;
      ProgressBar documentsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (documentsProgressBar == null) {
        break missingId;
      }

      id = R.id.documents_search_mode_completed;
      MaterialButton documentsSearchModeCompleted = ViewBindings.findChildViewById(rootView, id);
      if (documentsSearchModeCompleted == null) {
        break missingId;
      }

      id = R.id.documents_search_mode_create;
      MaterialButton documentsSearchModeCreate = ViewBindings.findChildViewById(rootView, id);
      if (documentsSearchModeCreate == null) {
        break missingId;
      }

      id = R.id.documents_search_mode_in_progress;
      MaterialButton documentsSearchModeInProgress = ViewBindings.findChildViewById(rootView, id);
      if (documentsSearchModeInProgress == null) {
        break missingId;
      }

      id = R.id.documents_swipe_refresh_layout;
      SwipeRefreshLayout documentsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentsSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast is checked only here, after all eight lookups, so a non-ConstraintLayout
      // root with all children present still throws ClassCastException.
      return new FragmentDocumentsBinding((ConstraintLayout) rootView, documentSearchModeToggle,
          documentsHeader, documentsList, documentsProgressBar, documentsSearchModeCompleted,
          documentsSearchModeCreate, documentsSearchModeInProgress, documentsSwipeRefreshLayout);
    }
    // The full resource name, not the raw number, is put into the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
