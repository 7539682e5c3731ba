/*
 * Wraps the avatar_icon_with_chat layout, a root ConstraintLayout holding a ShapeableImageView for
 * the avatar, an ImageView for the chat icon and two Guidelines. inflate loads the layout and
 * passes it to bind. bind looks up the four children in field order and fails on the first one
 * that is missing. The guidelines are public fields like the images, so callers can reach them as
 * well.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.client.R;

public final class AvatarIconWithChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are never drawn and serve only as positions inside the ConstraintLayout. bind still
   * requires both to exist.
   */
  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final ShapeableImageView landingActionBarAvatar;

  @NonNull
  public final ImageView landingActionBarAvatarChat;

  private AvatarIconWithChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineH, @NonNull Guideline guidelineV,
      @NonNull ShapeableImageView landingActionBarAvatar,
      @NonNull ImageView landingActionBarAvatarChat) {
    this.rootView = rootView;
    this.guidelineH = guidelineH;
    this.guidelineV = guidelineV;
    this.landingActionBarAvatar = landingActionBarAvatar;
    this.landingActionBarAvatarChat = landingActionBarAvatarChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarIconWithChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarIconWithChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the new root gets its layout params from it. The root joins the
    // parent only through the addView below.
    View root = inflater.inflate(R.layout.avatar_icon_with_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarIconWithChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run guideline_h, guideline_v, the avatar, then the chat icon. If several are
      // missing, only the first in that order is reported.
      id = R.id.guideline_h;
      Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH == null) {
        break missingId;
      }

      id = R.id.guideline_v;
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.landing_action_bar_avatar;
      ShapeableImageView landingActionBarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (landingActionBarAvatar == null) {
        break missingId;
      }

      id = R.id.landing_action_bar_avatar_chat;
      ImageView landingActionBarAvatarChat = ViewBindings.findChildViewById(rootView, id);
      if (landingActionBarAvatarChat == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null, which is what lets
      // every public field be marked NonNull.
      return new AvatarIconWithChatBinding((ConstraintLayout) rootView, guidelineH, guidelineV,
          landingActionBarAvatar, landingActionBarAvatarChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
