/*
 * Binds the list_item_compose_type layout, whose root is a MaterialCardView, and exposes five
 * child views: a chevron ImageView, a ShapeableImageView icon, a FrameLayout, and subtitle and
 * title TextViews. Inflation always passes through bind, which resolves the children in a fixed
 * order and stops at the first one it cannot find.
 */
package com.lanvalio.features.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanvalio.features.messages.R;

public final class ListItemComposeTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView composeTypeChevron;

  @NonNull
  public final ShapeableImageView composeTypeIcon;

  /**
   * This field is held separately from composeTypeIcon. bind looks each one up by its own id, so
   * both views must be present.
   */
  @NonNull
  public final FrameLayout composeTypeIconContainer;

  @NonNull
  public final TextView composeTypeSubtitle;

  @NonNull
  public final TextView composeTypeTitle;

  private ListItemComposeTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView composeTypeChevron, @NonNull ShapeableImageView composeTypeIcon,
      @NonNull FrameLayout composeTypeIconContainer, @NonNull TextView composeTypeSubtitle,
      @NonNull TextView composeTypeTitle) {
    this.rootView = rootView;
    this.composeTypeChevron = composeTypeChevron;
    this.composeTypeIcon = composeTypeIcon;
    this.composeTypeIconContainer = composeTypeIconContainer;
    this.composeTypeSubtitle = composeTypeSubtitle;
    this.composeTypeTitle = composeTypeTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemComposeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no layout
    // params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemComposeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself rather than the parent, and the
    // cast in bind relies on that.
    View root = inflater.inflate(R.layout.list_item_compose_type, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent; with null it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemComposeTypeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is chevron, icon, container, subtitle, title. For example, if subtitle and
      // title are both absent, id holds the subtitle id when the block is left, so only that name
      // appears in the message.
      id = R.id.compose_type_chevron;
      ImageView composeTypeChevron = ViewBindings.findChildViewById(rootView, id);
      if (composeTypeChevron == null) {
        break missingId;
      }

      id = R.id.compose_type_icon;
      ShapeableImageView composeTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (composeTypeIcon == null) {
        break missingId;
      }

      id = R.id.compose_type_icon_container;
      FrameLayout composeTypeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeTypeIconContainer == null) {
        break missingId;
      }

      id = R.id.compose_type_subtitle;
      TextView composeTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (composeTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.compose_type_title;
      TextView composeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (composeTypeTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a MaterialCardView.
      return new ListItemComposeTypeBinding((MaterialCardView) rootView, composeTypeChevron,
          composeTypeIcon, composeTypeIconContainer, composeTypeSubtitle, composeTypeTitle);
    }
    // getResourceName turns the int id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
