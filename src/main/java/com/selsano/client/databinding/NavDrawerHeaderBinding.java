/*
 * Binds the nav_drawer_header layout, a ConstraintLayout with a ShapeableImageView avatar and two
 * TextViews for caregiver ID and name. The inflate overloads produce the tree and bind resolves
 * the avatar, ID and name in that order. If all three exist, bind passes them to the private
 * constructor; otherwise it throws a NullPointerException naming the first absent view.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.client.R;

/**
 * 组件布局：
 * 该类文件关联的是res/layout/nav_drawer_header.xml布局文件。
 */

public final class NavDrawerHeaderBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @UiThread
  @NonNull
  public static NavDrawerHeaderBinding bind(@NonNull View rootView) {
    // Because lookups stop at the first null, id names the earliest absent view; e.g. a found
    // avatar with no caregiver ID view yields nav_drawer_header_caregiver_id.
    int id;
    missingId: {
      id = R.id.nav_drawer_header_avatar;
      // The avatar lookup is typed as ShapeableImageView, so the view with this ID must be that
      // class.
      ShapeableImageView navDrawerHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerHeaderAvatar == null) {
        break missingId;
      }
      id = R.id.nav_drawer_header_caregiver_id;
      TextView navDrawerHeaderCaregiverId = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerHeaderCaregiverId == null) {
        break missingId;
      }
      id = R.id.nav_drawer_header_caregiver_name;
      TextView navDrawerHeaderCaregiverName = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerHeaderCaregiverName == null) {
        break missingId;
      }

      // Reached only when the avatar and both text views were found.
      return new NavDrawerHeaderBinding((ConstraintLayout) rootView, navDrawerHeaderAvatar,
          navDrawerHeaderCaregiverId, navDrawerHeaderCaregiverName);
    }
    // Maps the failing ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.nav_drawer_header, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  private NavDrawerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView navDrawerHeaderAvatar,
      @NonNull TextView navDrawerHeaderCaregiverId,
      @NonNull TextView navDrawerHeaderCaregiverName) {
    this.rootView = rootView;
    this.navDrawerHeaderAvatar = navDrawerHeaderAvatar;
    this.navDrawerHeaderCaregiverId = navDrawerHeaderCaregiverId;
    this.navDrawerHeaderCaregiverName = navDrawerHeaderCaregiverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ShapeableImageView navDrawerHeaderAvatar;

  @NonNull
  public final TextView navDrawerHeaderCaregiverId;

  @NonNull
  public final TextView navDrawerHeaderCaregiverName;
}
