/*
 * Gives typed access to the twenty-one child views of the task-edit layout. Among them are four
 * RecyclerViews, a set of scale labels and dots, a Material TextInputLayout, and the time field
 * with its clear button. Both inflate methods load the layout and pass its root to bind, which
 * looks the children up by id in one fixed sequence. bind either builds the binding from all of
 * them or throws naming the first id that was not found. The binding only holds references;
 * adapters, listeners and text are left to its callers.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.features.forms.R;

public final class FragmentFormTaskEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout's root to ConstraintLayout, so any other root class
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout taskEditGoalContainer;

  /**
   * Nothing here sets an adapter or layout manager on this or the other three RecyclerViews;
   * callers supply those.
   */
  @NonNull
  public final RecyclerView taskEditGoalSelector;

  @NonNull
  public final Button taskEditLeftButton;

  @NonNull
  public final Button taskEditRightButton;

  @NonNull
  public final TextView taskEditScaleBaselineLabel;

  @NonNull
  public final RecyclerView taskEditScaleBaselineSelector;

  @NonNull
  public final ImageView taskEditScaleBottomDot;

  @NonNull
  public final TextView taskEditScaleBottomLabel;

  /**
   * Also a ConstraintLayout, but distinct from the root; it is found by id like the other
   * children.
   */
  @NonNull
  public final ConstraintLayout taskEditScaleContainer;

  /**
   * Declared as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View taskEditScaleDotSpacer;

  @NonNull
  public final ImageView taskEditScaleTopDot;

  @NonNull
  public final TextView taskEditScaleTopLabel;

  @NonNull
  public final RecyclerView taskEditSelectedVisitTypes;

  @NonNull
  public final TextView taskEditTitleLabel;

  @NonNull
  public final TextView taskEditVisitTypeLabel;

  /**
   * The wrapper is bound, not its inner edit field; getEditText on it reaches that field.
   */
  @NonNull
  public final TextInputLayout taskEditVisitTypeSearchText;

  @NonNull
  public final RecyclerView taskEditVisitTypeSelector;

  @NonNull
  public final TextView taskHeaderLabel;

  @NonNull
  public final EditText taskInstructionsField;

  /**
   * Typed as TextView, so bind accepts any TextView subclass here, editable or not.
   */
  @NonNull
  public final TextView taskTimeField;

  @NonNull
  public final ImageView taskTimeFieldClearButton;

  private FragmentFormTaskEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout taskEditGoalContainer, @NonNull RecyclerView taskEditGoalSelector,
      @NonNull Button taskEditLeftButton, @NonNull Button taskEditRightButton,
      @NonNull TextView taskEditScaleBaselineLabel,
      @NonNull RecyclerView taskEditScaleBaselineSelector, @NonNull ImageView taskEditScaleBottomDot,
      @NonNull TextView taskEditScaleBottomLabel, @NonNull ConstraintLayout taskEditScaleContainer,
      @NonNull View taskEditScaleDotSpacer, @NonNull ImageView taskEditScaleTopDot,
      @NonNull TextView taskEditScaleTopLabel, @NonNull RecyclerView taskEditSelectedVisitTypes,
      @NonNull TextView taskEditTitleLabel, @NonNull TextView taskEditVisitTypeLabel,
      @NonNull TextInputLayout taskEditVisitTypeSearchText,
      @NonNull RecyclerView taskEditVisitTypeSelector, @NonNull TextView taskHeaderLabel,
      @NonNull EditText taskInstructionsField, @NonNull TextView taskTimeField,
      @NonNull ImageView taskTimeFieldClearButton) {
    // Stores the references as given; only bind calls this private constructor, once every lookup
    // returned non-null.
    this.rootView = rootView;
    this.taskEditGoalContainer = taskEditGoalContainer;
    this.taskEditGoalSelector = taskEditGoalSelector;
    this.taskEditLeftButton = taskEditLeftButton;
    this.taskEditRightButton = taskEditRightButton;
    this.taskEditScaleBaselineLabel = taskEditScaleBaselineLabel;
    this.taskEditScaleBaselineSelector = taskEditScaleBaselineSelector;
    this.taskEditScaleBottomDot = taskEditScaleBottomDot;
    this.taskEditScaleBottomLabel = taskEditScaleBottomLabel;
    this.taskEditScaleContainer = taskEditScaleContainer;
    this.taskEditScaleDotSpacer = taskEditScaleDotSpacer;
    this.taskEditScaleTopDot = taskEditScaleTopDot;
    this.taskEditScaleTopLabel = taskEditScaleTopLabel;
    this.taskEditSelectedVisitTypes = taskEditSelectedVisitTypes;
    this.taskEditTitleLabel = taskEditTitleLabel;
    this.taskEditVisitTypeLabel = taskEditVisitTypeLabel;
    this.taskEditVisitTypeSearchText = taskEditVisitTypeSearchText;
    this.taskEditVisitTypeSelector = taskEditVisitTypeSelector;
    this.taskHeaderLabel = taskHeaderLabel;
    this.taskInstructionsField = taskInstructionsField;
    this.taskTimeField = taskTimeField;
    this.taskTimeFieldClearButton = taskTimeFieldClearButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormTaskEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormTaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only supplies its layout params, and
    // the attach is done by addView below.
    View root = inflater.inflate(R.layout.fragment_form_task_edit, parent, false);
    // When true, the parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormTaskEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each of the twenty-one lookups, so a break carries the failing id
    // out of the block. For example, if task_time_field is absent, nineteen lookups succeed and
    // the twentieth breaks. The clear button is then never looked up, and the message names
    // task_time_field.
    missingId: {
      id = R.id.task_edit_goal_container;
      // Each assignment to a typed local casts the found view, so a view of the wrong class under
      // an id throws ClassCastException instead of breaking to the missing-id message.
      LinearLayout taskEditGoalContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskEditGoalContainer == null) {
        break missingId;
      }

      id = R.id.task_edit_goal_selector;
      RecyclerView taskEditGoalSelector = ViewBindings.findChildViewById(rootView, id);
      if (taskEditGoalSelector == null) {
        break missingId;
      }

      id = R.id.task_edit_left_button;
      Button taskEditLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (taskEditLeftButton == null) {
        break missingId;
      }

      id = R.id.task_edit_right_button;
      Button taskEditRightButton = ViewBindings.findChildViewById(rootView, id);
      if (taskEditRightButton == null) {
        break missingId;
      }

      id = R.id.task_edit_scale_baseline_label;
      TextView taskEditScaleBaselineLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskEditScaleBaselineLabel == null) {
        break missingId;
      }

      id = R.id.task_edit_scale_baseline_selector;
      RecyclerView taskEditScaleBaselineSelector = ViewBindings.findChildViewById(rootView, id);
      if (taskEditScaleBaselineSelector == null) {
        break missingId;
      }

      id = R.id.task_edit_scale_bottom_dot;
      ImageView taskEditScaleBottomDot = ViewBindings.findChildViewById(rootView, id);
      if (taskEditScaleBottomDot == null) {
        break missingId;
      }

      id = R.id.task_edit_scale_bottom_label;
      TextView taskEditScaleBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskEditScaleBottomLabel == null) {
        break missingId;
      }

      id = R.id.task_edit_scale_container;
      ConstraintLayout taskEditScaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskEditScaleContainer == null) {
        break missingId;
      }

      id = R.id.task_edit_scale_dot_spacer;
      // Its null check is the only condition this view must meet, since its type is View.
      View taskEditScaleDotSpacer = ViewBindings.findChildViewById(rootView, id);
      if (taskEditScaleDotSpacer == null) {
        break missingId;
      }

      id = R.id.task_edit_scale_top_dot;
      ImageView taskEditScaleTopDot = ViewBindings.findChildViewById(rootView, id);
      if (taskEditScaleTopDot == null) {
        break missingId;
      }

      id = R.id.task_edit_scale_top_label;
      TextView taskEditScaleTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskEditScaleTopLabel == null) {
        break missingId;
      }

      id = R.id.task_edit_selected_visit_types;
      RecyclerView taskEditSelectedVisitTypes = ViewBindings.findChildViewById(rootView, id);
      if (taskEditSelectedVisitTypes == null) {
        break missingId;
      }

      id = R.id.task_edit_title_label;
      TextView taskEditTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskEditTitleLabel == null) {
        break missingId;
      }

      id = R.id.task_edit_visit_type_label;
      TextView taskEditVisitTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskEditVisitTypeLabel == null) {
        break missingId;
      }

      id = R.id.task_edit_visit_type_search_text;
      // Matched by id on the wrapper itself, so the id must be on the TextInputLayout rather than
      // on the field it contains.
      TextInputLayout taskEditVisitTypeSearchText = ViewBindings.findChildViewById(rootView, id);
      if (taskEditVisitTypeSearchText == null) {
        break missingId;
      }

      id = R.id.task_edit_visit_type_selector;
      RecyclerView taskEditVisitTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (taskEditVisitTypeSelector == null) {
        break missingId;
      }

      id = R.id.task_header_label;
      TextView taskHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskHeaderLabel == null) {
        break missingId;
      }

      id = R.id.task_instructions_field;
      EditText taskInstructionsField = ViewBindings.findChildViewById(rootView, id);
      if (taskInstructionsField == null) {
        break missingId;
      }

      id = R.id.task_time_field;
      TextView taskTimeField = ViewBindings.findChildViewById(rootView, id);
      if (taskTimeField == null) {
        break missingId;
      }

      id = R.id.task_time_field_clear_button;
      ImageView taskTimeFieldClearButton = ViewBindings.findChildViewById(rootView, id);
      if (taskTimeFieldClearButton == null) {
        break missingId;
      }

      // Reached only when all twenty-one references are non-null; the root cast happens here,
      // after every child was found.
      return new FragmentFormTaskEditBinding((ConstraintLayout) rootView, taskEditGoalContainer,
          taskEditGoalSelector, taskEditLeftButton, taskEditRightButton, taskEditScaleBaselineLabel,
          taskEditScaleBaselineSelector, taskEditScaleBottomDot, taskEditScaleBottomLabel,
          taskEditScaleContainer, taskEditScaleDotSpacer, taskEditScaleTopDot, taskEditScaleTopLabel,
          taskEditSelectedVisitTypes, taskEditTitleLabel, taskEditVisitTypeLabel,
          taskEditVisitTypeSearchText, taskEditVisitTypeSelector, taskHeaderLabel, taskInstructionsField,
          taskTimeField, taskTimeFieldClearButton);
    }
    // Runs only after a break; the error is a NullPointerException carrying the id's resource
    // name, not a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
