/*
 * Gives typed access to the view_user_field layout: its ConstraintLayout root, one
 * ShapeableImageView and three TextViews. Both inflate overloads build the view tree and pass it
 * to bind, which can also wrap a tree inflated elsewhere. bind either returns a binding with all
 * four children found or throws, so a binding never holds a null view.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanvalio.feature.office.R;

public final class ViewUserFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView profileUserAvatar;

  @NonNull
  public final TextView profileUserExtra;

  @NonNull
  public final TextView profileUserSubtitle;

  @NonNull
  public final TextView profileUserTitle;

  private ViewUserFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView profileUserAvatar, @NonNull TextView profileUserExtra,
      @NonNull TextView profileUserSubtitle, @NonNull TextView profileUserTitle) {
    this.rootView = rootView;
    this.profileUserAvatar = profileUserAvatar;
    this.profileUserExtra = profileUserExtra;
    this.profileUserSubtitle = profileUserSubtitle;
    this.profileUserTitle = profileUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it but
    // still return the layout's own root, which bind needs. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_user_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserFieldBinding bind(@NonNull View rootView) {
    // The id is kept so a missing child view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.profile_user_avatar;
      // Lookups run in a fixed order and stop at the first miss, so only that id is reported even
      // if later ones are also missing.
      ShapeableImageView profileUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileUserAvatar == null) {
        break missingId;
      }

      id = R.id.profile_user_extra;
      TextView profileUserExtra = ViewBindings.findChildViewById(rootView, id);
      if (profileUserExtra == null) {
        break missingId;
      }

      id = R.id.profile_user_subtitle;
      TextView profileUserSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileUserSubtitle == null) {
        break missingId;
      }

      id = R.id.profile_user_title;
      TextView profileUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileUserTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new ViewUserFieldBinding((ConstraintLayout) rootView, profileUserAvatar,
          profileUserExtra, profileUserSubtitle, profileUserTitle);
    }
    // If the subtitle lookup failed, id still holds profile_user_subtitle, and the message ends
    // with a name of the form package:id/profile_user_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
