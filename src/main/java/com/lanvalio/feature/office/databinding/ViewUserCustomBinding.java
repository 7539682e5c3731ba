/*
 * Binds a ConstraintLayout showing a user avatar, a title and a subtitle. bind resolves the three
 * children by id under the root and passes them with the root to the private constructor. If any
 * is absent it stops and throws a NullPointerException naming that id. The inflate overloads
 * inflate the layout and then call bind.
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

public final class ViewUserCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ShapeableImageView, so bind's lookup throws ClassCastException if a plain ImageView sits
   * under this id.
   */
  @NonNull
  public final ShapeableImageView customUserAvatar;

  @NonNull
  public final TextView customUserSubtitle;

  @NonNull
  public final TextView customUserTitle;

  private ViewUserCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView customUserAvatar, @NonNull TextView customUserSubtitle,
      @NonNull TextView customUserTitle) {
    this.rootView = rootView;
    this.customUserAvatar = customUserAvatar;
    this.customUserSubtitle = customUserSubtitle;
    this.customUserTitle = customUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is avatar, subtitle, title; with subtitle and title both missing, the message names
    // custom_user_subtitle and the title is never searched for.
    missingId: {
      id = R.id.custom_user_avatar;
      ShapeableImageView customUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (customUserAvatar == null) {
        break missingId;
      }

      id = R.id.custom_user_subtitle;
      TextView customUserSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (customUserSubtitle == null) {
        break missingId;
      }

      id = R.id.custom_user_title;
      TextView customUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (customUserTitle == null) {
        break missingId;
      }

      // Built only once all three views are found, so the public fields are never null; the root
      // cast requires a ConstraintLayout top element.
      return new ViewUserCustomBinding((ConstraintLayout) rootView, customUserAvatar,
          customUserSubtitle, customUserTitle);
    }
    // Runs only after a break, with id set to the failed lookup, which getResourceName renders as
    // a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
