/*
 * Binds the list_item_warning_header layout, a MaterialCardView holding two MaterialTextViews and
 * an ImageView. It is used both on its own through inflate and as a nested binding: the warnings
 * report card bindings in this package call its bind on their header child. In both cases bind
 * checks the views in a fixed order and throws on the first one missing.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lanvalio.feature.office.R;

public final class ListItemWarningHeaderBinding implements ViewBinding {
  /**
   * The card root. When this header is nested, the card is the header child view of the enclosing
   * card, not that card itself.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView headerAction;

  @NonNull
  public final MaterialTextView headerLabel;

  @NonNull
  public final ImageView icon;

  private ListItemWarningHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView headerAction, @NonNull MaterialTextView headerLabel,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.headerAction = headerAction;
    this.headerLabel = headerLabel;
    this.icon = icon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWarningHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWarningHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then optionally added, so bind gets the card root in
    // either case. A null parent together with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.list_item_warning_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWarningHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order header_action, header_label, icon, and id always holds the id
    // currently being checked.
    missingId: {
      id = R.id.header_action;
      MaterialTextView headerAction = ViewBindings.findChildViewById(rootView, id);
      if (headerAction == null) {
        break missingId;
      }

      id = R.id.header_label;
      MaterialTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so any layout that reaches bind with another root
      // type fails here, including a nested header.
      return new ListItemWarningHeaderBinding((MaterialCardView) rootView, headerAction,
          headerLabel, icon);
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
