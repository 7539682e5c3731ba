/*
 * Gives typed access to the child views of the internal-note message row layout, so callers do not
 * look up ids by hand. Both inflate overloads end in bind, and callers may also pass an existing
 * root to bind directly. bind looks up each required child and only then calls the private
 * constructor. Each child is then exposed as a public final field, and getRoot returns the
 * ConstraintLayout root. If any required child is absent, bind throws, so an instance can never
 * exist with a null field.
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

public final class ListItemMessageInternalNoteBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is typed as ConstraintLayout because bind casts
   * the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The left and right avatar and icon views are separate fields, and bind needs all four, so the
   * layout must contain both sides even when only one is shown.
   */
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
  public final ImageView chatInternalNoteImage;

  @NonNull
  public final TextView chatInternalNoteInternalNote;

  @NonNull
  public final TextView chatInternalNoteLinkText;

  @NonNull
  public final TextView chatInternalNoteName;

  @NonNull
  public final TextView chatInternalNoteText;

  @NonNull
  public final TextView chatInternalNoteTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; each argument is stored as given.
   */
  private ListItemMessageInternalNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chatInternalNoteAvatarLeft,
      @NonNull ShapeableImageView chatInternalNoteAvatarRight,
      @NonNull LinearLayout chatInternalNoteBubble, @NonNull MaterialCardView chatInternalNoteCard,
      @NonNull ImageView chatInternalNoteIconLeft, @NonNull ImageView chatInternalNoteIconRight,
      @NonNull ImageView chatInternalNoteImage, @NonNull TextView chatInternalNoteInternalNote,
      @NonNull TextView chatInternalNoteLinkText, @NonNull TextView chatInternalNoteName,
      @NonNull TextView chatInternalNoteText, @NonNull TextView chatInternalNoteTime) {
    this.rootView = rootView;
    this.chatInternalNoteAvatarLeft = chatInternalNoteAvatarLeft;
    this.chatInternalNoteAvatarRight = chatInternalNoteAvatarRight;
    this.chatInternalNoteBubble = chatInternalNoteBubble;
    this.chatInternalNoteCard = chatInternalNoteCard;
    this.chatInternalNoteIconLeft = chatInternalNoteIconLeft;
    this.chatInternalNoteIconRight = chatInternalNoteIconRight;
    this.chatInternalNoteImage = chatInternalNoteImage;
    this.chatInternalNoteInternalNote = chatInternalNoteInternalNote;
    this.chatInternalNoteLinkText = chatInternalNoteLinkText;
    this.chatInternalNoteName = chatInternalNoteName;
    this.chatInternalNoteText = chatInternalNoteText;
    this.chatInternalNoteTime = chatInternalNoteTime;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout params from the XML, so a caller that
   * needs parent-based params should use the three-argument overload.
   */
  @NonNull
  public static ListItemMessageInternalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageInternalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching is done by hand below, so the inflater returns the
    // row root rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_message_internal_note, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the row has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the layout's own root; the twelve lookups run in a fixed order, and the final
   * cast throws ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ListItemMessageInternalNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if both avatars are found but the bubble is not, id still holds
    // R.id.chat_internal_note_bubble when the break leaves the block, and that is the id the error
    // names.
    missingId: {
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

      id = R.id.chat_internal_note_image;
      ImageView chatInternalNoteImage = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteImage == null) {
        break missingId;
      }

      id = R.id.chat_internal_note_internal_note;
      TextView chatInternalNoteInternalNote = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteInternalNote == null) {
        break missingId;
      }

      id = R.id.chat_internal_note_link_text;
      TextView chatInternalNoteLinkText = ViewBindings.findChildViewById(rootView, id);
      if (chatInternalNoteLinkText == null) {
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

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null.
      return new ListItemMessageInternalNoteBinding((ConstraintLayout) rootView,
          chatInternalNoteAvatarLeft, chatInternalNoteAvatarRight, chatInternalNoteBubble,
          chatInternalNoteCard, chatInternalNoteIconLeft, chatInternalNoteIconRight,
          chatInternalNoteImage, chatInternalNoteInternalNote, chatInternalNoteLinkText,
          chatInternalNoteName, chatInternalNoteText, chatInternalNoteTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never get a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
