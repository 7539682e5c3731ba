/*
 * Binds the item_visit_summary card: a container, an icon, three chips for duration, importance
 * and occurrence, and five embedded field views. Four of the embedded fields (info, name, status,
 * timezone) use the ViewVisitFieldDateBinding type and one uses ViewVisitFieldTimeBinding, so
 * callers reach their inner views through those nested bindings. bind walks all ten IDs in field
 * order, creates each nested binding as soon as its host view is found, and throws naming the
 * first absent ID. getRoot exposes the card root.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.selsano.client.R;

public final class ItemVisitSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Chip duration;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Chip importance;

  /**
   * Same binding type as nameField, status and timezone; the four differ only in which host view
   * they wrap.
   */
  @NonNull
  public final ViewVisitFieldDateBinding infoField;

  @NonNull
  public final ViewVisitFieldDateBinding nameField;

  @NonNull
  public final Chip occurrence;

  /**
   * Unlike the chip fields, status is a nested binding rather than a single view.
   */
  @NonNull
  public final ViewVisitFieldDateBinding status;

  @NonNull
  public final ViewVisitFieldTimeBinding timeField;

  @NonNull
  public final ViewVisitFieldDateBinding timezone;

  private ItemVisitSummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull Chip duration, @NonNull ImageView icon,
      @NonNull Chip importance, @NonNull ViewVisitFieldDateBinding infoField,
      @NonNull ViewVisitFieldDateBinding nameField, @NonNull Chip occurrence,
      @NonNull ViewVisitFieldDateBinding status, @NonNull ViewVisitFieldTimeBinding timeField,
      @NonNull ViewVisitFieldDateBinding timezone) {
    this.rootView = rootView;
    this.container = container;
    this.duration = duration;
    this.icon = icon;
    this.importance = importance;
    this.infoField = infoField;
    this.nameField = nameField;
    this.occurrence = occurrence;
    this.status = status;
    this.timeField = timeField;
    this.timezone = timezone;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_visit_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Ten lookups run in order, and the first missing one sets the reported ID; if info_field and
    // timezone were both absent, the message would name info_field, and no nested binding after
    // that point would be created.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.duration;
      Chip duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.importance;
      Chip importance = ViewBindings.findChildViewById(rootView, id);
      if (importance == null) {
        break missingId;
      }

      id = R.id.info_field;
      // Looked up as a plain View because typed access lives in the nested binding built from it.
      View infoField = ViewBindings.findChildViewById(rootView, id);
      if (infoField == null) {
        break missingId;
      }
      // Built right after the null check, so it is never handed null; if a later lookup fails, the
      // method throws and the bindings already built are discarded.
      ViewVisitFieldDateBinding binding_infoField = ViewVisitFieldDateBinding.bind(infoField);

      id = R.id.name_field;
      View nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }
      ViewVisitFieldDateBinding binding_nameField = ViewVisitFieldDateBinding.bind(nameField);

      id = R.id.occurrence;
      Chip occurrence = ViewBindings.findChildViewById(rootView, id);
      if (occurrence == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      ViewVisitFieldDateBinding binding_status = ViewVisitFieldDateBinding.bind(status);

      id = R.id.time_field;
      View timeField = ViewBindings.findChildViewById(rootView, id);
      if (timeField == null) {
        break missingId;
      }
      ViewVisitFieldTimeBinding binding_timeField = ViewVisitFieldTimeBinding.bind(timeField);

      id = R.id.timezone;
      View timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }
      ViewVisitFieldDateBinding binding_timezone = ViewVisitFieldDateBinding.bind(timezone);

      // Reached only when all ten views were found; the root must be a MaterialCardView or the
      // cast throws ClassCastException.
      return new ItemVisitSummaryBinding((MaterialCardView) rootView, container, duration, icon,
          importance, binding_infoField, binding_nameField, occurrence, binding_status,
          binding_timeField, binding_timezone);
    }
    // Converts the numeric ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
