/*
 * Binds the central messages list row, a ConstraintLayout with a chevron image and text, an icon
 * and its frame container, title and subtitle text, and a type card with its own text. inflate
 * builds the row from the layout and always ends in bind. bind looks up each of the eight children
 * by id and throws if any is absent, so a finished binding never holds a null view. getRoot
 * returns the row itself, and the public fields expose its parts.
 */
package com.lanvalio.feature.office.databinding;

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
import com.lanvalio.feature.office.R;

public final class ListItemCentralMessagesItemBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's top element must be a ConstraintLayout or
   * that cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centralChatChevron;

  @NonNull
  public final TextView centralMessagesChevronText;

  @NonNull
  public final ShapeableImageView centralMessagesIcon;

  @NonNull
  public final FrameLayout centralMessagesIconContainer;

  @NonNull
  public final TextView centralMessagesSubtitle;

  @NonNull
  public final TextView centralMessagesTitle;

  @NonNull
  public final MaterialCardView centralMessagesTypeCard;

  @NonNull
  public final TextView centralMessagesTypeText;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private ListItemCentralMessagesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centralChatChevron, @NonNull TextView centralMessagesChevronText,
      @NonNull ShapeableImageView centralMessagesIcon,
      @NonNull FrameLayout centralMessagesIconContainer,
      @NonNull TextView centralMessagesSubtitle, @NonNull TextView centralMessagesTitle,
      @NonNull MaterialCardView centralMessagesTypeCard,
      @NonNull TextView centralMessagesTypeText) {
    this.rootView = rootView;
    this.centralChatChevron = centralChatChevron;
    this.centralMessagesChevronText = centralMessagesChevronText;
    this.centralMessagesIcon = centralMessagesIcon;
    this.centralMessagesIconContainer = centralMessagesIconContainer;
    this.centralMessagesSubtitle = centralMessagesSubtitle;
    this.centralMessagesTitle = centralMessagesTitle;
    this.centralMessagesTypeCard = centralMessagesTypeCard;
    this.centralMessagesTypeText = centralMessagesTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCentralMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCentralMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToParent true requires it to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.list_item_central_messages_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCentralMessagesItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // id is overwritten before every lookup so that, at any break, it names the step that failed.
    // For example, if both title and type text are absent, the break comes at the title step and
    // only that id is reported.
    missingId: {
      id = R.id.central_chat_chevron;
      // The generic lookup is cast to the declared type on assignment, so a child with this id but
      // a different class throws ClassCastException instead of breaking out.
      ImageView centralChatChevron = ViewBindings.findChildViewById(rootView, id);
      if (centralChatChevron == null) {
        break missingId;
      }

      id = R.id.central_messages_chevron_text;
      TextView centralMessagesChevronText = ViewBindings.findChildViewById(rootView, id);
      if (centralMessagesChevronText == null) {
        break missingId;
      }

      id = R.id.central_messages_icon;
      ShapeableImageView centralMessagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (centralMessagesIcon == null) {
        break missingId;
      }

      id = R.id.central_messages_icon_container;
      FrameLayout centralMessagesIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (centralMessagesIconContainer == null) {
        break missingId;
      }

      id = R.id.central_messages_subtitle;
      TextView centralMessagesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (centralMessagesSubtitle == null) {
        break missingId;
      }

      id = R.id.central_messages_title;
      TextView centralMessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (centralMessagesTitle == null) {
        break missingId;
      }

      id = R.id.central_messages_type_card;
      MaterialCardView centralMessagesTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (centralMessagesTypeCard == null) {
        break missingId;
      }

      id = R.id.central_messages_type_text;
      TextView centralMessagesTypeText = ViewBindings.findChildViewById(rootView, id);
      if (centralMessagesTypeText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast here fails with
      // ClassCastException, not the missing-view error, if the root is not a ConstraintLayout.
      return new ListItemCentralMessagesItemBinding((ConstraintLayout) rootView, centralChatChevron,
          centralMessagesChevronText, centralMessagesIcon, centralMessagesIconContainer,
          centralMessagesSubtitle, centralMessagesTitle, centralMessagesTypeCard,
          centralMessagesTypeText);
    }
    // getResourceName turns the numeric id into its full package:id/entry name. An absent
    // subtitle, for example, gives a name ending in id/central_messages_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every public field non-null, as the
    // annotations promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
