/*
 * Wraps the activity_pin layout, exposing its container and logo views as typed fields. inflate
 * builds the tree and hands it to bind, which looks up the container and then the logo below the
 * root and throws on the first one missing, so a returned binding has both views and its root set.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

// View binding for layout activity_pin.
public final class ActivityPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pinScreenContainer;

  @NonNull
  public final ImageView pinScreenLogo;

  private ActivityPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pinScreenContainer, @NonNull ImageView pinScreenLogo) {
    this.rootView = rootView;
    this.pinScreenContainer = pinScreenContainer;
    this.pinScreenLogo = pinScreenLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachment happens in the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pin_screen_container;
      ConstraintLayout pinScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinScreenContainer == null) {
        break missingId;
      }

      // Reached only when the container was found; if the logo is absent the exception names
      // pin_screen_logo.
      id = R.id.pin_screen_logo;
      ImageView pinScreenLogo = ViewBindings.findChildViewById(rootView, id);
      if (pinScreenLogo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException follows after both lookups.
      return new ActivityPinBinding((ConstraintLayout) rootView, pinScreenContainer, pinScreenLogo);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
