/*
 * Holds typed references to the views of the dialog_visit_decline_bottom_sheet layout, so callers
 * can reach them without their own findViewById calls. Both inflate overloads end in bind. bind
 * checks every required child by ID in a fixed order and builds the binding only when all of them
 * are present; otherwise it throws a NullPointerException that names the first missing ID. Once
 * built, every field is final, so the binding points at the same views for as long as it is held.
 * getRoot returns the ConstraintLayout the whole tree hangs from.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selsano.client.R;

/**
 * Each public field is assigned once, in the private constructor, and only bind calls that
 * constructor, so an instance never exists with any of its views unset.
 */
public final class DialogVisitDeclineBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout so the
   * call site needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton collapse;

  @NonNull
  public final EditText declineExplanationField;

  @NonNull
  public final LinearLayout declineFlowContainer;

  @NonNull
  public final RadioGroup declineRadio;

  @NonNull
  public final RadioButton declineReasonOther;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final ImageView successIndicator;

  /**
   * A ConstraintLayout nested below the root and separate from rootView: it comes from a child
   * lookup in bind, while rootView comes from casting the root.
   */
  @NonNull
  public final ConstraintLayout topDetailsContainer;

  @NonNull
  public final TextView visitSubtitle;

  @NonNull
  public final TextView visitTitle;

  @NonNull
  public final LinearLayout visitTitleContainer;

  @NonNull
  public final ImageView visitTitleWarningIcon;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private DialogVisitDeclineBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ImageButton close,
      @NonNull ImageButton collapse, @NonNull EditText declineExplanationField,
      @NonNull LinearLayout declineFlowContainer, @NonNull RadioGroup declineRadio,
      @NonNull RadioButton declineReasonOther, @NonNull MaterialButton leftButton,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton rightButton,
      @NonNull ImageView successIndicator, @NonNull ConstraintLayout topDetailsContainer,
      @NonNull TextView visitSubtitle, @NonNull TextView visitTitle,
      @NonNull LinearLayout visitTitleContainer, @NonNull ImageView visitTitleWarningIcon) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.close = close;
    this.collapse = collapse;
    this.declineExplanationField = declineExplanationField;
    this.declineFlowContainer = declineFlowContainer;
    this.declineRadio = declineRadio;
    this.declineReasonOther = declineReasonOther;
    this.leftButton = leftButton;
    this.progressBar = progressBar;
    this.rightButton = rightButton;
    this.successIndicator = successIndicator;
    this.topDetailsContainer = topDetailsContainer;
    this.visitSubtitle = visitSubtitle;
    this.visitTitle = visitTitle;
    this.visitTitleContainer = visitTitleContainer;
    this.visitTitleWarningIcon = visitTitleWarningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisitDeclineBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters for the root,
    // so the root's layout_ attributes from the XML are not applied; use the three-argument form
    // when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitDeclineBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so that inflate
    // returns the layout root itself rather than the parent; passing parent still gives the root
    // layout parameters that suit it.
    View root = inflater.inflate(R.layout.dialog_visit_decline_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogVisitDeclineBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of the labeled block, skipping the constructor call and reaching
    // the throw with id still set to the ID that failed. Checks run in the order written, so if
    // both close and collapse are absent the message names close.
    missingId: {
      id = R.id.button_container;
      // The generic lookup takes its return type from this local variable, so a view with this ID
      // but a different class throws ClassCastException on this assignment rather than reaching
      // the null check.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.collapse;
      ImageButton collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.decline_explanation_field;
      EditText declineExplanationField = ViewBindings.findChildViewById(rootView, id);
      if (declineExplanationField == null) {
        break missingId;
      }

      id = R.id.decline_flow_container;
      LinearLayout declineFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (declineFlowContainer == null) {
        break missingId;
      }

      id = R.id.decline_radio;
      RadioGroup declineRadio = ViewBindings.findChildViewById(rootView, id);
      if (declineRadio == null) {
        break missingId;
      }

      id = R.id.decline_reason_other;
      RadioButton declineReasonOther = ViewBindings.findChildViewById(rootView, id);
      if (declineReasonOther == null) {
        break missingId;
      }

      id = R.id.left_button;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_button;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.success_indicator;
      ImageView successIndicator = ViewBindings.findChildViewById(rootView, id);
      if (successIndicator == null) {
        break missingId;
      }

      id = R.id.top_details_container;
      ConstraintLayout topDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topDetailsContainer == null) {
        break missingId;
      }

      id = R.id.visit_subtitle;
      TextView visitSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (visitSubtitle == null) {
        break missingId;
      }

      id = R.id.visit_title;
      TextView visitTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitTitle == null) {
        break missingId;
      }

      id = R.id.visit_title_container;
      LinearLayout visitTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (visitTitleContainer == null) {
        break missingId;
      }

      id = R.id.visit_title_warning_icon;
      ImageView visitTitleWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (visitTitleWarningIcon == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new DialogVisitDeclineBottomSheetBinding((ConstraintLayout) rootView, buttonContainer,
          close, collapse, declineExplanationField, declineFlowContainer, declineRadio,
          declineReasonOther, leftButton, progressBar, rightButton, successIndicator,
          topDetailsContainer, visitSubtitle, visitTitle, visitTitleContainer, visitTitleWarningIcon);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.selsano.client:id/close" when the close button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
