/*
 * Binds the list_item_unicom_bubble layout: a ConstraintLayout root with two ShapeableImageView
 * avatars, a LinearLayout bubble, a MaterialCardView card and three TextViews for name, text and
 * time. bind looks up all seven children by id in a fixed order and builds the holder only when
 * every one is found, so each public field of a built instance is non-null. The inflate overloads
 * create the tree and end in bind, which also serves a view inflated elsewhere.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanvalio.feature.office.R;

public final class ListItemUnicomBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView unicomMessageAvatarLeft;

  @NonNull
  public final ShapeableImageView unicomMessageAvatarRight;

  @NonNull
  public final LinearLayout unicomMessageBubble;

  @NonNull
  public final MaterialCardView unicomMessageCard;

  @NonNull
  public final TextView unicomMessageName;

  @NonNull
  public final TextView unicomMessageText;

  @NonNull
  public final TextView unicomMessageTime;

  private ListItemUnicomBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView unicomMessageAvatarLeft,
      @NonNull ShapeableImageView unicomMessageAvatarRight,
      @NonNull LinearLayout unicomMessageBubble, @NonNull MaterialCardView unicomMessageCard,
      @NonNull TextView unicomMessageName, @NonNull TextView unicomMessageText,
      @NonNull TextView unicomMessageTime) {
    this.rootView = rootView;
    this.unicomMessageAvatarLeft = unicomMessageAvatarLeft;
    this.unicomMessageAvatarRight = unicomMessageAvatarRight;
    this.unicomMessageBubble = unicomMessageBubble;
    this.unicomMessageCard = unicomMessageCard;
    this.unicomMessageName = unicomMessageName;
    this.unicomMessageText = unicomMessageText;
    this.unicomMessageTime = unicomMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUnicomBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnicomBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root still gets the parent's layout params.
    // Attachment below is optional and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_unicom_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnicomBubbleBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // Lookups run avatar left, avatar right, bubble, card, name, text, time. The exception names
    // only the first absent id, so if text and time are both missing it reports
    // unicom_message_text.
    missingId: {
      id = R.id.unicom_message_avatar_left;
      ShapeableImageView unicomMessageAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (unicomMessageAvatarLeft == null) {
        break missingId;
      }

      id = R.id.unicom_message_avatar_right;
      ShapeableImageView unicomMessageAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (unicomMessageAvatarRight == null) {
        break missingId;
      }

      id = R.id.unicom_message_bubble;
      // findChildViewById is generic over the view type, so a child whose id matches but whose
      // class differs throws ClassCastException at this assignment. That failure does not go
      // through the missing-view path.
      LinearLayout unicomMessageBubble = ViewBindings.findChildViewById(rootView, id);
      if (unicomMessageBubble == null) {
        break missingId;
      }

      id = R.id.unicom_message_card;
      MaterialCardView unicomMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (unicomMessageCard == null) {
        break missingId;
      }

      id = R.id.unicom_message_name;
      TextView unicomMessageName = ViewBindings.findChildViewById(rootView, id);
      if (unicomMessageName == null) {
        break missingId;
      }

      id = R.id.unicom_message_text;
      TextView unicomMessageText = ViewBindings.findChildViewById(rootView, id);
      if (unicomMessageText == null) {
        break missingId;
      }

      id = R.id.unicom_message_time;
      TextView unicomMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (unicomMessageTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so a change to the layout's root type throws
      // ClassCastException. Constructor arguments follow the field order.
      return new ListItemUnicomBubbleBinding((ConstraintLayout) rootView, unicomMessageAvatarLeft,
          unicomMessageAvatarRight, unicomMessageBubble, unicomMessageCard, unicomMessageName,
          unicomMessageText, unicomMessageTime);
    }
    // getResourceName gives the package:id/entry form; for example, the name ends in
    // id/unicom_message_card when the card is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
