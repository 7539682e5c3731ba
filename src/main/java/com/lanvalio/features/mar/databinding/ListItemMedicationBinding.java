/*
 * Binds a medication card, resolving its thirteen child views into final fields so callers never
 * look them up by id. Either inflate overload ends in bind, which looks each id up in turn and
 * hands the results to the private constructor only when none is missing. A missing child makes
 * bind throw a NullPointerException carrying that id's resource name, so a returned binding never
 * holds a null field. The binding keeps only these references and no other state.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanvalio.features.mar.R;

public final class ListItemMedicationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A MaterialCardView found beneath the root card by its own id, so it is a different object from
   * rootView even though both are cards.
   */
  @NonNull
  public final MaterialCardView medicationBadge;

  @NonNull
  public final TextView medicationBadgeText;

  @NonNull
  public final TextView medicationDate;

  @NonNull
  public final ConstraintLayout medicationDateTimeContainer;

  @NonNull
  public final TextView medicationDescription;

  @NonNull
  public final MaterialButton medicationDescriptionSeeMore;

  @NonNull
  public final TextView medicationEmphasis;

  @NonNull
  public final MaterialButton medicationInteractionButton;

  @NonNull
  public final ImageView medicationInteractionChevron;

  @NonNull
  public final TextView medicationSubtitle;

  @NonNull
  public final TextView medicationTime;

  @NonNull
  public final TextView medicationTitle;

  @NonNull
  public final LinearLayout medicationUpperContainer;

  /**
   * Private, so the only way to obtain an instance is bind; it copies references without checking
   * them because bind has already ruled out nulls.
   */
  private ListItemMedicationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView medicationBadge, @NonNull TextView medicationBadgeText,
      @NonNull TextView medicationDate,
      @NonNull ConstraintLayout medicationDateTimeContainer,
      @NonNull TextView medicationDescription,
      @NonNull MaterialButton medicationDescriptionSeeMore, @NonNull TextView medicationEmphasis,
      @NonNull MaterialButton medicationInteractionButton,
      @NonNull ImageView medicationInteractionChevron, @NonNull TextView medicationSubtitle,
      @NonNull TextView medicationTime, @NonNull TextView medicationTitle,
      @NonNull LinearLayout medicationUpperContainer) {
    this.rootView = rootView;
    this.medicationBadge = medicationBadge;
    this.medicationBadgeText = medicationBadgeText;
    this.medicationDate = medicationDate;
    this.medicationDateTimeContainer = medicationDateTimeContainer;
    this.medicationDescription = medicationDescription;
    this.medicationDescriptionSeeMore = medicationDescriptionSeeMore;
    this.medicationEmphasis = medicationEmphasis;
    this.medicationInteractionButton = medicationInteractionButton;
    this.medicationInteractionChevron = medicationInteractionChevron;
    this.medicationSubtitle = medicationSubtitle;
    this.medicationTime = medicationTime;
    this.medicationTitle = medicationTitle;
    this.medicationUpperContainer = medicationUpperContainer;
  }

  /**
   * Returns the root card with its concrete type, saving callers a cast from View.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card's root layout attributes are not applied until a caller
   * adds it to a container.
   */
  @NonNull
  public static ListItemMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent is supplied only so layout params of
    // its type can be created.
    View root = inflater.inflate(R.layout.list_item_medication, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an inflated card of this layout with all thirteen ids beneath it; otherwise a
   * NullPointerException or, for a wrong root type, a ClassCastException results.
   */
  @NonNull
  public static ListItemMedicationBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // Any null lookup jumps past the return to the error lines at the end of the method.
    missingId: {
      // Order decides what is reported: if medication_date and medication_title were both missing,
      // the break happens at medication_date and only that id is named.
      id = R.id.medication_badge;
      MaterialCardView medicationBadge = ViewBindings.findChildViewById(rootView, id);
      if (medicationBadge == null) {
        break missingId;
      }

      id = R.id.medication_badge_text;
      TextView medicationBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (medicationBadgeText == null) {
        break missingId;
      }

      id = R.id.medication_date;
      TextView medicationDate = ViewBindings.findChildViewById(rootView, id);
      if (medicationDate == null) {
        break missingId;
      }

      id = R.id.medication_date_time_container;
      ConstraintLayout medicationDateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (medicationDateTimeContainer == null) {
        break missingId;
      }

      id = R.id.medication_description;
      TextView medicationDescription = ViewBindings.findChildViewById(rootView, id);
      if (medicationDescription == null) {
        break missingId;
      }

      id = R.id.medication_description_see_more;
      MaterialButton medicationDescriptionSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (medicationDescriptionSeeMore == null) {
        break missingId;
      }

      id = R.id.medication_emphasis;
      TextView medicationEmphasis = ViewBindings.findChildViewById(rootView, id);
      if (medicationEmphasis == null) {
        break missingId;
      }

      id = R.id.medication_interaction_button;
      MaterialButton medicationInteractionButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationInteractionButton == null) {
        break missingId;
      }

      id = R.id.medication_interaction_chevron;
      ImageView medicationInteractionChevron = ViewBindings.findChildViewById(rootView, id);
      if (medicationInteractionChevron == null) {
        break missingId;
      }

      id = R.id.medication_subtitle;
      TextView medicationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (medicationSubtitle == null) {
        break missingId;
      }

      id = R.id.medication_time;
      TextView medicationTime = ViewBindings.findChildViewById(rootView, id);
      if (medicationTime == null) {
        break missingId;
      }

      id = R.id.medication_title;
      TextView medicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicationTitle == null) {
        break missingId;
      }

      id = R.id.medication_upper_container;
      LinearLayout medicationUpperContainer = ViewBindings.findChildViewById(rootView, id);
      if (medicationUpperContainer == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a MaterialCardView fails here with
      // ClassCastException.
      return new ListItemMedicationBinding((MaterialCardView) rootView, medicationBadge,
          medicationBadgeText, medicationDate, medicationDateTimeContainer, medicationDescription,
          medicationDescriptionSeeMore, medicationEmphasis, medicationInteractionButton,
          medicationInteractionChevron, medicationSubtitle, medicationTime, medicationTitle,
          medicationUpperContainer);
    }
    // Converts the failing integer id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
