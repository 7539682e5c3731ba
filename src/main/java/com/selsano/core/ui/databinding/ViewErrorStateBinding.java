/*
 * Gives typed access to the view_error_state tree. inflate builds the tree, optionally adds it to
 * parent, and hands the root to bind. bind finds the icon, title, extra information, error
 * description and retry button by id, and builds an instance only when every one is present. The
 * ConstraintLayout root and the five children are final, so a binding keeps referring to the tree
 * it was made from.
 */
package com.selsano.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selsano.core.ui.R;

/**
 * Holds the views of view_error_state, the retry row shown when a list fails to load.
 */
public final class ViewErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView extraInformation;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final MaterialButton retryBtn;

  private ViewErrorStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView extraInformation, @NonNull TextView errorDescription, @NonNull MaterialButton retryBtn) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.extraInformation = extraInformation;
    this.errorDescription = errorDescription;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching, so the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Attaching happens after inflation and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorStateBinding bind(@NonNull View rootView) {
    int id;
    // The block returns on success. Any break falls through to the throw with id still holding the
    // last id looked up. For example, a missing error_description reports error_description even
    // though icon, title and extra_information were found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.extra_information;
      TextView extraInformation = ViewBindings.findChildViewById(rootView, id);
      if (extraInformation == null) {
        break missingId;
      }

      id = R.id.error_description;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout, or this line throws ClassCastException.
      return new ViewErrorStateBinding((ConstraintLayout) rootView, icon, title, extraInformation, errorDescription, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
