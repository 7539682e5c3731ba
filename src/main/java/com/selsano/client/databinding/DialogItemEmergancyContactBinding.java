/*
 * Binds dialog_item_emergancy_contact, a ConstraintLayout holding an ImageView and two TextViews,
 * to a binding with one field for each. It also has a parent field, which is the root again.
 * inflate builds the tree, and bind finds the three children by ID and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class DialogItemEmergancyContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The same object as rootView and as the result of getRoot; it is not the parent argument of
   * inflate, which is the container the root may be added to.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogItemEmergancyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ConstraintLayout parent, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.parent = parent;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemEmergancyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemEmergancyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container only supplies layout parameters, and the root is attached by addView only when
    // asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_item_emergancy_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemEmergancyContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById searches
      // only under the root. A root that is not a ConstraintLayout throws ClassCastException here,
      // after image is found and before subtitle is looked up.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogItemEmergancyContactBinding((ConstraintLayout) rootView, image, parent,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
