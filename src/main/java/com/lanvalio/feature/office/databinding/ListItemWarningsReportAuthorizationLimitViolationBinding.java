/*
 * Binds the list_item_warnings_report_authorization_limit_violation layout, a LinearLayout root
 * with a single message TextView. inflate creates the tree and bind finds the message by id,
 * failing with the view's resource name if it is absent.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class ListItemWarningsReportAuthorizationLimitViolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  private ListItemWarningsReportAuthorizationLimitViolationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWarningsReportAuthorizationLimitViolationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWarningsReportAuthorizationLimitViolationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. addView runs only when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_warnings_report_authorization_limit_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWarningsReportAuthorizationLimitViolationBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the break can only leave id set to R.id.message.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // A LinearLayout root is assumed; a different root type throws a ClassCastException.
      return new ListItemWarningsReportAuthorizationLimitViolationBinding((LinearLayout) rootView,
          message);
    }
    // Builds the error text from the resource name of the missing message view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
