/*
 * Gives typed access to the views of the list_item_form_question_task layout: four text views, a
 * plain view and a RecyclerView under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up the six ids in a fixed order and builds the immutable holder only when every one
 * resolves. Otherwise it throws with the resource name of the first absent id.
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

public final class ListItemFormQuestionTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the layout may use a TextView or any subclass for this id; any
   * other type makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView listItemFormQuestionTaskAddButton;

  @NonNull
  public final TextView listItemFormQuestionTaskDescription;

  @NonNull
  public final TextView listItemFormQuestionTaskEmptyState;

  @NonNull
  public final TextView listItemFormQuestionTaskRequiredAsterisk;

  /**
   * Kept as plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View listItemFormQuestionTaskRequiredIndicator;

  /**
   * bind only locates this list; nothing here sets its adapter or layout manager, so the caller
   * must do so before items appear.
   */
  @NonNull
  public final RecyclerView listItemFormQuestionTaskSelectedList;

  private ListItemFormQuestionTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormQuestionTaskAddButton,
      @NonNull TextView listItemFormQuestionTaskDescription,
      @NonNull TextView listItemFormQuestionTaskEmptyState,
      @NonNull TextView listItemFormQuestionTaskRequiredAsterisk,
      @NonNull View listItemFormQuestionTaskRequiredIndicator,
      @NonNull RecyclerView listItemFormQuestionTaskSelectedList) {
    this.rootView = rootView;
    this.listItemFormQuestionTaskAddButton = listItemFormQuestionTaskAddButton;
    this.listItemFormQuestionTaskDescription = listItemFormQuestionTaskDescription;
    this.listItemFormQuestionTaskEmptyState = listItemFormQuestionTaskEmptyState;
    this.listItemFormQuestionTaskRequiredAsterisk = listItemFormQuestionTaskRequiredAsterisk;
    this.listItemFormQuestionTaskRequiredIndicator = listItemFormQuestionTaskRequiredIndicator;
    this.listItemFormQuestionTaskSelectedList = listItemFormQuestionTaskSelectedList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormQuestionTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false yields layout params suited to parent without adding the
    // view. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_form_question_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormQuestionTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // A failed lookup breaks to the throw after this block, skipping the return.
    missingId: {
      id = R.id.list_item_form_question_task_add_button;
      TextView listItemFormQuestionTaskAddButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionTaskAddButton == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_task_description;
      TextView listItemFormQuestionTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionTaskDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_task_empty_state;
      TextView listItemFormQuestionTaskEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionTaskEmptyState == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_task_required_asterisk;
      TextView listItemFormQuestionTaskRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionTaskRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_task_required_indicator;
      View listItemFormQuestionTaskRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionTaskRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_task_selected_list;
      // An id that resolves to a view that is not a RecyclerView throws ClassCastException at this
      // assignment rather than breaking.
      RecyclerView listItemFormQuestionTaskSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionTaskSelectedList == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout root is a
      // ConstraintLayout.
      return new ListItemFormQuestionTaskBinding((ConstraintLayout) rootView,
          listItemFormQuestionTaskAddButton, listItemFormQuestionTaskDescription,
          listItemFormQuestionTaskEmptyState, listItemFormQuestionTaskRequiredAsterisk,
          listItemFormQuestionTaskRequiredIndicator, listItemFormQuestionTaskSelectedList);
    }
    // Example: with the empty state and the selected list both missing, the message ends in
    // id/list_item_form_question_task_empty_state, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
