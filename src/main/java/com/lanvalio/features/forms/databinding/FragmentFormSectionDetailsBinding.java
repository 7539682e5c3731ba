/*
 * Binds the form section details layout to eleven typed views: back arrow, title, description, a
 * Material LinearProgressIndicator, question and shortcut RecyclerViews, a header, a
 * NestedScrollView, and a container with text and an arrow for remaining required questions. The
 * inflate overloads build the tree and pass it to bind. bind checks every view by id and returns a
 * binding only when all eleven are present; otherwise it throws with the first missing id. No
 * field is nullable, so callers need no null checks after bind returns.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lanvalio.features.forms.R;

public final class FragmentFormSectionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView formSectionDetailsBackArrow;

  @NonNull
  public final TextView formSectionDetailsDescription;

  /**
   * A Material Components progress indicator rather than a platform ProgressBar, so it exposes
   * that library's API.
   */
  @NonNull
  public final LinearProgressIndicator formSectionDetailsProgressBar;

  @NonNull
  public final RecyclerView formSectionDetailsQuestionList;

  @NonNull
  public final ConstraintLayout formSectionDetailsRequiredQuestionsRemainingContainer;

  @NonNull
  public final TextView formSectionDetailsRequiredQuestionsRemainingText;

  @NonNull
  public final RecyclerView formSectionDetailsShortcutList;

  @NonNull
  public final TextView formSectionDetailsTitle;

  @NonNull
  public final ConstraintLayout fragmentFormSectionDetailsHeader;

  @NonNull
  public final ImageView fragmentFormSectionDetailsRequiredQuestionsRemainingArrow;

  @NonNull
  public final NestedScrollView fragmentFormSectionDetailsScrollableContent;

  /**
   * Private, so instances come only from bind, with every argument already checked non-null.
   */
  private FragmentFormSectionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView formSectionDetailsBackArrow,
      @NonNull TextView formSectionDetailsDescription,
      @NonNull LinearProgressIndicator formSectionDetailsProgressBar,
      @NonNull RecyclerView formSectionDetailsQuestionList,
      @NonNull ConstraintLayout formSectionDetailsRequiredQuestionsRemainingContainer,
      @NonNull TextView formSectionDetailsRequiredQuestionsRemainingText,
      @NonNull RecyclerView formSectionDetailsShortcutList,
      @NonNull TextView formSectionDetailsTitle,
      @NonNull ConstraintLayout fragmentFormSectionDetailsHeader,
      @NonNull ImageView fragmentFormSectionDetailsRequiredQuestionsRemainingArrow,
      @NonNull NestedScrollView fragmentFormSectionDetailsScrollableContent) {
    this.rootView = rootView;
    this.formSectionDetailsBackArrow = formSectionDetailsBackArrow;
    this.formSectionDetailsDescription = formSectionDetailsDescription;
    this.formSectionDetailsProgressBar = formSectionDetailsProgressBar;
    this.formSectionDetailsQuestionList = formSectionDetailsQuestionList;
    this.formSectionDetailsRequiredQuestionsRemainingContainer = formSectionDetailsRequiredQuestionsRemainingContainer;
    this.formSectionDetailsRequiredQuestionsRemainingText = formSectionDetailsRequiredQuestionsRemainingText;
    this.formSectionDetailsShortcutList = formSectionDetailsShortcutList;
    this.formSectionDetailsTitle = formSectionDetailsTitle;
    this.fragmentFormSectionDetailsHeader = fragmentFormSectionDetailsHeader;
    this.fragmentFormSectionDetailsRequiredQuestionsRemainingArrow = fragmentFormSectionDetailsRequiredQuestionsRemainingArrow;
    this.fragmentFormSectionDetailsScrollableContent = fragmentFormSectionDetailsScrollableContent;
  }

  /**
   * Returns the root as the ConstraintLayout bind cast it to, narrowing the View type the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormSectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormSectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build layout params; the false flag leaves
    // attaching to the branch below.
    View root = inflater.inflate(R.layout.fragment_form_section_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on the parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: all views are searched beneath it and it is cast to
   * ConstraintLayout at the end. A view of the wrong type under a matching id throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentFormSectionDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.form_section_details_back_arrow;
      ImageView formSectionDetailsBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (formSectionDetailsBackArrow == null) {
        break missingId;
      }

      id = R.id.form_section_details_description;
      TextView formSectionDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (formSectionDetailsDescription == null) {
        break missingId;
      }

      id = R.id.form_section_details_progress_bar;
      LinearProgressIndicator formSectionDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (formSectionDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.form_section_details_question_list;
      RecyclerView formSectionDetailsQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (formSectionDetailsQuestionList == null) {
        break missingId;
      }

      id = R.id.form_section_details_required_questions_remaining_container;
      ConstraintLayout formSectionDetailsRequiredQuestionsRemainingContainer = ViewBindings.findChildViewById(rootView, id);
      if (formSectionDetailsRequiredQuestionsRemainingContainer == null) {
        break missingId;
      }

      id = R.id.form_section_details_required_questions_remaining_text;
      TextView formSectionDetailsRequiredQuestionsRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (formSectionDetailsRequiredQuestionsRemainingText == null) {
        break missingId;
      }

      id = R.id.form_section_details_shortcut_list;
      RecyclerView formSectionDetailsShortcutList = ViewBindings.findChildViewById(rootView, id);
      if (formSectionDetailsShortcutList == null) {
        break missingId;
      }

      id = R.id.form_section_details_title;
      TextView formSectionDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (formSectionDetailsTitle == null) {
        break missingId;
      }

      // Checks follow alphabetical order of the id names, so the fragment_ prefixed ids are tried
      // last and are reported only when every form_section_details id was found.
      id = R.id.fragment_form_section_details_header;
      ConstraintLayout fragmentFormSectionDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormSectionDetailsHeader == null) {
        break missingId;
      }

      id = R.id.fragment_form_section_details_required_questions_remaining_arrow;
      ImageView fragmentFormSectionDetailsRequiredQuestionsRemainingArrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormSectionDetailsRequiredQuestionsRemainingArrow == null) {
        break missingId;
      }

      id = R.id.fragment_form_section_details_scrollable_content;
      NestedScrollView fragmentFormSectionDetailsScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormSectionDetailsScrollableContent == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentFormSectionDetailsBinding((ConstraintLayout) rootView,
          formSectionDetailsBackArrow, formSectionDetailsDescription,
          formSectionDetailsProgressBar, formSectionDetailsQuestionList,
          formSectionDetailsRequiredQuestionsRemainingContainer,
          formSectionDetailsRequiredQuestionsRemainingText, formSectionDetailsShortcutList,
          formSectionDetailsTitle, fragmentFormSectionDetailsHeader,
          fragmentFormSectionDetailsRequiredQuestionsRemainingArrow,
          fragmentFormSectionDetailsScrollableContent);
    }
    // id holds the id whose lookup failed. If only form_section_details_shortcut_list is absent,
    // the six checks before it pass, id is set to R.id.form_section_details_shortcut_list, the
    // break follows, and that full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, as the checks after it never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
