/*
 * Gives typed access to the child views of the list_item_form_question_referrer layout. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up fifteen child ids
 * in a fixed order. It returns a holder only when all fifteen are found, and otherwise throws with
 * the resource name of the first id that is absent. The root must be a ConstraintLayout, because
 * bind casts to that type and getRoot returns it. All fields are final and are set once in the
 * private constructor, so an instance never points at different views later.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

/**
 * Instances come only from bind, since the constructor is private, so any instance that exists has
 * a non-null reference in every field.
 */
public final class ListItemFormQuestionReferrerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout formQuestionReferrerContainer;

  @NonNull
  public final TextView formQuestionReferrerDescription;

  @NonNull
  public final TextView formQuestionReferrerHeading;

  /**
   * The notes heading and notes value are looked up separately, so callers reach them directly
   * rather than through this container.
   */
  @NonNull
  public final ConstraintLayout formQuestionReferrerNotesContainer;

  @NonNull
  public final TextView formQuestionReferrerNotesHeading;

  @NonNull
  public final TextView formQuestionReferrerNotesValue;

  @NonNull
  public final ConstraintLayout formQuestionReferrerOrganizationContainer;

  @NonNull
  public final TextView formQuestionReferrerOrganizationHeading;

  /**
   * Nested container for the organization notes heading and value; bind requires it like every
   * other id, even when the caller hides it.
   */
  @NonNull
  public final ConstraintLayout formQuestionReferrerOrganizationNotesContainer;

  @NonNull
  public final TextView formQuestionReferrerOrganizationNotesHeading;

  @NonNull
  public final TextView formQuestionReferrerOrganizationNotesValue;

  @NonNull
  public final TextView formQuestionReferrerOrganizationValue;

  @NonNull
  public final TextView formQuestionReferrerRequiredAsterisk;

  /**
   * Typed as plain View, so bind accepts any view type carrying this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View formQuestionReferrerRequiredIndicator;

  @NonNull
  public final TextView formQuestionReferrerValue;

  /**
   * Receives the views in the same order in which bind finds them; the root is kept private and
   * exposed through getRoot.
   */
  private ListItemFormQuestionReferrerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout formQuestionReferrerContainer,
      @NonNull TextView formQuestionReferrerDescription, @NonNull TextView formQuestionReferrerHeading,
      @NonNull ConstraintLayout formQuestionReferrerNotesContainer,
      @NonNull TextView formQuestionReferrerNotesHeading,
      @NonNull TextView formQuestionReferrerNotesValue,
      @NonNull ConstraintLayout formQuestionReferrerOrganizationContainer,
      @NonNull TextView formQuestionReferrerOrganizationHeading,
      @NonNull ConstraintLayout formQuestionReferrerOrganizationNotesContainer,
      @NonNull TextView formQuestionReferrerOrganizationNotesHeading,
      @NonNull TextView formQuestionReferrerOrganizationNotesValue,
      @NonNull TextView formQuestionReferrerOrganizationValue,
      @NonNull TextView formQuestionReferrerRequiredAsterisk,
      @NonNull View formQuestionReferrerRequiredIndicator,
      @NonNull TextView formQuestionReferrerValue) {
    this.rootView = rootView;
    this.formQuestionReferrerContainer = formQuestionReferrerContainer;
    this.formQuestionReferrerDescription = formQuestionReferrerDescription;
    this.formQuestionReferrerHeading = formQuestionReferrerHeading;
    this.formQuestionReferrerNotesContainer = formQuestionReferrerNotesContainer;
    this.formQuestionReferrerNotesHeading = formQuestionReferrerNotesHeading;
    this.formQuestionReferrerNotesValue = formQuestionReferrerNotesValue;
    this.formQuestionReferrerOrganizationContainer = formQuestionReferrerOrganizationContainer;
    this.formQuestionReferrerOrganizationHeading = formQuestionReferrerOrganizationHeading;
    this.formQuestionReferrerOrganizationNotesContainer = formQuestionReferrerOrganizationNotesContainer;
    this.formQuestionReferrerOrganizationNotesHeading = formQuestionReferrerOrganizationNotesHeading;
    this.formQuestionReferrerOrganizationNotesValue = formQuestionReferrerOrganizationNotesValue;
    this.formQuestionReferrerOrganizationValue = formQuestionReferrerOrganizationValue;
    this.formQuestionReferrerRequiredAsterisk = formQuestionReferrerRequiredAsterisk;
    this.formQuestionReferrerRequiredIndicator = formQuestionReferrerRequiredIndicator;
    this.formQuestionReferrerValue = formQuestionReferrerValue;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, which the cast in bind makes
   * safe.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormQuestionReferrerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to parent without
    // attaching; attaching is done just below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_form_question_referrer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root may already be in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListItemFormQuestionReferrerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only a complete set
    // of lookups reaches the return inside it.
    missingId: {
      // id is updated before every lookup so that, after a break, it still names the view that
      // failed.
      id = R.id.form_question_referrer_container;
      // The generic result is assigned to a ConstraintLayout variable, so a view of another type
      // with this id throws ClassCastException here, not a null break.
      ConstraintLayout formQuestionReferrerContainer = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerContainer == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_description;
      TextView formQuestionReferrerDescription = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerDescription == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_heading;
      TextView formQuestionReferrerHeading = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerHeading == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_notes_container;
      ConstraintLayout formQuestionReferrerNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerNotesContainer == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_notes_heading;
      TextView formQuestionReferrerNotesHeading = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerNotesHeading == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_notes_value;
      TextView formQuestionReferrerNotesValue = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerNotesValue == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_organization_container;
      ConstraintLayout formQuestionReferrerOrganizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerOrganizationContainer == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_organization_heading;
      TextView formQuestionReferrerOrganizationHeading = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerOrganizationHeading == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_organization_notes_container;
      ConstraintLayout formQuestionReferrerOrganizationNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerOrganizationNotesContainer == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_organization_notes_heading;
      TextView formQuestionReferrerOrganizationNotesHeading = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerOrganizationNotesHeading == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_organization_notes_value;
      TextView formQuestionReferrerOrganizationNotesValue = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerOrganizationNotesValue == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_organization_value;
      TextView formQuestionReferrerOrganizationValue = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerOrganizationValue == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_required_asterisk;
      TextView formQuestionReferrerRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_required_indicator;
      // Any view type passes this lookup because the variable is a plain View.
      View formQuestionReferrerRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.form_question_referrer_value;
      TextView formQuestionReferrerValue = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionReferrerValue == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated or supplied root is not a ConstraintLayout,
      // even if all fifteen children were found.
      return new ListItemFormQuestionReferrerBinding((ConstraintLayout) rootView,
          formQuestionReferrerContainer, formQuestionReferrerDescription,
          formQuestionReferrerHeading, formQuestionReferrerNotesContainer,
          formQuestionReferrerNotesHeading, formQuestionReferrerNotesValue,
          formQuestionReferrerOrganizationContainer, formQuestionReferrerOrganizationHeading,
          formQuestionReferrerOrganizationNotesContainer,
          formQuestionReferrerOrganizationNotesHeading,
          formQuestionReferrerOrganizationNotesValue, formQuestionReferrerOrganizationValue,
          formQuestionReferrerRequiredAsterisk, formQuestionReferrerRequiredIndicator,
          formQuestionReferrerValue);
    }
    // Converts the numeric id into text of the form package:id/entry; for a missing heading it
    // ends in id/form_question_referrer_heading. getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if both the notes heading and the notes value are absent, the message names only
    // the notes heading, because its lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
