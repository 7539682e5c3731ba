/*
 * Binds the view_alert_inline layout, a MaterialCardView holding a MaterialButton and a message
 * TextView. inflate creates the views and passes the root to bind, which resolves the button and
 * then the message by id. bind throws on the first one that is absent, naming it by resource name.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanvalio.feature.office.R;

/**
 * A view binding class for the {@code view_alert_inline.xml} layout file.
 */
public final class ViewAlertInlineBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The card's only button, exposed so callers can attach a click listener or set its text.
   */
  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView message;

  private ViewAlertInlineBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton action, @NonNull TextView message) {
    this.rootView = rootView;
    this.action = action;
    this.message = message;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached and then optionally added to parent. Attaching with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.view_alert_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertInlineBinding bind(@NonNull View rootView) {
    int id;
    // The action id is checked before the message id, and id tracks whichever lookup is current so
    // the break reports the right one.
    missingId: {
      id = R.id.action;
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so the layout's top-level view must be that type.
      return new ViewAlertInlineBinding((MaterialCardView) rootView, action, message);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
