/*
 * Gives typed, non-null access to the ten child views of a list-item layout whose root is a
 * ConstraintLayout. An inflate overload inflates the layout and passes its root to bind; callers
 * can also call bind directly on a view they already hold. bind looks up each child by id in a
 * fixed order and calls the private constructor only when every lookup succeeds. Otherwise it
 * throws NullPointerException naming the first id that found nothing. The fields are final, so an
 * instance stays tied to the view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanvalio.feature.office.R;

public final class ListItemChatInternalNoteBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind requires it to be a ConstraintLayout, and getRoot hands
   * back this same reference on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView chatInternalNoteAvatarLeft;

  @NonNull
  public final ShapeableImageView chatInternalNoteAvatarRight;

  @NonNull
  public final LinearLayout chatInternalNoteBubble;

  @NonNull
  public final MaterialCardView chatInternalNoteCard;

  @NonNull
  public final ImageView chatInternalNoteIconLeft;

  @NonNull
  public final ImageView chatInternalNoteIconRight;

  @NonNull
  public final TextView chatInternalNoteInternalNote;

  @NonNull
  public final TextView chatInternalNoteName;

  @NonNull
  public final TextView chatInternalNoteText;

  @NonNull
  public final TextView chatInternalNoteTime;

  private ListItemChatInternalNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chatInternalNoteAvatarLeft,
      @NonNull ShapeableImageView chatInternalNoteAvatarRight,
      @NonNull LinearLayout chatInternalNoteBubble, @NonNull MaterialCardView chatInternalNoteCard,
      @NonNull ImageView chatInternalNoteIconLeft, @NonNull ImageView chatInternalNoteIconRight,
      @NonNull TextView chatInternalNoteInternalNote, @NonNull TextView chatInternalNoteName,
      @NonNull TextView chatInternalNoteText, @NonNull TextView chatInternalNoteTime) {
    this.rootView = rootView;
    this.chatInternalNoteAvatarLeft = chatInternalNoteAvatarLeft;
    this.chatInternalNoteAvatarRight = chatInternalNoteAvatarRight;
    this.chatInternalNoteBubble = chatInternalNoteBubble;
    this.chatInternalNoteCard = chatInternalNoteCard;
    this.chatInternalNoteIconLeft = chatInternalNoteIconLeft;
    this.chatInternalNoteIconRight = chatInternalNoteIconRight;
    this.chatInternalNoteInternalNote = chatInternalNoteInternalNote;
    this.chatInternalNoteName = chatInternalNoteName;
    this.chatInternalNoteText = chatInternalNoteText;
    this.chatInternalNoteTime = chatInternalNoteTime;
  }

  /**
   * Narrowing the return type to ConstraintLayout lets callers work with the root's constraint
   * features without a cast, while still meeting ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout parameters and is not attached
   * anywhere; the caller must add it.
   */
  @NonNull
  public static ListItemChatInternalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatInternalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters. Because the
    // attach flag given to the inflater is false, the view stays detached until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.list_item_chat_internal_note, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a child still throws even though root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, but the root itself must be a
   * ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ListItemChatInternalNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this labelled block with id still set to that view's id.
    // Only a complete set of finds reaches the return inside it.
    missingId: {
      // Lookups run in the order written. If chat_internal_note_avatar_left and
      // chat_internal_note_time were both absent, the error names chat_internal_note_avatar_left,
      // because it is checked first.
      id = R.id.chat_internal_note_avatar_left;
      ShapeableImageView chatInternalNoteAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteAvatarLeft == null) {
        break missingId;
      }

      id = R.id.chat_internal_note_avatar_right;
      ShapeableImageView chatInternalNoteAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteAvatarRight == null) {
        break missingId;
      }

      id = R.id.chat_internal_note_bubble;
      LinearLayout chatInternalNoteBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteBubble == null) {
        break missingId;
      }

      id = R.id.chat_internal_note_card;
      MaterialCardView chatInternalNoteCard = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteCard == null) {
        break missingId;
      }

      id = R.id.chat_internal_note_icon_left;
      ImageView chatInternalNoteIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteIconLeft == null) {
        break missingId;
      }

      id = R.id.chat_internal_note_icon_right;
      ImageView chatInternalNoteIconRight = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteIconRight == null) {
        break missingId;
      }

      id = R.id.chat_internal_note_internal_note;
      TextView chatInternalNoteInternalNote = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteInternalNote == null) {
        break missingId;
      }

      id = R.id.chat_internal_note_name;
      TextView chatInternalNoteName = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteName == null) {
        break missingId;
      }

      id = R.id.chat_internal_note_text;
      TextView chatInternalNoteText = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteText == null) {
        break missingId;
      }

      id = R.id.chat_internal_note_time;
      TextView chatInternalNoteTime = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteTime == null) {
        break missingId;
      }

      return new ListItemChatInternalNoteBinding((ConstraintLayout) rootView,
          chatInternalNoteAvatarLeft, chatInternalNoteAvatarRight, chatInternalNoteBubble,
          chatInternalNoteCard, chatInternalNoteIconLeft, chatInternalNoteIconRight,
          chatInternalNoteInternalNote, chatInternalNoteName, chatInternalNoteText,
          chatInternalNoteTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, or throws Resources.NotFoundException for an id these resources do
    // not hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
