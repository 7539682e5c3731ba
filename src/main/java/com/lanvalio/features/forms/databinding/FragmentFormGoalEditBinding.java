/*
 * Holds typed references to the sixteen views of the fragment_form_goal_edit layout under a
 * ConstraintLayout root. These include two EditText inputs, paired start and end date fields with
 * their own clear icons, a status Spinner, and left and right Buttons. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each id in turn, throws at the
 * first one missing, and otherwise builds the binding through the private constructor. Each public
 * field is final and assigned once there, so it refers for the binding's whole life to the view
 * found at bind time.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class FragmentFormGoalEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind has already cast it to ConstraintLayout
   * before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText fragmentFormGoalEditDetailsField;

  @NonNull
  public final TextView fragmentFormGoalEditDetailsLabel;

  @NonNull
  public final ImageView fragmentFormGoalEditEndDateClearButton;

  @NonNull
  public final TextView fragmentFormGoalEditEndDateField;

  @NonNull
  public final TextView fragmentFormGoalEditEndDateLabel;

  @NonNull
  public final Button fragmentFormGoalEditLeftButton;

  @NonNull
  public final Button fragmentFormGoalEditRightButton;

  @NonNull
  public final ImageView fragmentFormGoalEditStartDateClearButton;

  @NonNull
  public final TextView fragmentFormGoalEditStartDateField;

  @NonNull
  public final TextView fragmentFormGoalEditStartDateLabel;

  @NonNull
  public final LinearLayout fragmentFormGoalEditStatusContainer;

  @NonNull
  public final TextView fragmentFormGoalEditStatusLabel;

  @NonNull
  public final Spinner fragmentFormGoalEditStatusSelector;

  @NonNull
  public final TextView fragmentFormGoalEditTitle;

  @NonNull
  public final EditText fragmentFormGoalEditTitleField;

  @NonNull
  public final TextView fragmentFormGoalEditTitleLabel;

  /**
   * Only bind calls this constructor, and its arguments must stay in the same order as these
   * parameters. Several neighbours share a type and would compile if swapped, such as
   * fragmentFormGoalEditLeftButton and fragmentFormGoalEditRightButton, which are both Button, or
   * the start date field and label, which are both TextView. A swap would wire clicks or text to
   * the wrong widget with no error.
   */
  private FragmentFormGoalEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText fragmentFormGoalEditDetailsField,
      @NonNull TextView fragmentFormGoalEditDetailsLabel,
      @NonNull ImageView fragmentFormGoalEditEndDateClearButton,
      @NonNull TextView fragmentFormGoalEditEndDateField,
      @NonNull TextView fragmentFormGoalEditEndDateLabel,
      @NonNull Button fragmentFormGoalEditLeftButton,
      @NonNull Button fragmentFormGoalEditRightButton,
      @NonNull ImageView fragmentFormGoalEditStartDateClearButton,
      @NonNull TextView fragmentFormGoalEditStartDateField,
      @NonNull TextView fragmentFormGoalEditStartDateLabel,
      @NonNull LinearLayout fragmentFormGoalEditStatusContainer,
      @NonNull TextView fragmentFormGoalEditStatusLabel,
      @NonNull Spinner fragmentFormGoalEditStatusSelector,
      @NonNull TextView fragmentFormGoalEditTitle, @NonNull EditText fragmentFormGoalEditTitleField,
      @NonNull TextView fragmentFormGoalEditTitleLabel) {
    this.rootView = rootView;
    this.fragmentFormGoalEditDetailsField = fragmentFormGoalEditDetailsField;
    this.fragmentFormGoalEditDetailsLabel = fragmentFormGoalEditDetailsLabel;
    this.fragmentFormGoalEditEndDateClearButton = fragmentFormGoalEditEndDateClearButton;
    this.fragmentFormGoalEditEndDateField = fragmentFormGoalEditEndDateField;
    this.fragmentFormGoalEditEndDateLabel = fragmentFormGoalEditEndDateLabel;
    this.fragmentFormGoalEditLeftButton = fragmentFormGoalEditLeftButton;
    this.fragmentFormGoalEditRightButton = fragmentFormGoalEditRightButton;
    this.fragmentFormGoalEditStartDateClearButton = fragmentFormGoalEditStartDateClearButton;
    this.fragmentFormGoalEditStartDateField = fragmentFormGoalEditStartDateField;
    this.fragmentFormGoalEditStartDateLabel = fragmentFormGoalEditStartDateLabel;
    this.fragmentFormGoalEditStatusContainer = fragmentFormGoalEditStatusContainer;
    this.fragmentFormGoalEditStatusLabel = fragmentFormGoalEditStatusLabel;
    this.fragmentFormGoalEditStatusSelector = fragmentFormGoalEditStatusSelector;
    this.fragmentFormGoalEditTitle = fragmentFormGoalEditTitle;
    this.fragmentFormGoalEditTitleField = fragmentFormGoalEditTitleField;
    this.fragmentFormGoalEditTitleLabel = fragmentFormGoalEditTitleLabel;
  }

  /**
   * Gives back the exact root object passed to bind rather than inflating anything new, so the
   * views in the fields sit inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with no parent and no attachment. The root's
   * layout_ attributes then have no parent to produce layout params from, and the caller must add
   * the root themselves.
   */
  @NonNull
  public static FragmentFormGoalEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for building the root's layout params. Attachment
   * there is always false because inflating with true returns the parent, not the layout root that
   * bind must receive. A true attachToParent with a null parent fails at the addView call below,
   * so callers asking for attachment must supply a parent.
   */
  @NonNull
  public static FragmentFormGoalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_form_goal_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called whether or not the root was attached, so a missing view can throw after the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works only on a root whose descendants carry all sixteen ids; findChildViewById walks the
   * children of rootView and never returns rootView itself. Each lookup's result is checked
   * against the declared type on assignment. A view carrying the right id but a different class,
   * for example a TextView where the Spinner is expected, throws ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public static FragmentFormGoalEditBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Nothing falls off the end of this block because it finishes with a return. Leaving it
    // therefore means a break, with id holding the value of the lookup that returned null.
    missingId: {
      // If this first lookup fails, none of the other fifteen ids are checked and only this one is
      // named in the error.
      id = R.id.fragment_form_goal_edit_details_field;
      EditText fragmentFormGoalEditDetailsField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditDetailsField == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_details_label;
      TextView fragmentFormGoalEditDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditDetailsLabel == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_end_date_clear_button;
      ImageView fragmentFormGoalEditEndDateClearButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditEndDateClearButton == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_end_date_field;
      TextView fragmentFormGoalEditEndDateField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditEndDateField == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_end_date_label;
      TextView fragmentFormGoalEditEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditEndDateLabel == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_left_button;
      Button fragmentFormGoalEditLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditLeftButton == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_right_button;
      Button fragmentFormGoalEditRightButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditRightButton == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_start_date_clear_button;
      ImageView fragmentFormGoalEditStartDateClearButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditStartDateClearButton == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_start_date_field;
      TextView fragmentFormGoalEditStartDateField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditStartDateField == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_start_date_label;
      TextView fragmentFormGoalEditStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditStartDateLabel == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_status_container;
      LinearLayout fragmentFormGoalEditStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditStatusContainer == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_status_label;
      TextView fragmentFormGoalEditStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditStatusLabel == null) {
        break missingId;
      }

      // The selector is the only Spinner in the layout; its lookup comes after the status
      // container and label, so those two are already checked if this one fails.
      id = R.id.fragment_form_goal_edit_status_selector;
      Spinner fragmentFormGoalEditStatusSelector = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditStatusSelector == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_title;
      TextView fragmentFormGoalEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditTitle == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_title_field;
      EditText fragmentFormGoalEditTitleField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditTitleField == null) {
        break missingId;
      }

      id = R.id.fragment_form_goal_edit_title_label;
      TextView fragmentFormGoalEditTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormGoalEditTitleLabel == null) {
        break missingId;
      }

      // This cast is reached only when all sixteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentFormGoalEditBinding((ConstraintLayout) rootView,
          fragmentFormGoalEditDetailsField, fragmentFormGoalEditDetailsLabel,
          fragmentFormGoalEditEndDateClearButton, fragmentFormGoalEditEndDateField,
          fragmentFormGoalEditEndDateLabel, fragmentFormGoalEditLeftButton,
          fragmentFormGoalEditRightButton, fragmentFormGoalEditStartDateClearButton,
          fragmentFormGoalEditStartDateField, fragmentFormGoalEditStartDateLabel,
          fragmentFormGoalEditStatusContainer, fragmentFormGoalEditStatusLabel,
          fragmentFormGoalEditStatusSelector, fragmentFormGoalEditTitle, fragmentFormGoalEditTitleField,
          fragmentFormGoalEditTitleLabel);
    }
    // The numeric id becomes a readable package:type/entry name. For example, if
    // fragment_form_goal_edit_status_selector is absent, the first twelve lookups succeed, the
    // thirteenth breaks, and the message ends in
    // package:id/fragment_form_goal_edit_status_selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
