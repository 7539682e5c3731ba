/*
 * Binds the layout for one chosen item in a form question. Its root ConstraintLayout holds three
 * ImageViews (edit, icon, remove) and two TextViews (name, subtext). inflate builds the view tree
 * and passes it to bind, which resolves the five children by id in a fixed order and wraps them in
 * one holder with final fields. When any id is absent, bind throws a NullPointerException naming
 * the first one missing instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormQuestionChosenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemFormQuestionChosenItemEditButton;

  @NonNull
  public final ImageView listItemFormQuestionChosenItemIcon;

  @NonNull
  public final TextView listItemFormQuestionChosenItemName;

  @NonNull
  public final ImageView listItemFormQuestionChosenItemRemoveButton;

  @NonNull
  public final TextView listItemFormQuestionChosenItemSubtext;

  /**
   * Private; instances come only from bind, after all five lookups have returned non-null views.
   */
  private ListItemFormQuestionChosenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemFormQuestionChosenItemEditButton,
      @NonNull ImageView listItemFormQuestionChosenItemIcon,
      @NonNull TextView listItemFormQuestionChosenItemName,
      @NonNull ImageView listItemFormQuestionChosenItemRemoveButton,
      @NonNull TextView listItemFormQuestionChosenItemSubtext) {
    this.rootView = rootView;
    this.listItemFormQuestionChosenItemEditButton = listItemFormQuestionChosenItemEditButton;
    this.listItemFormQuestionChosenItemIcon = listItemFormQuestionChosenItemIcon;
    this.listItemFormQuestionChosenItemName = listItemFormQuestionChosenItemName;
    this.listItemFormQuestionChosenItemRemoveButton = listItemFormQuestionChosenItemRemoveButton;
    this.listItemFormQuestionChosenItemSubtext = listItemFormQuestionChosenItemSubtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormQuestionChosenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionChosenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root; the explicit addView below
    // leaves the attach choice with the caller.
    View root = inflater.inflate(R.layout.list_item_form_question_chosen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormQuestionChosenItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can report exactly which one came
    // back null.
    int id;
    missingId: {
      id = R.id.list_item_form_question_chosen_item_edit_button;
      ImageView listItemFormQuestionChosenItemEditButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionChosenItemEditButton == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_chosen_item_icon;
      ImageView listItemFormQuestionChosenItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionChosenItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_chosen_item_name;
      TextView listItemFormQuestionChosenItemName = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionChosenItemName == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_chosen_item_remove_button;
      ImageView listItemFormQuestionChosenItemRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionChosenItemRemoveButton == null) {
        break missingId;
      }

      // Last of five lookups. If several ids are missing, only the first in this order is
      // reported: edit button, icon, name, remove button, subtext.
      id = R.id.list_item_form_question_chosen_item_subtext;
      TextView listItemFormQuestionChosenItemSubtext = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionChosenItemSubtext == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ListItemFormQuestionChosenItemBinding((ConstraintLayout) rootView,
          listItemFormQuestionChosenItemEditButton, listItemFormQuestionChosenItemIcon,
          listItemFormQuestionChosenItemName, listItemFormQuestionChosenItemRemoveButton,
          listItemFormQuestionChosenItemSubtext);
    }
    // For example, a missing subtext view leaves id at
    // R.id.list_item_form_question_chosen_item_subtext, and that id's full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
