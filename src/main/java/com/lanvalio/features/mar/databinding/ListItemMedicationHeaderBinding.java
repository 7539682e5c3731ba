/*
 * Wraps one inflated medication group header row, a LinearLayout holding an expand icon, a count
 * text, a divider and a time text, so callers use typed fields instead of repeated view lookups.
 * Both inflate overloads inflate the list_item_medication_header layout and hand its root to bind.
 * bind finds the four children by ID and builds the binding, or throws naming the first child it
 * could not find. bind can also be called directly on a row that was inflated elsewhere, as long
 * as that row has the same children.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.lanvalio.features.mar.R;

/**
 * The constructor is private, so instances come only from bind, and every field is final, so a
 * binding keeps the views it was built with for its whole life.
 */
public final class ListItemMedicationHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView medicationGroupExpandIcon;

  @NonNull
  public final TextView medicationGroupHeaderCount;

  @NonNull
  public final MaterialDivider medicationGroupHeaderDivider;

  @NonNull
  public final TextView medicationGroupHeaderTime;

  private ListItemMedicationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView medicationGroupExpandIcon, @NonNull TextView medicationGroupHeaderCount,
      @NonNull MaterialDivider medicationGroupHeaderDivider,
      @NonNull TextView medicationGroupHeaderTime) {
    this.rootView = rootView;
    this.medicationGroupExpandIcon = medicationGroupExpandIcon;
    this.medicationGroupHeaderCount = medicationGroupHeaderCount;
    this.medicationGroupHeaderDivider = medicationGroupHeaderDivider;
    this.medicationGroupHeaderTime = medicationGroupHeaderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the row root's layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand below, so root is
    // the inflated row itself and not the parent, which bind relies on when it casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.list_item_medication_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMedicationHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw with id still set to that view's ID. Lookups run in order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.medication_group_expand_icon;
      ImageView medicationGroupExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (medicationGroupExpandIcon == null) {
        break missingId;
      }

      id = R.id.medication_group_header_count;
      TextView medicationGroupHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (medicationGroupHeaderCount == null) {
        break missingId;
      }

      id = R.id.medication_group_header_divider;
      MaterialDivider medicationGroupHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (medicationGroupHeaderDivider == null) {
        break missingId;
      }

      id = R.id.medication_group_header_time;
      TextView medicationGroupHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (medicationGroupHeaderTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemMedicationHeaderBinding((LinearLayout) rootView,
          medicationGroupExpandIcon, medicationGroupHeaderCount, medicationGroupHeaderDivider,
          medicationGroupHeaderTime);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
