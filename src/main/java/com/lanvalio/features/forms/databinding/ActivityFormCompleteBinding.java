/*
 * Wraps the completion screen layout: a ConstraintLayout root with a done button, an image, a
 * prompt and a subtext that must exist, plus a guideline that may be missing. inflate builds the
 * view tree and delegates to bind. bind looks up each child in a fixed order and either returns
 * the immutable holder or throws, naming the first absent required view.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

/**
 * A view binding object for the layout at {@code R.layout.activity_form_complete}.
 */
public final class ActivityFormCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound layout has no such guideline, so callers must check it before use.
   */
  @Nullable
  public final Guideline activityFormSubmissionCompleteGuideline;

  @NonNull
  public final Button formCompleteDoneButton;

  @NonNull
  public final ImageView formCompleteImage;

  @NonNull
  public final TextView formCompletePrompt;

  @NonNull
  public final TextView formCompleteSubtext;

  private ActivityFormCompleteBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline activityFormSubmissionCompleteGuideline,
      @NonNull Button formCompleteDoneButton, @NonNull ImageView formCompleteImage,
      @NonNull TextView formCompletePrompt, @NonNull TextView formCompleteSubtext) {
    this.rootView = rootView;
    this.activityFormSubmissionCompleteGuideline = activityFormSubmissionCompleteGuideline;
    this.formCompleteDoneButton = formCompleteDoneButton;
    this.formCompleteImage = formCompleteImage;
    this.formCompletePrompt = formCompletePrompt;
    this.formCompleteSubtext = formCompleteSubtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the returned view stays the
    // layout root. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_form_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below, and id is reassigned before every required
    // lookup, so the message names the view that was missing. For example, if the button and image
    // are found but the prompt is not, id is R.id.form_complete_prompt when the block is left.
    missingId: {
      // The guideline is optional and may be absent from some layout variants.
      Guideline activityFormSubmissionCompleteGuideline = ViewBindings.findChildViewById(rootView, R.id.activity_form_submission_complete_guideline);

      id = R.id.form_complete_done_button;
      Button formCompleteDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (formCompleteDoneButton == null) {
        break missingId;
      }

      id = R.id.form_complete_image;
      ImageView formCompleteImage = ViewBindings.findChildViewById(rootView, id);
      if (formCompleteImage == null) {
        break missingId;
      }

      id = R.id.form_complete_prompt;
      TextView formCompletePrompt = ViewBindings.findChildViewById(rootView, id);
      if (formCompletePrompt == null) {
        break missingId;
      }

      id = R.id.form_complete_subtext;
      TextView formCompleteSubtext = ViewBindings.findChildViewById(rootView, id);
      if (formCompleteSubtext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, so passing bind a view with a
      // different root type throws ClassCastException.
      return new ActivityFormCompleteBinding((ConstraintLayout) rootView,
          activityFormSubmissionCompleteGuideline, formCompleteDoneButton, formCompleteImage,
          formCompletePrompt, formCompleteSubtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
