/*
 * Binds a list item whose root is a ConstraintLayout holding one ImageView and one TextView.
 * inflate delegates to bind, which finds the icon first and then the text by id, and throws a
 * NullPointerException naming whichever is missing first. The binding keeps only these final
 * references.
 */
package com.lanvalio.features.mar.databinding;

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

import com.lanvalio.features.mar.R;

public final class ListItemMedicationEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemMedicationEmptyIcon;

  @NonNull
  public final TextView listItemMedicationEmptyText;

  private ListItemMedicationEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemMedicationEmptyIcon,
      @NonNull TextView listItemMedicationEmptyText) {
    this.rootView = rootView;
    this.listItemMedicationEmptyIcon = listItemMedicationEmptyIcon;
    this.listItemMedicationEmptyText = listItemMedicationEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; adding to it happens below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_medication_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with both ids beneath it; the cast to ConstraintLayout
   * runs only after both lookups succeed.
   */
  @NonNull
  public static ListItemMedicationEmptyBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the absent view.
    int id;
    missingId: {
      id = R.id.list_item_medication_empty_icon;
      ImageView listItemMedicationEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemMedicationEmptyIcon == null) {
        break missingId;
      }

      // Reached only when the icon exists, so if both views are missing the error names the icon,
      // not the text.
      id = R.id.list_item_medication_empty_text;
      TextView listItemMedicationEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMedicationEmptyText == null) {
        break missingId;
      }

      return new ListItemMedicationEmptyBinding((ConstraintLayout) rootView,
          listItemMedicationEmptyIcon, listItemMedicationEmptyText);
    }
    // Turns the failing integer id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
