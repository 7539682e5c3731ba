/*
 * Binds the six views of the list_item_form_question_icd10_list layout to typed final fields, so
 * callers can reach them without repeated lookups. Both inflate overloads end in bind. bind finds
 * each view by id below the root and throws, naming the first id it cannot find. When every view
 * is found, it hands them all to the private constructor. The fields are set once there and never
 * reassigned, so a binding stays tied to the single view tree it was built from.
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

public final class ListItemFormQuestionIcd10ListBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the supplied root to ConstraintLayout, so a root of any other
   * class fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormQuestionIcd10ListAddButton;

  @NonNull
  public final TextView listItemFormQuestionIcd10ListDescription;

  @NonNull
  public final TextView listItemFormQuestionIcd10ListEmptyState;

  @NonNull
  public final TextView listItemFormQuestionIcd10ListRequiredAsterisk;

  /**
   * Declared as a plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View listItemFormQuestionIcd10ListRequiredIndicator;

  /**
   * bind assigns the found view straight to this type, so a view with this id that is not a
   * RecyclerView fails there with ClassCastException.
   */
  @NonNull
  public final RecyclerView listItemFormQuestionIcd10ListSelectedList;

  private ListItemFormQuestionIcd10ListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormQuestionIcd10ListAddButton,
      @NonNull TextView listItemFormQuestionIcd10ListDescription,
      @NonNull TextView listItemFormQuestionIcd10ListEmptyState,
      @NonNull TextView listItemFormQuestionIcd10ListRequiredAsterisk,
      @NonNull View listItemFormQuestionIcd10ListRequiredIndicator,
      @NonNull RecyclerView listItemFormQuestionIcd10ListSelectedList) {
    this.rootView = rootView;
    this.listItemFormQuestionIcd10ListAddButton = listItemFormQuestionIcd10ListAddButton;
    this.listItemFormQuestionIcd10ListDescription = listItemFormQuestionIcd10ListDescription;
    this.listItemFormQuestionIcd10ListEmptyState = listItemFormQuestionIcd10ListEmptyState;
    this.listItemFormQuestionIcd10ListRequiredAsterisk = listItemFormQuestionIcd10ListRequiredAsterisk;
    this.listItemFormQuestionIcd10ListRequiredIndicator = listItemFormQuestionIcd10ListRequiredIndicator;
    this.listItemFormQuestionIcd10ListSelectedList = listItemFormQuestionIcd10ListSelectedList;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams. Use the
   * three-argument overload when the eventual parent is known.
   */
  @NonNull
  public static ListItemFormQuestionIcd10ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionIcd10ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies LayoutParams, and bind receives the
    // layout's own root rather than the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_form_question_icd10_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order. The first null breaks out of the labelled block with id
   * still set to that view's id, so only the first missing view is reported and later ones are
   * never searched.
   */
  @NonNull
  public static ListItemFormQuestionIcd10ListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if the add button and description are found but the empty-state view is not, id
    // holds the empty-state id when the break jumps to the throw below.
    missingId: {
      id = R.id.list_item_form_question_icd_10_list_add_button;
      TextView listItemFormQuestionIcd10ListAddButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionIcd10ListAddButton == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_icd_10_list_description;
      TextView listItemFormQuestionIcd10ListDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionIcd10ListDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_icd_10_list_empty_state;
      TextView listItemFormQuestionIcd10ListEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionIcd10ListEmptyState == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_icd_10_list_required_asterisk;
      TextView listItemFormQuestionIcd10ListRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionIcd10ListRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_icd_10_list_required_indicator;
      View listItemFormQuestionIcd10ListRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionIcd10ListRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_icd_10_list_selected_list;
      RecyclerView listItemFormQuestionIcd10ListSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionIcd10ListSelectedList == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ListItemFormQuestionIcd10ListBinding((ConstraintLayout) rootView,
          listItemFormQuestionIcd10ListAddButton, listItemFormQuestionIcd10ListDescription,
          listItemFormQuestionIcd10ListEmptyState, listItemFormQuestionIcd10ListRequiredAsterisk,
          listItemFormQuestionIcd10ListRequiredIndicator, listItemFormQuestionIcd10ListSelectedList);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
