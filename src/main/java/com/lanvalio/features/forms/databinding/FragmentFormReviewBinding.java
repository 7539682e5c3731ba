/*
 * Binds the form review layout: a back arrow, a question RecyclerView, a submit button, and the
 * header, title, subtitle and button container views. inflate creates the tree and hands it to
 * bind. bind requires all seven views and either returns a binding holding them or throws naming
 * the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class FragmentFormReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView formReviewBackArrow;

  @NonNull
  public final RecyclerView formReviewQuestionList;

  @NonNull
  public final Button formReviewSubmitButton;

  @NonNull
  public final ConstraintLayout fragmentFormReviewButtonContainer;

  @NonNull
  public final ConstraintLayout fragmentFormReviewHeader;

  @NonNull
  public final TextView fragmentFormReviewSubtitle;

  @NonNull
  public final TextView fragmentFormReviewTitle;

  private FragmentFormReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView formReviewBackArrow, @NonNull RecyclerView formReviewQuestionList,
      @NonNull Button formReviewSubmitButton,
      @NonNull ConstraintLayout fragmentFormReviewButtonContainer,
      @NonNull ConstraintLayout fragmentFormReviewHeader,
      @NonNull TextView fragmentFormReviewSubtitle, @NonNull TextView fragmentFormReviewTitle) {
    this.rootView = rootView;
    this.formReviewBackArrow = formReviewBackArrow;
    this.formReviewQuestionList = formReviewQuestionList;
    this.formReviewSubmitButton = formReviewSubmitButton;
    this.fragmentFormReviewButtonContainer = fragmentFormReviewButtonContainer;
    this.fragmentFormReviewHeader = fragmentFormReviewHeader;
    this.fragmentFormReviewSubtitle = fragmentFormReviewSubtitle;
    this.fragmentFormReviewTitle = fragmentFormReviewTitle;
  }

  /**
   * Returns the root as a ConstraintLayout, the type bind cast it to, rather than the plain View
   * of the interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned on its own without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_form_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.form_review_back_arrow;
      ImageView formReviewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (formReviewBackArrow == null) {
        break missingId;
      }

      id = R.id.form_review_question_list;
      RecyclerView formReviewQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (formReviewQuestionList == null) {
        break missingId;
      }

      id = R.id.form_review_submit_button;
      Button formReviewSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (formReviewSubmitButton == null) {
        break missingId;
      }

      // The fragment_ prefixed ids come after the form_review ones because the checks follow
      // alphabetical order of the id names, which fixes which id the error names when several are
      // absent.
      id = R.id.fragment_form_review_button_container;
      ConstraintLayout fragmentFormReviewButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormReviewButtonContainer == null) {
        break missingId;
      }

      id = R.id.fragment_form_review_header;
      ConstraintLayout fragmentFormReviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormReviewHeader == null) {
        break missingId;
      }

      id = R.id.fragment_form_review_subtitle;
      TextView fragmentFormReviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormReviewSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_form_review_title;
      TextView fragmentFormReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormReviewTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentFormReviewBinding((ConstraintLayout) rootView, formReviewBackArrow,
          formReviewQuestionList, formReviewSubmitButton, fragmentFormReviewButtonContainer,
          fragmentFormReviewHeader, fragmentFormReviewSubtitle, fragmentFormReviewTitle);
    }
    // Each check sets id before its lookup, so id names the failing view: with the header present
    // but fragment_form_review_subtitle missing, the break leaves id at
    // R.id.fragment_form_review_subtitle and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
