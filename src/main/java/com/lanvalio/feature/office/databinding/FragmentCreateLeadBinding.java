/*
 * Binds the fragment_create_lead layout: a ConstraintLayout root holding a field list, a progress
 * bar and a submit button. inflate builds the view tree and hands the root to bind. bind looks the
 * three views up in that order and constructs the object only when all are present; otherwise it
 * throws naming the first missing id.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvalio.feature.office.R;

public final class FragmentCreateLeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView createLeadFieldList;

  @NonNull
  public final ProgressBar createLeadProgressBar;

  @NonNull
  public final MaterialButton createLeadSubmitButton;

  /**
   * Private, so every instance comes from bind with all three views already checked non-null.
   */
  private FragmentCreateLeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView createLeadFieldList, @NonNull ProgressBar createLeadProgressBar,
      @NonNull MaterialButton createLeadSubmitButton) {
    this.rootView = rootView;
    this.createLeadFieldList = createLeadFieldList;
    this.createLeadProgressBar = createLeadProgressBar;
    this.createLeadSubmitButton = createLeadSubmitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it even when attachToParent is false.
    // Attachment is done separately by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateLeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both the progress bar and the submit button are missing, the break happens at
    // create_lead_progress_bar, so that is the id reported.
    missingId: {
      id = R.id.create_lead_field_list;
      RecyclerView createLeadFieldList = ViewBindings.findChildViewById(rootView, id);
      if (createLeadFieldList == null) {
        break missingId;
      }

      id = R.id.create_lead_progress_bar;
      ProgressBar createLeadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (createLeadProgressBar == null) {
        break missingId;
      }

      id = R.id.create_lead_submit_button;
      MaterialButton createLeadSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (createLeadSubmitButton == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all lookups have passed.
      return new FragmentCreateLeadBinding((ConstraintLayout) rootView, createLeadFieldList,
          createLeadProgressBar, createLeadSubmitButton);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
