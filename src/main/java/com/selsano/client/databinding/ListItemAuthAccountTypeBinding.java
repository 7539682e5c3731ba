/*
 * Binds list_item_auth_account_type, a card holding a role icon, a role title, a role description
 * and a right chevron image. inflate defers to bind, which resolves the four children by ID in
 * field order and throws a NullPointerException naming the first one not found. getRoot returns
 * the card root itself.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selsano.client.R;

public final class ListItemAuthAccountTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView rightChevron;

  @NonNull
  public final TextView roleDescription;

  @NonNull
  public final ImageView roleIcon;

  @NonNull
  public final TextView roleTitle;

  private ListItemAuthAccountTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView rightChevron, @NonNull TextView roleDescription,
      @NonNull ImageView roleIcon, @NonNull TextView roleTitle) {
    this.rootView = rootView;
    this.rightChevron = rightChevron;
    this.roleDescription = roleDescription;
    this.roleIcon = roleIcon;
    this.roleTitle = roleTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAuthAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAuthAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it below when
    // requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.list_item_auth_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAuthAccountTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookup order is right_chevron, role_description, role_icon, role_title, so if both role_icon
    // and role_title are missing the error names role_icon.
    missingId: {
      id = R.id.right_chevron;
      ImageView rightChevron = ViewBindings.findChildViewById(rootView, id);
      if (rightChevron == null) {
        break missingId;
      }

      id = R.id.role_description;
      TextView roleDescription = ViewBindings.findChildViewById(rootView, id);
      if (roleDescription == null) {
        break missingId;
      }

      id = R.id.role_icon;
      ImageView roleIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleIcon == null) {
        break missingId;
      }

      id = R.id.role_title;
      TextView roleTitle = ViewBindings.findChildViewById(rootView, id);
      if (roleTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException.
      return new ListItemAuthAccountTypeBinding((MaterialCardView) rootView, rightChevron,
          roleDescription, roleIcon, roleTitle);
    }
    // Reached only by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
