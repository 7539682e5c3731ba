/*
 * Binds one row of the care plan forms list, giving typed access to an arrow image, a divider, two
 * badge texts and a title. Inflation goes through inflate, which always delegates to bind; bind
 * alone serves rows that were inflated elsewhere. bind looks up all five children in a fixed order
 * and throws as soon as one is absent, so a returned binding has every field set. Fields are final
 * and assigned only in the private constructor.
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

import com.selsano.client.mpluscare.R;

public final class ListItemCareplanFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemCareplanFormArrow;

  /**
   * Declared as plain View, so any view class under this id passes; the typed fields need a
   * matching class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View listItemCareplanFormDivider;

  @NonNull
  public final TextView listItemCareplanFormNewBadge;

  @NonNull
  public final TextView listItemCareplanFormNumberBadge;

  @NonNull
  public final TextView listItemCareplanFormTitle;

  private ListItemCareplanFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemCareplanFormArrow, @NonNull View listItemCareplanFormDivider,
      @NonNull TextView listItemCareplanFormNewBadge,
      @NonNull TextView listItemCareplanFormNumberBadge,
      @NonNull TextView listItemCareplanFormTitle) {
    this.rootView = rootView;
    this.listItemCareplanFormArrow = listItemCareplanFormArrow;
    this.listItemCareplanFormDivider = listItemCareplanFormDivider;
    this.listItemCareplanFormNewBadge = listItemCareplanFormNewBadge;
    this.listItemCareplanFormNumberBadge = listItemCareplanFormNumberBadge;
    this.listItemCareplanFormTitle = listItemCareplanFormTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCareplanFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps only its own layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCareplanFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attaching so the inflater always returns the layout root itself; the
    // caller's choice is applied with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_careplan_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCareplanFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and stop at the first null. Example: if both the arrow and the
    // title ids are missing, the arrow check fails first and only list_item_careplan_form_arrow
    // appears in the message.
    missingId: {
      id = R.id.list_item_careplan_form_arrow;
      ImageView listItemCareplanFormArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemCareplanFormArrow == null) {
        break missingId;
      }

      id = R.id.list_item_careplan_form_divider;
      // The lookup's result type follows the declared variable, so this one accepts any view.
      View listItemCareplanFormDivider = ViewBindings.findChildViewById(rootView, id);
      if (listItemCareplanFormDivider == null) {
        break missingId;
      }

      id = R.id.list_item_careplan_form_new_badge;
      TextView listItemCareplanFormNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemCareplanFormNewBadge == null) {
        break missingId;
      }

      id = R.id.list_item_careplan_form_number_badge;
      TextView listItemCareplanFormNumberBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemCareplanFormNumberBadge == null) {
        break missingId;
      }

      id = R.id.list_item_careplan_form_title;
      TextView listItemCareplanFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemCareplanFormTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException even when all
      // five children were found.
      return new ListItemCareplanFormBinding((ConstraintLayout) rootView,
          listItemCareplanFormArrow, listItemCareplanFormDivider, listItemCareplanFormNewBadge,
          listItemCareplanFormNumberBadge, listItemCareplanFormTitle);
    }
    // id still holds the value from the failing step because each step assigns it before its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
