/*
 * Wraps the auth_hours_error_card layout, giving typed access to its root ConstraintLayout and to
 * a top and a bottom TextView. Either inflate overload loads the layout and calls bind. bind may
 * also be called directly on a view inflated elsewhere, as long as that view contains both ids.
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

public final class AuthHoursErrorCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authHoursErrorCardBottomText;

  @NonNull
  public final TextView authHoursErrorCardTopText;

  private AuthHoursErrorCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authHoursErrorCardBottomText, @NonNull TextView authHoursErrorCardTopText) {
    this.rootView = rootView;
    this.authHoursErrorCardBottomText = authHoursErrorCardBottomText;
    this.authHoursErrorCardTopText = authHoursErrorCardTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthHoursErrorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthHoursErrorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A true value is honoured by the addView below
    // instead, after the parent has supplied layout params.
    View root = inflater.inflate(R.layout.auth_hours_error_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthHoursErrorCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so whichever lookup fails first leaves its own
    // id in place for the error message.
    missingId: {
      id = R.id.auth_hours_error_card_bottom_text;
      TextView authHoursErrorCardBottomText = ViewBindings.findChildViewById(rootView, id);
      if (authHoursErrorCardBottomText == null) {
        break missingId;
      }

      id = R.id.auth_hours_error_card_top_text;
      TextView authHoursErrorCardTopText = ViewBindings.findChildViewById(rootView, id);
      if (authHoursErrorCardTopText == null) {
        break missingId;
      }

      return new AuthHoursErrorCardBinding((ConstraintLayout) rootView, authHoursErrorCardBottomText,
          authHoursErrorCardTopText);
    }
    // getResourceName turns the numeric id into its package, type and entry name, which makes the
    // thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
