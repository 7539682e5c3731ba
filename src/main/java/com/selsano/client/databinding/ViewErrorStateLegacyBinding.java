/*
 * Keeps direct references to the views of the error-state layout, so callers can set its texts and
 * retry action without searching the view tree. An instance comes from inflate, which builds the
 * view and hands it to bind, or from bind on a view inflated elsewhere. bind finds the five
 * children by id and fails on the first one it cannot find; getRoot returns the view they were
 * found under.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selsano.client.R;

/**
 * Binds view_error_state_legacy: the icon, title, description and message of a failed load, and a button to retry it.
 */
public final class ViewErrorStateLegacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton retryBtn;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private ViewErrorStateLegacyBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull TextView errorMessage, @NonNull ImageView icon, @NonNull MaterialButton retryBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.errorMessage = errorMessage;
    this.icon = icon;
    this.retryBtn = retryBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorStateLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorStateLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_error_state_legacy, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorStateLegacyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewErrorStateLegacyBinding((LinearLayout) rootView, description, errorMessage, icon, retryBtn, title);
    }
    // Example: if only error_message is absent, description is found, id stays at
    // R.id.error_message, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
