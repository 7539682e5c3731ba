/*
 * Holds typed references to the ConstraintLayout root and ten descendant views of the
 * list_item_unicom_internal_note layout. Both inflate overloads hand the new root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first id it could not find.
 * Callers then read the public final fields instead of repeating findViewById calls, and each
 * reference stays fixed for the life of the binding.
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

public final class ListItemUnicomInternalNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The left and right avatars and icons are all required. bind fails if any one of the four is
   * absent, even if a caller only ever shows one side.
   */
  @NonNull
  public final ShapeableImageView unicomInternalNoteAvatarLeft;

  @NonNull
  public final ShapeableImageView unicomInternalNoteAvatarRight;

  @NonNull
  public final LinearLayout unicomInternalNoteBubble;

  @NonNull
  public final MaterialCardView unicomInternalNoteCard;

  @NonNull
  public final ImageView unicomInternalNoteIconLeft;

  @NonNull
  public final ImageView unicomInternalNoteIconRight;

  @NonNull
  public final TextView unicomInternalNoteInternalNote;

  @NonNull
  public final TextView unicomInternalNoteName;

  @NonNull
  public final TextView unicomInternalNoteText;

  @NonNull
  public final TextView unicomInternalNoteTime;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found under rootView.
   */
  private ListItemUnicomInternalNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView unicomInternalNoteAvatarLeft,
      @NonNull ShapeableImageView unicomInternalNoteAvatarRight,
      @NonNull LinearLayout unicomInternalNoteBubble, @NonNull MaterialCardView unicomInternalNoteCard,
      @NonNull ImageView unicomInternalNoteIconLeft, @NonNull ImageView unicomInternalNoteIconRight,
      @NonNull TextView unicomInternalNoteInternalNote, @NonNull TextView unicomInternalNoteName,
      @NonNull TextView unicomInternalNoteText, @NonNull TextView unicomInternalNoteTime) {
    this.rootView = rootView;
    this.unicomInternalNoteAvatarLeft = unicomInternalNoteAvatarLeft;
    this.unicomInternalNoteAvatarRight = unicomInternalNoteAvatarRight;
    this.unicomInternalNoteBubble = unicomInternalNoteBubble;
    this.unicomInternalNoteCard = unicomInternalNoteCard;
    this.unicomInternalNoteIconLeft = unicomInternalNoteIconLeft;
    this.unicomInternalNoteIconRight = unicomInternalNoteIconRight;
    this.unicomInternalNoteInternalNote = unicomInternalNoteInternalNote;
    this.unicomInternalNoteName = unicomInternalNoteName;
    this.unicomInternalNoteText = unicomInternalNoteText;
    this.unicomInternalNoteTime = unicomInternalNoteTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUnicomInternalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the XML root are not applied until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnicomInternalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent, while the
    // call still returns the layout root instead of parent, which bind needs.
    View root = inflater.inflate(R.layout.list_item_unicom_internal_note, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnicomInternalNoteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id before it searches, so after a break, id still holds the lookup that
    // failed. The order here decides which id gets reported when several are missing. For example,
    // if both avatar_right and card are absent, only avatar_right is named.
    missingId: {
      id = R.id.unicom_internal_note_avatar_left;
      ShapeableImageView unicomInternalNoteAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (unicomInternalNoteAvatarLeft == null) {
        break missingId;
      }

      id = R.id.unicom_internal_note_avatar_right;
      ShapeableImageView unicomInternalNoteAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (unicomInternalNoteAvatarRight == null) {
        break missingId;
      }

      id = R.id.unicom_internal_note_bubble;
      LinearLayout unicomInternalNoteBubble = ViewBindings.findChildViewById(rootView, id);
      if (unicomInternalNoteBubble == null) {
        break missingId;
      }

      id = R.id.unicom_internal_note_card;
      MaterialCardView unicomInternalNoteCard = ViewBindings.findChildViewById(rootView, id);
      if (unicomInternalNoteCard == null) {
        break missingId;
      }

      id = R.id.unicom_internal_note_icon_left;
      ImageView unicomInternalNoteIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (unicomInternalNoteIconLeft == null) {
        break missingId;
      }

      id = R.id.unicom_internal_note_icon_right;
      ImageView unicomInternalNoteIconRight = ViewBindings.findChildViewById(rootView, id);
      if (unicomInternalNoteIconRight == null) {
        break missingId;
      }

      id = R.id.unicom_internal_note_internal_note;
      TextView unicomInternalNoteInternalNote = ViewBindings.findChildViewById(rootView, id);
      if (unicomInternalNoteInternalNote == null) {
        break missingId;
      }

      id = R.id.unicom_internal_note_name;
      TextView unicomInternalNoteName = ViewBindings.findChildViewById(rootView, id);
      if (unicomInternalNoteName == null) {
        break missingId;
      }

      id = R.id.unicom_internal_note_text;
      TextView unicomInternalNoteText = ViewBindings.findChildViewById(rootView, id);
      if (unicomInternalNoteText == null) {
        break missingId;
      }

      id = R.id.unicom_internal_note_time;
      TextView unicomInternalNoteTime = ViewBindings.findChildViewById(rootView, id);
      if (unicomInternalNoteTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new ListItemUnicomInternalNoteBinding((ConstraintLayout) rootView,
          unicomInternalNoteAvatarLeft, unicomInternalNoteAvatarRight, unicomInternalNoteBubble,
          unicomInternalNoteCard, unicomInternalNoteIconLeft, unicomInternalNoteIconRight,
          unicomInternalNoteInternalNote, unicomInternalNoteName, unicomInternalNoteText,
          unicomInternalNoteTime);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name such as one ending in unicom_internal_note_card rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
