/*
 * Binds the goal-question item layout. Its root ConstraintLayout holds an add-button TextView,
 * description and empty-state texts, a required asterisk, a plain indicator view and a
 * RecyclerView for the selected entries. inflate produces the view tree and delegates to bind,
 * which resolves the six children by id in a fixed order. bind constructs the binding only when
 * all six are present; a missing child stops binding with a NullPointerException that names the
 * first absent id.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormQuestionGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView; this class attaches no click handling to it.
   */
  @NonNull
  public final TextView listItemFormQuestionGoalAddButton;

  @NonNull
  public final TextView listItemFormQuestionGoalDescription;

  @NonNull
  public final TextView listItemFormQuestionGoalEmptyState;

  @NonNull
  public final TextView listItemFormQuestionGoalRequiredAsterisk;

  @NonNull
  public final View listItemFormQuestionGoalRequiredIndicator;

  /**
   * This class only locates the RecyclerView; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView listItemFormQuestionGoalSelectedList;

  /**
   * Private; bind is the sole caller, so a binding never holds a null view.
   */
  private ListItemFormQuestionGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormQuestionGoalAddButton,
      @NonNull TextView listItemFormQuestionGoalDescription,
      @NonNull TextView listItemFormQuestionGoalEmptyState,
      @NonNull TextView listItemFormQuestionGoalRequiredAsterisk,
      @NonNull View listItemFormQuestionGoalRequiredIndicator,
      @NonNull RecyclerView listItemFormQuestionGoalSelectedList) {
    this.rootView = rootView;
    this.listItemFormQuestionGoalAddButton = listItemFormQuestionGoalAddButton;
    this.listItemFormQuestionGoalDescription = listItemFormQuestionGoalDescription;
    this.listItemFormQuestionGoalEmptyState = listItemFormQuestionGoalEmptyState;
    this.listItemFormQuestionGoalRequiredAsterisk = listItemFormQuestionGoalRequiredAsterisk;
    this.listItemFormQuestionGoalRequiredIndicator = listItemFormQuestionGoalRequiredIndicator;
    this.listItemFormQuestionGoalSelectedList = listItemFormQuestionGoalSelectedList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormQuestionGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item as the returned view while still using parent for
    // layout params.
    View root = inflater.inflate(R.layout.list_item_form_question_goal, parent, false);
    // Attaching happens here instead of in the inflater, and it needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormQuestionGoalBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    // Success returns from inside this block; only a break reaches the lines after it.
    missingId: {
      id = R.id.list_item_form_question_goal_add_button;
      TextView listItemFormQuestionGoalAddButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionGoalAddButton == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_goal_description;
      TextView listItemFormQuestionGoalDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionGoalDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_goal_empty_state;
      TextView listItemFormQuestionGoalEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionGoalEmptyState == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_goal_required_asterisk;
      TextView listItemFormQuestionGoalRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionGoalRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_goal_required_indicator;
      View listItemFormQuestionGoalRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionGoalRequiredIndicator == null) {
        break missingId;
      }

      // Sixth and last lookup. A layout missing both the add button and this list reports only the
      // add button, which is checked first.
      id = R.id.list_item_form_question_goal_selected_list;
      RecyclerView listItemFormQuestionGoalSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionGoalSelectedList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ListItemFormQuestionGoalBinding((ConstraintLayout) rootView,
          listItemFormQuestionGoalAddButton, listItemFormQuestionGoalDescription,
          listItemFormQuestionGoalEmptyState, listItemFormQuestionGoalRequiredAsterisk,
          listItemFormQuestionGoalRequiredIndicator, listItemFormQuestionGoalSelectedList);
    }
    // getResourceName expands the numeric id into its full resource name so the message is
    // readable. For example, it names the selected-list id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
