/*
 * Binds a comment item made of a ConstraintLayout root holding left and right avatars, a card
 * bubble, and text views for name, comment text and time. The inflate overloads inflate the layout
 * and hand the root to bind. bind resolves the six children by id in declaration order and creates
 * the binding only if every one exists. Otherwise it throws at the first absent view, naming its
 * id, so a returned binding holds no null field.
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

public final class ListItemCommentTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView topCommentAvatarLeft;

  @NonNull
  public final ShapeableImageView topCommentAvatarRight;

  @NonNull
  public final MaterialCardView topCommentBubble;

  @NonNull
  public final TextView topCommentName;

  @NonNull
  public final TextView topCommentText;

  @NonNull
  public final TextView topCommentTime;

  private ListItemCommentTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView topCommentAvatarLeft,
      @NonNull ShapeableImageView topCommentAvatarRight,
      @NonNull MaterialCardView topCommentBubble, @NonNull TextView topCommentName,
      @NonNull TextView topCommentText, @NonNull TextView topCommentTime) {
    this.rootView = rootView;
    this.topCommentAvatarLeft = topCommentAvatarLeft;
    this.topCommentAvatarRight = topCommentAvatarRight;
    this.topCommentBubble = topCommentBubble;
    this.topCommentName = topCommentName;
    this.topCommentText = topCommentText;
    this.topCommentTime = topCommentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; attachToParent set to true adds the view
    // manually and so needs parent non-null.
    View root = inflater.inflate(R.layout.list_item_comment_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentTopBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept for the error message.
    int id;
    // Any break here skips the constructor and jumps to the throw, with id holding the lookup that
    // came back null.
    missingId: {
      id = R.id.top_comment_avatar_left;
      ShapeableImageView topCommentAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (topCommentAvatarLeft == null) {
        break missingId;
      }

      // Both avatars must exist; a missing right avatar fails binding even when the left one is
      // present.
      id = R.id.top_comment_avatar_right;
      ShapeableImageView topCommentAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (topCommentAvatarRight == null) {
        break missingId;
      }

      id = R.id.top_comment_bubble;
      MaterialCardView topCommentBubble = ViewBindings.findChildViewById(rootView, id);
      if (topCommentBubble == null) {
        break missingId;
      }

      // Example: if avatars and bubble are found but the name view is not, id ends as
      // top_comment_name and the text and time lookups never run.
      id = R.id.top_comment_name;
      TextView topCommentName = ViewBindings.findChildViewById(rootView, id);
      if (topCommentName == null) {
        break missingId;
      }

      id = R.id.top_comment_text;
      TextView topCommentText = ViewBindings.findChildViewById(rootView, id);
      if (topCommentText == null) {
        break missingId;
      }

      id = R.id.top_comment_time;
      TextView topCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (topCommentTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ListItemCommentTopBinding((ConstraintLayout) rootView, topCommentAvatarLeft,
          topCommentAvatarRight, topCommentBubble, topCommentName, topCommentText, topCommentTime);
    }
    // The id is resolved to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
