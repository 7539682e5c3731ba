/*
 * View binding for the view_list_header layout, holding typed references to its LinearLayout root,
 * the bottom_border divider and the label text view. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each required child by id and throws if one is absent, so a
 * returned binding always holds all three views.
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

public final class ViewListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider bottomBorder;

  @NonNull
  public final TextView label;

  private ViewListHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ViewListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, because inflating with attachToRoot
    // true would return the parent rather than the new root; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found
    int id;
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewListHeaderBinding((LinearLayout) rootView, bottomBorder, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
