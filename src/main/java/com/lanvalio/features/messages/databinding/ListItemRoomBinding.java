/*
 * Gives typed access to the room list row layout. The room layout has eight child views, covering
 * title, subtitle, icon and its container, type card and its text, and a chevron with its text.
 * Both inflate overloads end in bind. bind looks up each child in a fixed order, casts the root to
 * ConstraintLayout, and throws on the first missing child. The private constructor is reached only
 * after every lookup succeeds, so all public fields of an instance are non-null and never change.
 */
package com.lanvalio.features.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanvalio.features.messages.R;

public final class ListItemRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both the chevron image and the chevron text are required by bind, so the layout must contain
   * both even if only one is shown.
   */
  @NonNull
  public final ImageView roomChevron;

  @NonNull
  public final TextView roomChevronText;

  /**
   * Typed as ShapeableImageView, and bind returns whatever view has that id, so a layout that uses
   * a different view class under this id fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final ShapeableImageView roomIcon;

  @NonNull
  public final FrameLayout roomIconContainer;

  @NonNull
  public final TextView roomSubtitle;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final MaterialCardView roomTypeCard;

  @NonNull
  public final TextView roomTypeText;

  /**
   * Private; bind is its only caller and passes arguments in the same order as the fields.
   */
  private ListItemRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView roomChevron,
      @NonNull TextView roomChevronText, @NonNull ShapeableImageView roomIcon,
      @NonNull FrameLayout roomIconContainer, @NonNull TextView roomSubtitle,
      @NonNull TextView roomTitle, @NonNull MaterialCardView roomTypeCard,
      @NonNull TextView roomTypeText) {
    this.rootView = rootView;
    this.roomChevron = roomChevron;
    this.roomChevronText = roomChevronText;
    this.roomIcon = roomIcon;
    this.roomIconContainer = roomIconContainer;
    this.roomSubtitle = roomSubtitle;
    this.roomTitle = roomTitle;
    this.roomTypeCard = roomTypeCard;
    this.roomTypeText = roomTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row root, and the parent is
    // used only for layout params unless attachToParent adds the row below.
    View root = inflater.inflate(R.layout.list_item_room, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a row attached just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ListItemRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run chevron, chevron text, icon, icon container, subtitle, title, type card, type
    // text; for example, with the chevron views present but room_icon absent, the break leaves id
    // as R.id.room_icon and the error names that view.
    missingId: {
      id = R.id.room_chevron;
      ImageView roomChevron = ViewBindings.findChildViewById(rootView, id);
      if (roomChevron == null) {
        break missingId;
      }

      id = R.id.room_chevron_text;
      TextView roomChevronText = ViewBindings.findChildViewById(rootView, id);
      if (roomChevronText == null) {
        break missingId;
      }

      id = R.id.room_icon;
      ShapeableImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.room_icon_container;
      FrameLayout roomIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomIconContainer == null) {
        break missingId;
      }

      id = R.id.room_subtitle;
      TextView roomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (roomSubtitle == null) {
        break missingId;
      }

      id = R.id.room_title;
      TextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.room_type_card;
      MaterialCardView roomTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeCard == null) {
        break missingId;
      }

      id = R.id.room_type_text;
      TextView roomTypeText = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeText == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ListItemRoomBinding((ConstraintLayout) rootView, roomChevron, roomChevronText,
          roomIcon, roomIconContainer, roomSubtitle, roomTitle, roomTypeCard, roomTypeText);
    }
    // The id is turned into its full package:type/entry name for the message;
    // Resources.NotFoundException is thrown instead if it cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
