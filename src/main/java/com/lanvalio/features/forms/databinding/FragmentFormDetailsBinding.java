/*
 * Holds typed references to the fourteen views of the fragment_form_details layout, whose root is
 * a ConstraintLayout, so callers can reach them without doing their own id lookups. Both inflate
 * overloads inflate that layout and pass the new root to bind. bind looks up each id in a fixed
 * order and stops at the first one that is absent; if all are found, it hands the root and all
 * fourteen views to the private constructor. Every field is final and set once there, so each one
 * keeps pointing at the view found during bind even if the tree changes later.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanvalio.features.forms.R;

public final class FragmentFormDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view that bind received, already cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView formDetailsAssigneeLabel;

  @NonNull
  public final ImageView formDetailsBackArrow;

  @NonNull
  public final LinearLayout formDetailsButtonContainer;

  @NonNull
  public final FragmentContainerView formDetailsFragmentContainer;

  @NonNull
  public final CircularProgressIndicator formDetailsProgressBar;

  @NonNull
  public final TextView formDetailsProgressValue;

  @NonNull
  public final TextView formDetailsRequiredQuestionsCount;

  @NonNull
  public final ConstraintLayout formDetailsRequiredQuestionsDisplay;

  @NonNull
  public final TextView formDetailsRequiredQuestionsLabel;

  @NonNull
  public final Button formDetailsReviewButton;

  @NonNull
  public final ConstraintLayout formDetailsSectionContent;

  @NonNull
  public final RecyclerView formDetailsSectionList;

  @NonNull
  public final TextView formDetailsTitleLabel;

  @NonNull
  public final ConstraintLayout formDetailsUpperContent;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument order in bind's return statement. Neighbouring parameters often share a type, such as
   * the TextView pair formDetailsProgressValue and formDetailsRequiredQuestionsCount, so swapping
   * them would still compile and would bind the wrong view.
   */
  private FragmentFormDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView formDetailsAssigneeLabel, @NonNull ImageView formDetailsBackArrow,
      @NonNull LinearLayout formDetailsButtonContainer,
      @NonNull FragmentContainerView formDetailsFragmentContainer,
      @NonNull CircularProgressIndicator formDetailsProgressBar,
      @NonNull TextView formDetailsProgressValue,
      @NonNull TextView formDetailsRequiredQuestionsCount,
      @NonNull ConstraintLayout formDetailsRequiredQuestionsDisplay,
      @NonNull TextView formDetailsRequiredQuestionsLabel, @NonNull Button formDetailsReviewButton,
      @NonNull ConstraintLayout formDetailsSectionContent,
      @NonNull RecyclerView formDetailsSectionList, @NonNull TextView formDetailsTitleLabel,
      @NonNull ConstraintLayout formDetailsUpperContent) {
    this.rootView = rootView;
    this.formDetailsAssigneeLabel = formDetailsAssigneeLabel;
    this.formDetailsBackArrow = formDetailsBackArrow;
    this.formDetailsButtonContainer = formDetailsButtonContainer;
    this.formDetailsFragmentContainer = formDetailsFragmentContainer;
    this.formDetailsProgressBar = formDetailsProgressBar;
    this.formDetailsProgressValue = formDetailsProgressValue;
    this.formDetailsRequiredQuestionsCount = formDetailsRequiredQuestionsCount;
    this.formDetailsRequiredQuestionsDisplay = formDetailsRequiredQuestionsDisplay;
    this.formDetailsRequiredQuestionsLabel = formDetailsRequiredQuestionsLabel;
    this.formDetailsReviewButton = formDetailsReviewButton;
    this.formDetailsSectionContent = formDetailsSectionContent;
    this.formDetailsSectionList = formDetailsSectionList;
    this.formDetailsTitleLabel = formDetailsTitleLabel;
    this.formDetailsUpperContent = formDetailsUpperContent;
  }

  /**
   * Returns the root object that bind received, so every field's view was a descendant of this
   * view when the binding was built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root takes no layout params from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root from the
   * parent's type. Attachment is refused there because passing true would make inflate return the
   * parent instead of the new root, which is what bind needs. When attachToParent is true, parent
   * must not be null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_form_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so if a view is missing, the root has already been added to the
    // parent by the time bind throws.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * but never matches rootView itself. Assigning its generic result to a typed local checks the
   * class. A view with the right id but the wrong class therefore throws ClassCastException
   * instead of being reported as missing.
   */
  @NonNull
  public static FragmentFormDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The block always ends in the return below, so the code after it is reached only through a
    // break. At that point id still holds the id that failed, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.form_details_assignee_label;
      TextView formDetailsAssigneeLabel = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsAssigneeLabel == null) {
        break missingId;
      }

      id = R.id.form_details_back_arrow;
      ImageView formDetailsBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsBackArrow == null) {
        break missingId;
      }

      id = R.id.form_details_button_container;
      LinearLayout formDetailsButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsButtonContainer == null) {
        break missingId;
      }

      id = R.id.form_details_fragment_container;
      FragmentContainerView formDetailsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.form_details_progress_bar;
      CircularProgressIndicator formDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.form_details_progress_value;
      TextView formDetailsProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsProgressValue == null) {
        break missingId;
      }

      id = R.id.form_details_required_questions_count;
      TextView formDetailsRequiredQuestionsCount = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsRequiredQuestionsCount == null) {
        break missingId;
      }

      id = R.id.form_details_required_questions_display;
      ConstraintLayout formDetailsRequiredQuestionsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsRequiredQuestionsDisplay == null) {
        break missingId;
      }

      id = R.id.form_details_required_questions_label;
      TextView formDetailsRequiredQuestionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsRequiredQuestionsLabel == null) {
        break missingId;
      }

      id = R.id.form_details_review_button;
      Button formDetailsReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsReviewButton == null) {
        break missingId;
      }

      id = R.id.form_details_section_content;
      ConstraintLayout formDetailsSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsSectionContent == null) {
        break missingId;
      }

      id = R.id.form_details_section_list;
      RecyclerView formDetailsSectionList = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsSectionList == null) {
        break missingId;
      }

      id = R.id.form_details_title_label;
      TextView formDetailsTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsTitleLabel == null) {
        break missingId;
      }

      id = R.id.form_details_upper_content;
      ConstraintLayout formDetailsUpperContent = ViewBindings.findChildViewById(rootView, id);
      if (formDetailsUpperContent == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed; a root of any other class throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentFormDetailsBinding((ConstraintLayout) rootView, formDetailsAssigneeLabel,
          formDetailsBackArrow, formDetailsButtonContainer, formDetailsFragmentContainer,
          formDetailsProgressBar, formDetailsProgressValue, formDetailsRequiredQuestionsCount,
          formDetailsRequiredQuestionsDisplay, formDetailsRequiredQuestionsLabel,
          formDetailsReviewButton, formDetailsSectionContent, formDetailsSectionList,
          formDetailsTitleLabel, formDetailsUpperContent);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, if
    // form_details_progress_bar is absent, the first four lookups succeed, the fifth breaks out,
    // and the message ends in package:id/form_details_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
