/*
 * Wraps the card-shaped list item for administration details and hands callers typed references to
 * its date, time and dosage rows and its required label. Both inflate overloads create the layout
 * and pass the new view to bind. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find. When every view is present, a binding is built; otherwise a
 * NullPointerException names the missing id. An instance never re-reads the hierarchy, so it stays
 * tied to the one view tree it was bound to.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.features.mar.R;

/**
 * Holds the card root and seven child views; every field is final and set once, and the private
 * constructor leaves bind as the only way to build an instance.
 */
public final class ListItemAdministrationDetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as MaterialCardView so
   * callers can use card methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout administrationDetailsDateContainer;

  @NonNull
  public final TextView administrationDetailsDateField;

  @NonNull
  public final LinearLayout administrationDetailsDosageContainer;

  @NonNull
  public final TextInputLayout administrationDetailsDosageField;

  @NonNull
  public final TextView administrationDetailsRequiredLabel;

  @NonNull
  public final LinearLayout administrationDetailsTimeContainer;

  @NonNull
  public final TextView administrationDetailsTimeField;

  private ListItemAdministrationDetailsBinding(@NonNull MaterialCardView rootView,
                                               @NonNull LinearLayout administrationDetailsDateContainer,
                                               @NonNull TextView administrationDetailsDateField,
                                               @NonNull LinearLayout administrationDetailsDosageContainer,
                                               @NonNull TextInputLayout administrationDetailsDosageField,
                                               @NonNull TextView administrationDetailsRequiredLabel,
                                               @NonNull LinearLayout administrationDetailsTimeContainer,
                                               @NonNull TextView administrationDetailsTimeField) {
    this.rootView = rootView;
    this.administrationDetailsDateContainer = administrationDetailsDateContainer;
    this.administrationDetailsDateField = administrationDetailsDateField;
    this.administrationDetailsDosageContainer = administrationDetailsDosageContainer;
    this.administrationDetailsDosageField = administrationDetailsDosageField;
    this.administrationDetailsRequiredLabel = administrationDetailsRequiredLabel;
    this.administrationDetailsTimeContainer = administrationDetailsTimeContainer;
    this.administrationDetailsTimeField = administrationDetailsTimeField;
  }

  /**
   * Returns the same card that bind received, never a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's own root layout params have no container to be
   * resolved against; use the three-argument overload when the card will sit in a list or other
   * ViewGroup.
   */
  @NonNull
  public static ListItemAdministrationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdministrationDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
    // attachToRoot is always false here even when attaching, so parent only supplies layout
    // params; with true, inflate would return the parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.list_item_administration_details, parent, false);
    // Passing true with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdministrationDetailsBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it still names the view that was not
    // found.
    int id;
    // Every null lookup breaks out of this labelled block, so only a full set of views reaches the
    // return. If both the date field and the time field are absent, the date field is checked
    // first and is the only id reported.
    missingId: {
      id = R.id.administration_details_date_container;
      LinearLayout administrationDetailsDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (administrationDetailsDateContainer == null) {
        break missingId;
      }

      id = R.id.administration_details_date_field;
      TextView administrationDetailsDateField = ViewBindings.findChildViewById(rootView, id);
      if (administrationDetailsDateField == null) {
        break missingId;
      }

      id = R.id.administration_details_dosage_container;
      LinearLayout administrationDetailsDosageContainer = ViewBindings.findChildViewById(rootView, id);
      if (administrationDetailsDosageContainer == null) {
        break missingId;
      }

      id = R.id.administration_details_dosage_field;
      TextInputLayout administrationDetailsDosageField = ViewBindings.findChildViewById(rootView, id);
      if (administrationDetailsDosageField == null) {
        break missingId;
      }

      id = R.id.administration_details_required_label;
      TextView administrationDetailsRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (administrationDetailsRequiredLabel == null) {
        break missingId;
      }

      id = R.id.administration_details_time_container;
      LinearLayout administrationDetailsTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (administrationDetailsTimeContainer == null) {
        break missingId;
      }

      id = R.id.administration_details_time_field;
      TextView administrationDetailsTimeField = ViewBindings.findChildViewById(rootView, id);
      if (administrationDetailsTimeField == null) {
        break missingId;
      }

      // Assumes the layout's root is a MaterialCardView; any other root throws ClassCastException
      // even after every child was found.
      return new ListItemAdministrationDetailsBinding((MaterialCardView) rootView,
          administrationDetailsDateContainer, administrationDetailsDateField,
          administrationDetailsDosageContainer, administrationDetailsDosageField,
          administrationDetailsRequiredLabel, administrationDetailsTimeContainer,
          administrationDetailsTimeField);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
