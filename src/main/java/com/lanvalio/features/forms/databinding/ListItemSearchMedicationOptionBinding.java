/*
 * Binds the list_item_search_medication_option layout's details TextView, icon ImageView and name
 * TextView to final public fields, with the ConstraintLayout root available through getRoot.
 * Construction goes only through bind, reached directly or via either inflate overload. bind
 * checks the three ids in the order details, icon, name and throws for the first absent one, so no
 * binding is returned with a missing view.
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

public final class ListItemSearchMedicationOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemSearchMedicationOptionDetails;

  @NonNull
  public final ImageView listItemSearchMedicationOptionIcon;

  @NonNull
  public final TextView listItemSearchMedicationOptionName;

  /**
   * Parameter order details, icon, name must match the call in bind; both TextViews share a type,
   * so swapping them would still compile but bind each field to the wrong view.
   */
  private ListItemSearchMedicationOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemSearchMedicationOptionDetails,
      @NonNull ImageView listItemSearchMedicationOptionIcon,
      @NonNull TextView listItemSearchMedicationOptionName) {
    this.rootView = rootView;
    this.listItemSearchMedicationOptionDetails = listItemSearchMedicationOptionDetails;
    this.listItemSearchMedicationOptionIcon = listItemSearchMedicationOptionIcon;
    this.listItemSearchMedicationOptionName = listItemSearchMedicationOptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchMedicationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, shapes the root's layout params; attaching happens only through addView
   * when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ListItemSearchMedicationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_search_medication_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchMedicationOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.list_item_search_medication_option_details;
      TextView listItemSearchMedicationOptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (listItemSearchMedicationOptionDetails == null) {
        break missingId;
      }

      id = R.id.list_item_search_medication_option_icon;
      ImageView listItemSearchMedicationOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemSearchMedicationOptionIcon == null) {
        break missingId;
      }

      id = R.id.list_item_search_medication_option_name;
      // Example: details and icon found, name missing, so id holds the name's id at the break and
      // the message names list_item_search_medication_option_name.
      TextView listItemSearchMedicationOptionName = ViewBindings.findChildViewById(rootView, id);
      if (listItemSearchMedicationOptionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ListItemSearchMedicationOptionBinding((ConstraintLayout) rootView,
          listItemSearchMedicationOptionDetails, listItemSearchMedicationOptionIcon,
          listItemSearchMedicationOptionName);
    }
    // The resource name comes from the root view's Resources, turning the int id into text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
