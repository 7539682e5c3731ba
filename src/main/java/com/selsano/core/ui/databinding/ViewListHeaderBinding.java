/*
 * Gives typed access to the view_list_header row. inflate builds it and optionally adds it to
 * parent, then bind resolves the icon, label, subtitle and bottom border by id. bind builds the
 * instance only when all four exist, and otherwise throws with the first missing id. The
 * LinearLayout root and the four children are fixed for the binding's lifetime.
 */
package com.selsano.core.ui.databinding;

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
import com.selsano.core.ui.R;

/**
 * Holds the views of view_list_header, the header row of a list.
 */
public final class ViewListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  /**
   * The MaterialDivider under the bottom_border id is required like the other views, so a layout
   * without it cannot be bound.
   */
  @NonNull
  public final MaterialDivider bottomBorder;

  private ViewListHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView subtitle, @NonNull MaterialDivider bottomBorder) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.subtitle = subtitle;
    this.bottomBorder = bottomBorder;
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
    // parent supplies layout params only. The attach step below needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, label, subtitle, bottom_border, and id keeps the one being searched. With
    // only subtitle missing, the message carries the resource name of subtitle.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.bottom_border;
      MaterialDivider bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      return new ViewListHeaderBinding((LinearLayout) rootView, icon, label, subtitle, bottomBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
