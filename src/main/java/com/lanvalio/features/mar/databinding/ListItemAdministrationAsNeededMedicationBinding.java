/*
 * Binds the as-needed medication list item: a MaterialCardView root with title, subtitle and body
 * text views. Both inflate overloads end in bind, which looks up body, subtitle and title in that
 * order. It either returns an instance with all three set or throws naming the first one missing.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanvalio.features.mar.R;

public final class ListItemAdministrationAsNeededMedicationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Public, final and non-null: set once by the constructor, which bind calls only after each
   * lookup succeeds.
   */
  @NonNull
  public final TextView drugInstructionsBody;

  @NonNull
  public final TextView drugInstructionsSubtitle;

  @NonNull
  public final TextView drugInstructionsTitle;

  private ListItemAdministrationAsNeededMedicationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView drugInstructionsBody, @NonNull TextView drugInstructionsSubtitle,
      @NonNull TextView drugInstructionsTitle) {
    this.rootView = rootView;
    this.drugInstructionsBody = drugInstructionsBody;
    this.drugInstructionsSubtitle = drugInstructionsSubtitle;
    this.drugInstructionsTitle = drugInstructionsTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdministrationAsNeededMedicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdministrationAsNeededMedicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_administration_as_needed_medication, parent, false);
    // attachToParent true with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdministrationAsNeededMedicationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The body is checked first, then the subtitle, then the title, so a layout missing several of
    // them reports only the earliest in that order.
    missingId: {
      id = R.id.drug_instructions_body;
      TextView drugInstructionsBody = ViewBindings.findChildViewById(rootView, id);
      if (drugInstructionsBody == null) {
        break missingId;
      }

      id = R.id.drug_instructions_subtitle;
      TextView drugInstructionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (drugInstructionsSubtitle == null) {
        break missingId;
      }

      id = R.id.drug_instructions_title;
      TextView drugInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (drugInstructionsTitle == null) {
        break missingId;
      }

      return new ListItemAdministrationAsNeededMedicationBinding((MaterialCardView) rootView,
          drugInstructionsBody, drugInstructionsSubtitle, drugInstructionsTitle);
    }
    // e.g. with the body present but both the subtitle and the title missing, id is
    // R.id.drug_instructions_subtitle and the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
