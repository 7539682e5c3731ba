/*
 * Binds the follow-up card, exposing its main text and its time label. The inflate overloads
 * create the layout and pass the result to bind, which resolves both children by id. A missing
 * child makes bind throw a NullPointerException that names its resource. On success the returned
 * holder keeps final references into that one inflated card.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanvalio.features.mar.R;

/**
 * Both child fields are plain TextViews and final, so a binding always points at the views it was
 * built with.
 */
public final class ListItemAdministrationFollowUpBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView followUpText;

  @NonNull
  public final TextView followUpTimeLabel;

  private ListItemAdministrationFollowUpBinding(@NonNull MaterialCardView rootView,
                                                @NonNull TextView followUpText,
                                                @NonNull TextView followUpTimeLabel) {
    this.rootView = rootView;
    this.followUpText = followUpText;
    this.followUpTimeLabel = followUpTimeLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdministrationFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing adds the card to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdministrationFollowUpBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
    // Inflates without attaching so the returned view is the card; attaching, if asked for,
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_administration_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdministrationFollowUpBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out on the first child that is not found; the text is checked first, so when both
    // children are absent the error names the text view.
    missingId: {
      id = R.id.follow_up_text;
      TextView followUpText = ViewBindings.findChildViewById(rootView, id);
      if (followUpText == null) {
        break missingId;
      }

      id = R.id.follow_up_time_label;
      TextView followUpTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (followUpTimeLabel == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView, so any other root class throws ClassCastException
      // here.
      return new ListItemAdministrationFollowUpBinding((MaterialCardView) rootView, followUpText,
          followUpTimeLabel);
    }
    // Only reachable after a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
