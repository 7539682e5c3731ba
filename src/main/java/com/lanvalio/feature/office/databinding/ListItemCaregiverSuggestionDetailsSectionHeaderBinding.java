/*
 * Holds the label and bottom border of a section header row. It can be inflated on its own, or
 * bound over a header that already sits inside another layout, as the address item does for its
 * distance header. bind looks up the two children and throws naming the first one missing.
 * Otherwise it wraps them with the root in a final binding.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.lanvalio.feature.office.R;

public final class ListItemCaregiverSuggestionDetailsSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider bottomBorder;

  @NonNull
  public final TextView label;

  private ListItemCaregiverSuggestionDetailsSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider bottomBorder, @NonNull TextView label) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while false keeps it from attaching.
    // The addView below attaches only when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_caregiver_suggestion_details_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsSectionHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // When this binding is created from the address item, rootView is the header's own root, so
    // bottom_border and label are searched within the header only. A failure then names the
    // header's missing child, not distance_header.
    missingId: {
      id = R.id.bottom_border;
      MaterialDivider bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the header's root to be a LinearLayout.
      return new ListItemCaregiverSuggestionDetailsSectionHeaderBinding((LinearLayout) rootView,
          bottomBorder, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
