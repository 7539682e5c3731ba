/*
 * Gives typed access to the list_item_ai_chat_bubble layout: a ConstraintLayout root and eight
 * children, a MaterialCardView, a LinearLayout, an ImageView, three TextViews and two plain Views.
 * inflate builds the tree and passes it to bind. bind resolves all eight in a fixed order and
 * throws on the first one absent, so a returned binding has every view set.
 */
package com.lanvalio.features.ai.databinding;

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
import com.lanvalio.features.ai.R;

public final class ListItemAiChatBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView aiChatBubbleCard;

  @NonNull
  public final LinearLayout aiChatBubbleContainer;

  @NonNull
  public final ImageView aiChatBubbleImage;

  @NonNull
  public final TextView aiChatBubbleLinkText;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View aiChatBubbleSpacerLeft;

  @NonNull
  public final View aiChatBubbleSpacerRight;

  @NonNull
  public final TextView aiChatBubbleText;

  @NonNull
  public final TextView aiChatBubbleTime;

  private ListItemAiChatBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView aiChatBubbleCard, @NonNull LinearLayout aiChatBubbleContainer,
      @NonNull ImageView aiChatBubbleImage, @NonNull TextView aiChatBubbleLinkText,
      @NonNull View aiChatBubbleSpacerLeft, @NonNull View aiChatBubbleSpacerRight,
      @NonNull TextView aiChatBubbleText, @NonNull TextView aiChatBubbleTime) {
    this.rootView = rootView;
    this.aiChatBubbleCard = aiChatBubbleCard;
    this.aiChatBubbleContainer = aiChatBubbleContainer;
    this.aiChatBubbleImage = aiChatBubbleImage;
    this.aiChatBubbleLinkText = aiChatBubbleLinkText;
    this.aiChatBubbleSpacerLeft = aiChatBubbleSpacerLeft;
    this.aiChatBubbleSpacerRight = aiChatBubbleSpacerRight;
    this.aiChatBubbleText = aiChatBubbleText;
    this.aiChatBubbleTime = aiChatBubbleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAiChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created without container layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAiChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root for bind, not parent. parent
    // only supplies layout params, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.list_item_ai_chat_bubble, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAiChatBubbleBinding bind(@NonNull View rootView) {
    // The id is kept so a missing child view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.ai_chat_bubble_card;
      // The order of lookups decides which id is reported: if both the card and the time view were
      // absent, only the card's id would appear.
      MaterialCardView aiChatBubbleCard = ViewBindings.findChildViewById(rootView, id);
      if (aiChatBubbleCard == null) {
        break missingId;
      }

      id = R.id.ai_chat_bubble_container;
      LinearLayout aiChatBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiChatBubbleContainer == null) {
        break missingId;
      }

      id = R.id.ai_chat_bubble_image;
      ImageView aiChatBubbleImage = ViewBindings.findChildViewById(rootView, id);
      if (aiChatBubbleImage == null) {
        break missingId;
      }

      id = R.id.ai_chat_bubble_link_text;
      TextView aiChatBubbleLinkText = ViewBindings.findChildViewById(rootView, id);
      if (aiChatBubbleLinkText == null) {
        break missingId;
      }

      id = R.id.ai_chat_bubble_spacer_left;
      // Both spacers go through the same required check as the content views, so a layout without
      // either one cannot be bound.
      View aiChatBubbleSpacerLeft = ViewBindings.findChildViewById(rootView, id);
      if (aiChatBubbleSpacerLeft == null) {
        break missingId;
      }

      id = R.id.ai_chat_bubble_spacer_right;
      View aiChatBubbleSpacerRight = ViewBindings.findChildViewById(rootView, id);
      if (aiChatBubbleSpacerRight == null) {
        break missingId;
      }

      id = R.id.ai_chat_bubble_text;
      TextView aiChatBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (aiChatBubbleText == null) {
        break missingId;
      }

      id = R.id.ai_chat_bubble_time;
      TextView aiChatBubbleTime = ViewBindings.findChildViewById(rootView, id);
      if (aiChatBubbleTime == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed, and the cast requires a ConstraintLayout
      // root.
      return new ListItemAiChatBubbleBinding((ConstraintLayout) rootView, aiChatBubbleCard,
          aiChatBubbleContainer, aiChatBubbleImage, aiChatBubbleLinkText, aiChatBubbleSpacerLeft,
          aiChatBubbleSpacerRight, aiChatBubbleText, aiChatBubbleTime);
    }
    // For a missing time view, the last lookup, id is R.id.ai_chat_bubble_time and the message
    // names it as package:id/ai_chat_bubble_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
