/*
 * Holds the views of list_item_search_medication: a ConstraintLayout root, an arrow ImageView and
 * a TextView. Either inflate overload creates the view tree and passes it to bind, which needs
 * both children and otherwise throws a NullPointerException naming the id it could not find.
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

public final class ListItemSearchMedicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemSearchMedicationArrow;

  @NonNull
  public final TextView listItemSearchMedicationText;

  private ListItemSearchMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemSearchMedicationArrow,
      @NonNull TextView listItemSearchMedicationText) {
    this.rootView = rootView;
    this.listItemSearchMedicationArrow = listItemSearchMedicationArrow;
    this.listItemSearchMedicationText = listItemSearchMedicationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result is detached and built without a parent, so the root's layout_ attributes get no
   * parent LayoutParams; the caller attaches it.
   */
  @NonNull
  public static ListItemSearchMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_search_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchMedicationBinding bind(@NonNull View rootView) {
    int id;
    // The arrow is checked before the text, so if both are absent the error names the arrow's id.
    missingId: {
      id = R.id.list_item_search_medication_arrow;
      ImageView listItemSearchMedicationArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemSearchMedicationArrow == null) {
        break missingId;
      }

      id = R.id.list_item_search_medication_text;
      TextView listItemSearchMedicationText = ViewBindings.findChildViewById(rootView, id);
      if (listItemSearchMedicationText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here.
      return new ListItemSearchMedicationBinding((ConstraintLayout) rootView,
          listItemSearchMedicationArrow, listItemSearchMedicationText);
    }
    // If only the text view is missing, the message ends in
    // ":id/list_item_search_medication_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
