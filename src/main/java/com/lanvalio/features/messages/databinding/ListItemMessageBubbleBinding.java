/*
 * Binds the list_item_message_bubble layout, giving typed access to eleven views under its
 * ConstraintLayout root: two avatar images, a LinearLayout, a MaterialCardView, an ImageView and
 * six TextViews. Callers either inflate through one of the overloads or bind an existing view, and
 * both paths end in bind. bind resolves every child in declaration order before the constructor
 * runs. If any child is absent, no binding is made and a NullPointerException names the first
 * missing id.
 */
package com.lanvalio.features.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanvalio.features.messages.R;

public final class ListItemMessageBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires both avatar views to exist; neither one is optional.
   */
  @NonNull
  public final ShapeableImageView chatMessageAvatarLeft;

  @NonNull
  public final ShapeableImageView chatMessageAvatarRight;

  @NonNull
  public final LinearLayout chatMessageBubble;

  @NonNull
  public final MaterialCardView chatMessageCard;

  @NonNull
  public final ImageView chatMessageImage;

  @NonNull
  public final TextView chatMessageLinkText;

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

  /**
   * The constructor is private, so instances come only from bind, and bind passes it only views it
   * has already found.
   */
  private ListItemMessageBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chatMessageAvatarLeft,
      @NonNull ShapeableImageView chatMessageAvatarRight, @NonNull LinearLayout chatMessageBubble,
      @NonNull MaterialCardView chatMessageCard, @NonNull ImageView chatMessageImage,
      @NonNull TextView chatMessageLinkText, @NonNull TextView chatMessageName,
      @NonNull TextView chatMessageRead, @NonNull TextView chatMessageSent,
      @NonNull TextView chatMessageText, @NonNull TextView chatMessageTime) {
    this.rootView = rootView;
    this.chatMessageAvatarLeft = chatMessageAvatarLeft;
    this.chatMessageAvatarRight = chatMessageAvatarRight;
    this.chatMessageBubble = chatMessageBubble;
    this.chatMessageCard = chatMessageCard;
    this.chatMessageImage = chatMessageImage;
    this.chatMessageLinkText = chatMessageLinkText;
    this.chatMessageName = chatMessageName;
    this.chatMessageRead = chatMessageRead;
    this.chatMessageSent = chatMessageSent;
    this.chatMessageText = chatMessageText;
    this.chatMessageTime = chatMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root. attachToRoot is false so the returned
    // view is the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.list_item_message_bubble, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageBubbleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup sets id before searching, so at the break id names exactly the view that
      // failed. For example, if chat_message_card is absent, the two avatars and the bubble were
      // found, id equals R.id.chat_message_card, and the message ends with that resource name.
      id = R.id.chat_message_avatar_left;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. The result type is taken from the declared variable, so a view of another class
      // under this id fails with ClassCastException at this assignment.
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

      id = R.id.chat_message_image;
      ImageView chatMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageImage == null) {
        break missingId;
      }

      id = R.id.chat_message_link_text;
      TextView chatMessageLinkText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLinkText == null) {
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

      // Runs only after all eleven lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ListItemMessageBubbleBinding((ConstraintLayout) rootView, chatMessageAvatarLeft,
          chatMessageAvatarRight, chatMessageBubble, chatMessageCard, chatMessageImage,
          chatMessageLinkText, chatMessageName, chatMessageRead, chatMessageSent, chatMessageText,
          chatMessageTime);
    }
    // getResourceName converts the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
