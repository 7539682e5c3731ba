/*
 * Binds the request-editing screen. Its ConstraintLayout root holds a RecyclerView list, an alerts
 * container, a buttons container, several MaterialButtons, a toggle group, and a loading indicator
 * with a frame named for it. inflate builds the layout and calls bind, which resolves twelve
 * children by id in alphabetical id order and throws on the first one missing. All fields are
 * final and set once in the private constructor, so a binding cannot be pointed at other views
 * after creation.
 */
package com.lanvalio.features.pto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public final class FragmentPtoRequestEditingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alertsContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MaterialButton callOfficeButton;

  /**
   * Only the RecyclerView itself is bound here; the rows it shows depend on the adapter and layout
   * manager the caller attaches.
   */
  @NonNull
  public final RecyclerView editingList;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * loadingIndicator and loadingIndicatorContainer are separate fields, found by id alone, so bind
   * does not check how they are nested.
   */
  @NonNull
  public final FrameLayout loadingIndicatorContainer;

  @NonNull
  public final MaterialButton paidTime;

  @NonNull
  public final MaterialButtonToggleGroup ptoTypeToggle;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialButton tempUnavailabilityButton;

  @NonNull
  public final MaterialButton undoAllButton;

  /**
   * The constructor is private, so instances come only from bind, which calls it only after every
   * lookup returned a non-null view.
   */
  private FragmentPtoRequestEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alertsContainer, @NonNull LinearLayout buttonsContainer,
      @NonNull MaterialButton callOfficeButton, @NonNull RecyclerView editingList,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull FrameLayout loadingIndicatorContainer, @NonNull MaterialButton paidTime,
      @NonNull MaterialButtonToggleGroup ptoTypeToggle, @NonNull MaterialButton saveButton,
      @NonNull MaterialButton submitButton, @NonNull MaterialButton tempUnavailabilityButton,
      @NonNull MaterialButton undoAllButton) {
    this.rootView = rootView;
    this.alertsContainer = alertsContainer;
    this.buttonsContainer = buttonsContainer;
    this.callOfficeButton = callOfficeButton;
    this.editingList = editingList;
    this.loadingIndicator = loadingIndicator;
    this.loadingIndicatorContainer = loadingIndicatorContainer;
    this.paidTime = paidTime;
    this.ptoTypeToggle = ptoTypeToggle;
    this.saveButton = saveButton;
    this.submitButton = submitButton;
    this.tempUnavailabilityButton = tempUnavailabilityButton;
    this.undoAllButton = undoAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the view passed to bind, already typed as ConstraintLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentPtoRequestEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and does not attach it, so
    // the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPtoRequestEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the inflater returns the new root, not the parent, which bind
    // needs; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pto_request_editing, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPtoRequestEditingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every one of the twelve lookups, so the code after this block always
    // names the check that failed. A new view must set id before its lookup, or the previous id is
    // reported instead.
    missingId: {
      id = R.id.alerts_container;
      LinearLayout alertsContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertsContainer == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.call_office_button;
      MaterialButton callOfficeButton = ViewBindings.findChildViewById(rootView, id);
      if (callOfficeButton == null) {
        break missingId;
      }

      id = R.id.editing_list;
      RecyclerView editingList = ViewBindings.findChildViewById(rootView, id);
      if (editingList == null) {
        break missingId;
      }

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

      id = R.id.paid_time;
      MaterialButton paidTime = ViewBindings.findChildViewById(rootView, id);
      if (paidTime == null) {
        break missingId;
      }

      id = R.id.pto_type_toggle;
      MaterialButtonToggleGroup ptoTypeToggle = ViewBindings.findChildViewById(rootView, id);
      if (ptoTypeToggle == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.temp_unavailability_button;
      MaterialButton tempUnavailabilityButton = ViewBindings.findChildViewById(rootView, id);
      if (tempUnavailabilityButton == null) {
        break missingId;
      }

      id = R.id.undo_all_button;
      MaterialButton undoAllButton = ViewBindings.findChildViewById(rootView, id);
      if (undoAllButton == null) {
        break missingId;
      }

      // The root's type is checked only at this cast: a root other than a ConstraintLayout throws
      // ClassCastException after all twelve lookups have succeeded.
      return new FragmentPtoRequestEditingBinding((ConstraintLayout) rootView, alertsContainer,
          buttonsContainer, callOfficeButton, editingList, loadingIndicator,
          loadingIndicatorContainer, paidTime, ptoTypeToggle, saveButton, submitButton,
          tempUnavailabilityButton, undoAllButton);
    }
    // For example, if submit_button and undo_all_button are both missing, the lookups stop at
    // submit_button, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
