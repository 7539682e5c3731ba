/*
 * Gives typed, non-null access to the nine child views of a list-item layout whose root is a
 * ConstraintLayout. Callers get an instance from an inflate overload, which inflates the layout
 * and forwards its root to bind, or by calling bind on a view they already have. bind searches for
 * each child by id in a fixed sequence and builds the instance only when every lookup succeeds. A
 * missing child ends the search and throws NullPointerException naming that child's id.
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

public final class ListItemChatBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView chatMessageAvatarLeft;

  @NonNull
  public final ShapeableImageView chatMessageAvatarRight;

  @NonNull
  public final LinearLayout chatMessageBubble;

  @NonNull
  public final MaterialCardView chatMessageCard;

  @NonNull
  public final TextView chatMessageName;

  @NonNull
  public final TextView chatMessageRead;

  @NonNull
  public final TextView chatMessageSent;

  @NonNull
  public final TextView chatMessageText;

  @NonNull
  public final TextView chatMessageTime;

  private ListItemChatBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chatMessageAvatarLeft,
      @NonNull ShapeableImageView chatMessageAvatarRight, @NonNull LinearLayout chatMessageBubble,
      @NonNull MaterialCardView chatMessageCard, @NonNull TextView chatMessageName,
      @NonNull TextView chatMessageRead, @NonNull TextView chatMessageSent,
      @NonNull TextView chatMessageText, @NonNull TextView chatMessageTime) {
    this.rootView = rootView;
    this.chatMessageAvatarLeft = chatMessageAvatarLeft;
    this.chatMessageAvatarRight = chatMessageAvatarRight;
    this.chatMessageBubble = chatMessageBubble;
    this.chatMessageCard = chatMessageCard;
    this.chatMessageName = chatMessageName;
    this.chatMessageRead = chatMessageRead;
    this.chatMessageSent = chatMessageSent;
    this.chatMessageText = chatMessageText;
    this.chatMessageTime = chatMessageTime;
  }

  /**
   * The return type is narrowed to ConstraintLayout so callers can apply constraint-layout
   * operations to the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached; adding it
    // to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false makes the inflater build layout parameters suited to
    // parent without attaching the view. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.list_item_chat_bubble, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatBubbleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id naming the absent view. The
    // return inside the block is reached only when all nine were found.
    missingId: {
      // Order matters for error reporting. If chat_message_avatar_left and chat_message_time were
      // both missing, the exception names chat_message_avatar_left, because it is looked up first.
      id = R.id.chat_message_avatar_left;
      ShapeableImageView chatMessageAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageAvatarLeft == null) {
        break missingId;
      }

      id = R.id.chat_message_avatar_right;
      ShapeableImageView chatMessageAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageAvatarRight == null) {
        break missingId;
      }

      id = R.id.chat_message_bubble;
      LinearLayout chatMessageBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageBubble == null) {
        break missingId;
      }

      id = R.id.chat_message_card;
      MaterialCardView chatMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageCard == null) {
        break missingId;
      }

      id = R.id.chat_message_name;
      TextView chatMessageName = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageName == null) {
        break missingId;
      }

      id = R.id.chat_message_read;
      TextView chatMessageRead = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRead == null) {
        break missingId;
      }

      id = R.id.chat_message_sent;
      TextView chatMessageSent = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSent == null) {
        break missingId;
      }

      id = R.id.chat_message_text;
      TextView chatMessageText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageText == null) {
        break missingId;
      }

      id = R.id.chat_message_time;
      TextView chatMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ListItemChatBubbleBinding((ConstraintLayout) rootView, chatMessageAvatarLeft,
          chatMessageAvatarRight, chatMessageBubble, chatMessageCard, chatMessageName,
          chatMessageRead, chatMessageSent, chatMessageText, chatMessageTime);
    }
    // getResourceName converts the numeric id into its full resource name for the message, or
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
