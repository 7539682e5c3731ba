/*
 * Binds the list_item_form_section layout and gives callers final references to its arrow,
 * divider, guideline, name text, progress indicator and required-questions counter. inflate builds
 * the view tree and passes its root to bind. bind looks up the six ids one after another and
 * constructs the binding only if all of them are present. Otherwise it throws, naming the first
 * absent id. getRoot hands back the same ConstraintLayout root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lanvalio.features.forms.R;

public final class ListItemFormSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemFormSectionArrow;

  @NonNull
  public final View listItemFormSectionDivider;

  /**
   * Found by id like any other child, so the layout must give this guideline that id or binding
   * fails.
   */
  @NonNull
  public final Guideline listItemFormSectionGuideline;

  @NonNull
  public final TextView listItemFormSectionName;

  /**
   * bind only finds this indicator, so its progress and maximum are whatever the layout or a
   * caller sets.
   */
  @NonNull
  public final LinearProgressIndicator listItemFormSectionProgressBar;

  @NonNull
  public final TextView listItemFormSectionRequiredQuestionsCount;

  private ListItemFormSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemFormSectionArrow, @NonNull View listItemFormSectionDivider,
      @NonNull Guideline listItemFormSectionGuideline, @NonNull TextView listItemFormSectionName,
      @NonNull LinearProgressIndicator listItemFormSectionProgressBar,
      @NonNull TextView listItemFormSectionRequiredQuestionsCount) {
    this.rootView = rootView;
    this.listItemFormSectionArrow = listItemFormSectionArrow;
    this.listItemFormSectionDivider = listItemFormSectionDivider;
    this.listItemFormSectionGuideline = listItemFormSectionGuideline;
    this.listItemFormSectionName = listItemFormSectionName;
    this.listItemFormSectionProgressBar = listItemFormSectionProgressBar;
    this.listItemFormSectionRequiredQuestionsCount = listItemFormSectionRequiredQuestionsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only contributes layout params here. Passing false keeps the inflater
    // returning the inflated root, not the parent.
    View root = inflater.inflate(R.layout.list_item_form_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormSectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The checks run in this order: arrow, divider, guideline, name, progress bar, counter. A
    // layout missing both the name and the counter therefore reports the name, because the first
    // null breaks out with id still set.
    missingId: {
      id = R.id.list_item_form_section_arrow;
      ImageView listItemFormSectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormSectionArrow == null) {
        break missingId;
      }

      id = R.id.list_item_form_section_divider;
      View listItemFormSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormSectionDivider == null) {
        break missingId;
      }

      id = R.id.list_item_form_section_guideline;
      Guideline listItemFormSectionGuideline = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormSectionGuideline == null) {
        break missingId;
      }

      id = R.id.list_item_form_section_name;
      TextView listItemFormSectionName = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormSectionName == null) {
        break missingId;
      }

      id = R.id.list_item_form_section_progress_bar;
      LinearProgressIndicator listItemFormSectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormSectionProgressBar == null) {
        break missingId;
      }

      id = R.id.list_item_form_section_required_questions_count;
      TextView listItemFormSectionRequiredQuestionsCount = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormSectionRequiredQuestionsCount == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast throws ClassCastException when the root
      // is some other view type.
      return new ListItemFormSectionBinding((ConstraintLayout) rootView, listItemFormSectionArrow,
          listItemFormSectionDivider, listItemFormSectionGuideline, listItemFormSectionName,
          listItemFormSectionProgressBar, listItemFormSectionRequiredQuestionsCount);
    }
    // The id is resolved in the root's own Resources. If it is unknown there, getResourceName
    // throws Resources.NotFoundException before the intended message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
