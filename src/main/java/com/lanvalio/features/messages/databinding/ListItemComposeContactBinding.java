/*
 * Turns a contact row, a MaterialCardView, into typed references: its chevron image, its
 * ShapeableImageView icon and the FrameLayout around it, and its subtitle and title text. The
 * one-argument inflate delegates to the three-argument one, which inflates and calls bind. bind
 * resolves the five children by id in declaration order and throws, naming the first one absent.
 * inflate hands the parent to the inflater only for layout params, so a row can take its parent's
 * params while the adding is left to the caller.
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

/**
 * bind checks every field for null before the private constructor runs, so a holder never carries
 * a missing view.
 */
public final class ListItemComposeContactBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView composeContactChevron;

  @NonNull
  public final ShapeableImageView composeContactIcon;

  @NonNull
  public final FrameLayout composeContactIconContainer;

  @NonNull
  public final TextView composeContactSubtitle;

  @NonNull
  public final TextView composeContactTitle;

  private ListItemComposeContactBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView composeContactChevron, @NonNull ShapeableImageView composeContactIcon,
      @NonNull FrameLayout composeContactIconContainer, @NonNull TextView composeContactSubtitle,
      @NonNull TextView composeContactTitle) {
    this.rootView = rootView;
    this.composeContactChevron = composeContactChevron;
    this.composeContactIcon = composeContactIcon;
    this.composeContactIconContainer = composeContactIconContainer;
    this.composeContactSubtitle = composeContactSubtitle;
    this.composeContactTitle = composeContactTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemComposeContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot derive layout params from one, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemComposeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_compose_contact, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemComposeContactBinding bind(@NonNull View rootView) {
    // Holds the most recent id looked up, which is the one reported if its view is null.
    int id;
    missingId: {
      id = R.id.compose_contact_chevron;
      ImageView composeContactChevron = ViewBindings.findChildViewById(rootView, id);
      if (composeContactChevron == null) {
        break missingId;
      }

      id = R.id.compose_contact_icon;
      ShapeableImageView composeContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (composeContactIcon == null) {
        break missingId;
      }

      id = R.id.compose_contact_icon_container;
      FrameLayout composeContactIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContactIconContainer == null) {
        break missingId;
      }

      id = R.id.compose_contact_subtitle;
      TextView composeContactSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (composeContactSubtitle == null) {
        break missingId;
      }

      id = R.id.compose_contact_title;
      TextView composeContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (composeContactTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView and fails with ClassCastException
      // otherwise.
      return new ListItemComposeContactBinding((MaterialCardView) rootView, composeContactChevron,
          composeContactIcon, composeContactIconContainer, composeContactSubtitle,
          composeContactTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable; for example, a missing title gives the name for R.id.compose_contact_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
