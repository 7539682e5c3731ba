/*
 * Binds a single comment item: a ConstraintLayout root holding a left avatar, a right avatar, a
 * card bubble, and text views for name, comment text and time. The inflate overloads inflate the
 * layout and call bind. bind looks up the six children by id in a fixed order, from left avatar to
 * time, and builds the binding only when all six are present. Both avatars are required even
 * though they sit on opposite sides. The first missing child aborts with an exception naming its
 * id, so every public field of a returned binding is non-null.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanvalio.feature.office.R;

public final class ListItemCommentSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView singleCommentAvatarLeft;

  @NonNull
  public final ShapeableImageView singleCommentAvatarRight;

  @NonNull
  public final MaterialCardView singleCommentBubble;

  @NonNull
  public final TextView singleCommentName;

  @NonNull
  public final TextView singleCommentText;

  @NonNull
  public final TextView singleCommentTime;

  private ListItemCommentSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView singleCommentAvatarLeft,
      @NonNull ShapeableImageView singleCommentAvatarRight,
      @NonNull MaterialCardView singleCommentBubble, @NonNull TextView singleCommentName,
      @NonNull TextView singleCommentText, @NonNull TextView singleCommentTime) {
    this.rootView = rootView;
    this.singleCommentAvatarLeft = singleCommentAvatarLeft;
    this.singleCommentAvatarRight = singleCommentAvatarRight;
    this.singleCommentBubble = singleCommentBubble;
    this.singleCommentName = singleCommentName;
    this.singleCommentText = singleCommentText;
    this.singleCommentTime = singleCommentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached separately, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_comment_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentSingleBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept for the error message.
    int id;
    // Breaking out of this labeled block bypasses the constructor; the code after it reads id to
    // report which of the six lookups failed.
    missingId: {
      id = R.id.single_comment_avatar_left;
      ShapeableImageView singleCommentAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (singleCommentAvatarLeft == null) {
        break missingId;
      }

      // The right avatar is checked even when the left one exists; a layout missing either side
      // fails to bind.
      id = R.id.single_comment_avatar_right;
      ShapeableImageView singleCommentAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (singleCommentAvatarRight == null) {
        break missingId;
      }

      id = R.id.single_comment_bubble;
      MaterialCardView singleCommentBubble = ViewBindings.findChildViewById(rootView, id);
      if (singleCommentBubble == null) {
        break missingId;
      }

      id = R.id.single_comment_name;
      TextView singleCommentName = ViewBindings.findChildViewById(rootView, id);
      if (singleCommentName == null) {
        break missingId;
      }

      // Example: with avatars, bubble and name present but no comment text, id stops at
      // single_comment_text, and the time view is never looked up.
      id = R.id.single_comment_text;
      TextView singleCommentText = ViewBindings.findChildViewById(rootView, id);
      if (singleCommentText == null) {
        break missingId;
      }

      id = R.id.single_comment_time;
      TextView singleCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (singleCommentTime == null) {
        break missingId;
      }

      // Reached only when all six lookups return views; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new ListItemCommentSingleBinding((ConstraintLayout) rootView,
          singleCommentAvatarLeft, singleCommentAvatarRight, singleCommentBubble,
          singleCommentName, singleCommentText, singleCommentTime);
    }
    // The numeric id is turned into its package:type/entry resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
