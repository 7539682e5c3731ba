/*
 * Binds the item_agenda_details_photo layout, a ConstraintLayout holding description and label
 * text views plus two image views, a plain ImageView and a ShapeableImageView. bind checks all
 * four children in a fixed order and builds the binding only when each one is present. The inflate
 * overloads just create the view and delegate to bind.
 */
package com.lanvalio.features.family.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.lanvalio.features.family.R;

public final class ItemAgendaDetailsPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  private ItemAgendaDetailsPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView imageView, @NonNull TextView label,
      @NonNull ShapeableImageView shapeableImageView) {
    this.rootView = rootView;
    this.description = description;
    this.imageView = imageView;
    this.label = label;
    this.shapeableImageView = shapeableImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so attaching happens only in the addView
    // below; true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_agenda_details_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaDetailsPhotoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      // The generic result of findChildViewById is cast to the declared type, so a view with this
      // id but another type throws ClassCastException instead of reaching the missing-id branch.
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      return new ItemAgendaDetailsPhotoBinding((ConstraintLayout) rootView, description, imageView,
          label, shapeableImageView);
    }
    // Example: if imageView is absent and description was found, id holds R.id.imageView and the
    // message ends with id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
