/*
 * Binds list_item_form_task_goal, exposing a checkbox, a subtitle and a title under a
 * ConstraintLayout root. Both inflate overloads create the view tree and hand its root to bind.
 * bind checks the three ids in order and builds the binding only when all are found, otherwise
 * throwing with the first missing id's name. Fields are final, so one binding stays tied to one
 * inflated tree.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormTaskGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only located here. This class sets no listener or checked state, so the box starts as the
   * layout declares.
   */
  @NonNull
  public final CheckBox listItemFormTaskGoalCheckbox;

  @NonNull
  public final TextView listItemFormTaskGoalSubtitle;

  @NonNull
  public final TextView listItemFormTaskGoalTitle;

  private ListItemFormTaskGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox listItemFormTaskGoalCheckbox,
      @NonNull TextView listItemFormTaskGoalSubtitle,
      @NonNull TextView listItemFormTaskGoalTitle) {
    this.rootView = rootView;
    this.listItemFormTaskGoalCheckbox = listItemFormTaskGoalCheckbox;
    this.listItemFormTaskGoalSubtitle = listItemFormTaskGoalSubtitle;
    this.listItemFormTaskGoalTitle = listItemFormTaskGoalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormTaskGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormTaskGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, while a given parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.list_item_form_task_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormTaskGoalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order is checkbox, then subtitle, then title. If the subtitle and title are both absent,
    // the break happens at the subtitle, so only that id is reported.
    missingId: {
      id = R.id.list_item_form_task_goal_checkbox;
      CheckBox listItemFormTaskGoalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTaskGoalCheckbox == null) {
        break missingId;
      }

      id = R.id.list_item_form_task_goal_subtitle;
      TextView listItemFormTaskGoalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTaskGoalSubtitle == null) {
        break missingId;
      }

      id = R.id.list_item_form_task_goal_title;
      TextView listItemFormTaskGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTaskGoalTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ListItemFormTaskGoalBinding((ConstraintLayout) rootView,
          listItemFormTaskGoalCheckbox, listItemFormTaskGoalSubtitle, listItemFormTaskGoalTitle);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
