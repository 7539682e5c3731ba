/*
 * Binds the notification item card: inflate builds R.layout.item_notifications, and bind resolves
 * the action and text TextViews by ID, throwing with the name of the first one missing.
 * notificationContainer is the MaterialCardView root itself, so it and getRoot return the same
 * object.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selsano.client.R;

public final class ItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView notificationActionButton;

  @NonNull
  public final MaterialCardView notificationContainer;

  @NonNull
  public final TextView notificationText;

  private ItemNotificationsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView notificationActionButton, @NonNull MaterialCardView notificationContainer,
      @NonNull TextView notificationText) {
    this.rootView = rootView;
    this.notificationActionButton = notificationActionButton;
    this.notificationContainer = notificationContainer;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so inflate hands back the card rather than parent; a requested
    // attach happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // notification_action_button is checked first, so when both text views are absent the
      // exception names this one.
      id = R.id.notification_action_button;
      TextView notificationActionButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationActionButton == null) {
        break missingId;
      }

      // Not a lookup: the root is reused, so this step can't break out, but a root that is not a
      // MaterialCardView throws ClassCastException here.
      MaterialCardView notificationContainer = (MaterialCardView) rootView;

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // Reached only after both TextViews were found.
      return new ItemNotificationsBinding((MaterialCardView) rootView, notificationActionButton,
          notificationContainer, notificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
