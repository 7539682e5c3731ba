/*
 * Binds the placeholder shown for an empty chat-room group: a ConstraintLayout root holding an
 * icon and a text view. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. The first missing child stops the search and raises an exception that names its id, so
 * a returned binding never holds a null view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.lanvalio.feature.office.R;

public final class ListItemChatRoomGroupEmptyPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView chatRoomEmptyGroupPlaceholderIcon;

  @NonNull
  public final TextView chatRoomEmptyGroupPlaceholderText;

  private ListItemChatRoomGroupEmptyPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chatRoomEmptyGroupPlaceholderIcon,
      @NonNull TextView chatRoomEmptyGroupPlaceholderText) {
    this.rootView = rootView;
    this.chatRoomEmptyGroupPlaceholderIcon = chatRoomEmptyGroupPlaceholderIcon;
    this.chatRoomEmptyGroupPlaceholderText = chatRoomEmptyGroupPlaceholderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatRoomGroupEmptyPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatRoomGroupEmptyPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives correct layout params without attaching;
    // attachToParent set to true then relies on a non-null parent.
    View root = inflater.inflate(R.layout.list_item_chat_room_group_empty_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatRoomGroupEmptyPlaceholderBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept for the error message.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.chat_room_empty_group_placeholder_icon;
      ShapeableImageView chatRoomEmptyGroupPlaceholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomEmptyGroupPlaceholderIcon == null) {
        break missingId;
      }

      // Example: if the icon is found but this text view is not, id stays at
      // chat_room_empty_group_placeholder_text and the message names that entry.
      id = R.id.chat_room_empty_group_placeholder_text;
      TextView chatRoomEmptyGroupPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomEmptyGroupPlaceholderText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ListItemChatRoomGroupEmptyPlaceholderBinding((ConstraintLayout) rootView,
          chatRoomEmptyGroupPlaceholderIcon, chatRoomEmptyGroupPlaceholderText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
