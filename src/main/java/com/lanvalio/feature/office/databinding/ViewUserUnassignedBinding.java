/*
 * Gives typed access to the view_user_unassigned layout: a LinearLayout root holding a count
 * TextView, an ImageView and a MaterialButton. inflate builds the tree and hands it to bind. bind
 * checks the three children in order and throws on the first one absent, so callers get either a
 * complete binding or an exception.
 */
package com.lanvalio.feature.office.databinding;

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
import com.lanvalio.feature.office.R;

public final class ViewUserUnassignedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton selectUserButton;

  private ViewUserUnassignedBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull ImageView imageView, @NonNull MaterialButton selectUserButton) {
    this.rootView = rootView;
    this.count = count;
    this.imageView = imageView;
    this.selectUserButton = selectUserButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserUnassignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserUnassignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout itself. The caller's
    // attachToParent flag is applied by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_user_unassigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserUnassignedBinding bind(@NonNull View rootView) {
    // The id is kept so a missing child view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.imageView;
      // findChildViewById's result is cast on assignment, so a view with this id that is not an
      // ImageView throws ClassCastException here.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.select_user_button;
      MaterialButton selectUserButton = ViewBindings.findChildViewById(rootView, id);
      if (selectUserButton == null) {
        break missingId;
      }

      return new ViewUserUnassignedBinding((LinearLayout) rootView, count, imageView,
          selectUserButton);
    }
    // Only reached by a break, with id set to the lookup that failed, e.g. R.id.select_user_button
    // when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
