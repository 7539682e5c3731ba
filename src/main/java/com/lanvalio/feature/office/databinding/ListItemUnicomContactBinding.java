/*
 * Binds the list_item_unicom_contact layout: a MaterialCardView root with a chevron ImageView and
 * an included user field wrapped as ViewUserFieldBinding. bind checks the chevron, then the
 * include, and delegates the include to the nested binding only after both are found. The inflate
 * overloads create the tree and call bind.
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
import com.lanvalio.feature.office.R;

public final class ListItemUnicomContactBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView unicomContactChevron;

  @NonNull
  public final ViewUserFieldBinding unicomContactUserField;

  private ListItemUnicomContactBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView unicomContactChevron,
      @NonNull ViewUserFieldBinding unicomContactUserField) {
    this.rootView = rootView;
    this.unicomContactChevron = unicomContactChevron;
    this.unicomContactUserField = unicomContactUserField;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUnicomContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnicomContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, keeping the parent's layout params on the root. attachToParent
    // triggers addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_unicom_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnicomContactBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Example: a layout missing both children reports unicom_contact_chevron, the first id
      // tried.
      id = R.id.unicom_contact_chevron;
      ImageView unicomContactChevron = ViewBindings.findChildViewById(rootView, id);
      if (unicomContactChevron == null) {
        break missingId;
      }

      id = R.id.unicom_contact_user_field;
      // Kept as a plain View because the caller receives only the nested binding built from it.
      View unicomContactUserField = ViewBindings.findChildViewById(rootView, id);
      if (unicomContactUserField == null) {
        break missingId;
      }
      // Any exception from ViewUserFieldBinding.bind propagates as is, not through the
      // missing-view message below.
      ViewUserFieldBinding binding_unicomContactUserField = ViewUserFieldBinding.bind(unicomContactUserField);

      // Requires the root to be a MaterialCardView; any other type throws ClassCastException.
      return new ListItemUnicomContactBinding((MaterialCardView) rootView, unicomContactChevron,
          binding_unicomContactUserField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
