/*
 * Binds a carousel item whose root is a MaskableFrameLayout holding one ImageView; inflate feeds
 * bind, which finds the image by id or throws a NullPointerException naming it.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.lanvalio.features.mar.R;

public final class ListItemDrugImageBinding implements ViewBinding {
  @NonNull
  private final MaskableFrameLayout rootView;

  @NonNull
  public final MaskableFrameLayout carouselItemContainer;

  @NonNull
  public final ImageView drugImage;

  private ListItemDrugImageBinding(@NonNull MaskableFrameLayout rootView,
      @NonNull MaskableFrameLayout carouselItemContainer, @NonNull ImageView drugImage) {
    this.rootView = rootView;
    this.carouselItemContainer = carouselItemContainer;
    this.drugImage = drugImage;
  }

  @Override
  @NonNull
  public MaskableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDrugImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDrugImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built; attaching, if asked, is done by addView
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_drug_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDrugImageBinding bind(@NonNull View rootView) {
    // No lookup here: carouselItemContainer is the root itself, so it and getRoot return the same
    // object, and a root of another type fails this cast before the image is searched.
    MaskableFrameLayout carouselItemContainer = (MaskableFrameLayout) rootView;

    int id;
    // Only one lookup guards this block, so a failure always reports drug_image.
    missingId: {
      id = R.id.drug_image;
      ImageView drugImage = ViewBindings.findChildViewById(rootView, id);
      if (drugImage == null) {
        break missingId;
      }

      return new ListItemDrugImageBinding((MaskableFrameLayout) rootView, carouselItemContainer,
          drugImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
