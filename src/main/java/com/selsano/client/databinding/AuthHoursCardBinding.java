/*
 * Wraps the auth_hours_card layout, exposing its root ConstraintLayout and two TextViews, one for
 * the top text and one for the bottom. inflate loads the layout and always ends in bind, which
 * looks up both TextViews by id. bind either builds the wrapper or throws, and callers then reach
 * the views through the public fields.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class AuthHoursCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authHoursCardBottomText;

  @NonNull
  public final TextView authHoursCardTopText;

  private AuthHoursCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authHoursCardBottomText, @NonNull TextView authHoursCardTopText) {
    this.rootView = rootView;
    this.authHoursCardBottomText = authHoursCardBottomText;
    this.authHoursCardTopText = authHoursCardTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthHoursCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthHoursCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params of the new root. The root joins the
    // parent only through the addView call, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.auth_hours_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthHoursCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom text is checked before the top, so if both are absent the exception names the
      // bottom one.
      id = R.id.auth_hours_card_bottom_text;
      TextView authHoursCardBottomText = ViewBindings.findChildViewById(rootView, id);
      if (authHoursCardBottomText == null) {
        break missingId;
      }

      id = R.id.auth_hours_card_top_text;
      TextView authHoursCardTopText = ViewBindings.findChildViewById(rootView, id);
      if (authHoursCardTopText == null) {
        break missingId;
      }

      // The cast assumes the passed-in root is a ConstraintLayout, and a view of another type
      // fails here with a ClassCastException.
      return new AuthHoursCardBinding((ConstraintLayout) rootView, authHoursCardBottomText,
          authHoursCardTopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
